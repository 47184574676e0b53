/*
 * Ties the detail header and title bar to list scrolling. onScroll pins a cover once the header
 * has scrolled far enough, and fades the title bar in when the list moves back toward its top and
 * out when it moves further down. onScrollStateChanged shows the bar when scrolling stops at the
 * very bottom. The last offset is kept between calls to tell direction.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import cn.cyvobex.android_reminder.widget.DuocListView;

final class LifeStyleScrollListener implements AbsListView.OnScrollListener {
	final LifeStyleDetailActivity activity;
	/**
	 * lastScrollDelta is previous offset minus current, so a positive value means the content
	 * moved toward the top.
	 */
	private int lastScrollDelta, lastScrollOffset;

	LifeStyleScrollListener(LifeStyleDetailActivity activity) {
		this.activity = activity;
		lastScrollDelta = 0;
		lastScrollOffset = 0;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// An empty list is skipped; the cast below needs the list to be a DuocListView.
		if (totalItemCount > 0) {
			DuocListView listView = (DuocListView) view;
			// Example: a 400 px header and a 60 px name text give 340, so the cover appears once
			// the header's top has moved 340 px or more above the list, and its top margin becomes
			// −340.
			int maxOffset = activity.headerLayout.getHeight()
					- activity.nameText.getHeight();
			int currentOffset = Math.abs(activity.headerView.getTop());

			// show title when header has scrolled to edge
			activity.coverView
					.setVisibility(maxOffset <= currentOffset ? View.VISIBLE
							: View.GONE);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.coverView
					.getLayoutParams();
			params.setMargins(0, -maxOffset, 0, 0);
			activity.coverView.setLayoutParams(params);

			// show/hide titlebar
			lastScrollDelta = lastScrollOffset - listView.computeVerticalScrollOffset();
			lastScrollOffset = listView.computeVerticalScrollOffset();
			if (lastScrollDelta > 0) {
				if (activity.titleBarLayout.getVisibility() == View.GONE) {
					activity.titleBarLayout.setVisibility(View.VISIBLE);
					activity.titleBarLayout.bringToFront();
					Animation animFadeIn = AnimationUtils.loadAnimation(
							activity.getApplicationContext(),
							android.R.anim.fade_in);
					activity.titleBarLayout.startAnimation(animFadeIn);
				}
			} else if (lastScrollDelta < 0) {
				if (activity.titleBarLayout.getVisibility() == View.VISIBLE) {
					activity.titleBarLayout.setVisibility(View.GONE);
					activity.titleBarLayout.bringToFront();
					Animation animFadeOut = AnimationUtils.loadAnimation(
							activity.getApplicationContext(),
							android.R.anim.fade_out);
					activity.titleBarLayout.startAnimation(animFadeOut);
				}
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			int scrollTop = activity.listView.computeVerticalScrollOffset();
			int viewHeight = activity.listView.computeVerticalScrollExtent();
			int totalHeight = activity.listView.computeVerticalScrollRange();
			// Needs exact equality: with a range of 2000 and an extent of 800, only offset 1200
			// counts as the bottom.
			if (totalHeight == scrollTop + viewHeight) {
				if (activity.titleBarLayout.getVisibility() == View.GONE) {
					activity.titleBarLayout.setVisibility(View.VISIBLE);
					activity.titleBarLayout.bringToFront();
					Animation animFadeIn = AnimationUtils.loadAnimation(
							activity.getApplicationContext(),
							android.R.anim.fade_in);
					activity.titleBarLayout.startAnimation(animFadeIn);
				}
			}
		}
	}
}
