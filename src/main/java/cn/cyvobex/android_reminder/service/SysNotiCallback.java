/*
 * Parses a system-notification response and, when it is new, stores the notices, flags new
 * notifications in settings and broadcasts RECEIVE_NEW_NOTI. The message and failure callbacks are
 * empty, so those outcomes are not passed to the base class.
 */
package cn.cyvobex.android_reminder.service;

import android.content.Intent;

import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.database.NotificationCache;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;
import cn.cyvobex.android_reminder.json.SettingsStore;
import cn.cyvobex.android_reminder.entry.SysNoti;

import java.util.List;

final class SysNotiCallback extends ResultCallback {
	final NotiService notiService;

	SysNotiCallback(NotiService service) {
		notiService = service;
	}

	@Override
	public final void onSuccess(Object o) {
		String s = (String) o;
		List<SysNoti> list = ResponseParser.parseSysNotis(s);
		String cached = JsonCacheDao.getJson("noti_cache");
		// Acts only when the raw JSON differs from the copy cached under noti_cache and parsing
		// gave at least one item; an identical response or an empty list leaves storage and the
		// flag untouched. The new JSON is cached so the next identical response is skipped.
		if (!s.equals(cached) && list != null && list.size() > 0) {
			NotificationCache.saveNotis(list);
			SettingsStore.setNewNotification(true);
			JsonCacheDao.saveJson("noti_cache", s);
			Intent intent = new Intent(Constants.RECEIVE_NEW_NOTI);
			notiService.getApplicationContext().sendBroadcast(intent);
		}
		super.onSuccess(s);
	}

	@Override
	public final void onMessage(String s) {
	}

	@Override
	public final void onFailure(Throwable error, int code, String message) {
	}
}
