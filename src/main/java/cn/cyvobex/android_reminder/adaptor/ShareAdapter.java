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

/**
 * Shows share targets, each an icon and a name taken from a ShareEntry.
 */
public final class ShareAdapter extends BaseAdapter {

	@Override
	public final int getCount() {
		return shareEntries != null ? shareEntries.size() : 0;
	}

	@Override
	public final ShareEntry getItem(int i) {
		return shareEntries.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		// Each row is inflated fresh, so no state carries over between rows.
		View view1 = LayoutInflater.from(context).inflate(
				R.layout.popup_share_item, null);
		ImageView imageview = view1.findViewById(R.id.iv_item_icon);
		TextView textview = view1.findViewById(R.id.txt_item_name);
		imageview.setImageResource(shareEntries.get(i)
				.getDrawable());
		textview.setText(shareEntries.get(i)
				.getName());
		return view1;
	}

	public ShareAdapter(Context context1, List<ShareEntry> list) {
		// The list is held as passed. Changes to it show after notifyDataSetChanged.
		shareEntries = list;
		context = context1;
	}

	Context context;
	List<AppInfo> appInfos;
	List<ShareEntry> shareEntries;
}
