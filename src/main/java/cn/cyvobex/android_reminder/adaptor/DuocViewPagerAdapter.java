/*
 * Serves a fixed list of prebuilt views as pager pages, using each view itself as the page key.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class DuocViewPagerAdapter extends PagerAdapter{
	
	//界面列表
	private List<View> views;
	public DuocViewPagerAdapter (List<View> views){
		this.views = views;
	}
	

	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// A negative position removes nothing.
		if(position>=0){
			container.removeView(views.get(position));		    	
		}
	}

	

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		 // Adding the view at index 0 and returning the same view lets isViewFromObject match by
		 // identity.
		 container.addView(views.get(position), 0);  
		 return views.get(position);  
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (object);
	}
	
	
	

}
