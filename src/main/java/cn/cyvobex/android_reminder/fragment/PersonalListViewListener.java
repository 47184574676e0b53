/*
 * Connects the personal fragment's pull list to a reload of the profile detail; pulling up does
 * nothing.
 */
package cn.cyvobex.android_reminder.fragment;

import com.ab.view.listener.AbOnListViewListener;

/**
 * 监听器，这里只重写了onRefresh
 */
final class PersonalListViewListener implements AbOnListViewListener {
    final HomePersonalFragment fragment;

    PersonalListViewListener(HomePersonalFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Left empty, so pulling up on this list loads nothing.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        fragment.requestDetail();
    }
}
