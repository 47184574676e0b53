/*
 * Response callback that stores the returned string through JsonCacheDao.saveInfo before passing
 * it to the base ResultCallback, and stops the owning InfoService once the request completes.
 */
package cn.cyvobex.android_reminder.service;

import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.http.ResultCallback;

final class InfoCallback extends ResultCallback {
	final InfoService infoService;

	InfoCallback(InfoService service) {
		infoService = service;
	}

	@Override
	public final void onSuccess(Object o) {
		String s = (String) o;
		JsonCacheDao.saveInfo(s);
		super.onSuccess(s);
	}

	@Override
	public final void onComplete() {
		infoService.stopSelf();
		super.onComplete();
	}
}
