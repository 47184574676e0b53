package cn.cyvobex.android_reminder.fragment;

import java.util.TimerTask;

final class RealizeSendTimerTask extends TimerTask {
    final HomeRealizeFragment outer;

    RealizeSendTimerTask(HomeRealizeFragment father) {
        outer = father;
    }

    @Override
    public void run() {
        // Runs on the Timer thread; the message itself is handled on messageHandler's thread.
        outer.messageHandler.sendEmptyMessage(400007);
    }
}
