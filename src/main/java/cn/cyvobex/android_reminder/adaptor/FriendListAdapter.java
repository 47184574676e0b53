package cn.cyvobex.android_reminder.adaptor;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.FriendInfo;
import cn.cyvobex.android_reminder.entry.FriendInfo.FriendItem;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

import java.util.List;

/**
 * Lists friends with invite and pay checkboxes. costPoints is the price per person. When the
 * follow switch is checked, the user's own share is counted too.
 */
public class FriendListAdapter extends BaseAdapter {
    public static final String TAG = FriendListAdapter.class.getSimpleName();
    private AbsActivity activity;
    private FriendInfo friendInfo;
    List<FriendItem> friends;
    private CheckBox followSwitch;
    private int costPoints;

    public FriendListAdapter(AbsActivity activity, int costPoints, CheckBox followSwitch) {
        this.activity = activity;
        this.costPoints = costPoints;
        this.followSwitch = followSwitch;
        // The listener is attached at construction, so toggling the switch reruns the balance
        // check.
        this.followSwitch.setOnCheckedChangeListener(getSwitchListener());
    }

    private CompoundButton.OnCheckedChangeListener getSwitchListener() {
        return new FollowSwitchListener(this);
    }

    /**
     * Returns " (差 N)", where N is the shortfall, with "差 N" in orange and the brackets
     * uncoloured. For example, cost 50 and points 30 gives " (差 20)". Returns "" when the friend
     * has enough points.
     */
    private CharSequence scoreNotEnough(int position) {
        CharSequence result = "";
        int points = friends.get(position).getPoints();
        if (points < costPoints) {
            String str = " (差 " + (costPoints - points) + ")";
            SpannableString spaStr = new SpannableString(str);
            spaStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8800")), 2, str.length() - 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            result = spaStr;
        }
        return result;
    }

    final void updateScoreUI(FriendViewHolder holder, int position) {
        String suffix = holder.scoreView.getText().toString();
        // Keeps the last three characters of the current score text as a suffix. The text must
        // already be at least three characters long, and the suffix is carried into every redraw.
        suffix = suffix.substring(suffix.length() - 3, suffix.length());
        // The pay box and hint show only for invited friends. The shortfall shows only when a
        // friend is invited but not paid for.
        if (friends.get(position).isInviteFriend()) {
            holder.payCheck.setVisibility(View.VISIBLE);
            holder.hintView.setVisibility(View.VISIBLE);
            if (friends.get(position).isPayForFriend()) {
                holder.payCheck.setChecked(true);
                holder.scoreView.setText(friends.get(position).getPoints() + suffix);
            } else {
                holder.payCheck.setChecked(false);
                holder.scoreView.setText(friends.get(position).getPoints() + "");
                holder.scoreView.append(scoreNotEnough(position));
                holder.scoreView.append(suffix);
            }
        } else {
            holder.payCheck.setVisibility(View.GONE);
            holder.hintView.setVisibility(View.GONE);
            holder.scoreView.setText(friends.get(position).getPoints() + suffix);
        }
    }

    @Override
    public int getCount() {
        return friends == null ? 0 : friends.size();
    }

    public FriendInfo getFriendInfo() {
        return friendInfo;
    }

    @Override
    public FriendItem getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FriendViewHolder holder;
        if (convertView == null) {
            holder = new FriendViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(R.layout.friend_item, null);
            holder.avatarView = convertView.findViewById(R.id.friend_icon);
            holder.nameView = convertView.findViewById(R.id.friend_name);
            holder.scoreView = convertView.findViewById(R.id.friend_score);
            holder.inviteCheck = convertView.findViewById(R.id.invite_checkbox);
            holder.payCheck = convertView.findViewById(R.id.pay_checkbox);
            holder.hintView = convertView.findViewById(R.id.message_input_hint);
            convertView.setTag(holder);

        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }
        activity.loadImageIfChanged(holder.avatarView, friends.get(position).getAvatar());
        // New listeners are made on every bind, so a reused row acts on its current position. They
        // are attached before updateScoreUI, so its setChecked calls reach these listeners. The
        // invite box takes this friend's state first, with no listener, so a reused row neither
        // shows the previous friend's invite nor changes this friend's pay state.
        holder.inviteCheck.setOnCheckedChangeListener(null);
        holder.inviteCheck.setChecked(friends.get(position).isInviteFriend());
        holder.inviteCheck.setOnCheckedChangeListener(new FriendInviteListener(this, position, holder));
        holder.payCheck.setOnCheckedChangeListener(new FriendPayListener(this, position, holder));
        holder.nameView.setText(friends.get(position).getName());
        updateScoreUI(holder, position);
        return convertView;
    }

    /**
     * Total cost is the own price if the switch is checked, plus costPoints for each friend who is
     * both invited and paid for. For example, price 50, switch on and two paid friends gives 150.
     * If this exceeds self points, the method unchecks holder's pay box (when holder is given),
     * shows a toast and returns false. Before setFriendInfo, with no balance known yet, nothing is
     * refused.
     */
    public boolean selfScoreEnough(FriendViewHolder holder) {
        boolean result = true;
        int costPoints = 0; // 设置的价格+要给好友支付的积分
        if (followSwitch.isChecked()) {
            costPoints = this.costPoints;
        }
        if (friends != null) {
            for (FriendItem i : friends) {
                if (i.isInviteFriend() && i.isPayForFriend()) {
                    costPoints += this.costPoints;
                }
            }
        }

        if (friendInfo != null && costPoints > friendInfo.getSelf_points()) {
            if (holder != null) {
                holder.payCheck.setChecked(false);
            }
            AbsActivity.showToast("你的积分不够代付,请在设置里充值积分。");
            result = false;
        }
        return result;
    }

    /**
     * friendInfo must be non-null. Both the list and the info are replaced before the refresh.
     */
    public void setFriendInfo(FriendInfo friendInfo) {
        this.friends = friendInfo.getList();
        this.friendInfo = friendInfo;
        notifyDataSetChanged();
    }
}
