package cn.cyvobex.android_reminder.json;

import android.content.Context;
import android.text.SpannableStringBuilder;

import cn.cyvobex.android_reminder.R;

/**
 * Helper for resource text.
 */
public final class ResourceTextBuilder {
	/**
	 * Build a string from the text resource.
	 */
	public static SpannableStringBuilder build(final Context ctx) {
		final SpannableStringBuilder ssb = new SpannableStringBuilder();
		final String text = ctx.getResources().getString(R.string.dialog_update);
		ssb.append(text);
		
		return ssb;
	}
}
