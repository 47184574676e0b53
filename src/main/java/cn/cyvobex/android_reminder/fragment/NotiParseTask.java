package cn.cyvobex.android_reminder.fragment;

import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.database.NotificationCache;
import cn.cyvobex.android_reminder.entry.SysNoti;
import cn.cyvobex.android_reminder.json.ResponseParser;

import java.util.List;

/**
 * 子线程中解析推送消息
 * @see NotiLoadCallback
 */
final class NotiParseTask implements Runnable {
    final NotiLoadCallback callback;

    NotiParseTask(NotiLoadCallback callback, String jsonData) {
        this.callback = callback;
        this.data = jsonData;
    }

    private final String data;

    @Override
    public void run() {
        // 解析json
        int curPage = ResponseParser.parseCurPage(data);
        int totalPage = ResponseParser.parseTotalPage(data);
        final List<SysNoti> items = ResponseParser.parseSysNotis(data);
        // pageNum 0 marks the first load: old items are cleared and only this page is saved, with
        // the raw JSON under "noti_cache".
        final boolean firstPage = callback.fragment.pageNum == 0;
        if (firstPage) {
            // 存储推送消息到数据库
            NotificationCache.saveNotis(items);
            // 存储原始json数据
            JsonCacheDao.saveJson("noti_cache", data);
        }
        // pageNum takes the page number reported in the response, so the next load continues from
        // it; pageCount holds the total page count.
        callback.fragment.pageNum = curPage;
        callback.fragment.pageCount =  totalPage;
        // The adapter's list is changed on messageHandler's thread, where the list view reads it,
        // just before the refresh posted below.
        callback.fragment.messageHandler.post(new Runnable() {
            @Override
            public void run() {
                // 加载第一页时清空旧数据
                if (firstPage)
                    callback.fragment.notiList.clear();
                callback.fragment.notiList.addAll(items);
            }
        });
        // 通知数据更新
        callback.fragment.messageHandler.post(new NotiAdapterRefresher(this));
    }

}
