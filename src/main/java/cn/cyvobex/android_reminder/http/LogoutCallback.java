/*
 * After a successful logout request, clears the local session, stops push work if it is running,
 * opens LoginActivity with the "logout" extra set, finishes the activity passed as needLogin, and
 * sends the "stop" action to NotiService. The first constructor argument only reaches
 * ResultCallback, which uses it for failures and reLogin; all navigation here uses the second.
 */
package cn.cyvobex.android_reminder.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.json.SessionManager;
import cn.cyvobex.android_reminder.service.NotiService;
import cn.cyvobex.android_reminder.ui.login.LoginActivity;

import com.baidu.android.pushservice.PushManager;

public final class LogoutCallback extends ResultCallback<String> {

    private final Activity activity;

    public LogoutCallback(Activity activity, Activity needLogin) {
        super(activity);
        this.activity = needLogin;
    }

    @Override
    public void onSuccess(String t) {
        SessionManager.logout();
        Activity activity=this.activity;
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("logout",true);
        if (PushManager.isPushEnabled(DuoCApp.getInstance())) {
            PushManager.stopWork(DuoCApp.getInstance());
        }
        activity.startActivity(intent);
        // The finished activity is still used below as the Context that starts the service.
        activity.finish();

        Context context=this.activity;
        Intent serviceIntent=new Intent(context,NotiService.class);
        serviceIntent.setAction("stop");
        context.startService(serviceIntent);

        super.onSuccess(t);
    }
}
