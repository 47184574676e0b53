/*
 * Copies every key and value of the map into a new RequestParams, one put per key; the map itself
 * must not be null.
 */
package cn.cyvobex.android_reminder.json;

import java.util.HashMap;
import java.util.Set;

import cn.cyvobex.android_reminder.http.core.handler.RequestParams;

/**
 * Request Param Util.
 */
public final class RequestParamUtil {
	/**
	 * Build Parameters.
	 */
	public static RequestParams buildParams(final HashMap<String, String> data) {
		final RequestParams params = new RequestParams();
		Set<String> keys = data.keySet();
		for (final String key : keys) {
			params.put(key, data.get(key));
		}
		return params;
	}
}
