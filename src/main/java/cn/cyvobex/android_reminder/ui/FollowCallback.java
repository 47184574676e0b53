/*
 * Shows a non-cancelable loading dialog while a follow request runs. On success it updates the
 * detail screen and clears the locally cached style JSON. The dialog is created lazily in onStart
 * and dismissed and dropped in onComplete, so each start/complete pair shows one dialog. The
 * follow state given to the constructor is copied into the activity only on success, before
 * updateFollowState runs.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.database.JsonCacheHelper;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.widget.LoadingDialog;

final class FollowCallback extends ResultCallback {
    final LifeStyleDetailActivity activity;
    /**
     * Target follow state for this request; it reaches activity.following only when the request
     * succeeds.
     */
    boolean followed = false;
    private LoadingDialog loadingDialog;

    public FollowCallback(LifeStyleDetailActivity activity,
            Activity context, boolean isFollow) {
        super(context);
        this.activity = activity;
        followed = isFollow;
    }

    @Override
    public final void onComplete() {
        if (loadingDialog != null) {
            loadingDialog.dialog.dismiss();
            loadingDialog = null;
        }
        super.onComplete();
    }

    @Override
    public final void onMessage(String message) {
        super.onMessage(message);
    }

    @Override
    public final void onStart() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity, "请稍后...");
            loadingDialog.disableCancel();
        }
        loadingDialog.show();
        super.onStart();
    }

    @Override
    public final void onSuccess(Object result) {
        // Swaps the action buttons for the follow button and sets the status line to the green
        // alive text before the follow state is refreshed.
        activity.followButton.setVisibility(View.VISIBLE);
        activity.buttonsLayout.setVisibility(View.GONE);
        activity.following = followed;
        activity.statusText.setTextColor(activity.getResources().getColor(
                R.color.broadcast_green));
        activity.statusText.setText(R.string.status_alive);
        activity.updateFollowState();
        int styleId = activity.styleId;
        JsonCacheHelper db = new JsonCacheHelper(DuoCApp.getInstance());
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();

        // Removes this style's row from the style table that StyleSaveCallback fills, so no cached
        // copy of the old detail remains; the database is closed right after.
        sqLiteDatabase.delete("style",
                "styleId=?",
                new String[] { styleId + "" });
        sqLiteDatabase.close();
        super.onSuccess(result);
    }
}
