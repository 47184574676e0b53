/*
 * Shows life-style entries as cards with image, name, cost, day count and follower count. The
 * isSelf flag selects the mode. In self mode each card shows a private or public icon and the
 * total days; otherwise the icon is hidden and the duration is shown. Rows are recycled through a
 * LifeStyleViewHolder kept in each view's tag.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.LifeStyle;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

import java.util.List;

public final class LifeStyleListAdapter extends BaseAdapter {
    /**
     * The private icon's visibility is read only when a row is inflated, while the day count and
     * icon image follow the current value on every bind. Set it before rows are first drawn.
     */
    private boolean isSelf = false;

    public final boolean isSelf() {
        return isSelf;
    }

    public final void setSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    private AbsActivity activity;
    private List<LifeStyle> lifeStyles;

    public LifeStyleListAdapter(AbsActivity activity, List<LifeStyle> lifeStyles) {
        this.activity = activity;
        this.lifeStyles = lifeStyles;
    }

    public LifeStyleListAdapter(AbsActivity activity, List<LifeStyle> lifeStyles, boolean isSelf) {
        this.activity = activity;
        this.lifeStyles = lifeStyles;
        this.isSelf = isSelf;
    }

    @Override
    public final int getCount() {
        // A null list counts as zero rows.
        return lifeStyles == null ? 0 : lifeStyles.size();
    }

    @Override
    public final LifeStyle getItem(int position) {
        return lifeStyles.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final LifeStyleViewHolder holder;
        if (convertView == null) {
            holder = new LifeStyleViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.life_style_item, null);
            holder.avatarView = convertView.findViewById(R.id.life_style_icon);
            holder.privateIcon = convertView.findViewById(R.id.private_icon);
            holder.nameView = convertView.findViewById(R.id.life_style_name);
            holder.costView = convertView.findViewById(R.id.life_style_cost);
            holder.daysView = convertView.findViewById(R.id.days_num);
            holder.followView = convertView.findViewById(R.id.follow_num);
            holder.itemLayout = convertView.findViewById(R.id.life_style_content);
            android.view.ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
            // The card body is 0.618 of the card width (screen minus 16 dp), less 56 dp. For
            // example, a 1080 px screen at density 3 gives (1080 - 48) * 0.618 - 168 = 469.78,
            // truncated to 469.
            layoutParams.height = (int) ((DuoCApp.screenWidth - (int) (16 * DuoCApp.screenDensity)) * 0.618
                    - (int) (56 * DuoCApp.screenDensity));
            holder.itemLayout.setLayoutParams(layoutParams);
            holder.privateIcon.setVisibility(isSelf ? View.VISIBLE : View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (LifeStyleViewHolder) convertView.getTag();
        }
        if (isSelf) {
            holder.daysView.setText(lifeStyles.get(position).getTotal_days() + "");
            int res = lifeStyles.get(position).isIs_private() ? R.drawable.private_lock_icon
                    : R.drawable.public_light_icon;
            String resUri = "drawable://" + res;
            activity.loadImageIfChanged(holder.privateIcon, resUri);
        } else {
            holder.daysView.setText(lifeStyles.get(position).getDuration() + "");
        }
        activity.loadImageIfChanged(holder.avatarView, lifeStyles.get(position).getImg(), DuoCApp.cornerOptions);
        holder.nameView.setText(lifeStyles.get(position).getName() + "");
        // A non-zero cost_points is shown; zero falls back to cost_score. For example, cost_points
        // 0 with cost_score 30 shows "30".
        if (lifeStyles.get(position).getCost_points() != 0) {
            holder.costView.setText(lifeStyles.get(position).getCost_points() + "");
        } else {
            holder.costView.setText(lifeStyles.get(position).getCost_score() + "");
        }
        // Same fallback for followers: a zero follow count shows follow_no instead.
        if (lifeStyles.get(position).getFollow() != 0) {
            holder.followView.setText(lifeStyles.get(position).getFollow() + "");
        } else {
            holder.followView.setText(lifeStyles.get(position).getFollow_no() + "");
        }

        return convertView;
    }

}
