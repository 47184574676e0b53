/*
 * Turns gestures from a GestureDetector into HorizontalListView actions. A scroll adds its
 * horizontal distance to the view's scrollOffset while holding the view's lock, then requests a
 * layout. Down and fling events are delegated to the view. A long press or confirmed single tap
 * hit-tests the visible children in screen coordinates and reports the first child hit to the
 * listeners. A child index i maps to adapter position leftViewIndex + 1 + i. Scrolls and taps turn
 * parent scrolling off, and a fling turns it back on.
 */
package cn.cyvobex.android_reminder.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
	final HorizontalListView owner;
	
	GestureHandler(HorizontalListView view) {
		owner = view;
	}
	
	/**
	 * Builds the child's on-screen rectangle from getLocationOnScreen and tests the event's raw
	 * coordinates against it. Rect.contains excludes the right and bottom edges.
	 */
	private static boolean isTouchInView(MotionEvent event, View view) {
		boolean touchedView = false;
		Rect rect = new Rect();
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int left = location[0];
		int right = left + view.getWidth();
		int top = location[1];
		int bottom = top + view.getHeight();
		rect.set(left, top, right, bottom);

		if (rect.contains((int)event.getRawX(), (int)event.getRawY())) {
			touchedView = true;
		}
		
		return touchedView;
	}
	
	@Override
	public final boolean onDown(MotionEvent event) {
		// TODO Dispatch to children to hit test?
		return owner.handleDown();
	}

	@Override
	public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
		owner.setParentViewScrollAble(true);
		return owner.handleFling(velocityX);
	}

	@Override
	public final void onLongPress(MotionEvent event) {
		int childCount = owner.getChildCount();
		for (int i=0; i<childCount; i++) {
			View child = owner.getChildAt(i);
			boolean touchedView = isTouchInView(event, child);
			if (!touchedView) {
				continue;
			} else {
				if (owner.onItemLongClickListener != null) {
					// Example: with leftViewIndex 2, a press on child i = 1 reports position 4 and
					// the adapter item id at 4.
					owner.onItemLongClickListener.onItemLongClick(owner, child, owner.leftViewIndex + 1 + i, owner.adapter.getItemId(i + (owner.leftViewIndex + 1)));
				}
			}
			break;
		}
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		owner.setParentViewScrollAble(false);
		synchronized(owner){
			// The float distance is truncated on each event, so a drag of 0.7 pixels adds nothing
			// to the offset.
			owner.scrollOffset += (int)distanceX;
		}
			
		owner.requestLayout();
		
		return true;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent event) {
		owner.setParentViewScrollAble(false);

		for (int i = 0; i < owner.getChildCount(); i++) {
			View child = owner.getChildAt(i);

			boolean touchedView = isTouchInView(event, child);
			if (!touchedView) {
				continue;
			}
			
			if (owner.onItemClickListener != null) {
				// The same position, leftViewIndex + 1 + i, goes to both the click and the
				// selection listener.
				owner.onItemClickListener.onItemClick(owner, child, owner.leftViewIndex + 1 + i, owner.adapter.getItemId(owner.leftViewIndex + 1 + i));
			}
			
			if (owner.onItemSelectedListener != null) {
				owner.onItemSelectedListener.onItemSelected(owner, child, owner.leftViewIndex + 1 + i, owner.adapter.getItemId(owner.leftViewIndex + 1 + i));
			}
			break;
		}
		
		return true;
	}
}
