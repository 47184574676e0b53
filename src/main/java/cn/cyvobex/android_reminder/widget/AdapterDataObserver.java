/*
 * Relays adapter notifications to a HorizontalListView: a change marks the data changed while
 * holding the view's lock, and an invalidation resets the view; both then redraw and re-lay it
 * out.
 */
package cn.cyvobex.android_reminder.widget;

import android.database.DataSetObserver;

final class AdapterDataObserver extends DataSetObserver {
	final HorizontalListView owner;
	
	AdapterDataObserver(HorizontalListView view) {
		owner = view;
	}
	
	@Override
	public final void onChanged() {
		synchronized (owner) {
			HorizontalListView.markDataChanged(owner);
		}

		owner.invalidate();
		owner.requestLayout();
	}

	@Override
	public final void onInvalidated() {
		owner.reset();
		owner.invalidate();
		owner.requestLayout();
	}
}
