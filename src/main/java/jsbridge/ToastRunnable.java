package jsbridge;

import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the toast described by a "toast" message and schedules its callback.
 */
public final class ToastRunnable implements Runnable {
    final CallbackDispatcher dispatcher;
    final BridgeMessage message;

    public ToastRunnable(CallbackDispatcher dispatcher, BridgeMessage message) {
        this.dispatcher = dispatcher;
        this.message = message;
    }

    @Override
    public final void run() {
        final CallbackDispatcher dispatcher = this.dispatcher;
        final BridgeMessage message = this.message;

        ErrorCode errorCode = ErrorCode.NONE_ERROR;

        if (message != null) {
            if ("toast".equals(message.action)) {
                final JSONObject data = message.data;
                // For a toast action, data must be non-null; a missing content key gives an empty
                // string.
                final String content = data.optString("content");
                final int duration;
                // A missing or non-numeric duration reads as 0 and gives the short toast; 2500 or
                // more gives the long one.
                if (data.optInt("duration") >= 2500) {
                    duration = Toast.LENGTH_LONG;
                } else {
                    duration = Toast.LENGTH_SHORT;
                }
                Toast.makeText(dispatcher.context, content, duration).show();
                // Each toast gets its own scheduler, and the callback runs on its thread, not the
                // UI thread, once the toast has gone (Android shows a short toast 2 s and a long one
                // 3.5 s); the scheduler is shut down at once, so its thread ends after the callback.
                ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
                timer.schedule(new ToastCallbackTask(dispatcher, message),
                        duration == Toast.LENGTH_LONG ? 3500 : 2000, TimeUnit.MILLISECONDS);
                timer.shutdown();
            }
        }

        if (errorCode != ErrorCode.NONE_ERROR) {
            try {
                // If there was an error and we ask for callback, callback with error code.
                dispatcher.sendErrorCallback(message.callbackId, errorCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
