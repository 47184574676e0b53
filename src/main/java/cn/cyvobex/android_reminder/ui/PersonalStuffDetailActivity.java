/*
 * Shows one stuff: avatar, name, score, admin, intro, the overall and the user's own rating, an
 * avatar gallery and a comment entry with its count. initData reads the "stuff_id" extra, sets up
 * the gallery adapter, then requests the detail and the gallery, each with a callback object built
 * around this activity. showStuffDetail fills the views from stuffDetail and wires the edit and
 * avatar clicks. The rating area opens a RatingDialog, and rateStuff sends the chosen score. A
 * saved edit (request code 32134) reloads the detail. On finish the admin returns the stuff as
 * "stuff2Json", the key the stuff list screens read in onActivityResult.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.GalleryAdapter;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.entry.GalleryEntry;
import cn.cyvobex.android_reminder.entry.StuffItem;
import cn.cyvobex.android_reminder.entry.StuffDetail;
import cn.cyvobex.android_reminder.http.CommentCountLoader;
import cn.cyvobex.android_reminder.http.ContentApi;
import cn.cyvobex.android_reminder.http.ServerApi;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.CircledImageView;
import cn.cyvobex.android_reminder.widget.HorizontalListView;
import cn.cyvobex.android_reminder.widget.RatingDialog;

import com.google.gson.Gson;

import java.util.ArrayList;

public class PersonalStuffDetailActivity extends AbsActivity {

	public static final String TAG = PersonalHabitsDetailActivity.class.getSimpleName();
	HeaderViews header;

	private ScrollView scrollView;
	CircledImageView stuffAvatarView;
	ImageView adminAvatarView;
	TextView stuffNameView;
	TextView stuffScoreView;
	TextView adminNameView;
	TextView stuffIntroView;
	RatingBar ratingBar;
	RatingBar userRatingBar;
	private RelativeLayout ratingLayout;
	private LinearLayout commentLayout;
	private TextView statView;
	ImageButton editButton;
	private LinearLayout galleryContainer;
	private HorizontalListView galleryList;

	/**
	 * -1 until initData reads the extra, and also when the extra is missing.
	 */
	private int stuffId = -1;

	/**
	 * Sent as the gallery request's page; nothing in this class changes it.
	 */
	private int page = 0;

	RatingDialog ratingDialog;

	StuffDetail stuffDetail;

	ArrayList<GalleryEntry> galleries = new ArrayList<GalleryEntry>();
	private GalleryAdapter galleryAdapter;

	// Fills the views from the loaded stuff detail. App stuffs are always editable; other stuffs only by their admin.
	static void showStuffDetail(PersonalStuffDetailActivity activity) {
		// The edit listener is attached only here, so the edit button reacts only after a detail
		// has been shown.
		activity.editButton.setOnClickListener(activity);
		// The type is compared to "APP" ignoring case. An app stuff's avatar click goes to the app
		// listener, any other to the gallery listener.
		if (activity.stuffDetail.getType().equalsIgnoreCase("APP")) {
			activity.editButton.setVisibility(View.VISIBLE);
			activity.loadImage(activity.stuffAvatarView, activity.stuffDetail.getStuff_avatar());
			activity.stuffAvatarView.setOnClickListener(new PersonalStuffAppClickListener(activity));
			// When the detail has neither an app id nor a bundle, the header subtitle shows the
			// no_app_info text.
			if (TextUtils.isEmpty(activity.stuffDetail.getApp_id()) && TextUtils.isEmpty(activity.stuffDetail.getBundle())) {
				activity.header.subtitleText.setVisibility(View.VISIBLE);
				activity.header.subtitleText.setText(R.string.no_app_info);
			}
		} else {
			if (activity.stuffDetail.getStuff_admin_id() == UserDatabase.getId()) {
				activity.editButton.setVisibility(View.VISIBLE);
			} else {
				activity.editButton.setVisibility(View.GONE);
			}
			activity.loadImage(activity.stuffAvatarView, activity.stuffDetail.getStuff_avatar());
			activity.stuffAvatarView.setOnClickListener(new PersonalStuffGalleryClickListener(activity));
		}
		activity.loadImage(activity.adminAvatarView, activity.stuffDetail.getStuff_admin_avatar());
		activity.stuffNameView.setText(activity.stuffDetail.getStuff_name());
		activity.stuffNameView.bringToFront();
		// The numeric score is shown as plain text; the same value also drives ratingBar below.
		activity.stuffScoreView.setText(String.valueOf(activity.stuffDetail.getStuff_score()));
		activity.adminNameView.setText(activity.stuffDetail.getStuff_admin_name());
		activity.stuffIntroView.setText(activity.stuffDetail.getStuff_intro());
		activity.ratingBar.setRating(activity.stuffDetail.getStuff_score());
		// The user's own score is kept here because onClick seeds the rating dialog from it.
		activity.userRatingBar.setRating(activity.stuffDetail.getUser_stuff_score());
	}

	@Override
	protected final void initViews() { 
		editButton = findViewById(R.id.btn_menu);
		stuffAvatarView = findViewById(R.id.stuff_avatar);
		adminAvatarView = findViewById(R.id.avatar2);
		stuffNameView = findViewById(R.id.stuff_name);
		stuffScoreView = findViewById(R.id.stuff_score);
		adminNameView = findViewById(R.id.name);
		stuffIntroView = findViewById(R.id.stuff_intro);
		ratingBar = findViewById(R.id.rating_bar);
		userRatingBar = findViewById(R.id.user_rating_bar);
		ratingLayout = findViewById(R.id.rating_layout);
		statView = findViewById(R.id.txt_comment);
		commentLayout = findViewById(R.id.btn_comment);
		galleryList = findViewById(R.id.stuff_gallery_list);
		scrollView = findViewById(R.id.scrollview);
		galleryContainer = findViewById(R.id.gallery_container);
		// Hidden from the start; updateGalleryVisibility shows it once images are counted.
		galleryContainer.setVisibility(View.GONE);
		super.initViews();
	}

	@Override
	protected final void initListeners() {
		ratingLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		adminAvatarView.setOnClickListener(this);
		galleryList.setOnItemClickListener(new PersonalStuffGalleryItemListener(this));
		super.initListeners();
	}

	protected final void updateGalleryVisibility() {
		// Shown only when the entries hold at least one image in total.
		if (countGalleryImages() <= 0) {
			galleryContainer.setVisibility(View.GONE);
		} else {
			galleryContainer.setVisibility(View.VISIBLE);
			galleryAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Adds up the sizes of all non-null gallery lists; for example, entries holding 3, null and 2
	 * images give 5, and an empty or null galleries list gives 0.
	 */
	private int countGalleryImages() {
		if (galleries == null || galleries.size() <= 0) {
			return 0;
		}
		int count = 0;
		for (GalleryEntry g : galleries) {
			if (g.getGallery() != null) {
				count += g.getGallery().size();
			}
		}
		return count;
	}

	@Override
	protected final void initData() {
		stuffId = getIntent().getIntExtra("stuff_id", -1); 
		galleryList.setParentView(scrollView);
		// The adapter wraps the galleries list itself, so updateGalleryVisibility's
		// notifyDataSetChanged shows whatever that list holds.
		galleryAdapter = new GalleryAdapter(this, galleries);
		galleryList.setAdapter(galleryAdapter);
		loadStuffDetail();
		ContentApi.getStuffAvatarGallery(stuffId, page, new PersonalStuffGalleryCallback(this, this));
		super.initData();
	}

	private void loadStuffDetail() {
		ServerApi.getStuffDetail(stuffId, new StuffDetailCallback(this, this));
	}

	public final void rateStuff(int score) {
		// The score goes both to the request and to the callback, which receives it alongside this
		// activity.
		ServerApi.scoreStuff(score, stuffId, new StuffRatingCallback(this, this, score));
	}

	@Override
	public void finish() {
		// Only the admin gets a result: a StuffItem with the avatar, id, name and score,
		// serialised with Gson under "stuff2Json".
		if (stuffDetail != null && stuffDetail.getStuff_admin_id() == UserDatabase.getId()) {
			StuffItem stuff2 = new StuffItem();
			stuff2.setAvatar(stuffDetail.getStuff_avatar());
			stuff2.setId(stuffDetail.getStuff_id());
			stuff2.setName(stuffDetail.getStuff_name());
			stuff2.setScore(stuffDetail.getStuff_score()); 

			Intent intent = new Intent();
			intent.putExtra("stuff2Json", new Gson().toJson(stuff2));
			setResult(RESULT_OK, intent);
		}
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 32134 is the code used to start StuffEditActivity in onClick, so a saved edit reloads
		// the detail.
		if (requestCode == 32134 && resultCode == RESULT_OK) {
			loadStuffDetail();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		if (v == commentLayout) {
			Intent intent = new Intent(this, CommentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("pid", stuffId);
			bundle.putString("type", "stuff");
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (v == ratingLayout) {
			// The dialog starts at the user's current rating, truncated to an int; for example,
			// 3.5 gives 3.
			ratingDialog = new RatingDialog(this, (int) userRatingBar.getRating()); 
			ratingDialog.setCancelClickListener(new PersonalStuffRatingClickListener(this));
			ratingDialog.showAtCenter(ratingLayout);
		} else 	if (v == adminAvatarView && stuffDetail != null){
			Intent intent = new Intent(this, FriendInfoActivity.class);
			intent.putExtra("user_id", stuffDetail.getStuff_admin_id());
			startActivity(intent);
		} else if (v == editButton) {
			// Before a detail has loaded, a toast is shown instead of opening the editor.
			if (stuffDetail == null) {
				ToastUtil.showToastText("不能编辑");
			} else {
				Intent intent = new Intent(this, StuffEditActivity.class);
				intent.putExtra("stuff_id", stuffDetail.getStuff_id());
				// The editor receives both the stuff id and its admin id.
				intent.putExtra("stuff_admin_id", stuffDetail.getStuff_admin_id());
				startActivityForResult(intent, 32134);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_stuff_detail);
		header = new HeaderViews(this);
		header.setTitle(R.string.personal_stuffs);
	}

	@Override
	protected void onResume() {
		// Runs on every resume, so the count also covers comments written in CommentActivity.
		CommentCountLoader.loadCommentCount("stuff", stuffId, statView);

		super.onResume();
	}
}
