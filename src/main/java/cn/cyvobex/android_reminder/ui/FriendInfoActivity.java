/*
 * Shows another user's profile by hosting a HomePersonalFragment in content_layout and handing it
 * the user_id intent extra as a fragment argument. When the extra is missing, -1 is passed on.
 */
package cn.cyvobex.android_reminder.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.fragment.HomePersonalFragment;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

public class FriendInfoActivity extends AbsActivity {
	HeaderViews header;
	LinearLayout container;
	int userId = -1;
	boolean isLoaded = false;

	HomePersonalFragment personalFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_friends_layout);

		header = new HeaderViews(this);
		header.setTitle(R.string.personal_info);

		header.hideMenuButton();

		container = findViewById(R.id.content_layout);

		userId = getIntent().getIntExtra("user_id", -1);

		FragmentManager manager = getSupportFragmentManager();
		personalFragment = new HomePersonalFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("user_id", userId);
		personalFragment.setArguments(bundle);

		FragmentTransaction transaction = manager.beginTransaction();
		// replace puts the fragment in place of whatever the container holds, and commit schedules
		// the change instead of running it at once.
		transaction.replace(R.id.content_layout, personalFragment).commit();
	}
}
