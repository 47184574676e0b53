/*
 * Links three share SDK platforms to rows of a settings screen. refreshPlatforms fills each row
 * from the platform's stored data when the screen is created, and onClick either authorizes a
 * platform or asks for its account to be removed. Results of authorization and user lookup arrive
 * on the listener methods, which only wrap them into messages for platformHandler, a
 * PublicCountHandler. Callers need the views found in onCreate before any row is refreshed.
 */
package cn.cyvobex.android_reminder.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import java.util.HashMap;

/**
 * Settings screen for the Sina Weibo, Tencent Weibo and QQ accounts. Each row shows the stored
 * nickname and a check box. Tapping an unbound row starts authorization. Every share SDK callback
 * is passed on to platformHandler as a message.
 */
public class SettingPublicCount extends AbsActivity implements View.OnClickListener, PlatformActionListener
{
  private String tag = SettingPublicCount.class.getSimpleName();

  private LinearLayout sinaLayout;
  private LinearLayout tencentLayout;
  private LinearLayout qqLayout;
  TextView sinaNameView;
  TextView tencentNameView;
  TextView qqNameView;
  CheckBox sinaCheckBox;
  CheckBox tencentCheckBox;
  CheckBox qqCheckBox;

  // Returns the nickname view of the given platform, or null for an unknown platform.
  TextView getNameView(String platformName)
  {
    TextView view = null;
    // A null platformName throws NullPointerException, because equals is called on it.
    if (platformName.equals(SinaWeibo.NAME))
      view = sinaNameView;
    if (platformName.equals(TencentWeibo.NAME))
      view = tencentNameView;
    if (platformName.equals(QQ.NAME))
      view = qqNameView;
    return view;
  }

  /**
   * A nickname counts only if it is non-null, non-empty and not the literal text "null"; for
   * example "" and "null" both give false, while "abc" gives true.
   */
  private static boolean isValidNickname(String nickname)
  {
    return nickname != null && nickname.length() > 0 && !"null".equals(nickname);
  }

  // Returns the check box of the given platform, or null for an unknown platform.
  CheckBox getCheckBox(String platformName)
  {
    CheckBox box = null;
    if (platformName.equals(SinaWeibo.NAME))
      box = sinaCheckBox;
    if (platformName.equals(TencentWeibo.NAME))
      box = tencentCheckBox;
    if (platformName.equals(QQ.NAME))
      box = qqCheckBox;
    return box;
  }

  /**
   * Walks every platform ShareSDK lists and updates only Sina Weibo, Tencent Weibo and QQ;
   * platforms that are not valid are skipped, which leaves their rows as the layout set them.
   */
  final void refreshPlatforms()
  {
    for (Platform localPlatform : ShareSDK.getPlatformList(this))
    {
      if (!localPlatform.isValid())
        continue;
      String nickname;
      if (localPlatform.getName().equals(SinaWeibo.NAME))
      {
        // The nickname is read from the platform's local store; a usable one is shown and the row
        // is checked.
        nickname = localPlatform.getDb().get("nickname");
        if (isValidNickname(nickname))
        {
          sinaNameView.setVisibility(View.VISIBLE);
          sinaNameView.setText(nickname);
          sinaCheckBox.setChecked(true);
        }
        else
        {
          // A valid platform with no usable nickname hides the name, unchecks the box and calls
          // showUser(null), whose result comes back through onComplete or onError.
          sinaNameView.setVisibility(View.GONE);
          sinaCheckBox.setChecked(false);
          localPlatform.setPlatformActionListener(this);
          localPlatform.showUser(null);
        }
      }
      // The same steps repeat for Tencent Weibo and QQ with their own views.
      if (localPlatform.getName().equals(TencentWeibo.NAME))
      {
        nickname = localPlatform.getDb().get("nickname");
        if (isValidNickname(nickname))
        {
          tencentNameView.setVisibility(View.VISIBLE);
          tencentNameView.setText(nickname);
          tencentCheckBox.setChecked(true);
        }
        else
        {
          tencentNameView.setVisibility(View.GONE);
          tencentCheckBox.setChecked(false);
          localPlatform.setPlatformActionListener(this);
          localPlatform.showUser(null);
        }
      }
      if (localPlatform.getName().equals(QQ.NAME))
      {
        nickname = localPlatform.getDb().get("nickname");
        if (isValidNickname(nickname))
        {
          qqNameView.setVisibility(View.VISIBLE);
          qqNameView.setText(nickname);
          qqCheckBox.setChecked(true);
        }
        else
        {
          qqNameView.setVisibility(View.GONE);
          qqCheckBox.setChecked(false);
          localPlatform.setPlatformActionListener(this);
          localPlatform.showUser(null);
        }
      }
    }
  }

