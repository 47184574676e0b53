package cn.cyvobex.android_reminder.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.ui.PersonalFriendsActivity;
import cn.cyvobex.android_reminder.ui.PersonalHabitsActivity;
import cn.cyvobex.android_reminder.ui.PersonalLifeStyleActivity;
import cn.cyvobex.android_reminder.ui.PersonalStuffActivity;

/**
 * 菜单的listener
 */
final class PersonalMenuClickListener implements AdapterView.OnItemClickListener {
    final HomePersonalFragment fragment;

    PersonalMenuClickListener(HomePersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // Switches on the grid item's id, not its position, so reordering the grid keeps each
        // target. Ids 0 to 3 open the friends, lifestyle, habits and stuff activities, each given
        // the viewed user's id as "user_id"; other ids do nothing.
        switch (fragment.gridAdapter.getItem(position).getId()) {
        // 好友
        case 0:
            Intent intent1 = new Intent(fragment.getActivity(), PersonalFriendsActivity.class);
            intent1.putExtra("user_id", fragment.userId);
            fragment.startActivity(intent1);
            break;
        // 计划
        case 1:
            Intent intent2 = new Intent(fragment.getActivity(), PersonalLifeStyleActivity.class);
            intent2.putExtra("user_id", fragment.userId);
            fragment.startActivity(intent2);
            break;
        // 习惯
        case 2:
            Intent intent3 = new Intent(fragment.getActivity(), PersonalHabitsActivity.class);
            intent3.putExtra("user_id", fragment.userId);
            fragment.startActivity(intent3);
            break;
        // 私物
        case 3:
            Intent intent5 = new Intent(fragment.getActivity(), PersonalStuffActivity.class);
            intent5.putExtra("user_id", fragment.userId);
            fragment.startActivity(intent5);
            break;
        default:
            break;
        }
    }

}
