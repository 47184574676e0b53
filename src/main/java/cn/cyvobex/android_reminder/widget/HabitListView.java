/*
 * Mirrors an adapter into a plain LinearLayout: each data change empties the row layout and
 * fetches every view again, so the rows scroll with the page instead of inside a list.
 */
package cn.cyvobex.android_reminder.widget;

import android.database.DataSetObserver;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Shows every row of its adapter inside a layout that scrolls with the page, instead of a
 * ListView of its own. The container's first child holds the rows; its second child is the
 * add button.
 */
public class HabitListView {
	public final LinearLayout container;
	private final LinearLayout rows;
	private ListAdapter adapter;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillRows();
		}

		@Override
		public void onInvalidated() {
			fillRows();
		}
	};

	public HabitListView(LinearLayout container) {
		this.container = container;
		// The container's first child must be a LinearLayout, or the cast fails.
		this.rows = (LinearLayout) container.getChildAt(0);
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		fillRows();
	}

	private void fillRows() {
		// No views are reused, since null is passed as the recycled view, so every change rebuilds
		// all rows.
		rows.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.addView(adapter.getView(i, null, rows));
		}
	}
}
