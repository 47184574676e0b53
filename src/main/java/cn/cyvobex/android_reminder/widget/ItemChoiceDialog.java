/*
 * Builds an AlertDialog with a title and the action_list items. A ChoiceClickListener maps taps to
 * the activity's camera or gallery action.
 */
package cn.cyvobex.android_reminder.widget;

import android.app.AlertDialog;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

public final class ItemChoiceDialog {
	public AlertDialog dialog;
	
	public ItemChoiceDialog(final AbsActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.choice_for_action); // 选择操作 - 照相 or 相册
		builder.setItems(R.array.action_list, new ChoiceClickListener(this, activity));
		this.dialog = builder.create();
	}
}
