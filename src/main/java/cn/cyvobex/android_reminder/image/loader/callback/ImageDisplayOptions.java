package cn.cyvobex.android_reminder.image.loader.callback;

/**
 * Told by the image loader when an image has been put into its view, so the view can drop the
 * background it shows while empty.
 */
public interface ImageDisplayOptions {
	void resetImageBackground();
}
