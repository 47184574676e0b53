/*
 * Counts one page per list entry and removes a departing page view from the pager.
 * isViewFromObject compares by identity, so subclasses must return the page view itself from
 * instantiateItem.
 */
package cn.cyvobex.android_reminder.widget.TouchView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A pager adapter over a list of image urls, one page each. Subclasses build the page in
 * instantiateItem; a page leaving the pager is removed from it here.
 */
public class BasePagerAdapter extends PagerAdapter {
	protected final Context context;
	protected final List<String> resources;

	public BasePagerAdapter(Context context, List<String> resources) {
		this.context = context;
		this.resources = resources;
	}

	@Override
	public int getCount() {
		// A null list gives no pages.
		return resources == null ? 0 : resources.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
