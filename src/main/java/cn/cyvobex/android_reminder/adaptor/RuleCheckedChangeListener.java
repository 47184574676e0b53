/*
 * Handles a rule checkbox change in one habit row. When it is checked, or unchecked while weekly
 * is also unchecked, it checks monthly, unchecks weekly and rebuilds the rule through produceRule.
 * A check also enables the date checks.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.widget.CompoundButton;

final class RuleCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    HabitViewHolder holder;
    final CreatedHabitListAdapter adapter;
    int tempId;

    public RuleCheckedChangeListener(CreatedHabitListAdapter adapter, int tempId, HabitViewHolder holder)
    {
        this.adapter = adapter;
        this.tempId = tempId;
        this.holder = holder;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Unchecking while weekly is checked changes nothing here.
        if(isChecked || !isChecked && !holder.weeklyCheck.isChecked())
        {
            holder.monthlyCheck.setChecked(true);
            holder.weeklyCheck.setChecked(false);
            adapter.produceRule(holder, tempId);
        }
        if(isChecked)
            adapter.setDateCheckEnable(holder, true);
    }
}
