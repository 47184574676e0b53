/*
 * Stops the pager from taking touches while the image in currentView is zoomed, so those touches
 * reach the image for panning. Callers must point currentView at the page shown; while it is null,
 * paging works as usual.
 */
package cn.cyvobex.android_reminder.widget.TouchView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager of zoomable images: while the page shown (currentView) is zoomed in, touches pan the
 * image instead of turning the page.
 */
public class GalleryViewPager extends ViewPager {
	public TouchImageView currentView;

	public GalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (currentView != null && currentView.isZoomed()) {
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}
}
