/*
 * Subclasses provide selectPage, and presumably set currentFragment and pageTitle there. This
 * class only reads currentFragment: to choose which action-bar items show and to which fragment
 * refresh and find friends go. onCreate inflates the frame, reuses or adds the NotiFragment in
 * right_frame, and starts the background services. initViews then builds the side-menu list, whose
 * clicks map to NAVIGATION_PAGES. onResume asks for the user info every time the page shows, and
 * UserInfoCallback redraws the menu adapter when the reply arrives.
 */
package cn.cyvobex.android_reminder.ui.abs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.NavigationAdapter;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.fragment.HomeFriendFragment;
import cn.cyvobex.android_reminder.fragment.HomeRealizeFragment;
import cn.cyvobex.android_reminder.fragment.NotiFragment;
import cn.cyvobex.android_reminder.fragment.abs.AbsFragment;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.LogoutCallback;
import cn.cyvobex.android_reminder.service.InfoService;
import cn.cyvobex.android_reminder.service.NotiService;
import cn.cyvobex.android_reminder.service.PushRegisterService;
import cn.cyvobex.android_reminder.ui.SettingActivity;
import cn.cyvobex.android_reminder.widget.SlidingMenu;

/**
 * The home page's frame: the page fragments in content_frame, the side menu (the user and the
 * pages, NavigationAdapter), the notifications panel at the right (NotiFragment), the action bar
 * with the page title, refresh (Today), find friends (Friends), notifications, settings and logout.
 * Each time it shows it reloads the user's info, so an expired session leads to the relogin page.
 */
public abstract class AbsHomeActivity extends AbsActivity implements AdapterView.OnItemClickListener {
	/** The page of each row of the side menu; row 0 is the user. */
	private static final int[] NAVIGATION_PAGES = { R.id.GO_TO_PERSONAL, R.id.GO_TO_REALIZE,
			R.id.GO_TO_SQUARE, R.id.GO_TO_LIFE_STYLE, R.id.GO_TO_FRIENDS };

	protected FragmentManager fragmentManager;
	protected FragmentTransaction fragmentTransaction;
	protected AbsFragment currentFragment;
	protected String pageTitle;
	protected SlidingMenu slidingMenu;
	NavigationAdapter navigationAdapter;
	private NotiFragment notiFragment;
	private MenuItem refreshMenuItem;

	/** Shows the page with the given GO_TO_* id and its title. */
	protected abstract void selectPage(int targetPage);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager = getSupportFragmentManager();
		setContentView(R.layout.base_home_frame);
		// This shows the up arrow; onOptionsItemSelected treats its android.R.id.home click as a
		// toggle of the sliding menu.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// After recreation the fragment manager has already restored the fragment in right_frame,
		// so it is reused; a new one is added only when none is found, which avoids a second copy.
		notiFragment = (NotiFragment) fragmentManager.findFragmentById(R.id.right_frame);
		if (notiFragment == null) {
			notiFragment = new NotiFragment();
			fragmentManager.beginTransaction().add(R.id.right_frame, notiFragment).commit();
		}
		// The signed-in user's background work: notifications polled, the app info and the push token.
		startService(new Intent(this, NotiService.class));
		// InfoService starts only when JsonCacheDao reports the cached info as expired; the other
		// two services start on every onCreate.
		if (JsonCacheDao.isInfoExpired()) {
			startService(new Intent(this, InfoService.class));
		}
		startService(new Intent(this, PushRegisterService.class));
	}

	@Override
	protected void initViews() {
		slidingMenu = findViewById(R.id.sliding_menu);
		ListView navigationList = findViewById(R.id.navigative_list);
		navigationAdapter = new NavigationAdapter(this);
		navigationList.setAdapter(navigationAdapter);
		navigationList.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each onResume sends one request, so coming back from settings or another page refreshes
		// the name, shout and avatar.
		new AppHttpClient().sendGet(Constants.GET_INFO, new UserInfoCallback(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position indexes the array directly. For example, position 2 gives
		// GO_TO_SQUARE. A position past 4 would throw ArrayIndexOutOfBoundsException, so the
		// adapter must have at most five rows.
		selectPage(NAVIGATION_PAGES[position]);
		slidingMenu.toggle();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.home_menu, menu);
		// The item is kept for getRefreshMenuItem, which returns null until the menu has been
		// created.
		refreshMenuItem = menu.findItem(R.id.home_menu_refresh);
		return super.onCreateOptionsMenu(menu);
	}

	/** Refresh shows on the page that refreshes (Today), find friends on the one that finds them (Friends). */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// With currentFragment still null, both items are hidden.
		menu.findItem(R.id.home_menu_refresh).setVisible(currentFragment instanceof HomeRealizeFragment);
		menu.findItem(R.id.home_menu_find_friends).setVisible(currentFragment instanceof HomeFriendFragment);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			slidingMenu.toggle();
			return true;
		case R.id.home_menu_refresh:
			if (currentFragment != null) {
				currentFragment.onRefresh();
			}
			return true;
		case R.id.home_menu_noti:
			slidingMenu.showSecondaryMenu();
			return true;
		case R.id.home_menu_find_friends:
			if (currentFragment != null) {
				currentFragment.onPrepareData();
			}
			return true;
		case R.id.home_menu_clear_notifications:
			// Clearing notifications hands the work to the NotiFragment found or added in
			// onCreate.
			notiFragment.onLoadData();
			return true;
		case R.id.home_menu_settings:
			startActivity(new Intent(this, SettingActivity.class));
			return true;
		case R.id.home_menu_logout:
			// LogoutCallback receives this activity twice; what happens after the logout reply is
			// decided there.
			new AppHttpClient().sendGet(Constants.LOGOUT, new LogoutCallback(this, this));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public MenuItem getRefreshMenuItem() {
		return refreshMenuItem;
	}
}
