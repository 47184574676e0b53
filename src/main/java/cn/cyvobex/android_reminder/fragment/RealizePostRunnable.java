package cn.cyvobex.android_reminder.fragment;

final class RealizePostRunnable implements Runnable {
    final RealizePostTimerTask outer;

    RealizePostRunnable(RealizePostTimerTask father) {
        outer = father;
    }

    @Override
    public void run() {
        // Reached only through the post in RealizePostTimerTask.
        outer.outer.listView.refresh();
    }
}
