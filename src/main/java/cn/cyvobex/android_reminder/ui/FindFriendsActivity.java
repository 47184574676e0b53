/*
 * Builds the find-friends screen. The header gets an extra add button that opens contact search
 * through FindContactClickListener, and a ViewPager with FindFriendPageAdapter is linked to a
 * TitlePageIndicator.
 */
package cn.cyvobex.android_reminder.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.indicator.FindFriendPageAdapter;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.indicator.TitlePageIndicator;

/**
 * 找朋友
 */
public class FindFriendsActivity extends AbsActivity {
	/**
	 * 标题工具
	 */
	private HeaderViews header;

	private TitlePageIndicator indicator;
	private ViewPager viewPager;

	/**
	 * 寻找朋友中ViewPager适配器
	 */
	private FindFriendPageAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title request still comes before setContentView, which Android requires for
		// window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_find_friends);

		header = new HeaderViews(this);
		header.setTitle(R.string.findFriendTitle);
		header.hideMenuButton();
		header.setAddButtonImage(R.drawable.icon_personal_friends);
		header.setAddButtonVisibility(View.VISIBLE);
		header.addButton.setOnClickListener(new FindContactClickListener(this));

		indicator = findViewById(R.id.findfriendindicator);
		viewPager = findViewById(R.id.findfriend_Pager);
		pagerAdapter = new FindFriendPageAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// The indicator is linked only after the pager has its adapter set.
		indicator.setViewPager(viewPager);

	}
}
