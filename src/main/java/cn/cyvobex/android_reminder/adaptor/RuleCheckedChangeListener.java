package cn.cyvobex.android_reminder.adaptor;

import android.widget.CompoundButton;

final class RuleCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    HabitViewHolder holder;
    final CreatedHabitListAdapter adapter;
    int tempId;

    public RuleCheckedChangeListener(CreatedHabitListAdapter habitlistadapter, int i, HabitViewHolder habitviewholder)
    {
        adapter = habitlistadapter;
        tempId = i;
        holder = habitviewholder;
    }

    /**
     * Checking, or unchecking while weekly is also unchecked, forces monthly on and weekly off so
     * one rule stays chosen. The rule is then rebuilt.
     */
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if(flag || !flag && !holder.weeklyCheck.isChecked())
        {
            holder.monthlyCheck.setChecked(true);
            holder.weeklyCheck.setChecked(false);
            adapter.produceRule(holder, tempId);
        }
        // Date checks are enabled only when checking, never on uncheck.
        if(flag)
            adapter.setDateCheckEnable(holder, true);
    }
}
