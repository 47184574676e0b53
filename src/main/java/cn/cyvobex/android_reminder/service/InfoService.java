/*
 * Each start sends one GET for Constants.INFO and returns. The service keeps running until
 * InfoCallback stops it, and because it is not sticky it is not restarted if killed.
 */
package cn.cyvobex.android_reminder.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.http.AppHttpClient;

/**
 * Loads /app-utils/info (the share and invite templates) into JsonCacheDao; InfoCallback stops the
 * service when the request completes.
 */
public class InfoService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new AppHttpClient().sendGet(Constants.INFO, new InfoCallback(this));
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
