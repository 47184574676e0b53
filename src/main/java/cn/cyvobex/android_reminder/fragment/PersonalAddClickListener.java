/*
 * Add-friend button of the personal page's dialog. On click it sends an add-friend request for the
 * fragment's userId and then closes the dialog. userId is read at click time, so it is the
 * fragment's value at that moment, not at construction.
 */
package cn.cyvobex.android_reminder.fragment;

import android.view.View;

import cn.cyvobex.android_reminder.http.ServerApi;
import cn.cyvobex.android_reminder.widget.ActionDialog;

/**
 * 弹窗的按钮监听器
 */
final class PersonalAddClickListener implements android.view.View.OnClickListener {
    final HomePersonalFragment fragment;

    PersonalAddClickListener(HomePersonalFragment fragment, ActionDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    private final ActionDialog dialog;

    @Override
    public void onClick(View v) {
        // Sends an add-friend request with no callback, so nothing here reacts to the result.
        ServerApi.addFriend(fragment.userId);
        dialog.dialog.dismiss();
    }
}
