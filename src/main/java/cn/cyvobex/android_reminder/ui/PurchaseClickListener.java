/*
 * On a purchase click, works out the amount and requests a recharge for it, unless ClickThrottle
 * reports a rapid repeat.
 */
package cn.cyvobex.android_reminder.ui;

import android.text.TextUtils;
import android.view.View;

import cn.cyvobex.android_reminder.json.ClickThrottle;

final class PurchaseClickListener implements View.OnClickListener {
	final PurchaseActivity activity;
	
	PurchaseClickListener(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!ClickThrottle.isRapidClick()) {
			int amount = 0;
			// With the switch on, the typed amount is used; a blank or unparsable entry leaves it
			// at 0.
			if (activity.enableSwitch.isChecked()) {
				String temp = activity.amountInput.getText().toString();
				if (!TextUtils.isEmpty(temp)) {
					try {
						amount = Integer.valueOf(temp);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (null != activity.priceAdapter) {
				amount = activity.priceAdapter.getItem(
						activity.priceAdapter.getCheckedPos()).getStart();
			}
			PurchaseActivity.requestRecharge(activity, amount);
		}
	}

}
