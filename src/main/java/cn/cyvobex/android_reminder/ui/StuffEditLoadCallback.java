/*
 * Loads the stuff being edited. The default loading view shows while the request runs, the
 * response is parsed into originalStuff, and the form is filled from it; the loading view is
 * dismissed on completion.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

final class StuffEditLoadCallback extends ResultCallback {

	final StuffEditActivity activity;

	StuffEditLoadCallback(StuffEditActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object data) {
		String json = (String) data;

		// The parsed item is stored before populateForm is called, so the form is filled from the
		// new response.
		activity.originalStuff = ResponseParser.parseStuffEdit(json);

		activity.populateForm();
		super.onSuccess(json);
	}

	@Override
	public final void onMessage(String description) {
		super.onMessage(description);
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
