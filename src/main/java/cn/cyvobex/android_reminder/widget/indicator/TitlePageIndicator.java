/*
 * Builds one equally wide TextView per adapter page when setViewPager is called, makes each one
 * show its page on click, and registers itself as the pager's page-change listener. onPageSelected
 * then recolours every child, so the marked title follows both clicks and swipes. The scroll
 * callbacks are left empty.
 */
package cn.cyvobex.android_reminder.widget.indicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the pager's page titles above a ViewPager: the title of the shown page is marked, and
 * a click on a title shows its page.
 */
public class TitlePageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;

	public TitlePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// Clears the titles from an earlier call, so calling this again after the adapter changes
		// rebuilds the row instead of adding to it.
		removeAllViews();
		// The pager must already have its adapter, and the titles are read only once, here.
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView title = new TextView(getContext());
			title.setText(adapter.getPageTitle(i));
			title.setGravity(Gravity.CENTER);
			title.setPadding(0, 16, 0, 16);
			final int page = i;
			title.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(page);
				}
			});
			// Width 0 with weight 1 splits the row evenly: three pages get a third each.
			addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// setOnPageChangeListener holds a single listener, so a listener set on the pager earlier
		// is replaced.
		pager.setOnPageChangeListener(this);
		// Marks the starting page, since no selection event fires for it.
		onPageSelected(pager.getCurrentItem());
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			TextView title = (TextView) getChildAt(i);
			title.setTextColor(i == position ? Color.rgb(0xE8, 0x5D, 0x2A) : Color.DKGRAY);
			title.setBackgroundColor(i == position ? Color.rgb(0xFD, 0xEB, 0xE2) : Color.TRANSPARENT);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
