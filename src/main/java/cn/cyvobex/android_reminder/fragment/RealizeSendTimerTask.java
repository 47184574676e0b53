/*
 * Timer task that sends message 400007 to the realize fragment's handler each time it runs.
 */
package cn.cyvobex.android_reminder.fragment;

import java.util.TimerTask;

final class RealizeSendTimerTask extends TimerTask {
    final HomeRealizeFragment fragment;

    RealizeSendTimerTask(HomeRealizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.messageHandler.sendEmptyMessage(400007);
    }
}
