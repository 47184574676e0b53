/*
 * On a finger lift or cancel, the row snaps either to its full hidden width or back to zero, and
 * it reports the choice to its listener. The scrolledOut flag holds the last snap target, so a row
 * that expand() opened counts as open even before the scroll animation moves it.
 */
package cn.cyvobex.android_reminder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A row that slides sideways to show the options beyond its first screen. When the finger lifts,
 * it snaps open (past half the hidden width) or back, and tells its OnFinishListener: false when
 * it opened, true when it closed.
 */
public class DuocHorizontalScrollView extends HorizontalScrollView {
	private OnFinishListener finishListener;
	private boolean scrolledOut;

	public DuocHorizontalScrollView(Context context) {
		super(context);
	}

	public DuocHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setFinishListener(OnFinishListener listener) {
		finishListener = listener;
	}

	/** Width hidden beyond the right edge, that is the furthest the row scrolls. */
	private int hiddenWidth() {
		if (getChildCount() == 0) {
			return 0;
		}
		// Example: a 500 px child in a 360 px view hides 140 px; a child narrower than the view
		// gives 0.
		return Math.max(0, getChildAt(0).getWidth() - getWidth());
	}

	public final boolean isScrolledOut() {
		return scrolledOut || getScrollX() > 0;
	}

	/** Slides fully open. */
	public final void expand() {
		scrolledOut = true;
		smoothScrollTo(hiddenWidth(), 0);
	}

	/** Slides back to the first screen. */
	public final void collapse() {
		scrolledOut = false;
		smoothScrollTo(0, 0);
	}

	public final void scrollBack() {
		collapse();
	}

	/** Jumps back to the first screen without animation. */
	public final void reset() {
		scrolledOut = false;
		scrollTo(0, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			boolean moved = getScrollX() > 0 || scrolledOut;
			// A lift on a row that is neither scrolled nor marked open goes to the normal scroll
			// view handling, so a plain tap brings no snap and no callback.
			if (!moved) {
				return super.onTouchEvent(ev);
			}
			// With 140 px hidden, scrollX 71 opens and 70 closes; with nothing hidden, any
			// positive scroll counts as open.
			boolean open = getScrollX() > hiddenWidth() / 2;
			if (open) {
				expand();
			} else {
				collapse();
			}
			if (finishListener != null) {
				finishListener.onFinish(!open);
			}
			// The lift is consumed without reaching HorizontalScrollView, so its own fling does
			// not start on top of the snap.
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
