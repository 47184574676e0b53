/*
 * Turns an img source that holds a resource id into that drawable. The drawable is sized to its
 * intrinsic bounds so the hint can draw it.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class SearchImageGetter implements Html.ImageGetter {
	final SearchFragment fragment;

	SearchImageGetter(SearchFragment searchFragment) {
		this.fragment = searchFragment;
	}

	@Override
	public final Drawable getDrawable(String source) {
		// Only numeric sources work; anything else throws NumberFormatException.
		int id = Integer.parseInt(source);
		Drawable d = this.fragment.getResources().getDrawable(id);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		return d;
	}

}
