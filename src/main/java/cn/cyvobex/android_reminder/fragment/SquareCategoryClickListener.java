/*
 * Dialog handler whose names array must line up with the dialog's items, because which indexes it
 * directly.
 */
package cn.cyvobex.android_reminder.fragment;

import android.content.DialogInterface;

/**
 * Switches the square to the picked category; item 0 is all styles.
 */
final class SquareCategoryClickListener implements DialogInterface.OnClickListener {
	final HomeSquareFragment owner;
	private final String[] names;

	SquareCategoryClickListener(HomeSquareFragment owner, String[] names) {
		this.owner = owner;
		this.names = names;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Item 0 clears the subtitle instead of showing its name, while onTitleChanged still
		// receives names[0].
		owner.getActivity().getActionBar().setSubtitle(which == 0 ? null : names[which]);
		owner.onTitleChanged(names[which]);
		dialog.dismiss();
	}
}
