/*
 * Shows the user's friends in a pull-to-refresh list with a search box that filters them by name.
 * On activity creation any JSON cached under "friend_cache" is shown at once, and then a fresh
 * request is always sent. refreshFriends parses the JSON, refills the shared friends list in
 * place, drops the current user's own entry, saves the JSON back to the cache and switches the
 * empty-state flipper. afterTextChanged points the adapter at either the full list or
 * filteredFriends. The lists and adapter are made in onCreate, the views in onCreateView and the
 * listeners in onActivityCreated, and each step relies on the one before it.
 */
package cn.cyvobex.android_reminder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.entry.FriendInfo;
import cn.cyvobex.android_reminder.entry.FriendInfo.FriendItem;
import cn.cyvobex.android_reminder.fragment.abs.AbsFragment;
import cn.cyvobex.android_reminder.http.ServerApi;
import cn.cyvobex.android_reminder.json.ResponseParser;
import cn.cyvobex.android_reminder.ui.FindFriendsActivity;
import cn.cyvobex.android_reminder.widget.DuocViewFlipper;
import cn.cyvobex.android_reminder.widget.PullListView;

import java.util.ArrayList;
import java.util.List;

public class HomeFriendFragment extends AbsFragment implements TextWatcher {

	PullListView listView;
	EditText searchEdit;
	/**
	 * The adapter is built around this list in onCreate, so refreshFriends clears and refills it
	 * instead of replacing it.
	 */
	List<FriendItem> friends;

	/**
	 * Adapter class
	 */
	private FriendListAdapter adapter;
	/**
	 * A reused buffer that is cleared and refilled on each non-empty search.
	 */
	private List<FriendItem> filteredFriends;
	private ImageView clearButton;
	private DuocViewFlipper flipper;

	/**
	 * Resolves the img tag that onCreateView puts in front of the search hint.
	 */
	private Html.ImageGetter imageGetter = new FriendImageGetter(this);

	@Override
	public void afterTextChanged(Editable s) {
		// A name matches when it contains the trimmed keyword, ignoring case, e.g. "Tom" matches
		// names containing "Tom", "tom" or "TOM".
		String keyword = s.toString().trim();

		// The keyword is trimmed, so input made only of spaces counts as empty and shows the full
		// list.
		if (TextUtils.isEmpty(keyword)) {
			adapter.setItems(friends);
		} else {
			filteredFriends.clear();
			for (FriendItem friend : friends) {
				if (friend.getName().toLowerCase().contains(keyword.toLowerCase())) {
					filteredFriends.add(friend);
				}
			}
			adapter.setItems(filteredFriends);
		}
		adapter.notifyDataSetChanged();
		// The empty view follows the list the adapter is actually showing, so a search with no
		// matches also shows child 1.
		updateEmptyState(TextUtils.isEmpty(keyword) ? friends : filteredFriends);
		// This check uses the untrimmed text, so input made only of spaces still shows the clear
		// button.
		clearButton.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		searchEdit.addTextChangedListener(this);
		clearButton.setOnClickListener(new FriendSearchClearListener(this));
		listView.setOnItemClickListener(new FriendItemClickListener(this));
		listView.setAbOnListViewListener(new FriendListViewListener(this));
		String json = JsonCacheDao.getJson("friend_cache");
		// Cached friends fill the list while the request below is pending, and requestFriends runs
		// whether or not there was a cache.
		if (!TextUtils.isEmpty(json)) {
			refreshFriends(json);
		}
		requestFriends();
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These must exist before onCreateView, which hands the adapter to the list view.
		friends = new ArrayList<FriendItem>();
		adapter = new FriendListAdapter(this, friends);
		filteredFriends = new ArrayList<FriendItem>();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			inflateView(inflater, container, R.layout.fragment_home_friend);
			// 隐藏标题
			findViewById(R.id.title_layout).setVisibility(View.GONE);
			listView = (PullListView) findViewById(R.id.listView);
			searchEdit = (EditText) findViewById(R.id.search_edit);
			clearButton = (ImageView) findViewById(R.id.search_clear);

			flipper = (DuocViewFlipper) findViewById(R.id.empty_flipper);

			searchEdit.setVisibility(View.VISIBLE);

			// Pull-down refresh is on and load-more is off, so the list is always reloaded as a
			// whole.
			listView.setPullRefreshEnable(true);
			listView.setPullLoadEnable(false);

			listView.setAdapter(adapter);

			CharSequence hintText = searchEdit.getHint();
			SpannableStringBuilder builder = new SpannableStringBuilder();
			// The drawable resource id is used as the img src, so imageGetter receives that id as
			// a string, and the builder places the icon in front of the original hint text.
			Spanned hint = Html.fromHtml("<img src='" + R.drawable.main_iconbg_search + "'/>", imageGetter, null);
			builder.append(hint);
			builder.append(hintText);

			searchEdit.setHint(builder);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public final void onPrepareData() {
		// Opens the friend-finding screen and then runs the base onPrepareData.
		Intent intent = new Intent(getActivity(), FindFriendsActivity.class);
		startActivity(intent);
		super.onPrepareData();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	private void updateEmptyState(List<FriendItem> friends) {
		// A null or empty list shows flipper child 1, and any other list shows child 0.
		if (friends == null || friends.size() == 0) {
			flipper.setDisplayedChild(1);
		} else {
			flipper.setDisplayedChild(0);
		}
	}

	final void refreshFriends(String json) {
		FriendInfo friendInfo = ResponseParser.parseFriendInfo(json);
		friends.clear();
		friends.addAll(friendInfo.getList());
		// Only the first item whose user_id matches the logged-in id is removed, and the break is
		// required because removing inside a for-each would throw ConcurrentModificationException
		// on the next step.
		int myId = UserDatabase.getId();
		for (FriendItem friend : friends) {
			if (friend.getUser_id() == myId) {
				friends.remove(friend);
				break;
			}
		}
		adapter.notifyDataSetChanged();
		// The JSON is saved even when it was just read from the cache, which writes the same value
		// back.
		JsonCacheDao.saveJson("friend_cache", json);
		updateEmptyState(friends);
	}

	final void requestFriends() {
		ServerApi.getFriends(0, new FriendLoadCallback(this, getActivity()));
	}

}
