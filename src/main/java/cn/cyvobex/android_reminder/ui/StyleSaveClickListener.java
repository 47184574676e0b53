/*
 * On click, passes the view to the tag view and then copies the tags into the style data. This
 * order lets the data see the click's effect.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;

final class StyleSaveClickListener implements View.OnClickListener {

	final CreateStyleActivity activity;

	StyleSaveClickListener(CreateStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.tagView.handleClick(v);
		activity.syncTagsToData();
	}
	
}
