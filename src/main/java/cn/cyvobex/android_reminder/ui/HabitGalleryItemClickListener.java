/*
 * Opens GalleryActivity at the tapped position with the gallery type habit.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;

final class HabitGalleryItemClickListener implements AdapterView.OnItemClickListener {
    final PersonalHabitsDetailActivity activity;

    HabitGalleryItemClickListener(PersonalHabitsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("galleryType", "habit");
        // The whole galleries list is serialized to a JSON string with Gson, so the next screen
        // gets a snapshot taken at click time and position indexes into that same list.
        intent.putExtra("galleryEntries", new Gson().toJson(activity.galleries));
        activity.startActivity(intent);
    }
}
