/*
 * Handles the result of the PushRegisterService request. On success it asks PushManager to list
 * push tags using the service's application context; on completion it stops the service. Message
 * and failure are passed straight to the base ResultCallback.
 */
package cn.cyvobex.android_reminder.service;

import cn.cyvobex.android_reminder.http.ResultCallback;

import com.baidu.android.pushservice.PushManager;

/**
 * PushRegisterService响应结果
 */
final class PushRegisterCallback extends ResultCallback {
	final PushRegisterService pushRegisterService;

	PushRegisterCallback(PushRegisterService service) {
		pushRegisterService = service;
	}

	@Override
	public final void onSuccess(Object result) {
		String s = (String) result;
		// 列出推送标签
		PushManager.listTags(pushRegisterService.getApplicationContext());
		super.onSuccess(s);
	}

	@Override
	public final void onMessage(String s) {
		super.onMessage(s);
	}

	@Override
	public final void onFailure(Throwable error, int code, String message) {
		super.onFailure(error, code, message);
	}

	@Override
	public final void onComplete() {
		pushRegisterService.stopSelf();
		super.onComplete();
	}
}
