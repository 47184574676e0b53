package cn.cyvobex.android_reminder.json;

import android.view.View;

/**
 * Finishes the activity when the back button is clicked.
 */
final class BackButtonClickListener implements View.OnClickListener {
	final HeaderViews owner;
	
	/** Constructors. */
	BackButtonClickListener(final HeaderViews owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onClick(final View v) {
		owner.activity.finish();
	}
}
