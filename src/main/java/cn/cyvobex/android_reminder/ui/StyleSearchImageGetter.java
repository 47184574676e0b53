package cn.cyvobex.android_reminder.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;

// Resolves the drawable resource id given as image source in Html text
final class StyleSearchImageGetter implements Html.ImageGetter {
	final SearchStyleActivity activity;

	StyleSearchImageGetter(SearchStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public Drawable getDrawable(String source) {
		// source must be a decimal resource id; anything else throws NumberFormatException.
		int id = Integer.parseInt(source);
		Drawable d = activity.getResources().getDrawable(id);
		// A drawable with empty bounds draws nothing, so it is sized to its intrinsic dimensions.
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		return d;
	}
}
