/*
 * Asks the server for upload credentials with a GET to Constants.SAVE_KEY carrying the type
 * parameter; the SignatureCallback built here carries the local path, handler and type on to the
 * upload once the reply arrives.
 */
package cn.cyvobex.android_reminder.json;

import android.os.Handler;

import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;

/**
 * Upload task to fetch signature.
 */
public class UploadSignatureFetcher {
	public static final String logTag = UploadSignatureFetcher.class.getSimpleName();
	
	/**
	 * Request Signature.
	 */
	public final void requestSignature(final String localpath, final Handler handler, final String type) {
		RequestParams params = new RequestParams();
		params.put("type", type);
		new AppHttpClient().sendGet(Constants.SAVE_KEY, params, new SignatureCallback(this, localpath, handler, type));
	}
}
