/*
 * Handles a successful notification refresh request: reloads the fragment's list, deletes cached
 * notifications and clears the new-notification flag in settings.
 */
package cn.cyvobex.android_reminder.fragment;

import cn.cyvobex.android_reminder.database.NotificationCache;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.SettingsStore;

/**
 * 刷新消息的回调
 */
final class NotiRefreshCallback extends ResultCallback {
    final NotiFragment fragment;

    NotiRefreshCallback(NotiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        final String result = (String) response;
        fragment.onRefresh();
        // The arguments 0 and true are passed to NotificationCache as they stand; their meaning is
        // set by that class.
        NotificationCache.deleteNoti(0, true);
        // 刷新过后就没有新的推送消息了
        SettingsStore.setNewNotification(false);
        super.onSuccess(result);
    }
}
