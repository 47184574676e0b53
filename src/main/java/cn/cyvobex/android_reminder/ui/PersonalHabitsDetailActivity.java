/*
 * Shows one habit in a list: a header view carries the habit avatar, name, intro, admin and avatar
 * gallery, the rows are recommended stuffs loaded page by page, and a bottom bar links to the
 * habit's comments with their count. initData reads the habit id from the intent, then requests
 * the detail, the first stuff page and the gallery, passing each request a callback object built
 * around this activity. The fields page, totalCount and loadedCount decide in onLoadMore whether
 * to ask for another page. After a successful edit in HabitEditActivity the detail is reloaded,
 * and when the admin leaves, the habit's name and id are returned to the caller.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.GalleryAdapter;
import cn.cyvobex.android_reminder.adaptor.StuffGridAdapter;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.entry.GalleryEntry;
import cn.cyvobex.android_reminder.entry.HabitDetail;
import cn.cyvobex.android_reminder.entry.StuffItem;
import cn.cyvobex.android_reminder.http.CommentCountLoader;
import cn.cyvobex.android_reminder.http.ContentApi;
import cn.cyvobex.android_reminder.http.ServerApi;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.json.SessionManager;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.HorizontalListView;
import cn.cyvobex.android_reminder.widget.PullListView;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PersonalHabitsDetailActivity extends AbsActivity implements
		View.OnClickListener, AbOnListViewListener {

	public static final String TAG = PersonalHabitsDetailActivity.class.getSimpleName();
	private HeaderViews header;
	View headerView;

	PullListView listView;
	LinearLayout bottomBar;
	private LinearLayout commentLayout;
	/**
	 * Stays -1 until initData reads the "habit_id" extra; -1 is also the value when the extra is
	 * missing.
	 */
	private int habitId = -1;

	/**
	 * onActivityResult only handles a returned stuff when it arrives under this request code.
	 */
	private int stuffRequestCode = 12321;
	TextView habitIntroView;
	TextView adminNameView;
	ImageView adminAvatarView;
	TextView headerHabitNameView;
	ImageView habitAvatarView;
	TextView habitNameTitleView;
	ImageButton editButton;
	private TextView statView;
	private LinearLayout galleryContainer;
	private HorizontalListView galleryList;

	/**
	 * page is sent as-is with each recommended-stuff request; onLoadMore asks for more only while
	 * loadedCount is below totalCount.
	 */
	int page = 0; 
	int totalCount = 0;
	int loadedCount = 0;
	/**
	 * Sent as the gallery request's offset; nothing in this class changes it from 0.
	 */
	private int pageOffset = 0;

	List<StuffItem> stuffs = new ArrayList<StuffItem>();
	ArrayList<GalleryEntry> galleries = new ArrayList<GalleryEntry>();
	private GalleryAdapter galleryAdapter;
	private View footerView;
	StuffGridAdapter stuffAdapter;
	HabitDetail habitDetail;

	// Fills the views from the loaded habit detail; the edit button is only shown to the habit's admin.
	static void showHabitDetail(PersonalHabitsDetailActivity activity) {
		// Ownership is decided by comparing the habit's admin id with the logged-in user's id.
		if (activity.habitDetail.getAdmin_id() == UserDatabase.getId()) {
			activity.editButton.setVisibility(View.VISIBLE);
		} else {
			activity.editButton.setVisibility(View.GONE);
		}
		activity.loadImage(activity.habitAvatarView, activity.habitDetail.getHabit_avatar());
		activity.loadImage(activity.adminAvatarView, activity.habitDetail.getAdmin_avatar());
		activity.headerHabitNameView.setText(activity.habitDetail.getHabit_name());
		activity.habitNameTitleView.setText(activity.habitDetail.getHabit_name());
		activity.adminNameView.setText(activity.habitDetail.getAdmin_name());
		activity.habitIntroView.setText(activity.habitDetail.getHabit_intro());
	}

	@Override
	protected final void initViews() { 

		listView = findViewById(R.id.list_view);
		habitNameTitleView = findViewById(R.id.title);
		editButton = findViewById(R.id.btn_menu);
		bottomBar = findViewById(R.id.bottom_bar);
		// Raises the bottom bar so the list does not draw over it.
		bottomBar.bringToFront();
		statView = bottomBar.findViewById(R.id.txt_comment);
		commentLayout = bottomBar.findViewById(R.id.btn_comment);

		// Inflated without a parent because addHeaderView attaches it to the list below.
		headerView = getLayoutInflater().inflate(R.layout.personal_habits_detail_header, null);
		habitAvatarView = headerView.findViewById(R.id.avatar);
		adminAvatarView = headerView.findViewById(R.id.avatar2);
		headerHabitNameView = headerView.findViewById(R.id.title);
		adminNameView = headerView.findViewById(R.id.name);
		habitIntroView = headerView.findViewById(R.id.habit_intro);
		galleryContainer = headerView.findViewById(R.id.gallery_container);
		galleryList = headerView.findViewById(R.id.gallery_list);

		// The habit avatar is sized from the screen width, 0.615 × width; for example, 1080 px
		// wide gives (int) 664.2 = 664 px tall.
		ViewGroup.LayoutParams headerParams = habitAvatarView .getLayoutParams(); 
		headerParams.height = (int) (DuoCApp.screenWidth * 0.615f);
		habitAvatarView.setLayoutParams(headerParams);


		// The header is added before setAdapter, which older ListView releases require.
		listView.addHeaderView(headerView);

		stuffAdapter = new StuffGridAdapter(this, stuffs);
		listView .setAdapter(stuffAdapter);

		footerView = this.getLayoutInflater().inflate( R.layout.personal_stuff_footer, null);


		listView.addFooterView(footerView);

		// The base initViews runs only after every view field here is assigned.
		super.initViews();
	}

	@Override
	protected final void initListeners() {

		commentLayout.setOnClickListener(this);
		adminAvatarView.setOnClickListener(this);
		editButton.setOnClickListener(this);
		listView.setOnScrollListener(new PersonalHabitsDetailScrollListener(this));
		// Enables pull-to-load, and with this class as the list listener its onLoadMore is what
		// fetches further pages.
		listView.setPullLoadEnable(true);
		listView.setAbOnListViewListener(this);
		galleryList.setOnItemClickListener(new HabitGalleryItemClickListener(this));

		super.initListeners();
	}

	/**
	 * Hides the gallery when there are no entries, or a single entry whose gallery is null or
	 * empty. With more than one entry the container is shown whatever the entries hold, and the
	 * adapter is told to redraw.
	 */
	protected final void updateGalleryVisibility() {
		if (galleries == null || galleries.size() == 0) {
			galleryContainer.setVisibility(View.GONE);
		} else if (galleries.size() == 1 && galleries.get(0).getGallery() == null) {
			  galleryContainer.setVisibility(View.GONE);
		} else if (galleries.size() == 1 && galleries.get(0).getGallery() != null 
				&& galleries.get(0).getGallery().size() == 0) {
			  galleryContainer.setVisibility(View.GONE);
		} else {
			galleryContainer.setVisibility(View.VISIBLE);
			galleryAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected final void initData() {
		// Read before any request, because every request below is keyed by this id.
		habitId = getIntent().getIntExtra("habit_id", -1);

		loadHabitDetail();

		loadStuffPage();

		ContentApi.getHabitAvatarGallery(habitId, pageOffset, new HabitGalleryCallback(this, this));
		// The adapter wraps the galleries list itself, so notifyDataSetChanged in
		// updateGalleryVisibility shows whatever that list holds.
		galleryAdapter = new GalleryAdapter(this, galleries);
		galleryList.setAdapter(galleryAdapter);
		super.initData();

	}


	private void loadHabitDetail() {
		ServerApi.getHabitDetail(habitId, new PersonalHabitsDetailLoadCallback(
				this, this));
	}


	private void loadStuffPage() {
		// Asks for the page in the page field; the callback receives this activity.
		ServerApi.getHabitRecommendedStuffs(habitId, page,
				new PersonalHabitsStuffsCallback(this));
	}

	@Override
	public void finish() {
		// Only the habit's admin sends a result, with the current name and id. For anyone else the
		// result is left unset.
		if (habitDetail != null
				&& habitDetail.getAdmin_id() == UserDatabase.getId()) {
			Intent intent = new Intent();
			intent.putExtra("habitName", habitDetail.getHabit_name());
			intent.putExtra("habit_id", habitId);
			setResult(RESULT_OK, intent);
		}
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The returned stuff is matched by id, and its avatar, name and score are copied into the
		// list entry in place. A result without data (a rating of another user's stuff) changes nothing.
		if (resultCode == RESULT_OK && stuffRequestCode == requestCode && data != null) {
			StuffItem newStuff = new Gson().fromJson(
					data.getStringExtra("stuff2Json"), StuffItem.class);
			if (newStuff != null) {
				int targetId = newStuff.getId();

				StuffItem stuff = null;
				if (stuffs != null) {
					// Linear search for the first entry with the returned id.
					for (int i = 0; i < stuffs.size(); i++) {
						if (stuffs.get(i).getId() == targetId) {
							stuff = stuffs.get(i);
							break;
						}
					}
				}
				stuff.setAvatar(newStuff.getAvatar());
				stuff.setName(newStuff.getName());
				stuff.setScore(newStuff.getScore());
				stuffAdapter.notifyDataSetChanged();
			}
		} else if (resultCode == RESULT_OK && 32165 == requestCode) {
			loadHabitDetail();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		if (v == commentLayout) {
			Intent intent = new Intent(this, CommentActivity.class);
			Bundle bundle = new Bundle();
			// The comment screen takes the habit id as "pid" together with the type "habit".
			bundle.putInt("pid",habitId);
			bundle.putString("type", "habit");
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (v == adminAvatarView && habitDetail != null){
			// The friend page needs a session; when ensureLoggedIn reports false, nothing is
			// opened.
			if(!SessionManager.ensureLoggedIn(this)) {
				return;
			}
			Intent intent = new Intent(this, FriendInfoActivity.class);
			intent.putExtra("user_id", habitDetail.getAdmin_id());
			startActivity(intent);
		} else if (v == editButton) {
			Intent intent = new Intent(this, HabitEditActivity.class);
			intent.putExtra("habit_id", habitId);
			startActivityForResult(intent, 32165);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_habits_detail);
		header = new HeaderViews(this);
		header.setTitle(R.string.personal_habits_detail);
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// Example: with totalCount 25 and loadedCount 20 another page is requested and the list
		// keeps its more state; once loadedCount reaches 25 it is told there is no more.
		if (loadedCount < totalCount) {
			loadStuffPage();
			listView.setHasMore(true);
		} else {
			listView.setHasMore(false);
		}
	}


	@Override
	protected void onResume() {
		// Runs on every resume, so the count also reflects comments written in CommentActivity
		// before returning.
		CommentCountLoader.loadCommentCount("habit", habitId, statView);
		super.onResume();
	}
}
