package cn.cyvobex.android_reminder.adaptor;

import android.widget.CompoundButton;

/**
 * Reacts to a repeat check box by forcing weekly repetition on and monthly off, then rebuilding
 * the habit's rule.
 */
final class RepeatCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final CreatedHabitListAdapter adapter;
	int tempId;
	HabitViewHolder holder;
	
	public RepeatCheckedListener(CreatedHabitListAdapter adapter, int tempId,
			HabitViewHolder holder) {
		this.adapter = adapter;
		this.tempId = tempId;
		this.holder = holder;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Cases: checked, or unchecked while monthly is also unchecked, sets weekly and rebuilds
		// the rule. Unchecked while monthly is checked changes nothing.
		if (isChecked || (!isChecked && !this.holder.monthlyCheck.isChecked())) {// 不能全部都false，设置一个默认值
			this.holder.monthlyCheck.setChecked(false);
			this.holder.weeklyCheck.setChecked(true);
			this.adapter.produceRule(this.holder, this.tempId);
		}
		// Only a checked box disables the row's date check boxes.
		if (isChecked) {// 设置日期的CheckBox
			this.adapter.setDateCheckEnable(this.holder, false);
		}
	}
	
}
