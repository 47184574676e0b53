/*
 * Stand-in for andbase's AbOnListViewListener: what a pull list view calls on pull-to-refresh and
 * on load-more.
 */
package com.ab.view.listener;

public interface AbOnListViewListener {
    void onRefresh();

    void onLoadMore();
}
