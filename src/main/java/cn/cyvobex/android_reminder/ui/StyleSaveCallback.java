/*
 * Loads a style's detail JSON. On success it renders the JSON and writes it to the local style
 * table, one row per styleId. On failure with nothing displayed yet it shows a retry view. Loading
 * is dismissed on complete in both cases.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.database.JsonCacheHelper;
import cn.cyvobex.android_reminder.http.ResultCallback;

final class StyleSaveCallback extends ResultCallback {
    final LifeStyleDetailActivity activity;

    public StyleSaveCallback(LifeStyleDetailActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.dismissLoading();
        super.onComplete();
    }

    @Override
    public final void onFailure(Throwable error, int statusCode, String msg) {
        // With nothing shown yet, the screen offers a retry in place of the detail.
        if (activity.style == null) {
            View retryView = activity.findViewById(R.id.retry_view);
            retryView.setVisibility(View.VISIBLE);
            retryView.setOnClickListener(LifeStyleDetailActivity.createRetryClickListener(activity));
        }
        super.onFailure(error, statusCode, msg);
    }

    @Override
    public final void onSuccess(Object result) {
        activity.showStyle((String) result);
        int styleId = activity.styleId;
        JsonCacheHelper db = new JsonCacheHelper(DuoCApp.getInstance());
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Stores the raw response string, so the cached detail is the same JSON that showStyle
        // received.
        values.put("styleId", styleId);
        values.put("jsoncontent", (String) result);

        // Upsert by hand: the query counts rows with this styleId, then the row is updated if one
        // exists or inserted otherwise. For example, the first load of style 42 inserts and a
        // reload updates that row. The cursor is closed before the write and the database after
        // it.
        Cursor cursor = sqLiteDatabase.query("style", null,
                "styleId=?",
                new String[] { styleId + "" }, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        if (count > 0) {
            sqLiteDatabase.update("style", values,
                    "styleId=?", new String[] { styleId + "" });
        } else {
            sqLiteDatabase.insert("style", null, values);
        }
        sqLiteDatabase.close();
        super.onSuccess(result);
    }
}
