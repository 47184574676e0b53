/*
 * Handles the order response of the purchase screen: the buyinfo string from the body goes to an
 * AlipayPaymentThread, which runs off the UI thread and posts its result to the activity's
 * handler, while a loading view covers the request.
 */
package cn.cyvobex.android_reminder.ui;

import cn.cyvobex.android_reminder.http.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class PurchaseOrderInfoCallback extends ResultCallback {
	final PurchaseActivity activity;
	
	PurchaseOrderInfoCallback(PurchaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(final Object result) {
		JSONObject object = null;
		try {
			object = new JSONObject((String) result);
			String order = object.getString("buyinfo");
			// getString throws when info is missing, so the thread starts only if both buyinfo and
			// info are present.
			object.getString("info");
			final AlipayPaymentThread thread = new AlipayPaymentThread(this,
					order);
			thread.start();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		super.onSuccess(result);
	}

	@Override
	public void onMessage(String error) {
		super.onMessage(error);
	}

	@Override
	public void onComplete() {
		activity.dismissLoading();
		super.onComplete();
	}

	@Override
	public void onStart() {
		activity.showDefaultLoading();
		super.onStart();
	}
}
