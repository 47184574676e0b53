/*
 * Supplies the three pages of a tabbed pager: pages 0 and 1 are WeiboFragment instances built with
 * the SinaWeibo and TencentWeibo platform names, and page 2 is a SearchFragment. The page count
 * and the tab titles both come from the titles array, so adding a page means extending both the
 * array and the switch in getItem.
 */
package cn.cyvobex.android_reminder.adaptor.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.cyvobex.android_reminder.fragment.findFriend.SearchFragment;
import cn.cyvobex.android_reminder.fragment.findFriend.WeiboFragment;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.weibo.TencentWeibo;

public class FindFriendPageAdapter extends FragmentPagerAdapter implements IndicatorMarker {
    /**
     * The order must match the cases in getItem, because index i is the title of page i.
     */
    protected static final String[] titles = {"新浪微博", "腾讯微博", "用户搜索"};

    public FindFriendPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.length;
    }

    @Override
    public Fragment getItem(int position) {

        // Any position outside 0 to 2 returns null; getCount keeps the pager within that range.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = WeiboFragment.newInstance(SinaWeibo.NAME);
                break;
            case 1:
                fragment = WeiboFragment.newInstance(TencentWeibo.NAME);
                break;
            case 2:
                fragment = new SearchFragment();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps an index that is too large, e.g. position 4 gives titles[1].
        return titles[position % titles.length];
    }
}
