package cn.cyvobex.android_reminder.json;

import android.os.Environment;
import android.text.TextUtils;

/**
 * Normalize url string.
 */
public final class UrlNormalizer {
	/**
	 * Normalize url string.
	 * @param url the original url string.
	 * @return normalized url string.
	 */
	public static String normalize(final String url) {
		String path = url;
		if (!TextUtils.isEmpty(url)) {
			path = url.trim();
			
			if (path.contains("http://")) {
				if (path.endsWith(".")) {
					path = path.substring(0, path.length() - 1);
				}
			} else if(path.contains(Environment.getExternalStorageDirectory().toString())){
				if(path.startsWith(Environment.getExternalStorageDirectory().toString())){
	        		path = "file://" + path;
	        	}
			} else if(path.contains("drawable://")){
				
			}else {
				if (path.endsWith(".")) {
					path = path.substring(0, path.length() - 1);
				}
				path = "" + path;				
			}
		}
		return path;
	}
}
