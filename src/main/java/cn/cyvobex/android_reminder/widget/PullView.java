/*
 * Wraps a vertical column in a ScrollView, with the header text first and then one panel that
 * setPanelView swaps. A downward pull while scrolled to the top shows the header, and a release
 * far enough down calls startRefresh, which flags the refresh and asks the listener. stopLoading
 * clears both flags and hides the header.
 */
package cn.cyvobex.android_reminder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;

import com.ab.view.listener.AbOnRefreshListener;

/**
 * A ScrollView that holds one panel view under a refresh header. Pulling the panel down at the
 * top and releasing asks the AbOnRefreshListener for fresh data; stopLoading hides the header.
 */
public class PullView extends ScrollView {
	private AbOnRefreshListener refreshListener;

	private final LinearLayout content;
	private final TextView headerView;

	private boolean refreshing;
	private boolean pulling;
	private float downY;

	public PullView(Context context) {
		this(context, null);
	}

	public PullView(Context context, AttributeSet attrs) {
		super(context, attrs);
		content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		headerView.setPadding(0, padding, 0, padding);
		headerView.setVisibility(View.GONE);
		// The header stays at index 0 of the column, which setPanelView relies on.
		content.addView(headerView);
		addView(content);
	}

	/** Replaces the panel shown under the header. */
	public final void setPanelView(View panel) {
		// Everything after the header is removed, so repeated calls replace the panel instead of
		// stacking panels.
		while (content.getChildCount() > 1) {
			content.removeViewAt(1);
		}
		content.addView(panel);
	}

	public final void setAbOnRefreshListener(AbOnRefreshListener listener) {
		refreshListener = listener;
	}

	public final void startRefresh() {
		// A second start while one is running is ignored, so the listener is not asked twice.
		if (refreshing) {
			return;
		}
		refreshing = true;
		headerView.setText(R.string.pull_refreshing);
		headerView.setVisibility(View.VISIBLE);
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	public final void stopLoading() {
		refreshing = false;
		pulling = false;
		headerView.setVisibility(View.GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// A pull counts only while the view is scrolled to the very top and no refresh is
				// running.
				if (!refreshing && getScrollY() == 0 && ev.getY() - downY > 0) {
					pulling = true;
					headerView.setVisibility(View.VISIBLE);
					headerView.setText(ev.getY() - downY > headerView.getHeight() * 2 + 1
							? R.string.pull_release_to_refresh : R.string.pull_to_refresh);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (pulling) {
					pulling = false;
					// Uses the same threshold as the text, more than twice the header height plus
					// one; a cancel or a short lift only hides the header.
					if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - downY > headerView.getHeight() * 2 + 1) {
						startRefresh();
					} else {
						headerView.setVisibility(View.GONE);
					}
				}
				break;
			default:
				break;
		}
		// Every event still reaches ScrollView, so ordinary scrolling is unchanged.
		return super.onTouchEvent(ev);
	}
}
