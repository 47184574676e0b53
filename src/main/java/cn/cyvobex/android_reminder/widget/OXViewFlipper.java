/*
 * Flips between its pages on a sideways swipe longer than 30 dp. The swipe is caught both when a
 * child button would take the touch and when the flipper takes it itself. Every real page change,
 * from a swipe or from a caller, goes through setDisplayedChild and reaches the listener.
 */
package cn.cyvobex.android_reminder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A flipper of two buttons (child 0 and child 1). A sideways swipe over it flips to the other
 * button, and every page change is reported to the IndexCallback with the page now shown.
 */
public class OXViewFlipper extends DuocViewFlipper {
	private IndexCallback pageChangeListener;

	private float downX;
	private final int swipeDistance;

	public OXViewFlipper(Context context) {
		this(context, null);
	}

	public OXViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 30 dp in pixels: at density 2 the swipe needs more than 60 px.
		swipeDistance = (int) (30 * context.getResources().getDisplayMetrics().density);
	}

	public final void setOnPageChangeListener(IndexCallback listener) {
		pageChangeListener = listener;
	}

	@Override
	public void setDisplayedChild(int whichChild) {
		int before = getDisplayedChild();
		super.setDisplayedChild(whichChild);
		// Setting the page already shown does not call the listener.
		if (pageChangeListener != null && before != getDisplayedChild()) {
			pageChangeListener.onSelected(getDisplayedChild());
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > swipeDistance) {
			// A swipe is taken from the button under the finger.
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			// Taking the down makes the rest of the gesture come here.
			return true;
		}
		if (ev.getAction() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - downX) > swipeDistance) {
			// Either direction moves to the next page, which with two children is the other one.
			showNext();
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
