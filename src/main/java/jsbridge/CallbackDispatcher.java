/*
 * Holds the Context and ReplyChannel that bridge code uses to answer JavaScript. ToastRunnable and
 * ToastCallbackTask read both fields directly and send their callback messages through
 * replyChannel.
 */
package jsbridge;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatches callbacks to JavaScript.
 */
public final class CallbackDispatcher {
    Context context;
    ReplyChannel replyChannel;

    public CallbackDispatcher(Context context, ReplyChannel replyChannel) {
        this.context = context;
        this.replyChannel = replyChannel;
    }

    /**
     * Sends a callback carrying the error code's ordinal:
     * {"error" : ordinal}
     */
    public final void sendErrorCallback(String callbackId, ErrorCode errorCode) throws JSONException {
        // With no callbackId, JavaScript awaits no reply, so nothing is sent.
        if (!TextUtils.isEmpty(callbackId)) {
            final JSONObject json = new JSONObject();
            // The ordinal follows the declaration order of ErrorCode, so reordering its constants
            // changes the numbers JavaScript receives.
            json.put("error", errorCode.ordinal());
            BridgeMessage message = new BridgeMessage("callback");
            message.data = json;
            message.callbackId = callbackId;
            replyChannel.send(message);
        }
    }
}
