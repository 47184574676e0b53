/*
 * Click listener that dismisses the Dialog of the ActionDialog it was built for.
 */
package cn.cyvobex.android_reminder.widget;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final ActionDialog owner;
	
	CancelClickListener(ActionDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View v) {
		owner.dialog.dismiss();
	}
}
