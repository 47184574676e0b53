/*
 * Adds a lock on vertical scrolling and makes the protected scroll measures public so other
 * classes can read them.
 */
package cn.cyvobex.android_reminder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView whose vertical scrolling can be locked while a row is open, and whose scroll
 * measures are readable from outside.
 */
public class DuocListView extends ListView {
	private boolean scrollAble = true;

	public DuocListView(Context context) {
		super(context);
	}

	public DuocListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollAble(boolean scrollAble) {
		this.scrollAble = scrollAble;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While locked, the list never takes a gesture from its children, so an open row keeps its
		// drag.
		return scrollAble && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While locked, moves are swallowed so the list stays still, but downs and lifts still
		// reach ListView and rows can still be tapped.
		if (!scrollAble && ev.getAction() == MotionEvent.ACTION_MOVE) {
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * These overrides only widen access from protected to public; the values are ListView's own.
	 */
	@Override
	public int computeVerticalScrollOffset() {
		return super.computeVerticalScrollOffset();
	}

	@Override
	public int computeVerticalScrollExtent() {
		return super.computeVerticalScrollExtent();
	}

	@Override
	public int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}
}
