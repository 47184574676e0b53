/*
 * Scroll listener for the habit detail list that does two things on each scroll event. It moves
 * the habit name from the header to the title bar once the header has scrolled past the avatar
 * image. It also shows the bottom bar when the list moves back toward its top and hides it when
 * the list moves down, keeping the previous offset between calls to tell the direction.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

final class PersonalHabitsDetailScrollListener implements AbsListView.OnScrollListener {
	/**
	 * Offset change since the previous event: positive when the list moved toward its top,
	 * negative when it moved down, zero when unchanged.
	 */
	private int scrollDelta;
	private int lastScrollOffset;
	final PersonalHabitsDetailActivity activity;
	
	PersonalHabitsDetailScrollListener(PersonalHabitsDetailActivity owner) {
		this.activity = owner;
		scrollDelta = 0;
		lastScrollOffset = 0;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// With an empty list both updates are skipped.
		if (0 < totalItemCount){
			// Example: an avatar 300 px high and a name label 60 px high give 240, so with the
			// list top at 0 the name moves to the title bar once the header has scrolled up by 240
			// px or more.
			int headerImageHeight = activity.habitAvatarView.getHeight() - activity.headerHabitNameView.getHeight();
			int habitNameLoc = activity.listView.getTop() + headerImageHeight;
			int curLoc = Math.abs(activity.headerView.getTop());
			activity.habitNameTitleView.setVisibility(curLoc>=habitNameLoc?View.VISIBLE:View.GONE);
			activity.headerHabitNameView.setVisibility(curLoc<habitNameLoc?View.VISIBLE:View.GONE);
			
			// Example: a previous offset of 500 and a current one of 420 give +80, so the bar is
			// shown; the current offset is then stored for the next event.
			scrollDelta = lastScrollOffset - activity.listView.computeVerticalScrollOffset();
			lastScrollOffset = activity.listView.computeVerticalScrollOffset();
			
			if (0<scrollDelta) {
				// The visibility check keeps the fade from restarting on every event in the same
				// direction.
				if (View.GONE==activity.bottomBar.getVisibility()){
					activity.bottomBar.setVisibility(View.VISIBLE);
					activity.bottomBar.bringToFront();
					final Animation am = AnimationUtils.loadAnimation(activity.getApplicationContext(), android.R.anim.fade_in);
					activity.bottomBar.startAnimation(am);
				}
			}else if (0>scrollDelta) {
				if (View.VISIBLE==activity.bottomBar.getVisibility()){
					activity.bottomBar.setVisibility(View.GONE);
					activity.bottomBar.bringToFront();
					final Animation am = AnimationUtils.loadAnimation(activity.getApplicationContext(), android.R.anim.fade_out);
					activity.bottomBar.startAnimation(am);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
