/*
 * Shows stuff items as rows, each with an avatar whose height is a third of the usable width, the
 * item name, and a rating bar set from the item's score. A type label is hidden for COMMON items.
 * Recycled rows reuse a StuffViewHolder kept in the view tag.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.StuffItem;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

import java.util.List;

public final class StuffAdapter extends BaseAdapter {

	@Override
	public final int getCount() {
		return stuff2s != null ? stuff2s.size() : 0;
	}

	@Override
	public final StuffItem getItem(int position) {
		return stuff2s.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		StuffViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new StuffViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.personal_stuff_item, null);
			viewHolder.avatar = convertView
					.findViewById(R.id.iv_stuff_avatar);
			viewHolder.nameView = convertView
					.findViewById(R.id.txt_stuff_name);
			viewHolder.typeView = convertView
					.findViewById(R.id.txt_stuff_type);
			viewHolder.ratingBar = convertView
					.findViewById(R.id.rb_stuff);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (StuffViewHolder) convertView.getTag();
		}
		StuffItem stuff = stuff2s.get(position);
		viewHolder.nameView.setText(stuff.getName());
		viewHolder.ratingBar.setRating(stuff.getScore());
		// Three avatars fit in one row.
		LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) viewHolder.avatar
				.getLayoutParams();
		layoutparams.height = (DuoCApp.screenWidth - (int) (32F * DuoCApp.screenDensity))
				/ 3 - layoutparams.leftMargin - layoutparams.rightMargin;
		viewHolder.avatar.setLayoutParams(layoutparams);
		activity.loadImage(viewHolder.avatar, stuff.getAvatar());

		// getType must not be null. The match ignores case, so "common" also hides the label, and
		// any other type shows it again on a recycled row.
		if (stuff.getType().equalsIgnoreCase("COMMON")) {
			viewHolder.typeView.setVisibility(View.GONE);
		} else {
			viewHolder.typeView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	private AbsActivity activity;
	List<StuffItem> stuff2s;

	public StuffAdapter(AbsActivity absactivity, List<StuffItem> list) {
		activity = absactivity;
		stuff2s = list;
	}

}
