/*
 * Hides a habit row's detail area and switches its time section through the adapter.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.View;

final class TimeVisibilityClickListener implements View.OnClickListener {
	final CreatedHabitListAdapter adapter;
	int tempId;
	HabitViewHolder holder;

	public TimeVisibilityClickListener(CreatedHabitListAdapter adapter, int tempId,
			HabitViewHolder holder) {
		super();
		this.adapter = adapter;
		this.tempId = tempId;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		this.holder.detailLayout.setVisibility(View.GONE);
		// The flag passed to timeLayout is the opposite of detailView's current visibility: a
		// visible detailView passes false and a hidden one passes true.
		if (this.holder.detailView.getVisibility() == View.VISIBLE) {
			this.adapter.timeLayout(false, this.holder, this.tempId);
		} else {
			this.adapter.timeLayout(true, this.holder, this.tempId);
		}
	}
}
