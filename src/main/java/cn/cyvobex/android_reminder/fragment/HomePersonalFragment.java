/*
 * Shows a user's profile: name, shout, avatar, credit/points/devote numbers, and a two-page pager
 * with followed styles and a grid of created-item counts. onActivityCreated takes the user id from
 * the "user_id" argument, or from the logged-in user, then loadCachedInfo reads the stored JSON
 * from the personal_info table and requestDetail asks the server again. refreshView copies
 * personalInfo into the views and into followStyles and gridItems, which back the two adapters.
 * friendActionText's tag picks the click action: a null tag opens the edit screen for the user's
 * own profile, and the other two tags delete or add the shown user as a friend. For the user's own
 * profile, onResume fills the name, shout and avatar from UserDatabase.
 */
package cn.cyvobex.android_reminder.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.adaptor.CridItemAdapter;
import cn.cyvobex.android_reminder.adaptor.DuocViewPagerAdapter;
import cn.cyvobex.android_reminder.adaptor.FollowStyleAdapter;
import cn.cyvobex.android_reminder.database.JsonCacheHelper;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.entry.GridItem;
import cn.cyvobex.android_reminder.entry.PersonalDetailInfo;
import cn.cyvobex.android_reminder.entry.PersonalDetailInfo.FollowStyle;
import cn.cyvobex.android_reminder.fragment.abs.AbsFragment;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.ResponseParser;
import cn.cyvobex.android_reminder.ui.SettingPersonalInfoActivity;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.ActionDialog;
import cn.cyvobex.android_reminder.widget.AvatarDialog;
import cn.cyvobex.android_reminder.widget.PullListView;

import java.util.ArrayList;
import java.util.List;

public class HomePersonalFragment extends AbsFragment implements View.OnClickListener {

	private ImageView avatarView;

	private Button followTab;
	private Button createdTab;
	private ViewPager viewPager;
	private TextView nameText;
	private TextView shoutText;
	private TextView creditText;
	private TextView devoteText;
	private TextView pointsText;
	private View createdPage;
	private View followPage;
	CridItemAdapter gridAdapter;
	private List<View> pageViews;
	private GridView createdGrid;
	private List<GridItem> gridItems;
	private DuocViewPagerAdapter pagerAdapter;
	private FollowStyleAdapter followAdapter;
	private LinearLayout tabContainer;

	View followTabIndicator;

	View createdTabIndicator;

	PullListView followList;

	List<FollowStyle> followStyles;

	PersonalDetailInfo personalInfo;

	/**
	 * These values are stored as friendActionText's tag and compared with equals in onClick.
	 */
	private String DELETE_FRIEND_TAG = "delFriend";
	private String ADD_FRIEND_TAG = "addFriend";

	TextView friendActionText;

	/**
	 * Set in onActivityCreated and 0 until then, and it decides whether this is the user's own
	 * profile.
	 */
	int userId;

	/**
	 * 用数量替换按钮文字中第一个空格之前的部分，数量为0时不变
	 * 
	 * @param button
	 * @param count
	 */
	private static void setCountPrefix(Button button, int count) {

		if (count == 0) {
			return;
		}

		String text = button.getText().toString();

		int index = text.indexOf(" ");
		int size = text.length();
		button.setText(count + text.substring(index, size));
	}

