/*
 * Watches a habit row's note field: after each change it swaps the note button icon between empty
 * and written, stores the text as the task's leave word and saves the task.
 */
package cn.cyvobex.android_reminder.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.cyvobex.android_reminder.R;

/**
 * 留言输入监听器
 */
final class RealizeWordTextWatcher implements TextWatcher {
    final HomeRealizeFragment fragment;

    public RealizeWordTextWatcher(HomeRealizeFragment fragment, ViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    ViewHolder holder;

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field shows the write icon; any text shows the written one.
        if (TextUtils.isEmpty(s.toString()))
            holder.leaveWordButton.setImageResource(R.drawable.v31_habit_write);
        else
            holder.leaveWordButton.setImageResource(R.drawable.v31_habit_written);

        // 更新数据
        fragment.getTaskByPubId(holder.pubId).setLeaveWord(s.toString());

        // Every edit triggers a save, so typing a ten-letter word saves the task ten times.
        HomeRealizeFragment.saveTask(fragment.getTaskByPubId(holder.pubId));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
