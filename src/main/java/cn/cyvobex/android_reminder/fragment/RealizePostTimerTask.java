/*
 * Runs on a Timer thread and posts a RealizePostRunnable to the fragment's handler so the list
 * refresh runs on that handler's thread.
 */
package cn.cyvobex.android_reminder.fragment;

import java.util.TimerTask;

/**
 * 定时刷新列表控件
 */
final class RealizePostTimerTask extends TimerTask {
    final HomeRealizeFragment fragment;

    RealizePostTimerTask(HomeRealizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 在主线程中刷新控件
        fragment.messageHandler.post(new RealizePostRunnable(this));
    }
}
