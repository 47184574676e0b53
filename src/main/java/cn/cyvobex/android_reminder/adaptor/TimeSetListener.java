/*
 * Writes the time picked in a TimePickerDialog into the habit row's time text as zero-padded
 * HH:mm, then rebuilds the habit's rule.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

	final HabitTimeClickListener parent;

	TimeSetListener(HabitTimeClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		StringBuffer time = new StringBuffer();
		// Values under 10 get a leading zero: 7 and 5 give "07:05", while 14 and 30 give "14:30".
		if (hourOfDay < 10) {
			time.append("0" + hourOfDay + ":");
		} else {
			time.append(hourOfDay + ":");
		}
		if (minute < 10) {
			time.append("0" + minute);
		} else {
			time.append(minute);
		}
		parent.holder.timeText.setText(time.toString());
		// Runs after the text is set, with the same holder and tempId the dialog was opened for.
		parent.adapter.produceRule(this.parent.holder, this.parent.tempId);
	}

}
