/*
 * Applies a page of life styles to the owner: the current and total page numbers are read from the
 * body, its styles are appended to the shared list, and the list's refresh and load-more state is
 * updated on completion.
 */
package cn.cyvobex.android_reminder.ui;

import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

final class PersonalLifeStyleCallback extends ResultCallback {
	final PersonalLifeStyleActivity activity;

	PersonalLifeStyleCallback(PersonalLifeStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final Object result) {
		final String res = (String) result;
		// On the first page the list is reset, and only when the shown user is the logged-in one
		// is the raw body cached under created_styles.
		if (0 == activity.page) {
			activity.lifeStyles.clear();
			if (activity.userId == UserDatabase.getId()) {
				JsonCacheDao.saveJson("created_styles", res);
			}
		}
		activity.page = ResponseParser.parseCurPage(res);
		activity.pageSize = ResponseParser.parseTotalPage(res);
		activity.lifeStyles.addAll(ResponseParser.parseLifeStyles(res));
		activity.lifeStyleAdapter.notifyDataSetChanged();
		super.onSuccess(result);
	}

	@Override
	public void onComplete() {
		activity.dismissLoading();
		activity.listView.stopRefreshing();
		// Example: page 2 of 5 keeps load-more on, while page 5 of 5 turns it off.
		activity.listView.setLoadMoreEnabled(activity.page < activity.pageSize);
		super.onComplete();
	}

	@Override
	public void onStart() {
		// The full loading view appears only when nothing is listed yet, so paging and refreshing
		// keep the current items visible.
		if(activity.lifeStyles.size() == 0) {
			activity.showDefaultLoading();
		}
		super.onStart();
	}
}
