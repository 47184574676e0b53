/*
 * Takes the html field of a help response, stores it under help_cache, and shows it as plain text
 * on the help screen.
 */
package cn.cyvobex.android_reminder.ui;

import android.text.Html;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.http.ResultCallback;

final class HelpHtmlCallback extends ResultCallback {
    final HelpActivity activity;

    HelpHtmlCallback(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object t) {
        String result = (String) t;
        JSONObject json = null;
        try {
            json = new JSONObject(result);
            String html = json.getString("html");
            // Cached before display; Html.fromHtml(...).toString() drops the markup. A JSON error
            // skips both caching and display, but super.onSuccess still runs.
            JsonCacheDao.saveJson("help_cache", html);
            activity.showHelpText(Html.fromHtml(html).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.onSuccess(t);
    }
}
