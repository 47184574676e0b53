/*
 * Turns img src values, parsed as integer resource ids, into drawables sized to their intrinsic
 * dimensions.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class CommentImageGetter implements Html.ImageGetter {

	final CommentAdapter adapter;

	CommentImageGetter(CommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public Drawable getDrawable(String source) {
		int resource = Integer.parseInt(source);
		Drawable drawable = adapter.activity.getResources().getDrawable(
				resource);
		// Html needs bounds set on each returned drawable.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		return drawable;
	}
}