  /**
   * The message codes are AUTHOR_SUCCESS for complete, AUTHOR_ERROR for error and AUTHOR_CANCEL
   * for cancel. arg2 carries the action and obj carries the platform.
   */
  public void onCancel(Platform plat, int action)
  {
    // Only arg1, arg2 and obj are set; what stays 0, so the event kind is carried in arg1.
    Message msg = new Message();
    msg.arg1 = Constants.AUTHOR_CANCEL;
    msg.arg2 = action;
    msg.obj = plat;
    this.platformHandler.sendMessage(msg);
  }

  public void onClick(View view)
  {
    String platformName = null;
    // Any other view id leaves platformName null, so the click does nothing.
    switch (view.getId())
    {
      case R.id.sina_layout:
        platformName = SinaWeibo.NAME;
        break;
      case R.id.tencent_layout:
        platformName = TencentWeibo.NAME;
        break;
      case R.id.qq_layout:
        platformName = QQ.NAME;
        break;
    }
    Platform plat = null;
    if (platformName != null)
    {
      // getPlatform returning null also makes the click do nothing.
      plat = ShareSDK.getPlatform(this, platformName);
    }

    if (plat != null)
    {
      // An unbound platform starts authorization. A bound one sends AUTHOR_COUNT_DEL with the
      // platform to platformHandler.
      if (!plat.isValid())
      {
        plat.setPlatformActionListener(this);
        plat.authorize();
      }
      else
      {
        // obtainMessage already targets platformHandler, so sendToTarget delivers it; arg2 stays 0
        // because no SDK action is involved.
        Message msg = platformHandler.obtainMessage();
        msg.arg1 = Constants.AUTHOR_COUNT_DEL;
        msg.obj = plat;
        msg.sendToTarget();
      }
    }
  }

  /**
   * Used for both authorize and showUser results; res is not forwarded, so the handler gets only
   * the platform and the action code.
   */
  public void onComplete(Platform plat, int action, HashMap<String, Object> res)
  {
    Message msg = new Message();
    msg.arg1 = Constants.AUTHOR_SUCCESS;
    msg.arg2 = action;
    msg.obj = plat;
    this.platformHandler.sendMessage(msg);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    // super.onCreate runs first here, but requestWindowFeature must still come before
    // setContentView, as Android requires.
    super.onCreate(savedInstanceState);
    // 隐藏标题栏
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.setting_publiccount);
    headerViews = new HeaderViews(this);
    this.headerViews.hideMenuButton();
    this.headerViews.setTitle(R.string.title_activity_set_public_count);

    this.sinaLayout = findViewById(R.id.sina_layout);
    this.tencentLayout = findViewById(R.id.tencent_layout);
    this.qqLayout = findViewById(R.id.qq_layout);

    this.sinaNameView = findViewById(R.id.sina_name);
    this.tencentNameView = findViewById(R.id.tencent_name);
    this.qqNameView = findViewById(R.id.qq_name);

    this.sinaCheckBox = findViewById(R.id.sina_checkbox);
    this.tencentCheckBox = findViewById(R.id.tencent_checkbox);
    this.qqCheckBox = findViewById(R.id.qq_checkbox);

    // Only these three rows are registered, so onClick sees just their ids.
    this.sinaLayout.setOnClickListener(this);
    this.tencentLayout.setOnClickListener(this);
    this.qqLayout.setOnClickListener(this);

    // Runs after every view is found, because refreshPlatforms writes to the name views and check
    // boxes.
    refreshPlatforms();
  }

  /**
   * The Throwable is dropped; only AUTHOR_ERROR, the action and the platform reach the handler.
   */
  public void onError(Platform plat, int action, Throwable t)
  {
    Message msg = new Message();
    msg.arg1 = Constants.AUTHOR_ERROR;
    msg.arg2 = action;
    msg.obj = plat;
    this.platformHandler.sendMessage(msg);
  }

  /**
   * Created during field initialization, before onCreate runs; every listener method above posts
   * to it.
   */
  private Handler platformHandler = new PublicCountHandler(this);
  private HeaderViews headerViews;
}
