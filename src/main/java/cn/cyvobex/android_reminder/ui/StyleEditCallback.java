/*
 * Loads an existing life style for editing, showing the default loading view while the request
 * runs. On success the parsed data replaces styleData, is marked as an edit with the editing id,
 * and fills the form.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

final class StyleEditCallback extends ResultCallback {

	final CreateStyleActivity activity;

	StyleEditCallback(CreateStyleActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object data) {
		String json = (String) data;
		activity.styleData = ResponseParser.parseCreatedLifeStyle(json);
		activity.styleData.setEdit(true);
		// The id comes from editingStyleId, not from the response.
		activity.styleData.setStyleID(activity.editingStyleId);
		activity.fillFormFromData();
		super.onSuccess(json);
	}

	@Override
	public final void onMessage(String description) {
		// A server message and a network failure both show the same toast and close the screen,
		// because editing cannot go on without the data.
		CreateStyleActivity.showToast("网络错误或服务器正在调试，暂时不能编辑。");
		activity.finish();
		super.onMessage(description);
	}

	@Override
	public final void onFailure(Throwable error, int statusCode, String responseMessage) {
		CreateStyleActivity.showToast("网络错误或服务器正在调试，暂时不能编辑。");
		activity.finish();
		super.onFailure(error, statusCode, responseMessage);
	}

	@Override
	public final void onComplete() {
		activity.dismissLoading();
		super.onComplete();
	}

	@Override
	public final void onStart() {
		activity.showDefaultLoading();
		super.onStart();
	}
	
}
