/*
 * Lists share targets, showing an icon and a name per row, read from the ShareEntry list given at
 * construction.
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
import cn.cyvobex.android_reminder.entry.AppInfo;
import cn.cyvobex.android_reminder.entry.ShareEntry;

import java.util.List;

public final class ShareAdapter extends BaseAdapter {

	@Override
	public final int getCount() {
		// A null list shows no rows.
		return shareEntries != null ? shareEntries.size() : 0;
	}

	@Override
	public final ShareEntry getItem(int position) {
		return shareEntries.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row and ignores convertView, so no holder or tag is needed;
		// every row is bound from scratch.
		View itemView = LayoutInflater.from(context).inflate(
				R.layout.popup_share_item, null);
		ImageView iconView = itemView.findViewById(R.id.iv_item_icon);
		TextView nameView = itemView.findViewById(R.id.txt_item_name);
		iconView.setImageResource(shareEntries.get(position)
				.getDrawable());
		nameView.setText(shareEntries.get(position)
				.getName());
		return itemView;
	}

	/**
	 * The list is held by reference, so changes made to it show once the list view is notified.
	 */
	public ShareAdapter(Context context, List<ShareEntry> list) {
		shareEntries = list;
		this.context = context;
	}

	Context context;
	List<AppInfo> appInfos;
	List<ShareEntry> shareEntries;
}
