package cn.cyvobex.android_reminder.imageloader.cache.memory.impl;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/**
 * Memory cache of decoded images that drops the least recently used ones beyond its size in bytes.
 */
public class LimitedMemoryCache extends LruMemoryCache {
	public LimitedMemoryCache(int sizeLimit) {
		super(sizeLimit);
	}
}
