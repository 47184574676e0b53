/*
 * Posted by RealizeTaskRunnable after tasks are saved; it sends message 400007 to the fragment's
 * handler after 400 ms.
 */
package cn.cyvobex.android_reminder.fragment;

/**
 * 延时发送消息
 */
final class RealizeDelayRunnable implements Runnable {
    final RealizeTaskRunnable task;

    RealizeDelayRunnable(RealizeTaskRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.messageHandler.sendEmptyMessageDelayed(400007, 400L);
    }

}