	/**
	 * personalInfo must be non-null here, because it is read without a check from the credit line
	 * onward.
	 */
	final void refreshView() {
		if (isDetached()) {
			return;
		}

		// For other users the name, shout and avatar come from personalInfo, while for the user's
		// own profile onResume sets them from UserDatabase.
		if (userId != UserDatabase.getId()) {
			nameText.setText(personalInfo.getName());
			shoutText.setText(personalInfo.getShout());

			// Any exception from loading the avatar is ignored, so the counts and lists below are
			// still refreshed.
			try {
				getAbsActivity().loadImageIfChanged(avatarView, personalInfo.getAvatar(), DuoCApp.defaultOptions);
			} catch (Exception e) {

			}
		}
		creditText.setText(personalInfo.getCredit() + "");
		pointsText.setText(personalInfo.getPoints() + "");
		devoteText.setText(personalInfo.getDevote() + "");

		/**
		 * 刷新关注数
		 */
		setCountPrefix(followTab, personalInfo.getFollow_styles() == null ? 0 : personalInfo.getFollow_styles().length);

		/**
		 * 刷新创建数
		 */
		setCountPrefix(createdTab, personalInfo.getCreated_styles() + personalInfo.getCreated_habits() + personalInfo.getCreated_stuffs());

		// For the user's own profile the tag is never set here, so it stays null and onClick
		// treats the text as the edit-profile action.
		if (userId != UserDatabase.getId()) {
			if (personalInfo != null ? personalInfo.isIs_friend() : false) {

				friendActionText.setTag(DELETE_FRIEND_TAG);
				friendActionText.setText(R.string.delete_friendship);
			} else {

				friendActionText.setTag(ADD_FRIEND_TAG);
				friendActionText.setText(R.string.add_friendship);
			}
		}

		// removeAll on the list itself empties it in place, so the adapter keeps the same list
		// object.
		followStyles.removeAll(followStyles);
		if (personalInfo.getFollow_styles() != null) {
			for (int i = 0; i < personalInfo.getFollow_styles().length; i++) {
				followStyles.add(personalInfo.getFollow_styles()[i]);
			}
		}
		followAdapter.notifyDataSetChanged();

		gridItems.removeAll(gridItems);
		// The friends cell appears only on the user's own profile, so other users' grids have
		// three cells with ids 1 to 3. With 5 friends its label is "5 " followed by the
		// personal_friends string.
		if (UserDatabase.getId() == userId) {
			gridItems.add(new GridItem(0, R.drawable.icon_personal_friends, new StringBuilder(personalInfo.getFriends() + " ").append(DuoCApp.getInstance().getResources().getString(R.string.personal_friends)).toString()));
		}
		gridItems.add(new GridItem(1, R.drawable.icon_personal_style, new StringBuilder(personalInfo.getCreated_styles() + " ").append(DuoCApp.getInstance().getResources().getString(R.string.created_styles)).toString()));
		gridItems.add(new GridItem(2, R.drawable.icon_personal_habit, new StringBuilder(personalInfo.getCreated_habits() + " ").append(DuoCApp.getInstance().getResources().getString(R.string.created_habits)).toString()));
		gridItems.add(new GridItem(3, R.drawable.icon_personal_thing, new StringBuilder(personalInfo.getCreated_stuffs() + " ").append(DuoCApp.getInstance().getResources().getString(R.string.created_stuffs)).toString()));
		gridAdapter.notifyDataSetChanged();
	}

