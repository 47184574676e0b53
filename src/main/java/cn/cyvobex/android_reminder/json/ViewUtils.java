/*
 * Static view helpers that keep no state. measure and refreshLayout work on views that may not be
 * laid out yet, and adjustForStatusBar pads a view down past the status bar.
 */
package cn.cyvobex.android_reminder.json;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;

/**
 * View helpers: measuring a view before it is laid out, and making room for the status bar.
 */
public final class ViewUtils {

	/** Measures the view at its wanted size, so getMeasuredWidth/Height can be read at once. */
	public static void measure(View view) {
		// Size 0 with UNSPECIFIED sets no limit on either axis, so the view reports the size its
		// content wants.
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
	}

	/** Measures the view now and asks for a new layout with the changed content. */
	public static void refreshLayout(View view) {
		measure(view);
		view.requestLayout();
	}

	/**
	 * On a translucent status bar (API 19 and up) the view is drawn under it, so its top padding
	 * grows by the status bar's height.
	 */
	public static void adjustForStatusBar(View view) {
		if (view == null || SdkVersionUtil.getSdkVersion() < Build.VERSION_CODES.KITKAT) {
			return;
		}
		Resources res = view.getResources();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		// An id of 0 means the system dimension was not found, and the padding then stays as it
		// was.
		int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
		// The height is added to the current top padding, so a second call on the same view adds
		// it twice.
		view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
	}
}
