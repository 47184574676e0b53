/*
 * Steps run in order: onStartCommand starts push through PushHelper, the push library answers with
 * an ACTION_BIND broadcast, and bindReceiver saves the ids and starts the token report. The
 * receiver is registered in onCreate, before any start, and removed in onDestroy, so a bind that
 * arrives after the service has stopped is not heard.
 */
package cn.cyvobex.android_reminder.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.http.PushTokenReporter;

import com.baidu.android.pushservice.PushManager;

/**
 * Registers with the push service (PushHelper); when it binds, keeps the channel and user ids in
 * baidu_push_info and reports them as the push token (/reg_token). PushRegisterCallback stops the
 * service when that request completes; a failed bind stops it at once.
 */
public class PushRegisterService extends Service {
	private final BroadcastReceiver bindReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing error extra reads as 1, so only an explicit 0 counts as success.
			if (intent.getIntExtra("error", 1) != 0) {
				stopSelf();
				return;
			}
			// commit writes synchronously, so the ids are saved before the token report starts.
			getSharedPreferences(Constants.BAIDU_PUSH_INFO, Context.MODE_PRIVATE).edit()
					.putString("channel_id", intent.getStringExtra("channel_id"))
					.putString("user_id", intent.getStringExtra("user_id")).commit();
			PushTokenReporter.reportPushToken(PushRegisterService.this,
					new PushRegisterCallback(PushRegisterService.this));
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// Exported, so the ACTION_BIND broadcast is received whoever sends it.
		registerReceiver(bindReceiver, new IntentFilter(PushManager.ACTION_BIND),
				Context.RECEIVER_EXPORTED);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		PushHelper.startPush(this);
		// Not sticky. Stopping is left to the receiver and to PushRegisterCallback.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(bindReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
