/*
 * Handles a pick in a stuff suggestion dropdown for one habit row. It finds that row's
 * HabitViewHolder and habit through the adapter by tempId. It then copies the picked entry's brand
 * into brandInput, shows its image in imagePickerTwo and records the image URL on the stuff at
 * stuffIndex.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.entry.AutoStuffEntry;

/**
 * Applies a picked brand suggestion. It fills the brand input and sets the suggestion's image on
 * the stuff at the holder's stuffIndex.
 */
final class AutoStuffBrandClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CreatedHabitListAdapter adapter;
    private final int tempId;

    AutoStuffBrandClickListener(CreatedHabitListAdapter adapter, int tempId) {
        this.adapter = adapter;
        this.tempId = tempId;
    }

    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        // The holder and habit are looked up by tempId on every click, so the listener keeps only
        // the id. Both lookups return null once the habit or its view is gone.
        HabitViewHolder habitviewholder = adapter.findViewHolderByTempId(tempId);
        // Both flags are cleared before the brand text and image change.
        habitviewholder.loaded = false;
        habitviewholder.dropdownReady = false;
        AutoStuffEntry autostuffentry = ((AutoStuffAdapter)adapterview.getAdapter()).getItem(position);
        habitviewholder.brandInput.setText(autostuffentry.getBrand());
        adapter.activity.loadImage(habitviewholder.imagePickerTwo.getImageView(), autostuffentry.getImg_url());
        adapter.findHabitByTempId(tempId).getStuffs().get(habitviewholder.stuffIndex).setImg_url(autostuffentry.getImg_url());
    }
}
