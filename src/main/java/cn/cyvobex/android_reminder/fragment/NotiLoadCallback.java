/*
 * Receives the server response for the notification list and hands parsing to a new background
 * thread running NotiParseTask, then ends the list's loading state.
 */
package cn.cyvobex.android_reminder.fragment;

import cn.cyvobex.android_reminder.http.ResultCallback;

/**
 * 加载推送消息的回调
 */
final class NotiLoadCallback extends ResultCallback {
    final NotiFragment fragment;

    NotiLoadCallback(NotiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        final String result = (String) response;
        // Parsing runs off the calling thread; NotiParseTask posts its list changes back through
        // the fragment's handler.
        new Thread(new NotiParseTask(this, result)).start();
        super.onSuccess(result);
    }

    @Override
    public void onComplete() {
        fragment.listView.stopLoading();
        // Load-more is switched back on after each request finishes.
        fragment.listView.setLoadMoreEnabled(true);
        super.onComplete();
    }

}
