/*
 * Builds a text-input popup from a layout with a title, an edit field and two buttons. The popup
 * is an AnimatedPopupWindow at 80% of the screen width. By default both buttons only dismiss it.
 * Callers can preset or read the text, replace the cancel handler and show the popup centred over
 * a parent view. The typed text stays readable through getInputText after dismissal.
 */
package cn.cyvobex.android_reminder.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;

public final class InputPopupWindow implements View.OnClickListener{
	private Button okButton;
	private Button cancelButton;
	private EditText inputField;
	
	public AnimatedPopupWindow popup;
	
	public InputPopupWindow(Context context, int titleResId) {
		LayoutInflater inflater = LayoutInflater.from(context);
		
		View view = inflater.inflate(R.layout.input_popup, null);
		okButton = view.findViewById(R.id.button1);
		cancelButton = view.findViewById(R.id.button0);
		inputField = view.findViewById(R.id.edit);
		
		TextView titleView = view.findViewById(R.id.dialog_title);
		titleView.setText(titleResId);
		
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		// The height wraps the content. Example: a 1080-pixel screen gives a width of (int)(864.0)
		// = 864 pixels.
		popup = new AnimatedPopupWindow(view, (int)(DuoCApp.screenWidth * 0.8), LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		// This goes through AnimatedPopupWindow's override, so the backing popup receives the same
		// empty background.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.update();
	}
	
	public final String getInputText() {
		return inputField.getText().toString();
	}
	
	/**
	 * This replaces the default dismiss handler, so the new listener must dismiss popup itself if
	 * the popup should close.
	 */
	public final void setCancelClickListener(View.OnClickListener clickListener) {
		cancelButton.setOnClickListener(clickListener);
	}

	public final void showAtCenter(View parent) {
		popup.setAnimationStyle(android.R.style.Animation_Dialog);
		// The animation style is set before showing so it takes effect. The override also shows
		// its full-screen backing layer at the bottom first.
		popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	public final void setInputText(String inputText) {
		inputField.setText(inputText);
	}

	@Override
	public final void onClick(View v) {
		popup.dismiss();
	}
}
