/*
 * Removes the done photo from an expanded habit row: it clears the image tag, hides the photo
 * layout, resets the done button icon, blanks the task's done image and saves the task.
 */
package cn.cyvobex.android_reminder.fragment;

import android.view.View;

import cn.cyvobex.android_reminder.R;

/**
 * 清除掉照片的监听器
 */
final class RealizeClearDoneListener implements android.view.View.OnClickListener {
    final HomeRealizeFragment fragment;

    public RealizeClearDoneListener(HomeRealizeFragment fragment, ViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    ViewHolder holder;

    @Override
    public void onClick(View v) {
        // 删除掉那张照片
        holder.doneImage.setTag(null);
        // 隐藏照片布局
        holder.secondBottomLayout.setVisibility(View.GONE);
        // 重置按钮图标
        holder.doneOptionButton.setImageResource(R.drawable.v31_habit_done);
        // 清空完成图片
        fragment.getTaskByPubId(holder.pubId).setDoneImg("");

        // The task is looked up again by pubId and saved, so the blank done image persists.
        HomeRealizeFragment.saveTask(fragment.getTaskByPubId(holder.pubId));
    }
}
