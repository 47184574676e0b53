/*
 * Base callback for app requests. It adds onMessage, onComplete and reLogin hooks to HttpCallback
 * and a default onFailure that toasts a message chosen by HTTP status. Subclasses override
 * onSuccess, onMessage or onComplete; getRate, onLoading and isProgress are final and defer to
 * HttpCallback. The optional activity is used only by reLogin, to open the login screen, and by
 * onFailure, to decide whether to print the stack trace.
 */
package cn.cyvobex.android_reminder.http;

import android.app.Activity;
import android.content.Intent;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.http.core.handler.HttpCallback;
import cn.cyvobex.android_reminder.json.SessionManager;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.ui.login.LoginReActivity;

/**
 * 用于处理业务中一些通用的回调,比如错误提示
 */
public class ResultCallback<T> extends HttpCallback<T> {
    private Activity activity;
    /**
     * Static, so the one-minute error throttle is shared by every callback in the process.
     */
    private static long lastErrorTime = 0;
    private static long now = 0L;

    public ResultCallback(Activity activity) {
        this.activity = activity;
    }

    public ResultCallback() {
    }

    @Override
    public final int getRate() {
        return super.getRate();
    }

    @Override
    public final void onLoading(long count, long current) {
        super.onLoading(count, current);
    }

    @Override
    public void onSuccess(T t) {
        super.onSuccess(t);
    }

    /**
     * Empty by default; AppResponseHandler passes the whole response body here when
     * ResponseParser.isError reports an error.
     */
    public void onMessage(String message) {

    }

    @Override
    public void onFailure(Throwable error, int statusCode, String msg) {
        // The stack trace is printed only when no activity was given.
        if (activity == null) {
            error.printStackTrace();
        }

        // The first failure shows a toast. Later failures within 60000 ms of the last toast return
        // early, before super.onFailure, and do not reset the timer. So failures at 0, 30 and 70
        // seconds toast at 0 and 70 only.
        if (lastErrorTime == 0) {
            lastErrorTime = System.currentTimeMillis();
        } else {
            now = System.currentTimeMillis();
            if (now - lastErrorTime < 60000) {
                return;
            }
            lastErrorTime = now;
        }
        String errorMsg;
        switch (statusCode) {
            // Status 0 is treated as no connection to the server.
            case 0:
                errorMsg = "无法连接到服务器";
                break;
            case 404:
                errorMsg = "请求的网页不存在";
                break;
            case 503:
            case 504:
                errorMsg = "服务器超时";
                break;
            case 500:
                errorMsg = "服务器内部错误";
                break;
            // Any other code, e.g. 403 or 502, gets the generic message.
            default:
                errorMsg = "网络不给力！";
                break;
        }
        ToastUtil.showToastText(errorMsg);
        super.onFailure(error, statusCode, msg);
    }

    /**
     * Empty by default; AppResponseHandler calls it after every success or failure, and
     * AppHttpClient calls it when offline.
     */
    public void onComplete() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public final boolean isProgress() {
        return super.isProgress();
    }

    /**
     * The RECEIVE_RELOGIN broadcast is always sent, even without an activity. Only when an
     * activity is set is the session ended (if still valid) and LoginReActivity opened.
     */
    public final void reLogin() {
        Intent intent = new Intent(Constants.RECEIVE_RELOGIN);
        DuoCApp.getInstance().sendBroadcast(intent);

        if (activity != null) {
            Intent toIntent = new Intent(activity, LoginReActivity.class);
            if (SessionManager.isSessionValid()) {
                SessionManager.logout();
            }
            activity.startActivity(toIntent);
        }
    }
}
