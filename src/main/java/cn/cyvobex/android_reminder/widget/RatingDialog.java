/*
 * Shows a star-rating popup with a text label for each whole-star count. It is wrapped in an
 * AnimatedPopupWindow at 85% of the screen width. The constructor applies the initial rating and
 * label, then greys out and disables the cancel button. onRatingChanged relabels the bar and
 * enables cancel once at least one star is set. By default both buttons only dismiss the popup,
 * and getRating returns the bar's current value.
 */
package cn.cyvobex.android_reminder.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.TextView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;

public final class RatingDialog implements View.OnClickListener, OnRatingBarChangeListener {
	/**
	 * Indexed by whole-star count from 0 to 5, with index 0 meaning unrated. The initial rating
	 * and any bar value must therefore stay within 0..5.
	 */
	private String[] ratingLabels = new String[] {
		"未评分", "排斥", "质疑", "一般", "可信", "信赖"
	};
	
	private Activity activity;
	private View contentView;
	private AnimatedPopupWindow popup;
	
	private RatingBar ratingBar;
	private Button confirmButton;
	private Button cancelButton;
	private TextView ratingLabel;
	
	private int initialRating = 0;
	
	public RatingDialog(Activity activity, int initialRating) {
		this.activity = activity;
		this.initialRating = initialRating;
		
		LayoutInflater inflater = this.activity.getLayoutInflater();

		contentView = inflater.inflate(R.layout.rating_dialog, null);
		ratingBar = contentView.findViewById(R.id.dialog_rating_rb);
		ratingBar.setOnRatingBarChangeListener(this);
	    confirmButton = contentView.findViewById(R.id.button1);
	    cancelButton = contentView.findViewById(R.id.button0);
	    ratingLabel = contentView.findViewById(R.id.dialog_rating_tv);
	    // The change listener is already attached and the buttons are already looked up, so a
	    // non-zero start may run onRatingChanged here. The next lines then set the label and
	    // disable cancel anyway.
	    ratingBar.setRating(this.initialRating);
	    ratingLabel.setText(ratingLabels[this.initialRating]);
	    setCancelEnabled(false);
	    
	    confirmButton.setOnClickListener(this);
	    cancelButton.setOnClickListener(this);
	    
	    popup = new AnimatedPopupWindow(contentView, (int)(DuoCApp.screenWidth * 0.85), LayoutParams.WRAP_CONTENT);
	    popup.setOutsideTouchable(true);
	    popup.setAnimationStyle(android.R.style.Animation_Dialog);
		popup.setFocusable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());
	}

	private void setCancelEnabled(boolean enable) {
		if (enable) {
			cancelButton.setTextColor(activity.getResources().getColor(R.color.red));
			cancelButton.setEnabled(true);
		} else {
			// A light grey of (192, 192, 192) marks cancel as disabled. Enabling it restores the
			// red color resource.
			cancelButton.setTextColor(Color.rgb(192, 192, 192));
			cancelButton.setEnabled(false);
		}
	}
	
	public final float getRating() {
		return ratingBar.getRating();
	}
	
	public final void setCancelClickListener(View.OnClickListener listener) {
		// This replaces the default dismiss handler, so the caller's listener must close the popup
		// itself, for example through hidePopup.
		cancelButton.setOnClickListener(listener);
	}
    
    public final void showAtCenter(View parent) {
    	// update is called before each show so that changes made after construction are applied.
    	popup.update();
    	popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
    
    public final void hidePopup() {
    	popup.dismiss();
    }

	@Override
	public final void onClick(View v) {
		popup.dismiss();
	}
	
	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// Half stars are truncated: 3.5 shows label 3, and 0 stars keeps cancel disabled.
		int stars = (int) rating;
		ratingLabel.setText(ratingLabels[stars]);
		setCancelEnabled(stars > 0);
	}
}
