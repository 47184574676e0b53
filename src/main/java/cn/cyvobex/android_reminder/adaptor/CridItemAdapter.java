/*
 * Feeds a grid with GridItem cells, each shown as an image resource and a text label from
 * single_cell_layout.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.GridItem;

import java.util.List;

public final class CridItemAdapter extends BaseAdapter {

	private Context context;

	private List<GridItem> objects;

	public CridItemAdapter(Context context, List<GridItem> objects) {
		this.context = context;
		this.objects = objects;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty.
		if (objects == null) {
			return 0;
		} else {
			return objects.size();
		}
	}

	@Override
	public GridItem getItem(int position) {
		return objects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View cellView, ViewGroup parent) {

		// A new cell is inflated on every call, and the passed cellView is not reused.
		cellView = LayoutInflater.from(context).inflate(
				R.layout.single_cell_layout, null);

		ImageView imageView = cellView
				.findViewById(R.id.home_cell_image);
		TextView textView = cellView
				.findViewById(R.id.home_cell_text);

		// getDrawable is used as a drawable resource id.
		imageView.setImageResource(objects.get(position).getDrawable());
		// Appending "" converts the text to a String, so setText receives a CharSequence whatever
		// type getText returns.
		textView.setText(objects.get(position).getText() + "");

		return cellView;
	}
}
