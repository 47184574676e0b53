/*
 * Applies an app picked from the installed-app list to the selected stuff of one habit row. The
 * row shows the app's icon and label, and the Stuff gets the app's label, version name and package
 * name, plus a brand derived from that package name. DuoCApp's static fields record which habit
 * and stuff index the pick belongs to. A PNG copy of the icon is then passed to the activity as an
 * image result.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.entry.CreatedHabit;
import cn.cyvobex.android_reminder.entry.Stuff;
import cn.cyvobex.android_reminder.json.BitmapSaver;

import java.io.File;

final class AppItemClickListener implements AdapterView.OnItemClickListener {
    final CreatedHabitListAdapter adapter;
    private final int tempId;

    AppItemClickListener(CreatedHabitListAdapter adapter, int tempId) {
        this.adapter = adapter;
        this.tempId = tempId;
    }

    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        // The holder is looked up by tempId at click time, so it resolves the row currently bound
        // to that habit.
        HabitViewHolder habitviewholder = adapter.findViewHolderByTempId(tempId);
        PackageInfo packageinfo = ((AppListAdapter)adapterview.getAdapter()).getItem(position);
        habitviewholder.deleteIcon.setImageDrawable(packageinfo.applicationInfo.loadIcon(adapter.activity.getPackageManager()));
        habitviewholder.titleText.setText(packageinfo.applicationInfo.loadLabel(adapter.activity.getPackageManager()));
        habitviewholder.imagePickerTwo.getImageView().setImageDrawable(packageinfo.applicationInfo.loadIcon(adapter.activity.getPackageManager()));
        CreatedHabit createdhabit = adapter.findHabitByTempId(tempId);
        // stuffIndex must be a valid position in the habit's stuff list; StuffItemClickListener
        // sets it when an icon is opened.
        Stuff stuff = createdhabit.getStuffs().get(habitviewholder.stuffIndex);
        stuff.setBasename(packageinfo.applicationInfo.loadLabel(adapter.activity.getPackageManager()).toString());
        stuff.setVersion(packageinfo.versionName);
        String packageName = packageinfo.applicationInfo.packageName;
        stuff.setBundle(packageName);
        stuff.setApp_id(packageName);
        // The brand is the first two dot-separated segments, swapped. "a.b.c" gives "b.a", and a
        // name with no dot gives the whole name.
        String[] parts = packageName.split("\\.");
        if (parts != null)
            if (parts.length >= 2)
                stuff.setBrand(parts[1] + "." + parts[0]);
            else
                stuff.setBrand(parts[0]);
        // These are set before onImageResult is called. They record channel "stuff", the habit's
        // tempId and the stuff index; SelectWindowClickListener sets "habit" with -1 instead.
        DuoCApp.appChannel = "stuff";
        DuoCApp.selectedTab = tempId;
        DuoCApp.lastTab = habitviewholder.stuffIndex;
        // The icon, of whatever drawable kind, is drawn into a bitmap and saved as PNG under the
        // cache folder.
        Bitmap bitmap = BitmapSaver.drawToBitmap(packageinfo.applicationInfo.loadIcon(adapter.activity.getPackageManager()));
        // The value returned by saveBitmap is used as a file path and wrapped in a file Uri for
        // the activity.
        adapter.activity.onImageResult(Uri.fromFile(new File(BitmapSaver.saveBitmap(bitmap, "/.duoc/cache/bitmap", Bitmap.CompressFormat.PNG))));
    }
}
