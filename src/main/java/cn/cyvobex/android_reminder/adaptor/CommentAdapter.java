/*
 * Fills a comment list with one row per CommentEntry, showing the author's avatar, name, formatted
 * time and a content line built from appended styled pieces. Those pieces are an optional coloured
 * reply prefix, the comment text, and a like icon with its count. Tapping the avatar opens the
 * author's profile through CommentClickListener, and CommentImageGetter resolves the inline like
 * icons; both read this adapter's activity and list fields.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.CommentEntry;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 该Adaptor主要用于显示评论列表。
 * 
 */
public final class CommentAdapter extends BaseAdapter {

	/**
	 * Shared by every row; turns the numeric src of the generated img tags back into drawables.
	 */
	Html.ImageGetter imageGetter = new CommentImageGetter(this);

	AbsActivity activity;

	List<CommentEntry> commentEntries;

	public CommentAdapter(AbsActivity activity,
			List<CommentEntry> commentEntries) {
		this.activity = activity;
		this.commentEntries = commentEntries;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list.
		if (commentEntries == null) {
			return 0;
		}
		return commentEntries.size();
	}

	@Override
	public Object getItem(int position) {
		return commentEntries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View cellView, ViewGroup parent) {

		CommentViewHolder holder;

		// Child views are found once, when a row is inflated, and cached in the tag; recycled rows
		// reuse that holder.
		if (cellView == null) {
			cellView = LayoutInflater.from(activity).inflate(
					R.layout.comment_list_row_layout_t, null);
			holder = new CommentViewHolder(this);
			holder.contentView = cellView
					.findViewById(R.id.comment_list_row_content);
			holder.avatarView = cellView
					.findViewById(R.id.comment_list_row_avatar);
			holder.nameView = cellView
					.findViewById(R.id.comment_list_row_userScreenname);
			holder.timeView = cellView
					.findViewById(R.id.comment_list_row_time);
			cellView.setTag(holder);
		} else {
			holder = (CommentViewHolder) cellView.getTag();
		}

		activity.loadImageIfChanged(holder.avatarView,
				commentEntries.get(position).getAuthor_avatar(),
				DuoCApp.defaultOptions);

		// A new listener is set on every bind so that a recycled avatar opens the profile for its
		// current position.
		holder.avatarView.setOnClickListener(new CommentClickListener(this,
				position));

		holder.nameView.setText(commentEntries.get(position).getAuthor_name());

		String timeFormat = activity.getResources().getString(
				R.string.button_doc_new_comments_flavor);
		// comment time is stored in seconds
		long commentTime = commentEntries.get(position).getComment_time();
		// Date expects milliseconds, so the seconds are scaled by 1000; for example, 60 becomes
		// 60000.
		holder.timeView.setText(new SimpleDateFormat(timeFormat)
				.format(new Date(commentTime * 1000L)));
		// Clears text left over from a recycled row, since everything below appends.
		holder.contentView.setText("");

		// A positive refer id marks a reply: the row starts with the reply label in yellow, then
		// the referred user's name and a colon in blue.
		if (commentEntries.get(position).getRefer_id() > 0) {
			SpannableStringBuilder spb = new SpannableStringBuilder();
			String rshort = activity.getResources().getString(
					R.string.comment_list_row_reply);
			String rlong = commentEntries.get(position).getRefer_uname()
					+ activity.getResources().getString(R.string.colon);
			int len = rshort.length();
			spb.append(rshort);
			spb.setSpan(new ForegroundColorSpan(activity.getResources()
					.getColor(R.color.theme_yellow)), 0, len,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// len now marks the end of the name span; a label of length 2 and a name-plus-colon of
			// length 4 give spans 0–2 and 2–6.
			len += rlong.length();
			spb.append(rlong);
			spb.setSpan(new ForegroundColorSpan(activity.getResources()
					.getColor(R.color.theme_blue)), rshort.length(), len,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.contentView.append(spb);
		}

		holder.contentView.append(commentEntries.get(position)
				.getComment_content() + "");
		// Likes appear only when the count is above zero; each icon's src is its drawable resource
		// id written as text.
		if (commentEntries.get(position).getComment_good() > 0) {
			holder.contentView.append("  ");
			// A liked comment gets the active icon and a red count; otherwise the plain icon and a
			// gray count preceded by a space.
			if (commentEntries.get(position).isGooded()) {
				holder.contentView.append(Html.fromHtml(
						"<img src='" + R.drawable.ic_comments_like_inaction + "'/>",
						imageGetter, null));
				String good = commentEntries.get(position).getComment_good()
						+ "";
				Spannable ss = new SpannableString(good);
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
						good.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				holder.contentView.append(ss);
			} else {
				holder.contentView.append(Html.fromHtml(
						"<img src='" + R.drawable.ic_comments_like + "'/>",
						imageGetter, null));
				String good = " " + commentEntries.get(position).getComment_good();
				Spannable ss = new SpannableString(good);
				ss.setSpan(new ForegroundColorSpan(Color.GRAY), 0,
						good.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				holder.contentView.append(ss);
			}
		}
		return cellView;
	}
}
