/*
 * Stand-in for andbase's AbOnRefreshListener: what a pull view calls on pull-to-refresh.
 */
package com.ab.view.listener;

public interface AbOnRefreshListener {
    void onRefresh();
}
