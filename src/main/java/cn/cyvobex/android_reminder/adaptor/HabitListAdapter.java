/*
 * Lists habits as rows with a name and an avatar image, reusing row views through a
 * HabitListViewHolder kept in each row's tag. A null habit list shows as empty. Widths are set
 * once per inflated row, and text and image are rebound on every call.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.Habit;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

import java.util.List;

public final class HabitListAdapter extends BaseAdapter {

    private AbsActivity activity;
    private List<Habit> habits;

    public HabitListAdapter(AbsActivity activity, List<Habit> habits) {
        this.activity = activity;
        this.habits = habits;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows rather than throwing.
        return habits == null ? 0 : habits.size();
    }

    @Override
    public Habit getItem(int position) {
        return habits.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HabitListViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.people_reminder_item2, null);
            holder = new HabitListViewHolder();
            holder.avatarView = convertView.findViewById(R.id.icon);
            holder.coverView = convertView.findViewById(R.id.reminder_selected);
            holder.nameView = convertView.findViewById(R.id.name);
            // Avatar and cover are both sized to two thirds of the screen width, multiplied before
            // dividing. For example, a 1080 px screen gives 720, and 1081 gives 2162 / 3 = 720.
            ViewGroup.LayoutParams layoutParams = holder.avatarView.getLayoutParams();
            layoutParams.width = DuoCApp.screenWidth * 2 / 3;
            holder.avatarView.setLayoutParams(layoutParams);
            layoutParams = holder.coverView.getLayoutParams();
            layoutParams.width = DuoCApp.screenWidth * 2 / 3;
            holder.coverView.setLayoutParams(layoutParams);
            convertView.setTag(holder);

        } else {
            holder = (HabitListViewHolder) convertView.getTag();
        }
        // Appending "" makes the value a String, so a null name shows as the text "null".
        holder.nameView.setText(habits.get(position).getName() + "");
        activity.loadImageIfChanged(holder.avatarView, habits.get(position).getAvatar());
        return convertView;
    }

}
