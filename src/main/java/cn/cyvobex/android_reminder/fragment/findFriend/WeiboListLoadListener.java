/*
 * Decides, when the list is pulled to load more, whether the fragment has another follower page.
 * If it does, it loads from the stored position; otherwise it ends loading with false.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ab.view.listener.AbOnListViewListener;

final class WeiboListLoadListener implements AbOnListViewListener {
	final WeiboFragment fragment;

	WeiboListLoadListener(WeiboFragment weiboFragment) {
		this.fragment = weiboFragment;
	}

	@Override
	public final void onLoadMore() {
		if (this.fragment.platformName.equals(SinaWeibo.NAME)) {
			// Sina paging is done when the next cursor is 0 or has reached the total. For example,
			// with a total of 250, cursor 200 loads more and cursor 250 stops.
			if (this.fragment.sinaTotalCount <= this.fragment.sinaNextCursor
					|| this.fragment.sinaNextCursor == 0) {
				this.fragment.listView.onLoadComplete(false);
			} else {
				fragment.loadSinaFollowers(this.fragment.sinaNextCursor);
			}
		} else if (this.fragment.tencentHasNext == 0) {
			// For Tencent, a has-next value of 0 is taken to mean more pages remain.
			fragment.loadTencentFanslist(this.fragment.tencentNextIndex);
		} else {
			this.fragment.listView.onLoadComplete(false);
		}
	}

	@Override
	public final void onRefresh() {
	}
}
