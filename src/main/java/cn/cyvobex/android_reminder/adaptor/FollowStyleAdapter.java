/*
 * Binds a list of followed styles to cards, one card per row. Recycled rows are reused through a
 * StyleViewHolder kept in the view tag. Each card shows the style's avatar, name, signed point
 * total, day progress and done rate, plus a progress bar scaled to the style's total days.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.PersonalDetailInfo;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

import java.util.List;

public final class FollowStyleAdapter extends BaseAdapter {

	private List<PersonalDetailInfo.FollowStyle> lists;
	private AbsActivity activity;

	public FollowStyleAdapter(AbsActivity absactivity, List<PersonalDetailInfo.FollowStyle> list) {
		activity = absactivity;
		lists = list;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty.
		return lists != null ? lists.size() : 0;
	}

	@Override
	public final PersonalDetailInfo.FollowStyle getItem(int position) {
		return lists.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		StyleViewHolder viewHolder = null;
		PersonalDetailInfo.FollowStyle followstyle = getItem(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.personal_following_item, null);
			viewHolder = new StyleViewHolder(this);
			viewHolder.avatar = convertView
					.findViewById(R.id.iv_friend_style_avatar);
			viewHolder.nameView = convertView
					.findViewById(R.id.txt_friend_style_name);
			viewHolder.pointView = convertView
					.findViewById(R.id.txt_friend_style_point);
			viewHolder.progressView = convertView
					.findViewById(R.id.txt_friend_style_progress);
			viewHolder.rateView = convertView
					.findViewById(R.id.txt_friend_style_rate);
			viewHolder.progressBar = convertView
					.findViewById(R.id.progress_friend_style);
			viewHolder.container = convertView
					.findViewById(R.id.rl_item_follow_style);
			// Card height follows the golden ratio of the usable width.
			android.view.ViewGroup.LayoutParams layoutparams = viewHolder.container
					.getLayoutParams();
			// The height is set only when the row is first inflated, and recycled rows keep it.
			// With screenWidth 1080 and density 3 the height is (int)((1080 - 48) * 0.618 - 168) =
			// 469.
			layoutparams.height = (int) ((DuoCApp.screenWidth - (int) (16F * DuoCApp.screenDensity)) * 0.618
					- (int) (56F * DuoCApp.screenDensity));
			viewHolder.container.setLayoutParams(layoutparams);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (StyleViewHolder) convertView.getTag();
		}
		activity.loadImageIfChanged(viewHolder.avatar,
				followstyle.getStyle_avatar(), DuoCApp.cornerOptions);
		viewHolder.nameView
				.setText(String.valueOf(followstyle.getStyle_name()));
		String sign;
		// Zero and positive points get a plus sign, while negative numbers already carry a minus.
		// So 5 shows "+5", 0 shows "+0" and -3 shows "-3".
		if (followstyle.getPoint() >= 0)
			sign = "+";
		else
			sign = "";
		viewHolder.pointView.setText(sign + followstyle.getPoint());
		viewHolder.progressView
				.setText(followstyle.getProgress() + "/" + followstyle.getTotal_days());
		viewHolder.rateView
				.setText((int) (100F * followstyle.getDone_rate()) + "%");
		// Max is set before progress because ProgressBar clamps progress to its current max. If a
		// recycled card had a smaller old max, setting progress first would cut the new progress
		// short.
		viewHolder.progressBar.setMax(followstyle.getTotal_days());
		viewHolder.progressBar.setProgress(followstyle.getProgress());

		return convertView;
	}

}
