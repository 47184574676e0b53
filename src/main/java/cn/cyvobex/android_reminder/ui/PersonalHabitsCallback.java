/*
 * Loads pages of a user's created habits into the personal habits list. onStart shows loading only
 * while the list is empty; onSuccess stores page numbers from the response and appends the habits;
 * onComplete hides loading and ends the list's load state.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

final class PersonalHabitsCallback extends ResultCallback {
    final PersonalHabitsActivity activity;

    public PersonalHabitsCallback(PersonalHabitsActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.dismissLoading();
        // A load-more ends with its page, so the list can ask for the next one.
        activity.habitList.stopLoading();
        super.onComplete();
    }

    @Override
    public final void onStart() {
        if (activity.habits.size() == 0) {
            activity.showDefaultLoading();
        }
        super.onStart();
    }

    @Override
    public final void onSuccess(Object result) {
        String json = (String) result;
        // For the signed-in user's own list while page is still 0, the JSON is cached under
        // created_habits and the list is emptied, since removeAll with itself removes every
        // element, so a first page replaces rather than appends. This check reads page before the
        // line below overwrites it.
        if (activity.userId == UserDatabase.getId() && activity.page == 0) {
            JsonCacheDao.saveJson("created_habits", json);
            activity.habits.removeAll(activity.habits);
        }
        activity.page = ResponseParser.parseCurPage(json);
        activity.pageSize = ResponseParser.parseTotalPage(json);
        activity.habits.addAll(ResponseParser.parseHabits(json));
        activity.habitAdapter.notifyDataSetChanged();
        super.onSuccess(result);
    }
}
