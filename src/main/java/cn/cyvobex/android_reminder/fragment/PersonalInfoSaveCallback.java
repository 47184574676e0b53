/*
 * Handles the profile detail request for the personal fragment. On success it writes the raw
 * response into the personal_info table, parses it into the fragment's personalInfo and redraws
 * the view; onStart shows a loading box only when no data exists yet, and onComplete takes it
 * down.
 */
package cn.cyvobex.android_reminder.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.database.JsonCacheHelper;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

/**
 * 保存用户信息的回调
 */
final class PersonalInfoSaveCallback extends ResultCallback {
    final HomePersonalFragment fragment;

    public PersonalInfoSaveCallback(HomePersonalFragment fragment, Activity context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        final String result = (String) response;
        // 数据请求成功，存入数据库中
        int userId = fragment.userId;
        // A new helper and database are opened for each response and closed at the end of this
        // method.
        SQLiteDatabase database = new JsonCacheHelper(DuoCApp.getInstance()).getWritableDatabase();
        Cursor cursor = database.query("personal_info", null, "user_id=?", new String[] { userId + "" }, null, null,
                        null);
        // An existing row for this user is deleted before the insert, so the table keeps one row
        // per user_id.
        if (cursor.getCount() > 0) {
            database.delete("personal_info", "user_id=?", new String[] { userId + "" });
        }
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("info", result);
        // The stored info is the raw JSON string, kept as it arrived.
        database.insert("personal_info", null, values);
        cursor.close();
        database.close();

        // 解析处理数据
        fragment.personalInfo = ResponseParser.parsePersonalDetail(result);
        // 刷新界面
        fragment.refreshView();
        super.onSuccess(result);
    }

    @Override
    public void onComplete() {
        // The fragment's views are touched only while followList exists, so a finish that arrives
        // before the view is built does nothing here.
        if (null != fragment.followList) {
            // 取消基本加载框
            if (fragment.getAbsActivity() != null)
                fragment.getAbsActivity().dismissLoading();
            // 列表加载完成
            fragment.followList.stopLoading();
        }
        // The base class's completion handling runs in every case.
        super.onComplete();
    }

    /**
     * A profile already on screen refreshes silently; the loading box appears only on the first
     * load.
     */
    @Override
    public void onStart() {
        // 若已经存在数据，则不显示加载条
        if (fragment.personalInfo == null)
            fragment.getAbsActivity().showDefaultLoading();
        super.onStart();
    }

}
