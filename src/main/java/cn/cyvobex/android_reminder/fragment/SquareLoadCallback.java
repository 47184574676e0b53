package cn.cyvobex.android_reminder.fragment;

import android.app.Activity;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

/**
 * 生活广场数据加载回调
 */
final class SquareLoadCallback extends ResultCallback {
    final HomeSquareFragment outer;

    /** 请求的类型 */
    private final int requestType;
    /** 缓存的key */
    private final String cacheKey;

    SquareLoadCallback(HomeSquareFragment father, Activity context, int requestType, String cacheKey) {
        super(context);
        outer = father;
        this.requestType = requestType;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onSuccess(Object response) {
        final String result = (String) response;
        // Hot and new lists keep separate page state; any request type other than the hot one
        // updates the new list.
        if (requestType == R.string.sql_hot) {
            // A page is applied only if it is the one right after the last loaded page, so late or
            // repeated responses are dropped. With hotPageIndex 2, only a response with current
            // page 3 is used.
            if (ResponseParser.parseCurPage(result) == outer.hotPageIndex + 1) {
                // Index 0 means a fresh load: old items are replaced and only this first page is
                // cached.
                if (outer.hotPageIndex == 0) {
                    outer.hotItems.removeAll(outer.hotItems);
                    JsonCacheDao.saveTypeJson(cacheKey, result, R.string.sql_hot);
                }
                outer.hotPageCount = ResponseParser.parseTotalPage(result);
                outer.hotItems.addAll(ResponseParser.parseLifeStyleBlocks(result));
                outer.hotAdapter.notifyDataSetChanged();
                // Raised after the items are added, so the index counts pages already shown.
                outer.hotPageIndex++;
            }
        } else {
            if (ResponseParser.parseCurPage(result) == outer.newPageIndex + 1) {
                if (outer.newPageIndex == 0) {
                    outer.newItems.removeAll(outer.newItems);
                    JsonCacheDao.saveTypeJson(cacheKey, result, R.string.sql_new);
                }
                outer.newPageCount = ResponseParser.parseTotalPage(result);
                outer.newItems.addAll(ResponseParser.parseLifeStyleBlocks(result));
                outer.newAdapter.notifyDataSetChanged();
                outer.newPageIndex++;
            }
        }
        super.onSuccess((Object) result);
    }

    @Override
    public void onComplete() {
        ((AbsActivity) outer.getActivity()).dismissLoading();
        // Both lists are stopped, whichever request finished.
        outer.hotList.stopLoading();
        outer.newList.stopLoading();
        super.onComplete();
    }

    @Override
    public void onStart() {
        if (requestType == R.string.sql_hot) {
            // The loading dialog shows only for an empty list; otherwise the existing items stay
            // visible.
            if (outer.hotItems.size() == 0)
                ((AbsActivity) outer.getActivity()).showDefaultLoading();
        } else {
            if (outer.newItems.size() == 0)
                ((AbsActivity) outer.getActivity()).showDefaultLoading();
        }
        super.onStart();
    }

}
