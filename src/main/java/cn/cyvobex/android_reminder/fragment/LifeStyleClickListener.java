/*
 * Opens LifeStyleDetailActivity for a row's habit. Only the pub id is stored; the task is looked
 * up in the fragment at click time, and its style id is passed as the "style_id" extra.
 */
package cn.cyvobex.android_reminder.fragment;

import android.content.Intent;
import android.view.View;

import cn.cyvobex.android_reminder.entry.TaskHabit;
import cn.cyvobex.android_reminder.ui.LifeStyleDetailActivity;

final class LifeStyleClickListener implements View.OnClickListener {
	private String habitId;

	final HomeRealizeFragment owner;
	public LifeStyleClickListener(HomeRealizeFragment owner, String habitId) {
		this.owner = owner;
		this.habitId = habitId;
	}
	
	public final void onClick(View view) {
		Intent intent = new Intent(owner.getActivity(), LifeStyleDetailActivity.class);
		intent.putExtra("style_id", ((TaskHabit) owner.getTaskByPubId(habitId)).getStyle_id());
		owner.getActivity().startActivity(intent);
	}
}
