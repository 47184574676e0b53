/*
 * Runs when the delete choice in an action dialog is tapped: it sends a delete request for the
 * profile's user to the server and closes the dialog.
 */
package cn.cyvobex.android_reminder.fragment;

import android.view.View;

import cn.cyvobex.android_reminder.http.ServerApi;
import cn.cyvobex.android_reminder.widget.ActionDialog;

/**
 * 删除好友按钮监听器
 */
final class PersonalDeleteClickListener implements android.view.View.OnClickListener {
    final HomePersonalFragment fragment;

    PersonalDeleteClickListener(HomePersonalFragment fragment, ActionDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    private final ActionDialog dialog;

    @Override
    public void onClick(View v) {
        ServerApi.deleteFriend(fragment.userId, new PersonalDeleteCallback(this, fragment.getActivity()));
        // The dialog closes right after the request is sent, without waiting for the reply.
        dialog.dialog.dismiss();
    }
}
