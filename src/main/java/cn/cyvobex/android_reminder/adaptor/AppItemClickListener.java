package cn.cyvobex.android_reminder.adaptor;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.entry.CreatedHabit;
import cn.cyvobex.android_reminder.entry.Stuff;
import cn.cyvobex.android_reminder.json.BitmapSaver;

import java.io.File;

/**
 * Fills the stuff at the holder's current stuffIndex from the installed app picked in the list,
 * then passes the saved app icon on as an image result.
 */
final class AppItemClickListener implements AdapterView.OnItemClickListener {
    final HabitListAdapter2 adapter;
    private final int tempId;

    AppItemClickListener(HabitListAdapter2 habitlistadapter, int i) {
        adapter = habitlistadapter;
        tempId = i;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        HabitViewHolder habitviewholder = adapter.findViewHolderByTempId(tempId);
        PackageInfo packageinfo = ((AppListAdapter)adapterview.getAdapter()).getItem(i);
        habitviewholder.deleteIcon.setImageDrawable(packageinfo.applicationInfo.loadIcon(adapter.activity.getPackageManager()));
        habitviewholder.titleText.setText(packageinfo.applicationInfo.loadLabel(adapter.activity.getPackageManager()));
        habitviewholder.imagePickerTwo.getImageView().setImageDrawable(packageinfo.applicationInfo.loadIcon(adapter.activity.getPackageManager()));
        CreatedHabit createdhabit = adapter.findHabitByTempId(tempId);
        Stuff stuff = (Stuff)createdhabit.getStuffs().get(habitviewholder.stuffIndex);
        stuff.setBasename(packageinfo.applicationInfo.loadLabel(adapter.activity.getPackageManager()).toString());
        stuff.setVersion(packageinfo.versionName);
        String s = packageinfo.applicationInfo.packageName;
        stuff.setBundle(s);
        stuff.setApp_id(s);
        // The brand swaps the first two package segments, e.g. "com.example.app" gives
        // "example.com". A name with no dot is used whole.
        String[] parts = s.split("\\.");
        if (parts != null)
            if (parts.length >= 2)
                stuff.setBrand((new StringBuilder(String.valueOf(parts[1]))).append(".").append(parts[0]).toString());
            else
                stuff.setBrand(parts[0]);
        // These globals tie the coming image result to this habit (tempId) and stuff slot, so they
        // are set before onImageResult is called.
        DuoCApp.appChannel = "stuff";
        DuoCApp.selectedTab = tempId;
        DuoCApp.lastTab = habitviewholder.stuffIndex;
        // The cast assumes loadIcon returns a BitmapDrawable. The icon is copied as a mutable
        // ARGB_8888 bitmap and saved as PNG under the cache folder.
        adapter.activity.onImageResult(Uri.fromFile(new File(BitmapSaver.saveBitmap(((BitmapDrawable)packageinfo.applicationInfo.loadIcon(adapter.activity.getPackageManager())).getBitmap().copy(Bitmap.Config.ARGB_8888, true), "/.duoc/cache/bitmap", Bitmap.CompressFormat.PNG))));
    }
}
