/*
 * Shows, in a grid, the stuffs created by the user in the "user_id" extra. loadStuffs sends a GET
 * to "/app-user/get-created-stuffs" with that user, a one-based page and 50 per page, and hands
 * the reply to a callback that receives this activity. The scroll listener also receives the
 * activity and can reach the package-visible paging fields. Tapping a cell opens
 * PersonalStuffDetailActivity for a result. A returned "stuff2Json" updates the matching grid item
 * in place.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.StuffAdapter;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.entry.StuffItem;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.json.ResponseParser;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PersonalStuffActivity extends AbsActivity implements
		AdapterView.OnItemClickListener {
	public  String tag = getClass().getName();

	private HeaderViews header;
	private GridView gridView;

	/**
	 * The per_page value sent with each request.
	 */
	private int pageSize = 50;

	/**
	 * Used both to start the detail screen in onItemClick and to recognise its reply in
	 * onActivityResult.
	 */
	private int detailRequestCode = 12321;
	int currentPage = 0;
	int userId; 
	int defaultPageSize = 10;
	List<StuffItem> stuffs;
	boolean loadingStuffs = false;
	StuffAdapter stuffAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_stuffs);
		header = new HeaderViews(this);
		header.hideMenuButton();
		header.setTitle(R.string.personal_stuffs);
		userId = getIntent().getIntExtra("user_id", -1);
		gridView = findViewById(R.id.grid_view);
		// One dimension serves as the grid padding and as both the row and column spacing.
		int margin = getResources().getDimensionPixelSize(R.dimen.margin);
		gridView.setPadding(margin, margin, margin, margin);
		gridView.setVerticalSpacing(margin); 
		gridView.setHorizontalSpacing(margin);
		stuffs = new ArrayList<StuffItem>();
		stuffAdapter = new StuffAdapter(this, stuffs);
		gridView.setAdapter(stuffAdapter);

		gridView.setOnItemClickListener(this);
		gridView.setOnScrollListener(new PersonalStuffScrollListener(this));

		loadStuffs();
	}

	public final void loadStuffs() {
		// show the cached stuffs of the current user first, before the first page arrives; later
		// pages are only appended
		if (userId == UserDatabase.getId() && currentPage == 0) {
			String text = JsonCacheDao.getJson("created_stuffs");
			if (!TextUtils.isEmpty(text)) {
				// Removing the list from itself empties it, so the cache replaces the shown items
				// instead of being appended.
				stuffs.removeAll(stuffs);
				stuffs.addAll(ResponseParser.parseStuffs(text));
				stuffAdapter.notifyDataSetChanged();
			}
		}
		RequestParams params = new RequestParams();
		params.put("user_id", userId + "");
		// The server page is one-based: currentPage 0 sends page=1.
		params.put("page", (currentPage + 1) + ""); 
		params.put("per_page", pageSize + "");
		AppHttpClient httpClient = new AppHttpClient();
		httpClient.sendGet("/app-user/get-created-stuffs", params,
				new PersonalStuffCallback(this, this)); 
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && detailRequestCode == requestCode && data != null) {
			String stuff2Json = data.getStringExtra("stuff2Json");
			Gson gson = new Gson();
			StuffItem newStuff = gson.fromJson(stuff2Json, StuffItem.class); 
			// An unparseable or missing extra returns here, before super.onActivityResult is
			// reached.
			if (newStuff == null) {
				return; 
			}
			int targetId = newStuff.getId();
			StuffItem stuff = null;
			for (int i = 0; i < stuffs.size(); i++) {
				if (stuffs.get(i).getId() == targetId) {
					stuff = stuffs.get(i);
					break;
				}
			}
			// If no item has the returned id, the grid is left unchanged.
			if (stuff != null) {
				stuff.setScore(newStuff.getScore());
				stuff.setAvatar(newStuff.getAvatar());
				stuff.setName(newStuff.getName());
				stuffAdapter.notifyDataSetChanged();	 
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The grid has no header rows, so the position indexes stuffs directly.
		int stuffId = stuffs.get(position).getId();
		Intent intent = new Intent(this, PersonalStuffDetailActivity.class);
		intent.putExtra("stuff_id", stuffId);
		startActivityForResult(intent, detailRequestCode);

	}
}
