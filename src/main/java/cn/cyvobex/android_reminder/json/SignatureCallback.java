/*
 * Handles the reply to the signature request: parses signature and policy from the JSON string,
 * starts an UploadTask on a new thread with them plus the local path, handler and type, then hands
 * the string to the base callback.
 */
package cn.cyvobex.android_reminder.json;

import android.os.Handler;

import cn.cyvobex.android_reminder.http.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class SignatureCallback extends ResultCallback {
	final UploadSignatureFetcher    owner;
	
	private final String  localPath;
	private final Handler handler;
	private final String  type;
	
	SignatureCallback(final UploadSignatureFetcher owner, final String localPath
			, final Handler handler, final String type) {
		super();
		this.owner = owner;
		this.localPath = localPath;
		this.handler = handler;
		this.type = type;
	}
	
	@Override
	public final void onSuccess(final Object msg) {
		final String s = (String) msg;
		String signature = null;
		String policy = null;
		try {
			// On a JSON error the fields not yet read stay null and the upload still starts with
			// them.
			JSONObject obj = new JSONObject(s);
			signature = obj.getString("signature");
			policy = obj.getString("policy");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		new Thread(new UploadTask(this, policy, signature, localPath, handler, type)).start();
		
		super.onSuccess(s);
	}
}
