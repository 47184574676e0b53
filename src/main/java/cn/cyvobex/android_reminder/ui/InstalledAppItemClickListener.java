package cn.cyvobex.android_reminder.ui;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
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

		// The icon, of whatever drawable kind (bitmap, adaptive, vector), is drawn at its own size
		// into a mutable ARGB_8888 bitmap. It is saved as a PNG, and that file is passed on as the
		// picked image.
		Drawable drawable = packageInfo.applicationInfo.loadIcon(activity.getPackageManager());
		Bitmap icon = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
				Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, icon.getWidth(), icon.getHeight());
		drawable.draw(new Canvas(icon));
		String bitmapURI = BitmapSaver.saveBitmap(icon, "/.duoc/cache/bitmap",
				Bitmap.CompressFormat.PNG);
		activity.onImageResult(Uri.fromFile(new File(bitmapURI)));
	}
	
}
