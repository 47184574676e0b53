/*
 * Splash screen that waits one second after creation, then opens the home screen for a logged-in
 * user or the login screen otherwise, and then closes itself.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.json.LoginHelper;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.ui.login.LoginActivity;

public class SplashActivity extends AbsActivity
{
  private final int splashDelayMillis = 1000;
  private final int minimumSplashMillis = 1000;

  public SplashActivity()
  {
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    // What 1000 is the only value handled below; it arrives after minimumSplashMillis, which is
    // 1000 ms.
    handler.sendEmptyMessageDelayed(1000, minimumSplashMillis);
  }

  protected final void initViews()
  {
    // The backout layer is visible only when the app instance reports ready; otherwise it is
    // removed from the layout.
    this.findViewById(R.id.backout_layer).setVisibility(DuoCApp.getInstance().ready ? View.VISIBLE : View.GONE);
    super.initViews();
  }

  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
      // A logged-in user goes to HomeActivity on the realize page, otherwise to LoginActivity. The
      // splash finishes either way so that Back does not return to it.
      case 1000:
        if (LoginHelper.isLoggedIn(this))
        {
          Intent intent = new Intent(this, HomeActivity.class);
          // FLAG_ACTIVITY_NEW_TASK is added only on this branch; the login intent carries no
          // flags.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.putExtra("page", R.id.GO_TO_REALIZE);
          startActivity(intent);
        }
        else
        {
          startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
        break;
    }
    super.handleMessage(msg);
  }

}
