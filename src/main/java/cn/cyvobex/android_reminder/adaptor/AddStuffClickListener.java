/*
 * Handles a tap on one habit row's add-stuff control. It reveals the next hidden stuff icon and
 * appends a blank Stuff to that habit's list, unless the limit from SuffixLevelCalculator is
 * reached. It then refreshes the delete-mode checkbox.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.View;

import cn.cyvobex.android_reminder.entry.Stuff;
import cn.cyvobex.android_reminder.json.SuffixLevelCalculator;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.widget.CircledImageView;

final class AddStuffClickListener implements android.view.View.OnClickListener {

    HabitViewHolder holder;
    final CreatedHabitListAdapter adapter;
    int tempId;

    public AddStuffClickListener(CreatedHabitListAdapter adapter, int tempId, HabitViewHolder holder)
    {
        this.adapter = adapter;
        this.tempId = tempId;
        this.holder = holder;
    }

    public final void onClick(View view)
    {
        // The limit is compared with the child position, not with the list size. With a limit of
        // 3, a first hidden icon at index 3 shows the toast and nothing is added.
        int maxStuffcount = SuffixLevelCalculator.calculateLevel();
        for(int i = 0; i < holder.stuffLayoutOne.getChildCount(); i++)
        {
            View child = holder.stuffLayoutOne.getChildAt(i);
            if(i >= maxStuffcount)
            {
                ToastUtil.showToastText("\u4F60\u7684\u7B49\u7EA7\u53EA\u80FD\u6DFB\u52A0" + maxStuffcount + "\u4E2A\u4E1C\u897F");
                break;
            }
            // Only the first GONE icon is revealed. Icons therefore fill in order and the list
            // grows by exactly one.
            if((child instanceof CircledImageView) && child.getVisibility() == View.GONE)
            {
                child.setVisibility(View.VISIBLE);
                adapter.findHabitByTempId(tempId).getStuffs().add(new Stuff());
                break;
            }
        }

        // This runs on every tap, including when the limit stopped the add or no hidden icon was
        // left.
        adapter.setDelStuffCheckBoxVisiable(holder, tempId);
    }
}
