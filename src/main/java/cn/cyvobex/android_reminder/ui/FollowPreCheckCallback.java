/*
 * Reads a follow pre-check response into the detail activity: fl_enable becomes canInvite and
 * fl_info becomes message. A JSON error is only printed and fields already assigned stay set, so
 * if fl_info is missing canInvite still changes while message keeps its old value; super.onSuccess
 * runs either way.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cyvobex.android_reminder.http.ResultCallback;

final class FollowPreCheckCallback extends ResultCallback {

    final LifeStyleDetailActivity activity;

    public FollowPreCheckCallback(LifeStyleDetailActivity activity,
            Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onMessage(String message) {
        super.onMessage(message);
    }

    @Override
    public final void onSuccess(Object result) {
        JSONObject json = null;
        try {
            json = new JSONObject((String) result);
            activity.canInvite = json.getBoolean("fl_enable");
            activity.message = json.getString("fl_info");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.onSuccess(result);
    }
}
