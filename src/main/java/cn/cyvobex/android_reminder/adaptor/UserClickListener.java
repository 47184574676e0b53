/*
 * Opens the profile of the user who acted in a READONLY notification when the row's avatar is
 * tapped.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.content.Intent;
import android.view.View;

import cn.cyvobex.android_reminder.entry.SysNotiItem;
import cn.cyvobex.android_reminder.ui.FriendInfoActivity;

final class UserClickListener implements View.OnClickListener {

    UserClickListener(NotiAdapter notiadapter, SysNotiItem sysnoti2)
    {
        this.adapter = notiadapter;
        noti = sysnoti2;
    }

    @Override
    public final void onClick(View view)
    {
        // The id comes from the row's action list, not its subject, so the tap shows the acting
        // user even when the subject is another user.
        int userId = noti.getAction_list().getUser_id();
        Intent intent = new Intent(adapter.activity, FriendInfoActivity.class);
        intent.putExtra("user_id", userId);
        adapter.activity.startActivity(intent);
    }

    final NotiAdapter adapter;
    private final SysNotiItem noti;
}
