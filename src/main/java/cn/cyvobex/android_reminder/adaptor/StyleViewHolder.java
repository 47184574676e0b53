/*
 * Holds the views of one followed-style card, so FollowStyleAdapter can rebind a recycled card
 * without looking its views up again.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class StyleViewHolder {

    StyleViewHolder(FollowStyleAdapter followstyleadapter)
    {
        this.adapter = followstyleadapter;
    }

    ImageView avatar;
    RelativeLayout container;
    TextView nameView;
    ProgressBar progressBar;
    TextView pointView;
    TextView progressView;
    TextView rateView;
    final FollowStyleAdapter adapter;
}
