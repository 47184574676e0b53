/*
 * Caches a comment row's four views so getView looks them up only when a row is inflated.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.widget.ImageView;
import android.widget.TextView;

final class CommentViewHolder {

	final CommentAdapter adapter;

	ImageView avatarView;

	TextView nameView;
	TextView timeView;

	TextView contentView;

	CommentViewHolder(CommentAdapter adapter) {
		this.adapter = adapter;
	}
}
