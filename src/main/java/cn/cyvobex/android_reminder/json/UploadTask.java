/*
 * Runnable started by SignatureCallback that uploads the local file through OssUploader with the
 * fetched policy and signature, then reports to the handler. Success sends UPLOAD_PIC_SUCCESS with
 * the remote path, local path and type in a Bundle; an empty result or an UploadException sends
 * UPLOAD_PIC_FAIL.
 */
package cn.cyvobex.android_reminder.json;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.storage.upload.OssUploader;
import cn.cyvobex.android_reminder.storage.upload.exception.UploadException;

final class UploadTask implements Runnable {
	final SignatureCallback owner;
	
	private final String policy;
	private final String signature;
	private final String localPath;
	private final Handler handler;
	private final String type;
	
	UploadTask(final SignatureCallback owner, final String policy
			, final String signature, final String localPath
			, final Handler handler, final String type) {
		super();
		this.owner = owner;
		this.policy = policy;
		this.signature = signature;
		this.localPath = localPath;
		this.handler = handler;
		this.type = type;
	}
	
	@Override
	public final void run() {
		try {
			/*表示传入的路径为本地路径*/
			String path = OssUploader.upload(policy, signature, "", this.localPath);
			// With no handler the upload still runs but its outcome is dropped.
			if (handler != null) {
				if (!TextUtils.isEmpty(path)) {
					// obtainMessage binds the message to this handler, so sendMessage delivers it
					// on the handler's own thread rather than this worker.
					Message msg = handler.obtainMessage(Constants.UPLOAD_PIC_SUCCESS);
					Bundle data = new Bundle();
					data.putString("urlpath", path);
					data.putString("localpath", localPath);
					data.putString("type", type);
					msg.setData(data);
					handler.sendMessage(msg);
				} else {
					handler.sendEmptyMessage(Constants.UPLOAD_PIC_FAIL);
				}
			}
		} catch (UploadException e) {
			if (handler != null) {
				handler.sendEmptyMessage(Constants.UPLOAD_PIC_FAIL);
			}
			e.printStackTrace();
		}
	}
}
