/*
 * Runs on the scheduler thread that ToastRunnable creates, once the toast's display time has
 * passed. It sends a "callback" message with toastCallBack set to the callbackId of the original
 * toast message.
 */
package jsbridge;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells JavaScript that the toast has been shown.
 */
final class ToastCallbackTask extends TimerTask {
    final CallbackDispatcher dispatcher;
    final BridgeMessage message;

    ToastCallbackTask(CallbackDispatcher dispatcher, BridgeMessage message) {
        this.dispatcher = dispatcher;
        this.message = message;
    }

    @Override
    public final void run() {
        final JSONObject data = new JSONObject();
        try {
            // The value is the string "true", not a JSON boolean.
            data.put("toastCallBack", "true");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new message is built, so the original toast message and its data stay unchanged.
        final BridgeMessage message = new BridgeMessage("callback");
        message.callbackId = this.message.callbackId;
        message.data = data;
        dispatcher.replyChannel.send(message);
    }
}
