package cn.cyvobex.android_reminder.imageloader.core;

import android.graphics.Bitmap;

import cn.cyvobex.android_reminder.imageloader.core.display.ImageDisplayer;
import cn.cyvobex.android_reminder.imageloader.core.option.DecodeMode;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Collects display settings: caching, decoding and the placeholder images (resource ids, 0 for
 * none) that are shown only when showImage is set.
 */
public final class DisplayOptionsBuilder {
	public boolean cacheInMemory;
	public boolean cacheOnDisk;
	public boolean considerExifParams;
	public boolean showImage;
	public DecodeMode decodeMode;
	public int imageOnLoading;
	public int imageForEmptyUri;
	public int imageOnFail;
	private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
	private ImageDisplayer displayer;

	public DisplayOptionsBuilder bitmapConfig(Bitmap.Config config) {
		bitmapConfig = config;
		return this;
	}

	public DisplayOptionsBuilder displayer(ImageDisplayer imageDisplayer) {
		displayer = imageDisplayer;
		return this;
	}

	public DisplayOptions build() {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.cacheInMemory(cacheInMemory)
				.cacheOnDisk(cacheOnDisk)
				.considerExifParams(considerExifParams)
				.bitmapConfig(bitmapConfig);
		if (showImage) {
			builder.showImageOnLoading(imageOnLoading)
					.showImageForEmptyUri(imageForEmptyUri)
					.showImageOnFail(imageOnFail);
		}
		if (decodeMode != null) {
			builder.imageScaleType(decodeMode.toScaleType());
		}
		if (displayer != null) {
			builder.displayer(displayer);
		}
		return new DisplayOptions(builder.build());
	}
}
