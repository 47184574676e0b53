/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

	final CreateStyleActivity activity;

	DialogDismissListener(CreateStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