	/**
	 * Uses only the first personal_info row for userId, and changes personalInfo and refreshes
	 * only when that row parses to a non-null result. Otherwise the previous personalInfo stays.
	 */
	private void loadCachedInfo() {
		PersonalDetailInfo info = null;
		JsonCacheHelper cacheHelper = new JsonCacheHelper(DuoCApp.getInstance());
		SQLiteDatabase db = cacheHelper.getWritableDatabase();

		Cursor cursor = db.query("personal_info", null, "user_id=?", new String[] { userId + "" }, null, null, null);

		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			info = ResponseParser.parsePersonalDetail(cursor.getString(cursor.getColumnIndex("info")));
		}
		// The cursor and database are closed on each call, because a new helper is opened every
		// time.
		cursor.close();
		db.close();
		if (info != null) {
			personalInfo = info;
			refreshView();
		}
	}

	final void requestDetail() {

		RequestParams params = new RequestParams();
		// userId must already be set, so this runs only after onActivityCreated has chosen it. It
		// is sent as a string.
		params.put("user_id", userId + "");
		new AppHttpClient().sendGet(Constants.USER_DETAIL, params, new PersonalInfoSaveCallback(this, getActivity()));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		avatarView.setOnClickListener(this);
		friendActionText.setOnClickListener(this);
		followTab.setOnClickListener(this);
		createdTab.setOnClickListener(this);
		viewPager.setOnPageChangeListener(new PersonalPageChangeListener(this));
		createdGrid.setOnItemClickListener(new PersonalMenuClickListener(this));
		followList.setOnItemClickListener(new FollowStyleClickListener(this));
		followList.setAbOnListViewListener(new PersonalListViewListener(this));

		if (getArguments() != null) {
			// Bundle.getInt returns 0 when the arguments have no "user_id" key.
			userId = getArguments().getInt("user_id");
		} else {
			userId = UserDatabase.getId();
		}

		// The cached profile is shown first, and the server is always asked afterwards as well.
		loadCachedInfo();

		requestDetail();

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// UPDATA_INFO_CODE is the request code used to open the settings screen in onClick; the
			// profile is reloaded after a successful edit.
			if (requestCode == Constants.UPDATA_INFO_CODE) {
				requestDetail();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {

		if (v == friendActionText) {

			// Clicks on the friend action do nothing until a profile has been loaded.
			if (personalInfo != null) {
				if (friendActionText.getTag() == null) {
					Intent intent = new Intent(getActivity(), SettingPersonalInfoActivity.class);
					startActivityForResult(intent, Constants.UPDATA_INFO_CODE);

				} else if (((String) friendActionText.getTag()).equals(DELETE_FRIEND_TAG)) {
					ActionDialog dialog = new ActionDialog(getActivity());
					dialog.setMessage("确定删除该好友吗？");
					dialog.setConfirmButton("删除", new PersonalDeleteClickListener(this, dialog));
					dialog.dialog.show();
				} else {
					ActionDialog dialog = new ActionDialog(getActivity());
					dialog.setMessage("确定添加该好友吗？");
					dialog.setConfirmButton("添加", new PersonalAddClickListener(this, dialog));
					dialog.dialog.show();
				}
			}

		} else if (v == followTab) {
			// Page 0 is the follow list, matching the order of pageViews. The chosen tab's
			// indicator turns green and is drawn on top of the other.
			viewPager.setCurrentItem(0);
			followTabIndicator.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_green)));
			createdTabIndicator.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.text_title_grey)));
			followTabIndicator.bringToFront();
		} else if (v == createdTab) {
			viewPager.setCurrentItem(1);
			followTabIndicator.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.text_title_grey)));
			createdTabIndicator.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_green)));
			createdTabIndicator.bringToFront();
		} else if (v == avatarView) {
			if (personalInfo != null) {
				// For the user's own profile the avatar comes from UserDatabase, which onResume
				// also uses, rather than from the loaded profile.
				AvatarDialog avatarDialog = new AvatarDialog(userId == UserDatabase.getId() ? UserDatabase.getAvatar() : personalInfo.getAvatar(), getAbsActivity());
				avatarDialog.popup.init();
				avatarDialog.show(avatarView);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			inflateView(inflater, container, R.layout.fragment_home_personal);

			friendActionText = (TextView) findViewById(R.id.friend_action_text);
			pointsText = (TextView) findViewById(R.id.points_text);
			creditText = (TextView) findViewById(R.id.credit_text);
			devoteText = (TextView) findViewById(R.id.devote_text);
			nameText = (TextView) findViewById(R.id.name_text);
			shoutText = (TextView) findViewById(R.id.shout_text);
			avatarView = (ImageView) findViewById(R.id.avatar_image);
			followTab = (Button) findViewById(R.id.person_info_guanzhu_title);
			createdTab = (Button) findViewById(R.id.person_info_chuangjian_title);

			followTabIndicator = findViewById(R.id.indicate_left);
			createdTabIndicator = findViewById(R.id.indicate_rigth);

			viewPager = (ViewPager) findViewById(R.id.personninfo_viewpager);

			tabContainer = (LinearLayout) findViewById(R.id.tab_container);

			// Created here, so refreshView can only run after onCreateView has built these lists
			// and adapters.
			followStyles = new ArrayList<FollowStyle>();
			followPage = inflater.inflate(R.layout.inner_follow_styles, null);
			createdPage = inflater.inflate(R.layout.inner_created_styles, null);

			// Four density-independent pixels in pixels, e.g. a density of 2.0 gives 8, making the
			// grid's vertical spacing 12 and its horizontal spacing and padding 16.
			int padding = (int) (4 * DuoCApp.screenDensity);
			followAdapter = new FollowStyleAdapter((AbsActivity) getActivity(), followStyles);
			followList = followPage.findViewById(R.id.follow_list);

			followList.setPadding(padding, padding, padding, padding);
			followList.setDividerHeight(0);
			followList.setAdapter(followAdapter);

			gridItems = new ArrayList<GridItem>();

			createdGrid = createdPage.findViewById(R.id.created_styles_grid);
			createdGrid.setNumColumns(2);
			createdGrid.setVerticalSpacing((int) (padding * 1.5));
			createdGrid.setHorizontalSpacing(padding * 2);
			createdGrid.setPadding(padding * 2, padding * 2, padding * 2, padding * 2);

			gridAdapter = new CridItemAdapter(getActivity(), gridItems);

			createdGrid.setAdapter(gridAdapter);
			pageViews = new ArrayList<View>();
			// The order of the pages sets their indexes: follow is 0 and created is 1, as onClick
			// expects.
			pageViews.add(followPage);
			pageViews.add(createdPage);
			pagerAdapter = new DuocViewPagerAdapter(pageViews);
			viewPager.setAdapter(pagerAdapter);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {

		// For the user's own profile the name, shout and avatar are taken from UserDatabase on
		// every resume, and the cached profile is reloaded so changes saved elsewhere show up.
		if (userId == UserDatabase.getId()) {
			nameText.setText(UserDatabase.getName());
			shoutText.setText(UserDatabase.getShout());

			getAbsActivity().loadImageIfChanged(avatarView, UserDatabase.getAvatar(), DuoCApp.defaultOptions);
			loadCachedInfo();
		}

		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Brings the tab bar in front of its sibling views so the pager does not draw over it.
		tabContainer.bringToFront();
		super.onViewCreated(view, savedInstanceState);
	}

}
