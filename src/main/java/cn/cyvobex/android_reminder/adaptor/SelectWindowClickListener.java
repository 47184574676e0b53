/*
 * Opens the adapter's shared selection dialog for one habit and records in DuoCApp's statics that
 * the pick targets the habit itself, with -1 as the stuff index.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.View;

import cn.cyvobex.android_reminder.DuoCApp;

final class SelectWindowClickListener implements android.view.View.OnClickListener
{

    final CreatedHabitListAdapter adapter;
    int tempId;

    public SelectWindowClickListener(CreatedHabitListAdapter adapter, int tempId)
    {
        this.adapter = adapter;
        this.tempId = tempId;
    }

    public final void onClick(View view)
    {
        adapter.selectWindow.dialog.show();
        DuoCApp.appChannel = "habit";
        DuoCApp.selectedTab = tempId;
        DuoCApp.lastTab = -1;
    }
}
