/*
 * Keeps one habit's rule checkboxes consistent: box 0 excludes all the others, and some box always
 * stays checked. After any change, the adapter rebuilds the habit's rule from the holder.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

final class RuleCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final CreatedHabitListAdapter adapter;
	private final List<CheckBox> checkBoxes;
	private final HabitViewHolder holder;
	private final int tempId;
	private final int index;

	RuleCheckListener(CreatedHabitListAdapter adapter, List<CheckBox> checkBoxes, HabitViewHolder holder, int tempId, int index) {
		this.adapter = adapter;
		this.checkBoxes =  checkBoxes;
		this.holder = holder;
		this.tempId = tempId;
		this.index = index;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Does nothing while the adapter's isInitTime flag is set.
		if (!this.adapter.isInitTime) {
			boolean isAllnotChecked = true;
			// Only boxes from index 1 on are scanned; box 0 is handled apart.
			for (int i = 1; i < this.checkBoxes.size(); i++) {
				if (this.checkBoxes.get(i).isChecked()) {
					isAllnotChecked = false;
				}
			}
			// With no other box checked, box 0 is forced on so the rule never ends up empty.
			if (isAllnotChecked) {
				this.checkBoxes.get(0).setChecked(true);
				this.adapter.produceRule(this.holder, this.tempId);
				
			} else {
				if (index == 0) {
					// Checking box 0 clears every other box; unchecking it falls straight through
					// to the rebuild.
					if (isChecked) {
						for (int i = 1; i < this.checkBoxes.size(); i++) {
							this.checkBoxes.get(i).setChecked(false);
						}
						this.checkBoxes.get(0).setChecked(true);
					} 
				} else {
					// Checking any other box turns box 0 off.
					if (this.checkBoxes.get(0).isChecked()) {
						this.checkBoxes.get(0).setChecked(false);
					}
				}
				this.adapter.produceRule(this.holder, this.tempId);
			}
		}
	}
}
