/*
 * Flattens several gallery groups into one list of image items and shows each item in one of three
 * image slots of R.layout.gallery_item. getItem maps a flat position back into its group, and
 * getView hides all slots on each bind before showing one, because a recycled row keeps its
 * previous visibility.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.GalleryEntry;
import cn.cyvobex.android_reminder.entry.GalleryEntry.GalleryEntryItem;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
	private AbsActivity activity;
	private ArrayList<GalleryEntry> images;

	public GalleryAdapter(AbsActivity activity, ArrayList<GalleryEntry> images) {
		this.activity = activity;
		this.images = images;
	}

	@Override
	public final int getCount() {
		// Counts items, not groups; a group with a null gallery adds nothing. For example, sizes
		// 2, null and 3 give 5.
		int sum = 0;
		if (images != null) {
			for (GalleryEntry g : images) {
				if (g.getGallery() != null) {
					sum += g.getGallery().size();
				}
			}
		}
		return sum;
	}

	@Override
	public final GalleryEntryItem getItem(int position) {
		GalleryEntryItem item = null;
		for (GalleryEntry g : images) {
			if (g.getGallery() == null) {
				continue;
			}
			int size = g.getGallery().size();
			// Walks the groups, subtracting each size until the position fits. For example, sizes
			// 2 and 3 with position 3 skip the first group, leave position 1 and return the second
			// item of the second group. A position past the end returns null.
			if (size > position) {
				item = g.getGallery().get(position);
				break;
			} else {
				position = position - size;
			}
		}
		return item;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			LayoutInflater vi = LayoutInflater.from(activity);
			v = vi.inflate(R.layout.gallery_item, null);
		}

		ImageView firstImage = v.findViewById(R.id.first);
		ImageView middleImage = v.findViewById(R.id.middlefirst);
		ImageView lastImage = v.findViewById(R.id.last);

		// set visibility to false of every image view
		firstImage.setVisibility(View.GONE);
		middleImage.setVisibility(View.GONE);
		lastImage.setVisibility(View.GONE);

		// The slot is chosen by comparing the item position with the number of groups, not items.
		// With three groups, position 0 uses the first slot, 2 the last, and 1 or 3 and up the
		// middle. With a single group, every position uses the first slot.
		if (position == 0 || images.size() == 1) {
			firstImage.setVisibility(View.VISIBLE);
			this.activity.loadImageIfChanged( firstImage,this.getItem(position).getAvatar());
		} else if (position == images.size() - 1 && images.size() > 1) {
			lastImage.setVisibility(View.VISIBLE);
			this.activity.loadImageIfChanged( lastImage,this.getItem(position).getAvatar());
		} else {
			middleImage.setVisibility(View.VISIBLE);
			this.activity.loadImageIfChanged( middleImage,this.getItem(position).getAvatar());
		}

		return v;
	}
}
