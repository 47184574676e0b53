/*
 * Hosts the friends list fragment under a title bar whose menu button is hidden.
 */
package cn.cyvobex.android_reminder.ui;

import android.os.Bundle;
import android.view.Window;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.fragment.HomeFriendFragment;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

public class PersonalFriendsActivity extends AbsActivity {

    private HomeFriendFragment friendsFragment;
    private HeaderViews titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_personal_friends);
        friendsFragment = new HomeFriendFragment();
        // replace puts the fragment into the friends_layout container, removing any fragment
        // already there; commit schedules the transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.friends_layout, friendsFragment).commit();
        titleBar = new HeaderViews(this);
        titleBar.setTitle(R.string.title_activity_personal_friends);
        titleBar.hideMenuButton();
    }

}
