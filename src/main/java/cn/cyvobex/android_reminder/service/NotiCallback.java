/*
 * Response callback that stores the returned string with JsonCacheDao.saveInfo and then forwards
 * it to the base ResultCallback; it does not stop its NotiService.
 */
package cn.cyvobex.android_reminder.service;

import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.http.ResultCallback;

final class NotiCallback extends ResultCallback {
	final NotiService notiService;

	NotiCallback(NotiService service) {
		notiService = service;
	}

	@Override
	public final void onSuccess(Object o) {
		String s = (String) o;
		JsonCacheDao.saveInfo(s);
		super.onSuccess(s);
	}
}
