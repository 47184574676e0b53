package cn.cyvobex.android_reminder.ui;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.adaptor.AppListAdapter;
import cn.cyvobex.android_reminder.json.BitmapSaver;

import java.io.File;

final class InstalledAppItemClickListener implements AdapterView.OnItemClickListener {

	final StuffEditActivity activity;

	InstalledAppItemClickListener(StuffEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Fills editedStuff from the chosen installed app; until the item is loaded and cloned the
		// pick is ignored. The package name becomes both the app id and the bundle.
		if (activity.editedStuff == null) {
			return;
		}
		AppListAdapter adapter = (AppListAdapter) parent.getAdapter();
		PackageInfo packageInfo = adapter.getItem(position);
		activity.appIconView.setImageDrawable(packageInfo.applicationInfo
				.loadIcon(activity.getPackageManager()));
		activity.appNameView.setText(packageInfo.applicationInfo.loadLabel(activity
				.getPackageManager()));
		activity.avatarPicker.getImageView().setImageDrawable(packageInfo.applicationInfo
				.loadIcon(activity.getPackageManager()));
		String packageName = packageInfo.applicationInfo.packageName;
		activity.editedStuff.setVersion(packageInfo.versionName);
		activity.editedStuff.setApp_id(packageName);
		activity.editedStuff.setBundle(packageName);
		activity.editedStuff.setBase_name(packageInfo.applicationInfo.loadLabel(
				activity.getPackageManager()).toString());
		// The brand is the first two package segments swapped, e.g. "com.example.app" gives
		// "example.com". A name without dots keeps the whole name.
		String[] packageParts = packageName.split("\\.");
		if (packageParts != null) {
			if (packageParts.length >= 2) {
				activity.editedStuff.setBrand_name(packageParts[1] + "." + packageParts[0]);
			} else {
				activity.editedStuff.setBrand_name(packageParts[0]);
			}
		}

		// The icon, of whatever drawable kind, is drawn into a bitmap. It is saved as a PNG, and
		// that file is passed on as the picked image.
		Bitmap icon = BitmapSaver.drawToBitmap(packageInfo.applicationInfo.loadIcon(activity
				.getPackageManager()));
		String bitmapURI = BitmapSaver.saveBitmap(icon, "/.duoc/cache/bitmap",
				Bitmap.CompressFormat.PNG);
		activity.onImageResult(Uri.fromFile(new File(bitmapURI)));
	}
	
}
