/*
 * Full-screen image gallery built from a JSON list of GalleryEntry objects passed in the intent.
 * The gallery items are flattened into items and their avatar URLs into avatarUrls, which feed the
 * pager. initViews, initListeners and initData override the base activity and each call through to
 * super; initData needs the views found in initViews. The bottom avatar and name come from the
 * first item, and the pager starts at the position extra.
 */
package cn.cyvobex.android_reminder.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.BigImagePagerAdapter;
import cn.cyvobex.android_reminder.entry.GalleryEntry;
import cn.cyvobex.android_reminder.entry.GalleryEntry.GalleryEntryItem;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.TouchView.GalleryViewPager;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends AbsActivity implements View.OnClickListener {
	/**
	 * Parallel to items: index i holds the avatar of items[i], because both lists are appended in
	 * the same loop order.
	 */
	private List<String> avatarUrls = new ArrayList<String>();
	private ArrayList<GalleryEntry> entries;
	private String galleryType;

	private GalleryViewPager viewPager;
	private BigImagePagerAdapter pagerAdapter;
	ImageView avatarView;
	TextView nameView;
	List<GalleryEntryItem> items = new ArrayList<GalleryEntry.GalleryEntryItem>();
	private LinearLayout backLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_gallery_layout);
	}

	@Override
	protected final void initViews() {
		backLayout = findViewById(R.id.header_back_layout);
		avatarView = findViewById(R.id.bottomAvator);
		nameView = findViewById(R.id.bottomName);

		viewPager = findViewById(R.id.galleryViewPager);
		super.initViews();
	}

	@Override
	protected final void initListeners() {
		backLayout.setOnClickListener(this);
		super.initListeners();
	}

	@Override
	protected final void initData() {
		galleryType = getIntent().getStringExtra("galleryType");

		Gson gson = new Gson();
		String json = getIntent().getStringExtra("galleryEntries");
		Type type = new GalleryEntryListToken(this).getType();
		// Gson gives null when the extra is missing; then no items are added and the pager gets an
		// empty list.
		entries = gson.fromJson(json, type);

		if (entries != null)
			for (GalleryEntry item : entries) {
				if (item.getGallery() != null) {
					items.addAll(item.getGallery());
					for (GalleryEntryItem entryItem : item.getGallery()) {
						avatarUrls.add(entryItem.getAvatar());

					}
				}
			}
		pagerAdapter = new BigImagePagerAdapter(this, avatarUrls);

		// Keeps up to three pages on each side of the current one alive.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new GalleryPageChangeListener(this));

		// The bottom views are filled and the start position applied only when there is at least
		// one item; the position extra defaults to 0.
		if (items.size() > 0) {
			loadImage(avatarView, items.get(0).getAdmin_avatar());
			nameView.setText(items.get(0).getAdmin_name());
			int index = getIntent().getIntExtra("position", 0);
			viewPager.setCurrentItem(index);
		}

		super.initData();
	}

	@Override
	public void onClick(View v) {
		if (v == backLayout) {
			finish();
		} 
		
	}
}
