package cn.cyvobex.android_reminder.imageloader.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.cyvobex.android_reminder.image.loader.callback.ImageDisplayOptions;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The app's image loader: loads images by url into views, caching them, through the served
 * universal-image-loader. DuoCApp initialises it with the app's settings.
 */
public final class ImageLoader {
	private static final ImageLoader instance = new ImageLoader();
	private final com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader
			.getInstance();
	private ImageLoaderConfig config;

	private ImageLoader() {
	}

	public static ImageLoader getInstance() {
		return instance;
	}

	/** Applies the settings; a new application (process) start replaces the earlier ones. */
	public synchronized void init(ImageLoaderConfig config) {
		if (loader.isInited()) {
			loader.destroy();
		}
		this.config = config;
		loader.init(config.configuration);
	}

	/** Makes sure the loader runs with the settings it was last given. */
	public synchronized void init() {
		if (!loader.isInited() && config != null) {
			loader.init(config.configuration);
		}
	}

	public void displayImage(String url, ImageView view) {
		loader.displayImage(url, view);
	}

	public void displayImage(String url, ImageView view, DisplayOptions options) {
		loader.displayImage(url, view, options.options);
	}

	public void displayImage(String url, ImageView view, final ImageDisplayOptions callback) {
		loader.displayImage(url, view, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				callback.resetImageBackground();
			}
		});
	}
}
