/*
 * Opens the detail screen for a READONLY notification's subject when its detail area is tapped.
 * The screen is chosen by subject type, and the subject id is passed to it.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.content.Intent;
import android.view.View;

import cn.cyvobex.android_reminder.entry.SysNotiItem;
import cn.cyvobex.android_reminder.ui.FriendInfoActivity;
import cn.cyvobex.android_reminder.ui.LifeStyleDetailActivity;
import cn.cyvobex.android_reminder.ui.PersonalHabitsDetailActivity;
import cn.cyvobex.android_reminder.ui.PersonalStuffDetailActivity;

final class SubjectClickListener implements View.OnClickListener {

	/**
	 * The adapter is kept so the tap can reach the activity that starts the screen.
	 */
	SubjectClickListener(NotiAdapter notiadapter, SysNotiItem sysnoti2) {
		this.adapter = notiadapter;
		noti = sysnoti2;
	}

	@Override
	public final void onClick(View view) {
		// STYLE and CMT both open the style screen with style_id. USER, HABIT and STUFF open their
		// own screens under user_id, habit_id and stuff_id. Any other type does nothing, and a
		// null type throws.
		if (noti.getSubject_type().equals("STYLE")
				|| noti.getSubject_type().equals("CMT")) {
			Intent intent = new Intent(adapter.activity,LifeStyleDetailActivity.class);
			intent.putExtra("style_id", noti.getSubject_id());
			adapter.activity.startActivity(intent);
		} else if (noti.getSubject_type().equals("USER")) {
			Intent intent1 = new Intent(adapter.activity, FriendInfoActivity.class);
			intent1.putExtra("user_id", noti.getSubject_id());
			adapter.activity.startActivity(intent1);
		} else if (noti.getSubject_type().equals("HABIT")) {
			Intent intent2 = new Intent(adapter.activity,PersonalHabitsDetailActivity.class);
			intent2.putExtra("habit_id", noti.getSubject_id());
			adapter.activity.startActivity(intent2);
		} else if (noti.getSubject_type().equals("STUFF")) {
			Intent intent3 = new Intent(adapter.activity,PersonalStuffDetailActivity.class);
			intent3.putExtra("stuff_id", noti.getSubject_id());
			adapter.activity.startActivity(intent3);
		}
	}

	final NotiAdapter adapter;
	private final SysNotiItem noti;
}
