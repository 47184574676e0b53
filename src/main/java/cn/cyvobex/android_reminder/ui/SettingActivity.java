/*
 * Settings screen whose rows each open another activity, plus a push-reminder checkbox, an
 * app-share popup and a store rating link. onClick dispatches by comparing the clicked view
 * against the stored row views. The share row shows a popup grid backed by shareAdapter, which
 * onCreate builds once with three targets, and SettingOptionClickListener handles the pick. When
 * the share platform later reports a completed share, onComplete tells the backend through
 * ShareApi; errors and cancellations from the platform are ignored.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.ShareAdapter;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.entry.ShareEntry;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.json.PlatformKeyMapper;
import cn.cyvobex.android_reminder.json.SettingsStore;
import cn.cyvobex.android_reminder.json.ShareApi;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.widget.AnimatedPopupWindow;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingActivity extends Activity implements View.OnClickListener, PlatformActionListener
{

    /**
     * Rebuilt on each share click, so a new popup replaces the reference to the earlier one.
     */
    AnimatedPopupWindow sharePopup;

    /**
     * Share text: the cached recommend template, or the built-in string when that template is null
     * or empty.
     */
    String recommendText = null;
    
    private ShareAdapter shareAdapter;
    private CheckBox reminderCheck;
    private HeaderViews header;
    private LinearLayout shareItem;
    private TextView aboutItem;
    private TextView personalInfoItem;
    private LinearLayout rateItem;
    private TextView publicCountItem;
    private TextView purchaseItem;
    private TextView helpItem;
    private List<ShareEntry> shareEntries;
    @Override
    public void onError(Platform platform, int action, Throwable t)
    {

    }

    @Override
    public void onCancel(Platform platform, int action)
    {

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result)
    {
        // The platform's name is mapped to a key before the share is reported; the other arguments
        // stay fixed for app shares.
        ShareApi.shareFrontend(1, "app", PlatformKeyMapper.mapPlatformKey(platform.getName()), new SettingCallback(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting_view);
        header = new HeaderViews(this);
        header.setTitle(R.string.setting_title_label);
        header.hideMenuButton();
        personalInfoItem = findViewById(R.id.personal_center_item);
        purchaseItem = findViewById(R.id.rmb_recharge_item);
        publicCountItem = findViewById(R.id.subscription_item);
        aboutItem = findViewById(R.id.about_share_item);
        reminderCheck = findViewById(R.id.reminder_check);
        shareItem = findViewById(R.id.share_application_item);
        rateItem = findViewById(R.id.rate_friend_item);
        personalInfoItem.setOnClickListener(this);
        purchaseItem.setOnClickListener(this);
        publicCountItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        helpItem = findViewById(R.id.help_item);
        helpItem.setOnClickListener(this);
        // The stored state is applied before the listener is attached, so loading it does not
        // trigger SettingPushSwitchListener.
        reminderCheck.setChecked(SettingsStore.isPushSwitchOn());
        reminderCheck.setOnCheckedChangeListener(new SettingPushSwitchListener(this));
        shareItem.setOnClickListener(this);
        rateItem.setOnClickListener(this);
        recommendText = (JsonCacheDao.getInfo().getTasks().getApp_recommend_template());
        if (TextUtils.isEmpty(recommendText)) {
            recommendText = getResources().getString(R.string.start_share_content);
        }
        shareEntries = new ArrayList<ShareEntry>();
        shareEntries.add(new ShareEntry("发送给朋友", R.drawable.ic_wx));
        shareEntries.add(new ShareEntry("发送到朋友圈", R.drawable.ic_penyouquan));
        shareEntries.add(new ShareEntry("发送给好友", R.drawable.ic_wb));
        // The adapter is created once here and reused by every share popup.
        shareAdapter = new ShareAdapter(this, shareEntries);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view)
    {
        // Views are matched by identity, so each must be the same instance assigned in onCreate;
        // clicks on any other view do nothing.
        if (view == personalInfoItem)
        {
            Intent intent = new Intent(this, SettingPersonalInfoActivity.class);
            startActivity(intent);
        }
        else if (view == purchaseItem)
        {
            Intent intent = new Intent(this, PurchaseActivity.class);
            startActivity(intent);
        }
        else if (view == publicCountItem)
        {
            Intent intent = new Intent(this, SettingPublicCount.class);
            startActivity(intent);
        }
        else if (view == aboutItem)
        {
            Intent intent = new Intent(this, SettingAboutDuoc.class);
            startActivity(intent);
        }
        else if (view == helpItem)
        {
            startActivity(new Intent(this, HelpActivity.class));
        }
        else if (view == shareItem)
        {
            View contentView = this.getLayoutInflater().inflate(R.layout.share_dialog, null);
            // The popup is 90% of the screen width, e.g. 972 px on a screen 1080 px wide.
            int width = (int) (DuoCApp.screenWidth * 0.9F);
            GridView grid = contentView.findViewById(R.id.share_picker);
            grid.setAdapter(shareAdapter);
            // With no share targets a toast is shown instead of an empty popup.
            if (shareAdapter.getCount() > 0)
            {
                sharePopup = new AnimatedPopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
                sharePopup.setFocusable(true);
                sharePopup.setOutsideTouchable(true);
                // Focusable, outside-touchable and a set background together let a tap outside the
                // popup dismiss it.
                sharePopup.setBackgroundDrawable(new BitmapDrawable());
                sharePopup.update();
                sharePopup.showAtLocation(shareItem, Gravity.CENTER, 0, 0);
                // The listener gets the share text plus a fixed site link and an icon image URL to
                // attach to the shared content.
                grid.setOnItemClickListener(new SettingOptionClickListener(this, recommendText, "http://www.reminder.example", "http://cdn.reminder.example/default/ic_launcher_new.png"));
            }
            else
            {
                ToastUtil.showToastRes(R.string.share_error_label);
            }
        }
        else if (view == rateItem)
        {
            // Opens this app's own store page through the market scheme. If no app handles that
            // scheme, startActivity throws and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try
            {
                startActivity(intent);
            }
            catch (ActivityNotFoundException e)
            {
                ToastUtil.showToastRes(R.string.view_market_error);
            }
        }
    }
}
