/*
 * Caches the views of one life-style card. They are set up in LifeStyleListAdapter.getView and
 * kept in the row's tag; itemLayout is the card body whose height the adapter sets once.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class LifeStyleViewHolder {
    final LifeStyleListAdapter adapter;
    ImageView avatarView;
    ImageView privateIcon;
    TextView nameView;
    TextView costView;
    TextView daysView;
    TextView followView;
    RelativeLayout itemLayout;

    LifeStyleViewHolder(LifeStyleListAdapter adapter) {
        this.adapter = adapter;
    }

}
