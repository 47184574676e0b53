/*
 * Applies a category picked in a dialog. The label at the chosen index is shown, and the id of the
 * ClassifyInfo at the same index is stored in the style data.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.DialogInterface;

import cn.cyvobex.android_reminder.entry.ClassifyInfo;

import java.util.List;

final class StyleCategoryDialogListener implements DialogInterface.OnClickListener {

	final CreateStyleActivity activity;
	private final String[] items;
	private final List classifyList;

	StyleCategoryDialogListener(CreateStyleActivity activity, String[] items, List classifyList) {
		this.activity = activity;
		this.items = items;
		this.classifyList = classifyList;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.categoryText.setText(items[which]);
		// items and classifyList must share one order, and each must have an entry at the chosen
		// index. A mismatch shows one label but stores another id.
		activity.styleData.setCategory_id(((ClassifyInfo) classifyList.get(which)).getId());
		dialog.dismiss();
	}
}
