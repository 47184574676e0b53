package cn.cyvobex.android_reminder.imageloader.core.option;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * How a downloaded image is decoded for its view; each mode names the served loader's scale type.
 */
public enum DecodeMode {
	/** Scaled down by a power of two until it fits the view. */
	IN_SAMPLE_INT(ImageScaleType.IN_SAMPLE_INT);

	final ImageScaleType scaleType;

	DecodeMode(ImageScaleType scaleType) {
		this.scaleType = scaleType;
	}

	public ImageScaleType toScaleType() {
		return scaleType;
	}
}
