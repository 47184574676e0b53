/*
 * Adds nothing to ViewFlipper but its two constructors; OXViewFlipper builds on it, and paging
 * uses the inherited methods.
 */
package cn.cyvobex.android_reminder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The app's ViewFlipper: pages are switched by the callers (setDisplayedChild, showNext) with the
 * animations they set.
 */
public class DuocViewFlipper extends ViewFlipper {

	public DuocViewFlipper(Context context) {
		super(context);
	}

	public DuocViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
