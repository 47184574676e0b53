package cn.cyvobex.android_reminder.fragment;

/**
 * 刷新消息适配器
 */
final class NotiAdapterRefresher implements Runnable {
    final NotiParseTask outer;

    NotiAdapterRefresher(NotiParseTask father) {
        outer = father;
    }

    @Override
    public void run() {
        // Reached only through messageHandler, so the adapter is notified on that handler's
        // thread.
        outer.outer.outer.adapter.notifyDataSetChanged();
    }
}
