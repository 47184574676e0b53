/*
 * Wraps a titleless Dialog built from a custom style and layout, and widens it to 90% of the
 * screen width. The constructor looks up the title, message and two buttons, and wires cancel to a
 * CancelClickListener that dismisses this dialog. Callers set the confirm button's text and
 * handler with setConfirmButton and the body text with setMessage before showing dialog.
 */
package cn.cyvobex.android_reminder.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;

public final class ActionDialog {
	public Dialog dialog;
	private TextView titleView;
	private TextView messageView;

	public Button confirmButton;
	private Button cancelButton;

	public ActionDialog(final Context context) {
		dialog = new Dialog(context, R.style.CustomDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.actionbar_dialog);
		
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// Example: a DuoCApp.screenWidth of 1080 gives (int)(972.0) = 972 pixels; the cast
		// truncates any fraction.
		params.width = (int) (DuoCApp.screenWidth * 0.9);
		
		titleView = dialog.findViewById(R.id.dialog_title);
		messageView = dialog.findViewById(R.id.dialog_msg);
		cancelButton = dialog.findViewById(R.id.button1);
		confirmButton = dialog.findViewById(R.id.button2);
		// The listener keeps this wrapper and reads its dialog field when clicked, so cancel
		// always dismisses whatever dialog holds then.
		cancelButton.setOnClickListener(new CancelClickListener(this));
	}
	
	public final void setConfirmButton(CharSequence text, View.OnClickListener listener) {
		confirmButton.setOnClickListener(listener);
		confirmButton.setText(text);
	}

	public final void setMessage(String message) {
		this.messageView.setText(message);
	}
}
