/*
 * Applies a search reply. It parses the reply, copies the total and current page into the
 * fragment, replaces friendItems with the reply's list and refreshes the adapter.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import android.app.Activity;

import cn.cyvobex.android_reminder.entry.FriendInfo;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

final class SearchResultCallback extends ResultCallback {
	final SearchFragment fragment;

	SearchResultCallback(SearchFragment searchFragment, Activity activity) {
		super(activity);
		fragment = searchFragment;
	}

	@Override
	public final void onSuccess(Object response) {
		String json = (String) response;
		FriendInfo friendInfo = ResponseParser.parseFriendInfo(json);
		fragment.totalPages = friendInfo.getTotal_page();
		fragment.currentPage = friendInfo.getCur_page();
		// Removing the list from itself empties it. Each reply therefore replaces the shown items,
		// and only the newest page is shown.
		fragment.friendItems.removeAll(fragment.friendItems);
		fragment.friendItems.addAll(friendInfo.getList());
		fragment.adapter.notifyDataSetChanged();
		super.onSuccess(json);
	}
}
