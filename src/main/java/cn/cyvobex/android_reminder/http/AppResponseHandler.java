/*
 * Forwards the low-level HttpCallback events of one request to the ResultCallback stored on its
 * AppHttpClient, and asks ResponseParser whether a successful body should go to onSuccess, reLogin
 * or onMessage. It holds the client rather than the callback, so client.callback and client.path
 * are read when each event fires. Every success and every failure ends with onComplete on the
 * callback, followed by the base-class hook.
 */
package cn.cyvobex.android_reminder.http;

import android.text.TextUtils;

import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.http.core.handler.HttpCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;
import cn.cyvobex.android_reminder.json.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class AppResponseHandler extends HttpCallback<String> {
    final AppHttpClient client;

    AppResponseHandler(AppHttpClient finalHttpClient) {
        super();
        client = finalHttpClient;
    }

    @Override
    public final int getRate() {
        // The callback's return value is discarded; the base-class value is what gets returned.
        client.callback.getRate();
        return super.getRate();
    }

    @Override
    public final void onLoading(long count, long current) {
        client.callback.onLoading(count, current);
        super.onLoading(count, current);
    }

    @Override
    public final void onSuccess(String t) {
        // Cookies are saved only for the two login paths, and only when the body reports a
        // logged-in state.
        if (ResponseParser.isLoggedIn(t)) {
            if (client.path.equals(Constants.LOGIN_DUOC)
                    || client.path.equals(Constants.LOGIN_OPEN)) {
                client.saveCookies();
            }
            client.callback.onSuccess(t);
        } else {
            // A body that matches none of the three checks reaches neither onSuccess nor
            // onMessage, but still gets onComplete below.
            if (ResponseParser.needsLogin(t)) {
                client.callback.reLogin();
            } else if (ResponseParser.isError(t)) {
                client.callback.onMessage(t);
            }
        }

        // Any "info" text is toasted whichever branch ran. The text "null", which is how getString
        // returns a JSON null, is skipped. A body that is not JSON or has no "info" throws
        // JSONException, which is only printed.
        try {
            JSONObject jObj = new JSONObject(t);
            String info = jObj.getString("info");
            if (!TextUtils.isEmpty(info) && !info.equals("null")) {
                ToastUtil.showToastText(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        client.callback.onComplete();
        super.onSuccess(t);
    }

    @Override
    public final void onFailure(Throwable error, int statusCode, String msg) {
        // onFailure runs before onComplete, so completion handling follows the error handling.
        client.callback.onFailure(error, statusCode, msg);
        client.callback.onComplete();
        super.onFailure(error, statusCode, msg);
    }

    @Override
    public final void onStart() {
        client.callback.onStart();
        super.onStart();
    }

    @Override
    public final boolean isProgress() {
        client.callback.isProgress();
        return super.isProgress();
    }
}
