/*
 * Tells the notification fragment's adapter that its data changed; NotiParseTask posts it to the
 * fragment's handler.
 */
package cn.cyvobex.android_reminder.fragment;

/**
 * 刷新消息适配器
 */
final class NotiAdapterRefresher implements Runnable {
    final NotiParseTask task;

    NotiAdapterRefresher(NotiParseTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.fragment.adapter.notifyDataSetChanged();
    }
}
