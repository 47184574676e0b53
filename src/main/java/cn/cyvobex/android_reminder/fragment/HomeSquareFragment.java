/*
 * Shows a two-page pager of life style lists, hot at index 0 and new at index 1, each a pull list
 * with its own items, adapter, loaded page index and page count. A page is first looked up in the
 * type_cache table of the local JSON cache and applied only when its page number is the next one
 * expected; when nothing is cached the list auto-refreshes. loadSquare builds the server request
 * for the next page of either list. Changing the category resets both lists and refills only the
 * visible one, and the options menu opens a category chooser or the search screen.
 */
package cn.cyvobex.android_reminder.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.adaptor.DuocViewPagerAdapter;
import cn.cyvobex.android_reminder.adaptor.LifeStyleListAdapter;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.database.JsonCacheHelper;
import cn.cyvobex.android_reminder.entry.LifeStyle;
import cn.cyvobex.android_reminder.fragment.abs.AbsFragment;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.ContentApi;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.ClassifyCache;
import cn.cyvobex.android_reminder.json.ResponseParser;
import cn.cyvobex.android_reminder.ui.SearchStyleActivity;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.PullListView;

import java.util.ArrayList;
import java.util.List;

public class HomeSquareFragment extends AbsFragment implements View.OnClickListener {

	private View					hotPage;
	private View					newPage;
	private Button					hotButton;
	private Button					newButton;
	private ViewPager				pager;
	private List<View>				pageViews;
	private DuocViewPagerAdapter	pagerAdapter;

	
	PullListView					hotList;
	View							hotTab;
	PullListView					newList;
	View							newTab;

	LifeStyleListAdapter			hotAdapter;
	LifeStyleListAdapter			newAdapter;

	List<LifeStyle>					hotItems;
	List<LifeStyle>					newItems;
	
	/**
	 * The all-styles title; when it is the category, loadSquare sends no category parameter.
	 */
	String							defaultCategory;

	String							currentCategory;
	/**
	 * Pages already loaded per list; the next request or cache read wants this index plus one.
	 */
	int hotPageIndex = 0;
	int newPageIndex = 0;
	/**
	 * Total pages from the last parsed response; onTitleChanged resets them to 1.
	 */
	int hotPageCount = 10;
	int newPageCount = 10;

	// Requests the next page of the hot or new list from the server
	static void loadSquare(HomeSquareFragment fragment, String category, int classify) {
		RequestParams params = new RequestParams();
		if (classify == R.string.sql_hot) {
			params.put("type", "hot");
			params.put("page", (fragment.hotPageIndex + 1) + "");
		} else if (classify == R.string.sql_new) {
			params.put("type", "new");
			params.put("page", (fragment.newPageIndex + 1) + "");
		}
		if (!category.equals(fragment.defaultCategory)) {
			params.put("category", category);
		}
		new AppHttpClient().sendGet(Constants.LIFE_STYLE_URL, params, new SquareLoadCallback(fragment, fragment.getActivity(), classify, category));
	}

	@Override
	public final void onTitleChanged(String newTitle) {

		// Empty titles and the current category are ignored.
		if (!TextUtils.isEmpty(newTitle) && !currentCategory.equals(newTitle)) {

			currentCategory = newTitle;

			hotPageIndex = 0;
			newPageIndex = 0;
			hotPageCount = 1;
			newPageCount = 1;

			// Removing a list from itself empties it.
			hotItems.removeAll(hotItems);
			newItems.removeAll(newItems);

			hotAdapter.notifyDataSetChanged();
			newAdapter.notifyDataSetChanged();

			hotList.setSelectionFromTop(0, 0);
			newList.setSelectionFromTop(0, 0);

			// Only the page shown in the pager is refilled, from cache or else by auto-refresh;
			// the other list stays empty here.
			int selectedIndex = pager.getCurrentItem();
			if (selectedIndex == 0) {
				if (!loadCache(newTitle, R.string.sql_hot)) {
					hotList.autoRefresh();
				}
			} else {
				if (!loadCache(newTitle, R.string.sql_new)) {
					newList.autoRefresh();
				}
			}

		}

		super.onTitleChanged(newTitle);
	}

	/**
	 * Reads the first type_cache row matching the category and the classify as a decimal string,
	 * closing cursor and database before parsing. Cached JSON is applied only when its page is
	 * exactly one past the loaded pages: with hotPageIndex 0 it needs page 1, which clears the hot
	 * items, appends the parsed blocks, stores the total pages and moves the index to 1. Any
	 * classify other than sql_hot is treated as new.
	 */
	public final boolean loadCache(String category, int classify) {

		boolean result = false;
		String jsoncontent = null;

		JsonCacheHelper helper = new JsonCacheHelper(DuoCApp.getInstance());
		SQLiteDatabase db = helper.getWritableDatabase();

		Cursor cursor = db.query("type_cache", null, "type=? and classify=?", new String[] {category, classify + ""}, null, null, null);

		if (cursor.getCount() > 0) {
			cursor.moveToNext();
			jsoncontent = cursor.getString(cursor.getColumnIndex("jsoncontent"));
		}
		cursor.close();
		db.close();

		if (!TextUtils.isEmpty(jsoncontent)) {

			if (classify == R.string.sql_hot) {

				int hotPage = ResponseParser.parseCurPage(jsoncontent);
				if (hotPage == hotPageIndex + 1) {
					if (hotPageIndex == 0) {
						hotItems.removeAll(hotItems);
					}

					hotPageCount = ResponseParser.parseTotalPage(jsoncontent);
					hotItems.addAll(ResponseParser.parseLifeStyleBlocks(jsoncontent));
					hotAdapter.notifyDataSetChanged();
					hotPageIndex++;
				}

			} else {

				int newPage = ResponseParser.parseCurPage(jsoncontent);
				if (newPage == newPageIndex + 1) {

					if (newPageIndex == 0) {
						newItems.removeAll(newItems);
					}

					newPageCount = ResponseParser.parseTotalPage(jsoncontent);
					newItems.addAll(ResponseParser.parseLifeStyleBlocks(jsoncontent));
					newAdapter.notifyDataSetChanged();
					newPageIndex++;
				}

			}

			// true for any non-empty cached JSON, even when its page did not match and nothing was
			// added.
			result = true;
		}

		return result;
	}

