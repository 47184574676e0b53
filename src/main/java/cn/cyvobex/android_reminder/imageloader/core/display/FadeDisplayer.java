package cn.cyvobex.android_reminder.imageloader.core.display;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Fades every loaded image in, wherever it came from.
 */
public class FadeDisplayer extends ImageDisplayer {
	@Override
	boolean fades(LoadedFrom loadedFrom) {
		return true;
	}
}
