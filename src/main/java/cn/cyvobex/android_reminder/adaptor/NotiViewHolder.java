/*
 * Caches the views of one notification row and is kept in the row's tag, so NotiAdapter can bind a
 * recycled row without looking its views up again.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class NotiViewHolder {

    NotiViewHolder(NotiAdapter notiadapter)
    {
        this.adapter = notiadapter;
    }

    ImageView avatar;
    Button actionButton;
    Button secondaryButton;
    LinearLayout buttonsLayout;
    TextView contentView;
    LinearLayout detailLayout;
    LinearLayout interactLayout;
    TextView nameView;
    TextView timestampView;
    final NotiAdapter adapter;
}
