/*
 * Pages through a list of image URLs, creating one zoomable TouchImageView per page and loading
 * its image through the activity. When the pager settles on a page, that page's view is stored in
 * the GalleryViewPager, so the pager can reach the view currently shown.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.ViewGroup;

import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.TouchView.BasePagerAdapter;
import cn.cyvobex.android_reminder.widget.TouchView.GalleryViewPager;
import cn.cyvobex.android_reminder.widget.TouchView.TouchImageView;

import java.util.List;

public class BigImagePagerAdapter extends BasePagerAdapter{

	private AbsActivity activity;
	private List<String> urls;
	public BigImagePagerAdapter(AbsActivity activity,List<String> urls) {
		super(activity, urls);
		this.urls = urls;
		this.activity = activity;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TouchImageView childView = new TouchImageView(context);
		// Each page fills the pager in both width and height.
		childView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The page's own URL is picked by position and handed to loadImageIfChanged.
		activity.loadImageIfChanged( childView,urls.get(position));
		container.addView(childView, 0);
		return childView;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The container must be a GalleryViewPager; any other pager makes the cast below throw.
		super.setPrimaryItem(container, position, object);
		((GalleryViewPager) container).currentView = (TouchImageView) object;
	}
}
