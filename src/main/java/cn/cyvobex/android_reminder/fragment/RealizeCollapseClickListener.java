/*
 * Collapses an expanded habit row back to its first page, brings the row into position, lets the
 * list scroll again and clears the fragment's shared adapterHolder.
 */
package cn.cyvobex.android_reminder.fragment;

import android.view.View;

/**
 * 收起习惯项的按钮监听器
 */
final class RealizeCollapseClickListener implements View.OnClickListener {
    final HomeRealizeFragment fragment;

    public RealizeCollapseClickListener(HomeRealizeFragment fragment, ViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    ViewHolder holder;

    /**
     * Undoes what RealizeHabitClickListener sets up when a row is opened.
     */
    @Override
    public void onClick(View v) {
        // 收缩控件
        holder.contentFlipper.setInAnimation(fragment.flipInAnim);
        // The flip animations are set before the child changes so they apply to this switch.
        holder.contentFlipper.setOutAnimation(fragment.flipOutAnim);
        // 隐藏按钮布局
        holder.doneLayout.setVisibility(View.GONE);
        // 显示Flipper第一个View
        holder.contentFlipper.setDisplayedChild(0);
        // 移动到该项所在的位置
        fragment.position2Item(holder);
        // 可以滑动
        fragment.listView.setScrollAble(true);
        // 恢复初始状态
        HomeRealizeFragment.adapterHolder = null;
    }

}
