package cn.cyvobex.android_reminder.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;

/**
 * The checkbox means public: when it is checked, private is stored as false.
 */
final class PrivateCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final CreateStyleActivity activity;

	PrivateCheckedListener(CreateStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		activity.styleData.setPrivate(!isChecked);
		RelativeLayout child;
		int childCount;
		View child2;
		int j;
		int k;
		// Unchecked: each RelativeLayout share row becomes unclickable, with grey text and
		// checkboxes showing the off icon. Checked undoes all three, with black text and the on
		// icon. Other child types are left alone, and the checkboxes' checked states never change
		// here.
		if (!isChecked) {
			k = activity.shareLayout.getChildCount();
			for (j = 0; j < k; j++) {
				if (activity.shareLayout.getChildAt(j) instanceof RelativeLayout) {
					child = (RelativeLayout) activity.shareLayout.getChildAt(j);
					child.setClickable(false);
					childCount = child.getChildCount();
					for (int i = 0; i < childCount; i++) {
						child2 = child.getChildAt(i);
						if (child2 instanceof TextView) {
							((TextView) child2).setTextColor(Color.GRAY);
						}
						if (child2 instanceof CheckBox) {
							((CheckBox) child2)
									.setButtonDrawable(R.drawable.off16);
						}
					}
				}
			}
		} else {
			k = activity.shareLayout.getChildCount();
			for (j = 0; j < k; j++) {
				if (activity.shareLayout.getChildAt(j) instanceof RelativeLayout) {
					child = (RelativeLayout) activity.shareLayout.getChildAt(j);
					child.setClickable(true);
					childCount = child.getChildCount();
					for (int i = 0; i < childCount; i++) {
						child2 = child.getChildAt(i);
						if (child2 instanceof TextView) {
							((TextView) child2).setTextColor(Color.BLACK);
						}
						if (child2 instanceof CheckBox) {
							((CheckBox) child2)
									.setButtonDrawable(R.drawable.on16);
						}
					}
				}
			}
		}
	}
}
