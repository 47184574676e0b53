package cn.cyvobex.android_reminder.imageloader.core.display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Puts a loaded image into its view. With fadeFromNetwork an image that came from the network
 * (not from a cache) fades in.
 */
public class ImageDisplayer implements BitmapDisplayer {
	static final int FADE_MILLIS = 300;
	private final boolean fadeFromNetwork;

	public ImageDisplayer() {
		this(false);
	}

	public ImageDisplayer(boolean fadeFromNetwork) {
		this.fadeFromNetwork = fadeFromNetwork;
	}

	boolean fades(LoadedFrom loadedFrom) {
		return fadeFromNetwork && loadedFrom == LoadedFrom.NETWORK;
	}

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		imageAware.setImageBitmap(bitmap);
		if (fades(loadedFrom) && imageAware.getWrappedView() != null) {
			FadeInBitmapDisplayer.animate(imageAware.getWrappedView(), FADE_MILLIS);
		}
	}
}
