/*
 * Pages in a habit's stuff list: each response is parsed with Gson into AllStuffs and appended to
 * the owner's stuffs list, then the owner's counters and adapter are updated.
 */
package cn.cyvobex.android_reminder.ui;

import cn.cyvobex.android_reminder.entry.AllStuffs;
import cn.cyvobex.android_reminder.http.ResultCallback;

import com.google.gson.Gson;

final class PersonalHabitsStuffsCallback extends ResultCallback {
	final PersonalHabitsDetailActivity activity;

	PersonalHabitsStuffsCallback(PersonalHabitsDetailActivity owner) {
		this.activity = owner;
	}

	@Override
	public void onSuccess(final Object result) {
		AllStuffs allStuffs = new Gson().fromJson((String) result,
				AllStuffs.class);
		// Page 0 means a fresh load, so earlier items are dropped before appending.
		if (0 == activity.page) {
			activity.stuffs.clear();
		}
		activity.stuffs.addAll(allStuffs.getStuff_list());
		activity.loadedCount = activity.stuffs.size();
		activity.totalCount = allStuffs.getStuff_total();
		// page advances by one per successful response, counted here rather than read from the
		// body.
		activity.page++;
		activity.stuffAdapter.notifyDataSetChanged();
		super.onSuccess(result);
	}
}
