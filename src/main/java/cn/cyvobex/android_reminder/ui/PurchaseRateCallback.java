/*
 * Loads the price tiers for the purchase screen: the body is parsed into the owner's priceInfo and
 * the price list is shown. A server message or a failed request instead shows a toast and closes
 * the screen, since no prices were loaded.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

final class PurchaseRateCallback extends ResultCallback {

	final PurchaseActivity activity;

	public PurchaseRateCallback(PurchaseActivity activity, Activity ctx) {
		super(ctx);
		this.activity = activity;
	}

	@Override
	public void onSuccess(final Object result) {
		// priceInfo must be set before showPriceList runs, and PurchaseAmountWatcher later reads
		// the same field to price typed amounts.
		activity.priceInfo = ResponseParser.parsePrice((String) result);
		PurchaseActivity.showPriceList(activity);
		super.onSuccess(result);
	}

	@Override
	public void onMessage(String error) {
		super.onMessage(error);
		PurchaseActivity.showToast("\u670d\u52a1\u5668\u8c03\u8bd5\u4e2d\uff0c\u6682\u65f6\u4e0d\u80fd\u5145\u503c");
		activity.finish();
	}
	@Override
	public void onFailure(Throwable error, int statusCode, String msg) {
		super.onFailure(error, statusCode, msg);
		PurchaseActivity.showToast("\u670d\u52a1\u5668\u8c03\u8bd5\u4e2d\uff0c\u6682\u65f6\u4e0d\u80fd\u5145\u503c");
		activity.finish();
	}

	@Override
	public void onComplete() {
		activity.dismissLoading();
		super.onComplete();
	}

	@Override
	public void onStart() {
		activity.startLoading();
		super.onStart();
	}

}
