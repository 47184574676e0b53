/*
 * Listener bound to one row of PriceSuiteAdapter that records that row as the selected suite, then
 * redraws the list so the other rows lose their check.
 */
package cn.cyvobex.android_reminder.adaptor.price;

import android.widget.CompoundButton;

final class SuiteCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PriceSuiteAdapter owner;
    private final int position;

    SuiteCheckListener(PriceSuiteAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecks are ignored, because the redraw itself resets the other buttons from
        // checkedPos.
        if (isChecked) {
            owner.checkedPos = position;
            owner.notifyDataSetChanged();
        }
    }
}
