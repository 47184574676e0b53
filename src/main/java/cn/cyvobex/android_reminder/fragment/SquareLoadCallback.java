/*
 * Receives lifestyle square pages for either the hot list or the new list, chosen by requestType.
 * A page is taken only when its number is one past the list's current page index; the first page
 * replaces the list's items and is cached under cacheKey. onStart shows a loading box for an empty
 * list and onComplete hides it and stops both lists' loading.
 */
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
    final HomeSquareFragment fragment;

    /** 请求的类型 */
    private final int requestType;
    /** 缓存的key */
    private final String cacheKey;

    SquareLoadCallback(HomeSquareFragment fragment, Activity context, int requestType, String cacheKey) {
        super(context);
        this.fragment = fragment;
        this.requestType = requestType;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onSuccess(Object response) {
        final String result = (String) response;
        // Any requestType other than R.string.sql_hot is handled as the new list.
        if (requestType == R.string.sql_hot) {
            // With hotPageIndex 0 only a response reporting page 1 is taken; after it the index is
            // 1, so the next page taken is 2, and a stale or repeated page is dropped.
            if (ResponseParser.parseCurPage(result) == fragment.hotPageIndex + 1) {
                if (fragment.hotPageIndex == 0) {
                    // Index 0 means the first page, so old items are dropped and this page is
                    // cached as the hot list's latest first page.
                    fragment.hotItems.removeAll(fragment.hotItems);
                    JsonCacheDao.saveTypeJson(cacheKey, result, R.string.sql_hot);
                }
                // The total page count is stored for the fragment to decide whether more pages
                // exist.
                fragment.hotPageCount = ResponseParser.parseTotalPage(result);
                fragment.hotItems.addAll(ResponseParser.parseLifeStyleBlocks(result));
                fragment.hotAdapter.notifyDataSetChanged();
                // Raised only after the items are added, so the next request asks for the
                // following page.
                fragment.hotPageIndex++;
            }
        } else {
            // Same page check as the hot branch, using the new list's own index.
            if (ResponseParser.parseCurPage(result) == fragment.newPageIndex + 1) {
                if (fragment.newPageIndex == 0) {
                    fragment.newItems.removeAll(fragment.newItems);
                    JsonCacheDao.saveTypeJson(cacheKey, result, R.string.sql_new);
                }
                fragment.newPageCount = ResponseParser.parseTotalPage(result);
                fragment.newItems.addAll(ResponseParser.parseLifeStyleBlocks(result));
                fragment.newAdapter.notifyDataSetChanged();
                fragment.newPageIndex++;
            }
        }
        super.onSuccess(result);
    }

    /**
     * Runs for both request types, so it hides the loading box and stops loading on both lists.
     */
    @Override
    public void onComplete() {
        ((AbsActivity) fragment.getActivity()).dismissLoading();
        fragment.hotList.stopLoading();
        fragment.newList.stopLoading();
        super.onComplete();
    }

    @Override
    public void onStart() {
        // The loading box appears only when the requested list has no items yet, so a refresh of
        // filled content stays quiet.
        if (requestType == R.string.sql_hot) {
            if (fragment.hotItems.size() == 0)
                ((AbsActivity) fragment.getActivity()).showDefaultLoading();
        } else {
            if (fragment.newItems.size() == 0)
                ((AbsActivity) fragment.getActivity()).showDefaultLoading();
        }
        super.onStart();
    }

}
