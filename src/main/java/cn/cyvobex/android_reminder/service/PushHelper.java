/*
 * Starts the push service with the api_key read from manifest meta-data, first stopping it if it
 * is already enabled, so each call restarts it.
 */
package cn.cyvobex.android_reminder.service;

import android.content.Context;

import com.baidu.android.pushservice.PushManager;

/**
 * 初始化推送服务
 */
public final class PushHelper {
	public static void startPush(Context context) {
        if (PushManager.isPushEnabled(context)) {
            PushManager.stopWork(context);
        }
        PushManager.startWork(context, 0,AppInfoUtil.getMetaData(context, "api_key"));
	}
}
