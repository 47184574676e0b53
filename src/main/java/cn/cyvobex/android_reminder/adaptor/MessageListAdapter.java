/*
 * Lists life-style messages as sideways-scrolling rows with time, name, formatted expire rule and
 * item images. Each bind attaches a ScrollFinishListener that calls soleDeal, which tracks one row
 * at a time and toggles list scrolling. HabitClickListener on the action area opens the habit
 * detail, and each shown item image gets a MessageStuffClickListener.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.LifeStyleMessage;
import cn.cyvobex.android_reminder.json.IntArrayFormatter;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.CircledImageView;
import cn.cyvobex.android_reminder.widget.DuocListView;

import java.util.List;

@SuppressLint("UseSparseArrays")
public final class MessageListAdapter extends BaseAdapter {

    /**
     * Package-private so the listeners in this package can read the activity and the message list.
     */
    AbsActivity activity;
    List<LifeStyleMessage> mssages;
    private DuocListView listView;
    /**
     * The row recorded by the last soleDeal call with isFinish false, or null.
     */
    private MessageViewHolder preHolder;

    public MessageListAdapter(AbsActivity activity, List<LifeStyleMessage> mssages, DuocListView listView) {
        this.activity = activity;
        this.mssages = mssages;
        this.listView = listView;
    }

    /**
     * With isFinish false, it resets the previously recorded row's scroll view, records this row
     * and stops list scrolling. With true, it resets this row, clears the record and lets the list
     * scroll again, so at most one row is recorded at once.
     */
    final void soleDeal(MessageViewHolder holder, boolean isFinish, int position) {
        if (!isFinish) {
            if (this.preHolder != null) {
                this.preHolder.scrollView.reset();
            }
            this.preHolder = holder;
            this.listView.setScrollAble(false);
        } else {
            holder.scrollView.reset();
            this.preHolder = null;
            this.listView.setScrollAble(true);
        }
    }

    @Override
    public final int getCount() {
        // A null list counts as zero rows.
        return mssages == null ? 0 : mssages.size();
    }

    @Override
    public final LifeStyleMessage getItem(int position) {
        return mssages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final MessageViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.msg_item, null);
            holder = new MessageViewHolder();
            holder.timeView = convertView.findViewById(R.id.time_view);
            holder.nameView = convertView.findViewById(R.id.msg_name);
            holder.expireView = convertView.findViewById(R.id.msg_expire);
            holder.leftMark = convertView.findViewById(R.id.left_dash);
            holder.rightMark = convertView.findViewById(R.id.right_dash);
            holder.stuffContainer = convertView.findViewById(R.id.stuff_container);
            holder.contentLayout = convertView.findViewById(R.id.content_layout);
            holder.scrollView = convertView.findViewById(R.id.horizontal_layout);
            holder.actionLayout = convertView.findViewById(R.id.action_layout);
            // The cast requires contentLayout's parent to be a LinearLayout; its width is set to
            // the full screen width once per inflated row.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
            layoutParams.width = DuoCApp.screenWidth;
            holder.contentLayout.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }

        holder.timeView.setText(mssages.get(position).getTime());
        holder.expireView.setText(IntArrayFormatter.format(mssages.get(position).getExpire_rule(), 4));
        holder.nameView.setText(mssages.get(position).getName());

        // New listeners are made on every bind, so a recycled row acts on its current position and
        // holder.
        holder.actionLayout.setOnClickListener(new HabitClickListener(this, position));
        holder.scrollView.setFinishListener(new ScrollFinishListener(this, position, holder));

        // Only a null stuff array hides the marks and container. An empty array keeps them visible
        // with every image slot hidden.
        if (mssages.get(position).getStuffs() == null) {
            holder.leftMark.setVisibility(View.GONE);
            holder.rightMark.setVisibility(View.GONE);
            holder.stuffContainer.setVisibility(View.GONE);
        } else {
            holder.leftMark.setVisibility(View.VISIBLE);
            holder.rightMark.setVisibility(View.VISIBLE);
            holder.stuffContainer.setVisibility(View.VISIBLE);
        }

        // Images go into the slots the layout already has, each of which must be a
        // CircledImageView, and extra stuffs are not shown. For example, 5 slots and 3 stuffs
        // leave slots 0 to 2 visible and slots 3 and 4 gone.
        int childCount = holder.stuffContainer.getChildCount();
        int nodeCount = mssages.get(position).getStuffs() == null ? 0 : mssages.get(position).getStuffs().length;
        for (int i = 0; i < childCount; i++) {
            CircledImageView view = (CircledImageView) holder.stuffContainer.getChildAt(i);
            if (i < nodeCount) {
                view.setVisibility(View.VISIBLE);
                activity.loadImageIfChanged(view, mssages.get(position).getStuffs()[i].getImg_url());
                view.setOnClickListener(new MessageStuffClickListener(this, position, i));
            } else {
                view.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

}
