/*
 * Shows the habits a user created, chosen by the user_id extra, in a list with load-more enabled.
 * loadHabits fills the shared habits list, first from the local cache when the list is the user's
 * own first page, and always sends a server request whose callback is given this activity. Tapping
 * a row opens that habit's detail screen, and its result renames the matching habit in place.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.HabitListAdapter;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.entry.Habit;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.json.ResponseParser;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.PullListView;

import com.ab.view.listener.AbOnListViewListener;

import java.util.ArrayList;
import java.util.List;

public class PersonalHabitsActivity extends AbsActivity implements
		AdapterView.OnItemClickListener, AbOnListViewListener {
	public static final String simpleName = PersonalFriendsActivity.class
			.getSimpleName();
	private HeaderViews titleBar;
	int userId;
	PullListView habitList;
	HabitListAdapter habitAdapter;
	List<Habit> habits;
	/**
	 * page starts at 0 and is compared with pageSize in onLoadMore to decide whether another page
	 * may load.
	 */
	int page = 0;
	int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_habits);
		titleBar = new HeaderViews(this);
		titleBar.setTitle(R.string.title_activity_personal_habits);
		titleBar.hideMenuButton();
		userId = getIntent().getIntExtra("user_id", -1);
		habitList = findViewById(R.id.habitList);

		habits = new ArrayList<Habit>();
		habitAdapter = new HabitListAdapter(this, habits);
		// Load-more is enabled, so reaching the end of the list calls onLoadMore.
		habitList.setPullLoadEnable(true);
		habitList.setAdapter(habitAdapter);
		habitList.setOnItemClickListener(this);
		habitList.setAbOnListViewListener(this);
		loadHabits();
	}

	/**
	 * For the user's own list, the cached created_habits JSON (the first page) replaces the current
	 * rows before the first page arrives; later pages are only appended. The request is always sent
	 * afterwards. page is 0-based and sent 1-based, so page 0 requests page
	 * 1 with 50 per page.
	 */
	private void loadHabits() {
		if (userId == UserDatabase.getId() && page == 0) {
			// 自己的情况下
			String json = JsonCacheDao.getJson("created_habits");
			if (!TextUtils.isEmpty(json)) {
				habits.removeAll(habits);
                habits.addAll(ResponseParser.parseHabits(json));
                habitAdapter.notifyDataSetChanged();
			}
		}
		RequestParams params = new RequestParams();
		params.put("user_id", userId + "");
		params.put("page", (page + 1) + "");
		params.put("per_page", "50");
        new AppHttpClient().sendGet("/app-user/get-created-habits", params, new PersonalHabitsCallback(this,this));
	}



	@Override
	public void onItemClick(AdapterView<?> adapter, View paramView,
			int position, long id) {
		Intent i = new Intent(this, PersonalHabitsDetailActivity.class);
		// List positions are shifted down by one before indexing habits, so position 1 opens the
		// first habit; the detail screen's result comes back under request code 32134.
		i.putExtra("habit_id", habits.get(position - 1).getId());
		startActivityForResult(i, 32134);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 32134 && resultCode == Activity.RESULT_OK
				&& data != null) {
			// A missing habit_id defaults to 0. If no habit has the returned id, nothing is
			// renamed, but the list is still redrawn.
			int habitId = data.getIntExtra("habit_id", 0);
			String habitName = data.getStringExtra("habitName");
			Habit renamed = null;
			for (Habit habit : habits) {
				if (habit.getId() == habitId) {
					renamed = habit;
					break;
				}
			}
			if (renamed != null) {
				renamed.setName(habitName);
			}
			habitAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// Loads again while page is below pageSize (10); otherwise it ends the load-more state
		// with false.
		if (page<pageSize) {
			loadHabits();
		}else{
			habitList.stopLoadMore(false);
		}

	}
}
