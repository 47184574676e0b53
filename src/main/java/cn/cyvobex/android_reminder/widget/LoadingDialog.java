/*
 * Shows a titleless Dialog with the loading layout and an optional message. A null or empty
 * message leaves the layout's own text in place. show catches every Exception, so a failed show
 * leaves the dialog hidden without any error.
 */
package cn.cyvobex.android_reminder.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;

public final class LoadingDialog {
	private Context context;
	private String message;
	
	public Dialog dialog;
	private TextView messageView;
	
	public LoadingDialog(Context context, String message) {
		this.context = context;
		this.message = message;
		
		dialog = new Dialog(this.context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.loading_dialog);
		messageView = dialog.findViewById(R.id.loading_message);
		if (!TextUtils.isEmpty(this.message)) {
			messageView.setText(this.message);
		}
	}
	
	public final void disableCancel() {
		// After this, the back key can no longer close the dialog; only code that calls dismiss
		// can.
		dialog.setCancelable(false);
	}
	
	public final void show() {
		try {
			dialog.show();
		} catch (Exception e) {
			
		}
	}
}
