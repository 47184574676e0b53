/*
 * Lays adapter views out side by side and scrolls them by moving the children itself. Each
 * onLayout shifts the children from currentX to the target scrollOffset, moves those pushed off
 * screen into the recycler, fetches new ones at either edge and positions them from displayOffset.
 * Flings run on a Scroller whose position onLayout reads. A data change only sets a flag, and the
 * next layout rebuilds all children at the same offset.
 */
package cn.cyvobex.android_reminder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * A list that lays its adapter's views out side by side and scrolls them sideways. Children
 * scrolled out are kept in a ViewRecycler for the adapter to reuse. A parent set with
 * setParentView stops intercepting touches while the list is dragged or tapped.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	ListAdapter adapter;
	/**
	 * Adapter position just left of the first child; -1 means the first child is position 0.
	 */
	int leftViewIndex = -1;
	private int rightViewIndex = 0;
	/**
	 * The scroll offset the children were placed for at the last layout.
	 */
	private int currentX;
	/**
	 * The offset the next layout should show; onLayout clamps it to 0..maxX.
	 */
	int scrollOffset;
	/**
	 * Largest allowed offset, unbounded until the last item has been measured.
	 */
	private int maxX = Integer.MAX_VALUE;
	/**
	 * Left coordinate of the first child in the view; it goes negative once that child is scrolled
	 * partly away.
	 */
	private int displayOffset = 0;
	private boolean dataChanged = false;
	private Scroller scroller;
	private GestureDetector gestureDetector;
	private ViewRecycler recycler;
	private View parentView;
	OnItemSelectedListener onItemSelectedListener;
	OnItemClickListener onItemClickListener;
	OnItemLongClickListener onItemLongClickListener;
	private AdapterDataObserver dataObserver = new AdapterDataObserver(this);

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureHandler(this));
		recycler = new ViewRecycler(this);
		initView();
	}

	private synchronized void initView() {
		leftViewIndex = -1;
		rightViewIndex = 0;
		displayOffset = 0;
		currentX = 0;
		scrollOffset = 0;
		maxX = Integer.MAX_VALUE;
	}

	/**
	 * Only sets the flag; nothing changes on screen until the next onLayout consumes it.
	 */
	static void markDataChanged(HorizontalListView view) {
		view.dataChanged = true;
	}

	public void setParentView(View parentView) {
		this.parentView = parentView;
	}

	void setParentViewScrollAble(boolean able) {
		// The parent (a scroll view) stops intercepting while the gallery is dragged.
		if (parentView instanceof android.view.ViewGroup) {
			((android.view.ViewGroup) parentView).requestDisallowInterceptTouchEvent(!able);
		}
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		// Also kept by AdapterView, so performItemClick reaches it.
		super.setOnItemClickListener(listener);
		onItemClickListener = listener;
	}

	@Override
	public int getFirstVisiblePosition() {
		return leftViewIndex + 1;
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		recycler.viewTypeCount = Math.max(1, adapter.getViewTypeCount());
		recycler.scrapViews = new ArrayList<View>();
		recycler.scrapViewsByType = new ArrayList[recycler.viewTypeCount];
		for (int i = 0; i < recycler.viewTypeCount; i++) {
			recycler.scrapViewsByType[i] = new ArrayList<View>();
		}
		this.adapter.registerDataSetObserver(dataObserver);
		reset();
	}

	synchronized void reset() {
		initView();
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public void setSelection(int position) {
	}

	private void addAndMeasureChild(final View child, int viewPos) {
		LayoutParams params = child.getLayoutParams();
		if (!(params instanceof AbsListView.LayoutParams)) {
			params = new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, viewPos, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		// The old offset is kept as the target, so after all children are dropped the rebuilt row
		// refills at the same scroll position, and maxX is worked out again for the new count.
		if (dataChanged) {
			int oldCurrentX = currentX;
			initView();
			removeAllViewsInLayout();
			scrollOffset = oldCurrentX;
			dataChanged = false;
		}
		// During a fling, the Scroller's current position replaces the target.
		if (scroller.computeScrollOffset()) {
			scrollOffset = scroller.getCurrX();
		}
		if (scrollOffset <= 0) {
			scrollOffset = 0;
			scroller.forceFinished(true);
		}
		if (scrollOffset >= maxX) {
			scrollOffset = maxX;
			scroller.forceFinished(true);
		}

		// dx is how far the children move: going from currentX 100 to offset 130 gives -30, which
		// shifts every child 30 px left.
		int dx = currentX - scrollOffset;
		removeNonVisibleItems(dx);
		fillList(dx);
		positionItems(dx);
		currentX = scrollOffset;

		// Only an unfinished Scroller posts a LayoutRunnable, so a settled list stops here.
		if (!scroller.isFinished()) {
			post(new LayoutRunnable(this));
		}
	}

	private void fillList(final int dx) {
		int edge = 0;
		// Filling starts at the last child's right edge and at the first child's left edge; an
		// empty list starts both at 0.
		View child = getChildAt(getChildCount() - 1);
		if (child != null) {
			edge = child.getRight();
		}
		fillListRight(edge, dx);

		edge = 0;
		child = getChildAt(0);
		if (child != null) {
			edge = child.getLeft();
		}
		fillListLeft(edge, dx);
	}

	private void fillListRight(int rightEdge, final int dx) {
		// Views are added while the shifted edge is still inside the width, so the last one added
		// may run past the right side.
		while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
			View child = adapter.getView(rightViewIndex, recycler.getScrapView(rightViewIndex), this);
			addAndMeasureChild(child, -1);
			rightEdge += child.getMeasuredWidth();
			if (rightViewIndex == adapter.getCount() - 1) {
				// Once the last item is measured, the end is known: at currentX 0, a right edge of
				// 900 in a 480 px view gives maxX 420.
				maxX = currentX + rightEdge - getWidth();
			}
			// Content narrower than the view gives a negative end, which is held at 0 so the row
			// cannot scroll.
			if (maxX < 0) {
				maxX = 0;
			}
			rightViewIndex++;
		}
	}

	private void fillListLeft(int leftEdge, final int dx) {
		while (leftEdge + dx > 0 && leftViewIndex >= 0) {
			View child = adapter.getView(leftViewIndex, recycler.getScrapView(leftViewIndex), this);
			addAndMeasureChild(child, 0);
			leftEdge -= child.getMeasuredWidth();
			leftViewIndex--;
			displayOffset -= child.getMeasuredWidth();
		}
	}

	private void removeNonVisibleItems(final int dx) {
		View child = getChildAt(0);
		// A child is dropped when its right edge, after the shift, is at or past the left side.
		// Its type comes from position leftViewIndex + 1, read before the index moves.
		while (child != null && child.getRight() + dx <= 0) {
			displayOffset += child.getMeasuredWidth();
			recycler.addScrapView(child, adapter.getItemViewType(leftViewIndex + 1));
			removeViewInLayout(child);
			leftViewIndex++;
			child = getChildAt(0);
		}

		child = getChildAt(getChildCount() - 1);
		// Likewise on the right, a child whose shifted left edge reaches the width is dropped, and
		// rightViewIndex steps back.
		while (child != null && child.getLeft() + dx >= getWidth()) {
			recycler.addScrapView(child, adapter.getItemViewType(rightViewIndex - 1));
			removeViewInLayout(child);
			rightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void positionItems(final int dx) {
		if (getChildCount() > 0) {
			// The shift is applied once to displayOffset, and every child is laid out from there
			// at its measured size.
			displayOffset += dx;
			int left = displayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int childWidth = child.getMeasuredWidth();
				child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
				left += childWidth + child.getPaddingRight();
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The gesture detector sees every event, even one a child handled, so flings and downs
		// work over clickable items.
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= gestureDetector.onTouchEvent(ev);
		return handled;
	}

	boolean handleFling(float velocityX) {
		synchronized (this) {
			// Velocity is negated because a leftward swipe raises the offset; the fling is bounded
			// to 0..maxX.
			scroller.fling(scrollOffset, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		requestLayout();
		return true;
	}

	boolean handleDown() {
		// A touch down halts a running fling at its current position.
		scroller.forceFinished(true);
		return true;
	}
}
