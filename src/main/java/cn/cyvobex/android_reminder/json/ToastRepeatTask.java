/*
 * Carries one step of the repeated toast: run asks ShareHelper to show the same toast again with
 * the count raised by one, which lets ShareHelper stop after the third showing.
 */
package cn.cyvobex.android_reminder.json;

import android.widget.Toast;

import java.util.TimerTask;

final class ToastRepeatTask extends TimerTask {
    private final Toast toast;
    private final int repeatCount;

    ToastRepeatTask(Toast toast, int count) {
        this.toast = toast;
        this.repeatCount = count;
    }

    @Override
    public final void run() {
        ShareHelper.showToastRepeatedly(this.toast, this.repeatCount + 1);
    }
}
