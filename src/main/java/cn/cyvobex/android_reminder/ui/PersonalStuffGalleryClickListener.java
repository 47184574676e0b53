/*
 * On click, opens GalleryActivity on the stuff's own avatar by building a one-entry gallery from
 * the owner's loaded stuffDetail and passing it as JSON.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.Intent;
import android.view.View;

import cn.cyvobex.android_reminder.entry.GalleryEntry;
import cn.cyvobex.android_reminder.entry.GalleryEntry.GalleryEntryItem;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

final class PersonalStuffGalleryClickListener implements View.OnClickListener {
	final PersonalStuffDetailActivity activity;
	
	PersonalStuffGalleryClickListener(PersonalStuffDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity, GalleryActivity.class);
		// Position 0 selects the single item built below.
		intent.putExtra("position", 0);
		intent.putExtra("galleryType", "stuff");
		
		// The gallery screen takes a list of entries that each hold items, so the avatar is
		// wrapped as one item inside one entry.
		final List<GalleryEntry> list = new ArrayList<GalleryEntry>();
		final List<GalleryEntry.GalleryEntryItem> items = new ArrayList<GalleryEntry.GalleryEntryItem>();
		
		GalleryEntryItem item = new GalleryEntryItem();
		item.setAdmin_avatar(activity.stuffDetail.getStuff_admin_avatar());
		item.setAdmin_id(activity.stuffDetail.getStuff_admin_id());
		item.setAdmin_name(activity.stuffDetail.getStuff_admin_name());
		item.setAvatar(activity.stuffDetail.getStuff_avatar());
		// The stuff's id is stored as the avatar id.
		item.setAvatar_id(activity.stuffDetail.getStuff_id());
		items.add(item);
		
		GalleryEntry entry = new GalleryEntry();
		entry.setGallery(items);
		list.add(entry);
		
		intent.putExtra("galleryEntries", new Gson().toJson(list));
		activity.startActivity(intent);
	}

}
