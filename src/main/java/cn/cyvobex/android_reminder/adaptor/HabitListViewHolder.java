/*
 * Fields only, no logic: the row builder assigns them and reads them back when the row is rebound.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one people_reminder_item2 row, so findViewById runs only once per row.
 */
final class HabitListViewHolder {
    TextView nameView;
    ImageView avatarView;
    ImageView coverView;
}
