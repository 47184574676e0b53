/*
 * Lists the life styles created by the user named in the "user_id" extra, in a pull list with
 * refresh and load-more. onCreate builds the adapter, telling it whether the list is the current
 * user's own, and starts a refresh on the list. The list listener receives this activity. The
 * static loadLifeStyles fills the list from the cached JSON when it can, then requests the page in
 * the page field from the server. Tapping a row opens LifeStyleDetailActivity with that style's
 * id.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.LifeStyleListAdapter;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.entry.LifeStyle;
import cn.cyvobex.android_reminder.http.ServerApi;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.json.ResponseParser;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.PullListView;

import java.util.ArrayList;
import java.util.List;

public class PersonalLifeStyleActivity extends AbsActivity implements
		AdapterView.OnItemClickListener {
	public static final String TAG = PersonalLifeStyleActivity.class.getSimpleName();
	private HeaderViews header;

	PullListView listView;
	int userId;
	LifeStyleListAdapter lifeStyleAdapter;
	List<LifeStyle> lifeStyles;
	/**
	 * Sent as the page argument of getCreatedStyles.
	 */
	int page = 0;
	int pageSize=20;

	// Shows the cached styles of the current user while the list is still empty, then requests the styles.
	static void loadLifeStyles(PersonalLifeStyleActivity activity) {
		String text = JsonCacheDao.getJson("created_styles");
		// The cache key is the same for every user, so it is read only for the current user's own
		// list. It is also read only while the list is empty, so cached styles are not added
		// twice.
		if (!TextUtils.isEmpty(text) && activity.userId == UserDatabase.getId() && activity.lifeStyles.size() == 0) {
			activity.lifeStyles.addAll(ResponseParser.parseLifeStyles(text));
			activity.lifeStyleAdapter.notifyDataSetChanged();
		}
		ServerApi.getCreatedStyles(activity.page, activity.userId, new PersonalLifeStyleCallback(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView to take effect.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.personal_style);
		header = new HeaderViews(this);
		header.setTitle(R.string.str_title_life_style);
		header.hideMenuButton();
		userId = getIntent().getIntExtra("user_id", -1);
		lifeStyles = new ArrayList<LifeStyle>();
		// The last argument is true only when the listed user is the logged-in user.
		lifeStyleAdapter = new LifeStyleListAdapter(this, lifeStyles, userId == UserDatabase.getId());
		listView = findViewById(R.id.style_list);
		// A 4 dp padding converted to pixels; for example, density 3.0 gives 12 px on each side.
		int margin = (int) (DuoCApp.screenDensity * 4);
		listView.setPadding(margin, margin, margin, margin);
		listView.setAdapter(lifeStyleAdapter);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setAbOnListViewListener(new PersonalLifeStyleListListener(this));
		listView.startRefresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, LifeStyleDetailActivity.class);
		// Row positions are one ahead of the data: position 1 maps to lifeStyles index 0.
		LifeStyle lifeStyle = lifeStyles.get(position - 1);
		intent.putExtra("style_id", lifeStyle.getId());
		startActivity(intent);
	}
}
