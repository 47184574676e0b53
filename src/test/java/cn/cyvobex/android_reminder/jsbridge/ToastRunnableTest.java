/*
 * Runs a ToastRunnable on a toast bridge message and checks both the toast shown and the reply
 * that the CallbackDispatcher passes to its reply sink, here a queue the test polls with timeouts.
 */
package cn.cyvobex.android_reminder.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.Toast;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jsbridge.BridgeMessage;
import jsbridge.CallbackDispatcher;
import jsbridge.ToastRunnable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A web page's "toast" message: the toast is shown and the page is told through its ReplyChannel. */
@RunWith(RobolectricTestRunner.class)
public class ToastRunnableTest {
    @Test
    public void longDurationShowsLongToastAndRepliesToastCallBack() throws Exception {
        LinkedBlockingQueue<BridgeMessage> replies = new LinkedBlockingQueue<>();
        // replies::add collects every message the dispatcher sends back, so the test can wait on
        // the reply with a timeout.
        CallbackDispatcher dispatcher = new CallbackDispatcher(RuntimeEnvironment.getApplication(), replies::add);
        BridgeMessage message = new BridgeMessage("request");
        message.action = "toast";
        message.callbackId = "cb7";
        // A duration of 2500 is expected to give a long toast, with the content as its text.
        message.data = new JSONObject().put("content", "Saved").put("duration", 2500);

        new ToastRunnable(dispatcher, message).run();

        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // The page hears of it once the long toast (3.5 s) has gone, not at once.
        assertNull(replies.poll(3, TimeUnit.SECONDS));
        // Nothing arrives within the first 3 s; the reply must then come within the next 5 s.
        BridgeMessage reply = replies.poll(5, TimeUnit.SECONDS);
        assertEquals("callback", reply.type);
        assertEquals("cb7", reply.callbackId);
        // The reply is a callback with the request's callbackId, and its toastCallBack holds the
        // string "true".
        assertEquals("true", reply.data.getString("toastCallBack"));
    }
}
