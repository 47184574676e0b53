/*
 * Shows the about screen: a header, an underlined feedback link and the app version appended to
 * the info text. It then reads the cached HR info row from the json_cache table. It calls
 * ContentApi.getHrInfo only when that row is missing or at least a week old, and hands the reply
 * to AboutHrInfoCallback.
 */
package cn.cyvobex.android_reminder.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Window;
import android.widget.TextView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.database.JsonCacheHelper;
import cn.cyvobex.android_reminder.http.ContentApi;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.service.AppInfoUtil;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

public class SettingAboutDuoc extends AbsActivity
{
    public static final String TAG = SettingAboutDuoc.class.getSimpleName();
    
    TextView linkView;
    HeaderViews header;
    TextView infoView;
    TextView titleView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The title feature has to be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting_about_view);
        header = new HeaderViews(this);
        header.setTitle(R.string.about_duoc);
        header.hideMenuButton();
        infoView = findViewById(R.id.info_textview);
        titleView = findViewById(R.id.about_duoc_title_label);
        linkView = findViewById(R.id.feedback_label);
        linkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkView.setOnClickListener(new AboutFeedbackClickListener(this));
        infoView.append(AppInfoUtil.getVersionName(this));
        JsonCacheDao.getJson("hr_info_cache");
        SQLiteDatabase db = new JsonCacheHelper(DuoCApp.getInstance()).getWritableDatabase();
        Cursor cur = db.query("json_cache", null,
                "type=?", new String[] {
                "hr_info_cache"
        }, null, null, null);
        boolean requestNow;
        // Only the first matching row is read. With a timestamp eight days back the difference
        // exceeds WEEK_IN_MILLIS and a request is made; with one three days back the request is
        // skipped.
        if (cur.moveToFirst()) {
            // A row exactly seven days old already counts as stale.
            long timestamp = cur.getLong(cur.getColumnIndex("timestamp"));
            // the cached info is requested again once it is seven days old
            requestNow = DateUtils.WEEK_IN_MILLIS <= (System.currentTimeMillis() - timestamp);
        } else {
            // No cached row exists yet, so the info is always fetched.
            requestNow = true;
        }
        // The cursor and the database are both closed before any network request starts.
        cur.close();
        db.close();
        if (requestNow)
            ContentApi.getHrInfo(new AboutHrInfoCallback(this, this));
        super.onCreate(savedInstanceState);
    }

}
