/*
 * Backs a suggestion dropdown of AutoStuffEntry items for the stuff inputs. The constructor writes
 * one display mode onto every entry. getView then reads that flag to show either the brand or the
 * base name, and it loads the entry's image through the owning activity. The flag is stored on the
 * entries themselves, so a list shared by two adapters shows whichever mode was set last.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.AutoStuffEntry;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

import java.util.List;

/**
 * Rows show an entry's brand or its base name, depending on the flag set in the constructor.
 */
public final class AutoStuffAdapter extends ArrayAdapter<AutoStuffEntry> {

	/**
	 * This is the caller's list object. The constructor changes its entries, and getCount and
	 * getView read it directly rather than going through the superclass.
	 */
	private List<AutoStuffEntry> stuffEntries;

	private AbsActivity activity;

	public AutoStuffAdapter(Context context, int resource, boolean isBrand,
			List<AutoStuffEntry> stuffEntries) {
		super(context, resource, stuffEntries);
		// The context must be an AbsActivity, or the cast throws ClassCastException.
		this.activity = (AbsActivity) context;
		this.stuffEntries = stuffEntries;
		// Every entry in the caller's list gets the same brand flag. A null list is skipped and
		// shows no rows.
		if (this.stuffEntries != null) {
			for (AutoStuffEntry autoStuffEntry : this.stuffEntries) {
				// This runs before any row is drawn, so getView never sees an entry whose flag
				// this adapter has not yet set.
				autoStuffEntry.setBrand(isBrand);
			}
		}
	}

	@Override
	public AutoStuffEntry getItem(int position) {
		// Returns null instead of throwing for any position the list cannot supply.
		try {
			return super.getItem(position);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public int getCount() {
		if (stuffEntries == null) {
			return 0;
		}
		return stuffEntries.size();
	}

	@Override
	public View getView(int position, View cellView, ViewGroup parent) {
		// A recycled cell is reused as it is, and only a null cellView inflates ramble_cell. The
		// text and image are rebound either way, so a reused cell never keeps the previous row's
		// content.
		if (cellView == null) {
			cellView = activity.getLayoutInflater().inflate(
					R.layout.ramble_cell, null);
		}

		TextView textView = cellView
				.findViewById(R.id.ramble_cell_textview);

		ImageView imageView = cellView
				.findViewById(R.id.ramble_cell_imageview);

		// The brand flag set in the constructor picks which field is shown.
		textView.setText(stuffEntries.get(position).isBrand() ? stuffEntries
				.get(position).getBrand() : stuffEntries.get(position)
				.getBasename());
		activity.loadImageIfChanged(imageView, stuffEntries.get(position)
				.getImg_url() );

		return cellView;
	}

}
