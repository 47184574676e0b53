package cn.cyvobex.android_reminder.json;

import android.view.View;

/**
 * Finishes the activity when the title bar is clicked.
 */
final class TitleBarClickListener implements View.OnClickListener {
	final HeaderViews owner;
	
	/** Constructors. */
	TitleBarClickListener(final HeaderViews owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onClick(final View v) {
		owner.activity.finish();
	}
}
