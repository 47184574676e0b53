/*
 * Receives the task load response for the realize fragment and passes the raw string to
 * processInBackground, while swapping the activity's refresh menu item for a progress bar during
 * the request.
 */
package cn.cyvobex.android_reminder.fragment;

import android.app.Activity;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.http.ResultCallback;

/**
 * 加载任务的回调
 */
final class RealizeLoadCallback extends ResultCallback {
    final HomeRealizeFragment fragment;

    RealizeLoadCallback(HomeRealizeFragment fragment, Activity context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        final String result = (String) response;
        // Parsing is left to processInBackground before the base class sees the result.
        fragment.processInBackground(result);
        super.onSuccess(result);
    }

    @Override
    public void onComplete() {
        // The home activity or its refresh item can be absent, so both are checked before the
        // progress view is removed.
        if (null != fragment.getHomeActivity() && null != fragment.getHomeActivity().getRefreshMenuItem()) {
            fragment.getHomeActivity().getRefreshMenuItem().setActionView(null);
        }
        // Both the list and the pull view stop loading, since either may have started the request.
        fragment.listView.stopLoading();
        fragment.pullView.stopLoading();
        super.onComplete();
    }

    @Override
    public void onStart() {
        if (null != fragment.getHomeActivity() && null != fragment.getHomeActivity().getRefreshMenuItem()) {
            // The progress bar layout replaces the refresh icon until onComplete sets the action
            // view back to null.
            fragment.getHomeActivity().getRefreshMenuItem().setActionView(R.layout.progressbar);
        }
        super.onStart();
    }
}
