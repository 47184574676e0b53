/*
 * A privacy switch that turns the share rows on or off. The style is stored as private when the
 * switch is unchecked. Each RelativeLayout row in the activity's share layout is then enabled or
 * disabled as a whole, which changes its clickability, text colour and check box drawable.
 */
package cn.cyvobex.android_reminder.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;

final class PrivateCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final CreateStyleActivity activity;

	PrivateCheckedListener(CreateStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		// The stored value is the inverse of the switch; for example, unchecking it stores private
		// = true and greys out the share rows.
		activity.styleData.setPrivate(!isChecked);
		RelativeLayout row;
		int childCount;
		View rowChild;
		int j;
		int rowCount;
		// Unchecked: rows stop taking clicks, text turns grey and check boxes get the off16
		// drawable. Each check box keeps its checked state.
		if (!isChecked) {
			rowCount = activity.shareLayout.getChildCount();
			for (j = 0; j < rowCount; j++) {
				// Only RelativeLayout children are treated as share rows; other children are not
				// changed.
				if (activity.shareLayout.getChildAt(j) instanceof RelativeLayout) {
					row = (RelativeLayout) activity.shareLayout.getChildAt(j);
					row.setClickable(false);
					childCount = row.getChildCount();
					for (int i = 0; i < childCount; i++) {
						rowChild = row.getChildAt(i);
						if (rowChild instanceof TextView) {
							((TextView) rowChild).setTextColor(Color.GRAY);
						}
						// A CheckBox is also a TextView, so it gets both the colour change above
						// and this drawable change.
						if (rowChild instanceof CheckBox) {
							((CheckBox) rowChild)
									.setButtonDrawable(R.drawable.off16);
						}
					}
				}
			}
		} else {
			// Checked: the same walk over the rows restores clickability, black text and the on16
			// drawable.
			rowCount = activity.shareLayout.getChildCount();
			for (j = 0; j < rowCount; j++) {
				if (activity.shareLayout.getChildAt(j) instanceof RelativeLayout) {
					row = (RelativeLayout) activity.shareLayout.getChildAt(j);
					row.setClickable(true);
					childCount = row.getChildCount();
					for (int i = 0; i < childCount; i++) {
						rowChild = row.getChildAt(i);
						if (rowChild instanceof TextView) {
							((TextView) rowChild).setTextColor(Color.BLACK);
						}
						if (rowChild instanceof CheckBox) {
							((CheckBox) rowChild)
									.setButtonDrawable(R.drawable.on16);
						}
					}
				}
			}
		}
	}
}
