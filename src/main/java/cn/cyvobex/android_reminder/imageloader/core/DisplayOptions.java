package cn.cyvobex.android_reminder.imageloader.core;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * How images are shown and cached; built by DisplayOptionsBuilder.
 */
public final class DisplayOptions {
	final DisplayImageOptions options;

	DisplayOptions(DisplayImageOptions options) {
		this.options = options;
	}
}
