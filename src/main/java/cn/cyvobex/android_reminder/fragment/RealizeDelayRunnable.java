package cn.cyvobex.android_reminder.fragment;

/**
 * 延时发送消息
 */
final class RealizeDelayRunnable implements Runnable {
    final RealizeTaskRunnable outer;

    RealizeDelayRunnable(RealizeTaskRunnable father) {
        outer = father;
    }

    @Override
    public void run() {
        // Sends message 400007 after 400 ms, the same code RealizeSendTimerTask sends at once.
        outer.outer.messageHandler.sendEmptyMessageDelayed(400007, 400L);
    }

}
