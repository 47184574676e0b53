package cn.cyvobex.android_reminder.ui;

import com.ab.view.listener.AbOnListViewListener;

final class StyleSearchListListener implements AbOnListViewListener {
	final SeachStyleActivity activity;

	StyleSearchListListener(SeachStyleActivity activity) {
		this.activity = activity;
	}

	public final void onLoadMore() {
		activity.onUpLoad();
	}

	public final void onRefresh() {
	}
}
