/*
 * Opens one of a row's stuff items. The habit is looked up by pub id at click time, and the stuff
 * is taken by index. If autoLoad is set, the type is not "COMMON" in any case and the app id is
 * non-empty, PackageUtil opens that app or the market. Otherwise PersonalStuffDetailActivity
 * starts with a "stuff_id" extra, so type "common" still opens details.
 */
package cn.cyvobex.android_reminder.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.cyvobex.android_reminder.entry.Stuff;
import cn.cyvobex.android_reminder.entry.TaskHabit;
import cn.cyvobex.android_reminder.json.PackageUtil;
import cn.cyvobex.android_reminder.ui.PersonalStuffDetailActivity;

final class StuffClickListener implements View.OnClickListener {
	int stuffIndex;
	String habitId;
	
	final HomeRealizeFragment owner;

	public StuffClickListener(HomeRealizeFragment owner, String habitId, int index) {
		this.owner = owner;
		this.habitId = habitId;
		this.stuffIndex = index;
	}

	public final void onClick(View view) {
		Stuff stuff = ((TaskHabit) owner.getTaskByPubId(habitId)).getStuffs()[stuffIndex];
		if(owner.autoLoad&&!stuff.getType().equalsIgnoreCase("COMMON") && !TextUtils.isEmpty(stuff.getApp_id())){
			PackageUtil.openAppOrMarket(owner.getActivity(), stuff.getApp_id());
		}else{
			Intent intent = new Intent(owner.getActivity(), PersonalStuffDetailActivity.class);
			intent.putExtra("stuff_id", stuff.getId());
			owner.getActivity().startActivity(intent);
		}
	}
}
