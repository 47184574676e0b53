/*
 * Caches the views of one message row, filled in MessageListAdapter.getView and kept in the view
 * tag. scrollView is the sliding part that soleDeal resets.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyvobex.android_reminder.widget.DuocHorizontalScrollView;

final class MessageViewHolder {
    TextView timeView;
    TextView nameView;
    TextView expireView;
    ImageView leftMark;
    ImageView rightMark;
    LinearLayout stuffContainer;
    LinearLayout contentLayout;
    LinearLayout actionLayout;
    DuocHorizontalScrollView scrollView;
}
