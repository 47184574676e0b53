/*
 * Refreshes the realize fragment's list; RealizePostTimerTask posts it to the fragment's handler.
 */
package cn.cyvobex.android_reminder.fragment;

final class RealizePostRunnable implements Runnable {
    final RealizePostTimerTask timerTask;

    RealizePostRunnable(RealizePostTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.fragment.listView.refresh();
    }
}
