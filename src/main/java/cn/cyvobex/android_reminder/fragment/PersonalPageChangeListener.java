/*
 * Keeps the two tab indicators above the personal fragment's pager in step with the shown page:
 * the selected tab's indicator turns main red and comes to the front, the other turns transparent.
 */
package cn.cyvobex.android_reminder.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;

import cn.cyvobex.android_reminder.R;

/**
 * ViewPager页面改变监听器。用于改变标签指示栏
 */
final class PersonalPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomePersonalFragment fragment;

    PersonalPageChangeListener(HomePersonalFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scroll state and scroll offset are ignored; the indicators change only once a page is
     * selected.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onPageSelected(int position) {
        // Page 0 is the follow tab.
        if (0 == position) {
            fragment.followTabIndicator.setBackgroundDrawable(new ColorDrawable(fragment.getResources().getColor(
                            R.color.main_red)));
            fragment.createdTabIndicator.setBackgroundDrawable(new ColorDrawable(fragment.getResources().getColor(
                            R.color.transparent_bg)));
            // Moving the red indicator to the front keeps it from being drawn under the other one.
            fragment.followTabIndicator.bringToFront();
        } else if (1 == position) {
            fragment.followTabIndicator.setBackgroundDrawable(new ColorDrawable(fragment.getResources().getColor(
                            R.color.transparent_bg)));
            fragment.createdTabIndicator.setBackgroundDrawable(new ColorDrawable(fragment.getResources().getColor(
                            R.color.main_red)));
            fragment.createdTabIndicator.bringToFront();
        }
    }
}
