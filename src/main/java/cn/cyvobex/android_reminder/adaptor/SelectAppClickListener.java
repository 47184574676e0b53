/*
 * Opens an app picker dialog for one habit when its select-app control is clicked. The dialog
 * lists the adapter's package infos, and the adapter handles the chosen item for this temp id.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.View;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.json.ClickThrottle;
import cn.cyvobex.android_reminder.widget.AppPickerDialog;

final class SelectAppClickListener implements View.OnClickListener {
	private final CreatedHabitListAdapter adapter;
	private final int tempId;

	SelectAppClickListener(CreatedHabitListAdapter adapter, int tempId) {
		this.adapter = adapter;
		this.tempId = tempId;
	}

	@Override
    public final void onClick(View v) {
		
		// Returns without opening a dialog when ClickThrottle reports a rapid click.
		if(ClickThrottle.isRapidClick()){
			 return;
		}
		
		AppPickerDialog dialog = new AppPickerDialog(this.adapter.activity);
        dialog.setTitle(R.string.system_application);
        dialog.setAdapter(new AppListAdapter(this.adapter.activity,this.adapter.packageInfos));
        // The listener comes from the adapter, keyed by this habit's temp id.
        dialog.setOnItemClickListener(this.adapter.getAppItemClickListener(this.tempId));
        dialog.show();
	}
}
