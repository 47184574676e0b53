/*
 * Handles a tap on an interactive notification row's avatar. When the row has an avatar address,
 * it builds an AvatarDialog from that address and shows it with the tapped view. Otherwise it
 * shows a fixed toast.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.text.TextUtils;
import android.view.View;

import cn.cyvobex.android_reminder.entry.SysNotiItem;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.widget.AvatarDialog;

final class AvatarClickListener implements View.OnClickListener {

    AvatarClickListener(NotiAdapter notiadapter, SysNotiItem sysnoti2)
    {
        this.adapter = notiadapter;
        noti = sysnoti2;
    }

    @Override
    public final void onClick(View view)
    {
        // A null or empty avatar takes the toast branch, so the dialog is never built without an
        // image address.
        if(!TextUtils.isEmpty(noti.getAvatar()))
        {
            AvatarDialog avatardialog = new AvatarDialog(noti.getAvatar(), adapter.activity);
            avatardialog.content.reset();
            avatardialog.show(view);
        } else
        {
            ToastUtil.showToastText("\u6CA1\u6709\u5927\u56FE\uFF01");
        }
    }

    final NotiAdapter adapter;
    private final SysNotiItem noti;
}
