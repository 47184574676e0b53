/*
 * Submits the score chosen in the owner's rating popup, then hides the popup.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;

final class PersonalStuffRatingClickListener implements View.OnClickListener {

	final PersonalStuffDetailActivity activity;
	
	PersonalStuffRatingClickListener(PersonalStuffDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Math.round turns the float rating into a whole score, so 3.5 becomes 4 and 2.4 becomes
		// 2.
		activity.rateStuff(Math.round(activity.ratingDialog.getRating()));
		activity.ratingDialog.hidePopup();
	}

}
