/*
 * Expands a habit row: it flips the row to its second page, fills the date bar and done options
 * when the row shows a different task than last time, stops list scrolling and records the row as
 * the open one in adapterHolder.
 */
package cn.cyvobex.android_reminder.fragment;

import android.view.View;

import cn.cyvobex.android_reminder.entry.TaskHabit;

/**
 * 习惯项点击监听器，展开该项并填充数据
 */
final class RealizeHabitClickListener implements View.OnClickListener {
    final HomeRealizeFragment fragment;

    public RealizeHabitClickListener(HomeRealizeFragment fragment, ViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    ViewHolder holder;

    @Override
    public void onClick(View v) {
        // 展开控件
        holder.contentFlipper.setInAnimation(fragment.enterAnim);
        holder.contentFlipper.setOutAnimation(fragment.exitAnim);
        // The list moves to the row only when another row, or none, was open before.
        if (HomeRealizeFragment.adapterHolder != holder) {
            // 移动到该项所在的位置
            fragment.position2Item(holder);
        }
        // 取得数据对象
        TaskHabit habit = (TaskHabit) fragment.getTaskByPubId(holder.pubId);
        // 布局内容切换到第二页
        holder.contentFlipper.showNext();
        // prevPubId caches the last filled task, so reopening the same task skips the date bar and
        // option setup.
        if (holder.pubId != holder.prevPubId) {
            // 设置年月提示框
            fragment.initDateBar(holder, habit);
            // 设置完成栏的布局
            HomeRealizeFragment.refreshOptions(fragment, holder, habit);
            // Recorded after the setup, so a failure during it leaves the row to be filled again
            // next time.
            holder.prevPubId = holder.pubId;
        }
        // 不可以滑动
        fragment.listView.setScrollAble(false);
        // 赋值
        HomeRealizeFragment.adapterHolder = holder;
    }

}
