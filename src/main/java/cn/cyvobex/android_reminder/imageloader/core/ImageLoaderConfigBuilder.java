package cn.cyvobex.android_reminder.imageloader.core;

import android.content.Context;

import cn.cyvobex.android_reminder.imageloader.cache.disk.naming.FileNameGenerator;
import cn.cyvobex.android_reminder.imageloader.cache.memory.impl.LimitedMemoryCache;
import cn.cyvobex.android_reminder.imageloader.core.option.QueueOrder;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

/**
 * Collects the image loader's settings for the app: caches, file names, thread priority, queue
 * order and the default display options.
 */
public final class ImageLoaderConfigBuilder {
	private final Context context;
	private final ImageLoaderConfiguration.Builder builder;
	private FileNameGenerator fileNameGenerator = new FileNameGenerator();
	private boolean diskCache;

	public ImageLoaderConfigBuilder(Context context) {
		this.context = context;
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	public ImageLoaderConfigBuilder writeDebugLogs() {
		builder.writeDebugLogs();
		return this;
	}

	/** Keeps one decoded size per image in memory. */
	public ImageLoaderConfigBuilder denyMultipleSizes() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	/** Loads below the UI thread's priority. */
	public ImageLoaderConfigBuilder lowerThreadPriority() {
		builder.threadPriority(Thread.NORM_PRIORITY - 2);
		return this;
	}

	public ImageLoaderConfigBuilder memoryCache(LimitedMemoryCache memoryCache) {
		builder.memoryCache(memoryCache);
		return this;
	}

	public ImageLoaderConfigBuilder diskCacheFileNameGenerator(FileNameGenerator generator) {
		fileNameGenerator = generator;
		return this;
	}

	/** Keeps downloaded images in the app's cache directory. */
	public ImageLoaderConfigBuilder useDiskCache() {
		diskCache = true;
		return this;
	}

	public ImageLoaderConfigBuilder queueProcessingType(QueueOrder order) {
		builder.tasksProcessingOrder(order.toProcessingType());
		return this;
	}

	public ImageLoaderConfigBuilder defaultDisplayImageOptions(DisplayOptions options) {
		builder.defaultDisplayImageOptions(options.options);
		return this;
	}

	public ImageLoaderConfig build() {
		if (diskCache) {
			builder.diskCache(new UnlimitedDiskCache(StorageUtils.getCacheDirectory(context), null,
					fileNameGenerator));
		} else {
			builder.diskCacheFileNameGenerator(fileNameGenerator);
		}
		return new ImageLoaderConfig(builder.build());
	}
}
