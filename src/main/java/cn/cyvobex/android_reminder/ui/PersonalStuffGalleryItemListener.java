/*
 * Opens GalleryActivity at the tapped position, with every gallery the owner has loaded serialized
 * by Gson into the galleryEntries extra and galleryType set to stuff.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;

final class PersonalStuffGalleryItemListener implements AdapterView.OnItemClickListener {
	final PersonalStuffDetailActivity activity;
	
	PersonalStuffGalleryItemListener(PersonalStuffDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		final Intent intent = new Intent(activity, GalleryActivity.class);
		// The adapter position is passed unchanged as the starting index.
		intent.putExtra("position", position);
		intent.putExtra("galleryType", "stuff");
		intent.putExtra("galleryEntries", new Gson().toJson(activity.galleries));
		activity.startActivity(intent);
	}

}
