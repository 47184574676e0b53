/*
 * Routes a tap on the personal menu grid to the friends, lifestyle, habits or stuff screen, each
 * given the profile's user id as the "user_id" extra.
 */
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The switch reads the id of the grid item, not the tap position, so reordering the grid
        // still opens the matching screen.
        switch (fragment.gridAdapter.getItem(position).getId()) {
        // 好友
        case 0:
            Intent friendsIntent = new Intent(fragment.getActivity(), PersonalFriendsActivity.class);
            // Each target screen gets the same user id, so it shows that user's data rather than
            // the signed-in user's.
            friendsIntent.putExtra("user_id", fragment.userId);
            fragment.startActivity(friendsIntent);
            break;
        // 计划
        case 1:
            Intent stylesIntent = new Intent(fragment.getActivity(), PersonalLifeStyleActivity.class);
            stylesIntent.putExtra("user_id", fragment.userId);
            fragment.startActivity(stylesIntent);
            break;
        // 习惯
        case 2:
            Intent habitsIntent = new Intent(fragment.getActivity(), PersonalHabitsActivity.class);
            habitsIntent.putExtra("user_id", fragment.userId);
            fragment.startActivity(habitsIntent);
            break;
        // 私物
        case 3:
            Intent stuffsIntent = new Intent(fragment.getActivity(), PersonalStuffActivity.class);
            stuffsIntent.putExtra("user_id", fragment.userId);
            fragment.startActivity(stuffsIntent);
            break;
        // Any other item id starts no screen.
        default:
            break;
        }
    }

}
