/*
 * Applies the avatar of a tapped habit template to the edit screen's image picker, clearing
 * isFillFirst first.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.adaptor.HabitAdapter;
import cn.cyvobex.android_reminder.entry.AutoHabitEntry;

final class HabitAvatarClickListener implements AdapterView.OnItemClickListener {
    final HabitEditActivity activity;

    HabitAvatarClickListener(HabitEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        activity.isFillFirst = false;
        // The cast needs the list to be backed by a HabitAdapter; the avatar goes to
        // loadImageIfChanged with the app-wide photoOptions.
        AutoHabitEntry entry = ((HabitAdapter) parent.getAdapter())
                .getItem(position);
        activity.loadImageIfChanged(activity.imagePicker.getImageView(),
                entry.getAvatar(), DuoCApp.photoOptions);
    }
}
