/*
 * Runs on its own thread: it builds a k from the owning callback's activity, calls a with the
 * order string, and posts the returned string to that activity's handler as a message whose what
 * is 1.
 */
package cn.cyvobex.android_reminder.ui;

import android.os.Message;

import com.alipay.sdk.app.k;

final class AlipayPaymentThread extends Thread {
	final PurchaseOrderInfoCallback owner;
	private final String payInfo;
	
	AlipayPaymentThread(PurchaseOrderInfoCallback owner, String payInfo) {
		this.owner = owner;
		this.payInfo = payInfo;
	}
	@Override
	public void run() {
		k alipay;
		alipay = new k(owner.activity);
		String result = alipay.a(payInfo);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		owner.activity.handler.sendMessage(msg);
	}
}
