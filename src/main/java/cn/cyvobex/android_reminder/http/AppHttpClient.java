/*
 * Adds app behaviour on top of FinalHttpClient. Every send method first checks connectivity, then
 * builds the full URL while putting the saved login cookie into the shared headers, and hands the
 * request to the base get or post with an AppResponseHandler. That handler reads back the callback
 * and path stored here, so one client tracks one request at a time: a second request sent before
 * the first finishes overwrites both fields. After a login response, saveCookies merges the
 * Set-Cookie headers into one string in the login preferences, and buildUrl sends it on later
 * requests.
 */
package cn.cyvobex.android_reminder.http;

import android.content.SharedPreferences;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.http.core.handler.HttpCallback;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.LoginCookieHelper;
import cn.cyvobex.android_reminder.json.NetworkUtil;
import cn.cyvobex.android_reminder.json.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;

public class AppHttpClient extends FinalHttpClient {
    public static final String TAG = AppHttpClient.class.getSimpleName();

    /**
     * Set by buildUrl and read by AppResponseHandler when the response events arrive.
     */
    ResultCallback<String> callback;
    String path;

    /**
     * Static, so the no-network toast is throttled across all clients.
     */
    private static long lastToastTime = 0;
    private static long now = 0L;

    /**
     * While offline, callback.onComplete is still called, and a toast appears only if more than
     * 2000 ms have passed since the previous offline attempt. Each attempt resets lastToastTime,
     * so attempts at 0, 1500 and 3000 ms show a toast only at 0.
     */
    private static boolean checkNetwork(ResultCallback<String> callback) {
        boolean hasNet = NetworkUtil.isNetworkAvailable();

        if (!hasNet) {
            callback.onComplete();
            if (lastToastTime == 0) {
                lastToastTime = System.currentTimeMillis();
                ToastUtil.showToastRes(R.string.not_net);
            } else {
                now = System.currentTimeMillis();
                if (now - lastToastTime > 2000) {
                    ToastUtil.showToastRes(R.string.not_net);
                }
                lastToastTime = now;
            }
        }
        return hasNet;
    }

    private HttpCallback<String> createHandler() {
        return new AppResponseHandler(this);
    }

    private String buildUrl(String path, ResultCallback<String> callback) {
        this.path = path;
        SharedPreferences preferences = LoginCookieHelper.getLoginPreferences();
        // With no saved cookie the default is an empty string, so the header is still sent, with
        // an empty value.
        String lastCookie = preferences.getString("cookie", "");

        // This overwrites any earlier value in the headers map inherited from FinalHttpClient.
        headers.put("cookie", lastCookie);

        this.callback = callback;

        // Callers pass only the path; the scheme and host are fixed here.
        return "https://app1.api.example" + path;
    }

    /**
     * Reads the response field inherited from FinalHttpClient, so a response must already be
     * stored there before this is called.
     */
    public final void saveCookies() {
        HttpResponse httpResponse = this.response;
        Map<String, String> cookies = new HashMap<String, String>();
        // The raw headers are also kept on LoginCookieHelper, replacing any previous array.
        LoginCookieHelper.cookies = httpResponse.getHeaders("Set-Cookie");
        if (null != LoginCookieHelper.cookies) {
            for (int i = 0; i < LoginCookieHelper.cookies.length; i++) {
                String[] cookie_arr = LoginCookieHelper.cookies[i].getValue()
                        .split(";");
                for (int j = 0; j < cookie_arr.length; j++) {
                    // The limit of 2 keeps any '=' inside a value, and parts without '=' map to
                    // "". For example, "sid=a=b; Path=/" gives sid to "a=b" and Path to "/".
                    // Attributes of every header land in the same map, and later keys overwrite
                    // earlier ones.
                    String[] key_val = cookie_arr[j].split("=", 2);
                    cookies.put(key_val[0].trim(), key_val.length > 1 ? key_val[1].trim() : "");
                }
            }
            // Rebuilds the map as key=value; pairs in HashMap order, so attributes such as Path
            // are included as ordinary pairs and the order is not fixed.
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                String key = entry.getKey().toString();
                String value = entry.getValue().toString();
                sb.append(key);
                sb.append("=");
                sb.append(value);
                sb.append(";");
            }
            String cookie = sb.toString();

            // Either capitalisation is accepted; if neither is present the value is null.
            String expiresStr = cookies.get("Expires");
            if (null == expiresStr) {
                expiresStr = cookies.get("expires");
            }

            SharedPreferences preferences = LoginCookieHelper.getLoginPreferences();
            // commit writes the preferences synchronously, before the method returns.
            preferences.edit().putString("cookie", cookie).putString("Expires", expiresStr)
                    .commit();
        }
    }

    public final void sendGet(String url, RequestParams params,
            ResultCallback<String> responseHandler) {
        // Nothing is sent while offline; the callback only receives onComplete.
        if (checkNetwork(responseHandler)) {
            url = buildUrl(url, responseHandler);

            String paramStr = "get request params:" + params.getParamString();

            super.get(url, params, createHandler());
        }
    }

    public final void sendGet(String url, ResultCallback<String> responseHandler) {
        if (checkNetwork(responseHandler)) {
            url = buildUrl(url, responseHandler);

            // Null params means no query string is appended.
            super.get(url, null, createHandler());
        }
    }

    /**
     * @param url
     * @param params
     * @param responseHandler
     */
    public final void sendPost(String url, RequestParams params,
            ResultCallback<String> responseHandler) {
        if (checkNetwork(responseHandler)) {
            url = buildUrl(url, responseHandler);

            String paramStr = "post request params:" + params.getParamString();

            super.post(url, params, createHandler());
        }
    }

    public final void sendPost(String url, ResultCallback<String> responseHandler) {
        if (checkNetwork(responseHandler)) {
            url = buildUrl(url, responseHandler);

            // Null params means the POST carries no body.
            super.post(url, null, createHandler());
        }
    }
}
