/*
 * Picking a suggested habit loads its avatar into the row's first image picker and stores the same
 * URL as the habit's task image.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.entry.AutoHabitEntry;

final class AvatarItemClickListener implements AdapterView.OnItemClickListener {
    final CreatedHabitListAdapter adapter;
    private final int tempId;

    AvatarItemClickListener(CreatedHabitListAdapter adapter, int tempId) {
        this.adapter = adapter;
        this.tempId = tempId;
    }

    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        HabitViewHolder habitviewholder = adapter.findViewHolderByTempId(tempId);
        // loaded is reset before the new image is requested, as in the stuff-name listener.
        habitviewholder.loaded = false;
        AutoHabitEntry autohabitentry = ((HabitAdapter)adapterview.getAdapter()).getItem(position);
        adapter.activity.loadImage(habitviewholder.imagePickerOne.getImageView(), autohabitentry.getAvatar());
        adapter.findHabitByTempId(tempId).setTask_img(autohabitentry.getAvatar());
    }
}
