package cn.cyvobex.android_reminder.imageloader.core;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The image loader's settings; built by ImageLoaderConfigBuilder and given to ImageLoader.init.
 */
public final class ImageLoaderConfig {
	final ImageLoaderConfiguration configuration;

	ImageLoaderConfig(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