	/**
	 * Offers all styles and each cached category; fetches the categories first when none are
	 * cached yet.
	 */
	final void showCategories() {
		if (TextUtils.isEmpty(JsonCacheDao.getJson("classify"))) {
			ContentApi.getStyleCategories(new SquareCategoryCallback(this, getActivity()));
			return;
		}
		// The dialog lists the default category at index 0 followed by the cached names, so three
		// cached names give four entries; the click listener gets the same array.
		String[] categories = ClassifyCache.getInstance().getNames();
		String[] names = new String[categories.length + 1];
		names[0] = defaultCategory;
		System.arraycopy(categories, 0, names, 1, categories.length);
		new AlertDialog.Builder(getActivity())
				.setItems(names, new SquareCategoryClickListener(this, names))
				.show();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.square_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The category item opens the chooser; the search item goes through onReload, which opens
		// the search screen.
		if (item.getItemId() == R.id.square_menu_category) {
			showCategories();
			return true;
		} else if (item.getItemId() == R.id.square_menu_search) {
			onReload();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onReload() {
		Intent intent = new Intent(getActivity(), SearchStyleActivity.class);
		startActivity(intent);
		super.onReload();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// Only the hot list is filled at start; the new list gets its own listeners here.
		hotButton.setOnClickListener(this);
		newButton.setOnClickListener(this);

		hotList.setOnItemClickListener(new SquareHotItemClickListener(this));
		hotList.setAbOnListViewListener(new SquareHotListViewListener(this));

		newList.setOnItemClickListener(new SquareNewItemClickListener(this));
		newList.setAbOnListViewListener(new SquareNewListViewListener(this));

		pager.setOnPageChangeListener(new SquarePageChangeListener(this));

		// 先读取缓存，如果没有就直接读取网络数据
		if(!loadCache(currentCategory, R.string.sql_hot)){
			hotList.autoRefresh();
		}

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		// Each tab button recolours both tab strips and moves the pager to its page.
		if (v == hotButton) {
			hotTab.setBackgroundColor(getResources().getColor(R.color.color_tab_selected));
			newTab.setBackgroundColor(getResources().getColor(R.color.color_tab_unselected));
			pager.setCurrentItem(0);
		} else if (v == newButton) {
			hotTab.setBackgroundColor(getResources().getColor(R.color.color_tab_unselected));
			newTab.setBackgroundColor(getResources().getColor(R.color.color_tab_selected));
			pager.setCurrentItem(1);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Lists and adapters exist before the view so onCreateView can attach them.
		hotItems = new ArrayList<LifeStyle>();
		newItems = new ArrayList<LifeStyle>();

		hotAdapter = new LifeStyleListAdapter((AbsActivity) getActivity(), hotItems);
		newAdapter = new LifeStyleListAdapter((AbsActivity) getActivity(), newItems);
		
		// The all-styles string is both the starting and the default category.
		currentCategory = getResources().getString(R.string.string_all_lifestyle);
		defaultCategory = currentCategory;
		setHasOptionsMenu(true);

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if (rootView == null) {

			inflateView(inflater, container, R.layout.fragment_home_square);

			pager = (ViewPager) findViewById(R.id.viewPager);
			hotButton = (Button) findViewById(R.id.hotTag);
			newButton = (Button) findViewById(R.id.newTag);
			hotTab = findViewById(R.id.hotTabs);
			newTab = findViewById(R.id.newTabs);

			pageViews = new ArrayList<View>();

			// Both pages inflate the same layout, so each list is found inside its own page view.
			hotPage = inflater.inflate(R.layout.fragment_home_square_listpage, null);
			newPage = inflater.inflate(R.layout.fragment_home_square_listpage, null);

			hotList = hotPage.findViewById(R.id.styleListView);
			newList = newPage.findViewById(R.id.styleListView);

			hotList.setAdapter(hotAdapter);
			newList.setAdapter(newAdapter);

			hotList.setPullLoadEnable(true);
			hotList.setPullRefreshEnable(true);

			newList.setPullLoadEnable(true);
			newList.setPullRefreshEnable(true);

			// Adding hot first, then new, gives the pager indexes 0 and 1 that onClick and
			// onTitleChanged rely on.
			pageViews.add(hotPage);
			pageViews.add(newPage);

			pagerAdapter = new DuocViewPagerAdapter(pageViews);
			pager.setAdapter(pagerAdapter);
		}

		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
