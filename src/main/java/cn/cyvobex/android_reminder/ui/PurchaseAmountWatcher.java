/*
 * Shows the price for the amount typed on the purchase screen, recomputing it through
 * PriceCalculator with the owner's priceInfo on every text change.
 */
package cn.cyvobex.android_reminder.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.cyvobex.android_reminder.json.PriceCalculator;

final class PurchaseAmountWatcher implements TextWatcher {
	final PurchaseActivity activity;
	
	PurchaseAmountWatcher(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// An empty input clears the price and skips parsing an empty string.
		if (TextUtils.isEmpty(s)) {
			activity.descView.setText("");
		} else {
			// The layout lets in at most nine digits, which always fit the int Integer.valueOf reads.
			activity.descView.setText(String.valueOf(PriceCalculator
					.calculatePrice(Integer.valueOf(s.toString()),
							activity.priceInfo)));
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	@Override
	public void afterTextChanged(Editable s) {
	}
}
