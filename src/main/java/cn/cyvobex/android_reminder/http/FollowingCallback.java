/*
 * On success, caches the raw response under the key "following" through JsonCacheDao, then
 * continues with the usual ResultCallback handling.
 */
package cn.cyvobex.android_reminder.http;

import cn.cyvobex.android_reminder.database.JsonCacheDao;

public final class FollowingCallback extends ResultCallback<String> {
    @Override
    public void onSuccess(String t) {
        JsonCacheDao.saveJson("following", t);
        super.onSuccess(t);
    }
}
