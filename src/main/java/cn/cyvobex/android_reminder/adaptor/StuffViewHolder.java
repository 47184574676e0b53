/*
 * Holds the views of one stuff row so StuffAdapter can rebind recycled rows.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.widget.RatingBar;
import android.widget.TextView;

import cn.cyvobex.android_reminder.widget.CircledImageView;

final class StuffViewHolder {

	CircledImageView avatar;
	RatingBar ratingBar;
	TextView nameView;
	TextView typeView;
}
