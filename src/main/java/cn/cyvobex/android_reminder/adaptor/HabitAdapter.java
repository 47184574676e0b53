/*
 * Shows AutoHabitEntry items as rows with a name and an avatar image. The rows are drawn from a
 * list kept in this class's own field, which setData swaps before asking the view to refresh.
 * getCount, getItem and getView all read that field rather than the base class's copy.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.AutoHabitEntry;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

import java.util.List;

public final class HabitAdapter extends ArrayAdapter<AutoHabitEntry> {

	private List<AutoHabitEntry> habitEntries;

	private AbsActivity activity;

	public HabitAdapter(Context context, int resource,
			List<AutoHabitEntry> habitEntries ) {
		super(context, resource, habitEntries);
		this.habitEntries = habitEntries;
		// The context must be an AbsActivity; any other context makes this cast throw
		// ClassCastException.
		this.activity = (AbsActivity) context;
	}

	@Override
	public AutoHabitEntry getItem(int position) {
		// Reads the list that the rows are drawn from (setData replaces it; the base class keeps
		// the first one). Returns null instead of throwing for any position the list cannot
		// supply.
		try {
			return habitEntries.get(position);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public int getCount() {
		// A null list, whether from the constructor or from setData, shows as empty.
		if (habitEntries == null) {
			return 0;
		}
		return habitEntries.size();
	}
	
	public List<AutoHabitEntry> getData(){
		return habitEntries;
	}

	@Override
	public View getView(int position, View cellView, ViewGroup parent) {
		// Recycled rows are reused, but their child views are looked up again on each bind.
		if (cellView == null) {
			cellView = activity.getLayoutInflater().inflate(
					R.layout.ramble_cell, null);
		}

		TextView textView = cellView
				.findViewById(R.id.ramble_cell_textview);

		ImageView imageView = cellView
				.findViewById(R.id.ramble_cell_imageview);

		textView.setText(habitEntries.get(position).getName());
		
		activity.loadImageIfChanged(imageView, habitEntries.get(position)
				.getAvatar()  );

		return cellView;
	}

	public void setData(List<AutoHabitEntry> habitEntries) {

		this.habitEntries = habitEntries;
		this.notifyDataSetChanged();

	}

}
