/*
 * Adds a code-built header and footer to a ListView and drives them from its own touch handling. A
 * downward pull at the top shows the header and, if released far enough down, starts a refresh. A
 * lift with the last position in view, or a tap on the footer, starts a load-more. The refreshing
 * and loading flags keep either one from starting twice, and the stop methods clear them and
 * update the texts. Interception steps aside for sideways drags and while scrolling is locked.
 */
package cn.cyvobex.android_reminder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;

import com.ab.view.listener.AbOnListViewListener;

/**
 * A ListView with pull-to-refresh (a header shown while pulled down at the top) and load-more (a
 * footer that loads the next page when tapped or scrolled to). Both go to the AbOnListViewListener.
 * setScrollAble(false) keeps the list still while a row holds an open panel.
 */
public class PullListView extends ListView implements View.OnClickListener {
	private AbOnListViewListener listViewListener;

	private final TextView headerView;
	private final TextView footerView;

	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = false;
	private boolean refreshing;
	private boolean loading;
	private boolean hasMore = true;
	private boolean scrollAble = true;

	/** Sideways travel, in px, after which a gesture belongs to the row and not to the list. */
	private int scrollWidth;

	private float downX;
	private float downY;
	/**
	 * Set while a downward pull at the top is showing the header, so that the lift knows to decide
	 * on a refresh.
	 */
	private boolean pulling;

	public PullListView(Context context) {
		this(context, null);
	}

	public PullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setPadding(0, padding, 0, padding);
		headerView.setVisibility(View.GONE);
		// Header and footer are added as not selectable, so they do not fire as list items; the
		// footer gets its taps through its own click listener.
		addHeaderView(headerView, null, false);
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(0, padding, 0, padding);
		footerView.setOnClickListener(this);
		footerView.setVisibility(View.GONE);
		addFooterView(footerView, null, false);
	}

	public final void setAbOnListViewListener(AbOnListViewListener listener) {
		listViewListener = listener;
	}

	public final void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		// Turning refresh off also hides a header that is showing.
		if (!enable) {
			stopRefresh();
		}
	}

	public final void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		updateFooter();
	}

	public final void setLoadMoreEnabled(boolean enable) {
		setPullLoadEnable(enable);
	}

	public final void setHasMore(boolean more) {
		hasMore = more;
		updateFooter();
	}

	public final void setScrollAble(boolean able) {
		scrollAble = able;
	}

	public final void setScrollWidth(int width) {
		scrollWidth = width;
	}

	/** Shows the refreshing header and asks the listener for fresh data. */
	public final void startRefresh() {
		if (refreshing) {
			return;
		}
		refreshing = true;
		headerView.setText(R.string.pull_refreshing);
		headerView.setVisibility(View.VISIBLE);
		// Jumping to the top brings the refreshing header into view.
		setSelection(0);
		if (listViewListener != null) {
			listViewListener.onRefresh();
		}
	}

	public final void refresh() {
		startRefresh();
	}

	public final void autoRefresh() {
		startRefresh();
	}

	public final void stopRefresh() {
		refreshing = false;
		pulling = false;
		headerView.setVisibility(View.GONE);
	}

	public final void stopRefreshing() {
		stopRefresh();
	}

	/** Ends a load-more; more tells whether further pages remain. */
	public final void stopLoadMore(boolean more) {
		loading = false;
		setHasMore(more);
	}

	public final void onLoadComplete(boolean more) {
		stopLoadMore(more);
	}

	public final void onLoadComplete() {
		// Without an argument, both refresh and load-more are ended, and hasMore keeps its value.
		stopLoading();
	}

	/** Ends whichever of refresh and load-more is running. */
	public final void stopLoading() {
		stopRefresh();
		loading = false;
		updateFooter();
	}

	private void startLoadMore() {
		// A load-more waits while another load or a refresh runs, and it does nothing while
		// pullLoadEnable is off or no pages remain.
		if (loading || refreshing || !pullLoadEnable || !hasMore) {
			return;
		}
		loading = true;
		updateFooter();
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	private void updateFooter() {
		// The footer shows while pullLoadEnable is set; its text prefers a running load, then
		// whether more pages remain.
		footerView.setVisibility(pullLoadEnable ? View.VISIBLE : View.GONE);
		footerView.setText(loading ? R.string.pull_loading_more : hasMore ? R.string.pull_load_more : R.string.pull_no_more);
	}

	@Override
	public void onClick(View v) {
		startLoadMore();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!scrollAble) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && scrollWidth > 0) {
			float dx = Math.abs(ev.getX() - downX);
			if (dx > scrollWidth && dx > Math.abs(ev.getY() - downY)) {
				return false;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// While locked, moves are consumed here without reaching ListView, so the list
				// does not scroll.
				if (!scrollAble) {
					return true;
				}
				// Pulling down while the first row is at the top shows the refresh header.
				if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && ev.getY() - downY > 0) {
					pulling = true;
					headerView.setVisibility(View.VISIBLE);
					// The release text appears past twice the header height plus one: a 40 px
					// header needs a pull of more than 81 px.
					headerView.setText(ev.getY() - downY > headerView.getHeight() * 2 + 1
							? R.string.pull_release_to_refresh : R.string.pull_to_refresh);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (pulling) {
					pulling = false;
					// A cancel, or a lift short of that distance, hides the header without
					// refreshing.
					if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - downY > headerView.getHeight() * 2 + 1) {
						startRefresh();
					} else {
						headerView.setVisibility(View.GONE);
					}
				}
				// Reaching the footer by scrolling loads the next page.
				if (pullLoadEnable && getLastVisiblePosition() >= getCount() - 1) {
					startLoadMore();
				}
				break;
			default:
				break;
		}
		// Every event still reaches ListView, so normal scrolling and item clicks go on as usual.
		return super.onTouchEvent(ev);
	}

	/** The list's scroll offset, which the habit detail reads to show or hide its bars. */
	@Override
	public int computeVerticalScrollOffset() {
		return super.computeVerticalScrollOffset();
	}
}
