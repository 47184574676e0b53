/*
 * Holds the icon and title views of one AppListAdapter row, together with the adapter that created
 * it.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextViewHolder {
    final AppListAdapter adapter;
    ImageView iconView;
    TextView titleView;
    ImageTextViewHolder(AppListAdapter adapter){
        this.adapter = adapter;
    }
}
