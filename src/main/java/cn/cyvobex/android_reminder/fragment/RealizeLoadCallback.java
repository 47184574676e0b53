package cn.cyvobex.android_reminder.fragment;

import android.app.Activity;
import android.view.MenuItem;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.http.ResultCallback;

/**
 * 加载任务的回调
 */
final class RealizeLoadCallback extends ResultCallback {
    final HomeRealizeFragment outer;

    RealizeLoadCallback(HomeRealizeFragment father, Activity context) {
        super(context);
        outer = father;
    }

    @Override
    public void onSuccess(Object response) {
        final String result = (String) response;
        // The raw response goes to processInBackground on the fragment.
        outer.processInBackground(result);
        super.onSuccess((Object) result);
    }

    @Override
    public void onComplete() {
        // The activity and its refresh menu item can each be null here, so both are checked before
        // use.
        if (null != outer.getHomeActivity() && null != outer.getHomeActivity().getRefreshMenuItem()) {
            // Clearing the action view removes the progress bar set in onStart.
            outer.getHomeActivity().getRefreshMenuItem().setActionView(null);
        }
        // Both the list and the pull view are stopped, whichever started the load.
        outer.listView.stopLoading();
        outer.pullView.stopLoading();
        super.onComplete();
    }

    @Override
    public void onStart() {
        if (null != outer.getHomeActivity() && null != outer.getHomeActivity().getRefreshMenuItem()) {
            MenuItem item = outer.getHomeActivity().getRefreshMenuItem();
            // The refresh item shows a progress bar while the request runs.
            item.setActionView(R.layout.progressbar);
        }
        super.onStart();
    }
}
