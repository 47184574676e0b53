/*
 * Pools detached child views of a HorizontalListView for reuse. With one view type, all pooled
 * views share scrapViews; otherwise each non-negative type has its own list in scrapViewsByType.
 * addScrapView writes the type into the view's AbsListView layout params by reflection, then pools
 * the view. getScrapView takes the most recently pooled view for a position's type. viewTypeCount
 * and the matching lists must be set before either method is called.
 */
package cn.cyvobex.android_reminder.widget;

import android.view.View;
import android.widget.AbsListView;

import java.lang.reflect.Field;
import java.util.ArrayList;

final class ViewRecycler {
	private RecycleListener recycleListener;
	
	final HorizontalListView listView;
	
	private View[] placeholderViews;

	ViewRecycler(HorizontalListView view) {
		listView = view;
		placeholderViews = new View[0];
	}
	
	ArrayList<View> scrapViews;
	int viewTypeCount;
	ArrayList<View>[] scrapViewsByType;
	
	final View getScrapView(int position) {
		View view = null;

		// With a single type, position is ignored and the last view added is taken first. An empty
		// pool returns null.
		if (viewTypeCount == 1) {
			ArrayList<View> scrapArray;
			
			scrapArray = scrapViews;
			int size = scrapArray.size();
			if (size > 0) {
				return scrapArray.remove(size - 1);
			} else {
				return null;
			}
		} else {
			int whichScrap = listView.adapter.getItemViewType(position);
			// A type outside 0..length-1 takes no view and returns null, just as an empty list
			// does.
			if ((whichScrap >= 0) && (whichScrap < scrapViewsByType.length)) {
				ArrayList<View> scrapArray = scrapViewsByType[whichScrap];
				int size = scrapArray.size();
				if (size > 0) {
					return scrapArray.remove(size - 1);
				} else {
					return null;
				}
			}
		}
		return view;
	}
	
	final void addScrapView(View view, int viewType) {
		// Layout params of any other class make this cast throw. Null params mean the view is not
		// pooled at all.
		AbsListView.LayoutParams lp = (AbsListView.LayoutParams) view.getLayoutParams();
		
		if (lp != null) {
			try {
				// viewType is not a public field of AbsListView.LayoutParams, so reflection writes
				// it. A failure is only printed, and the view is still pooled.
				Field f = lp.getClass().getDeclaredField("viewType");
				f.setAccessible(true);
				f.set(lp, viewType);
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			
			// Negative view types and views without layout params are never pooled.
			if (viewType >= 0) {
				if (viewTypeCount == 1) {
					scrapViews.add(view);
				} else {
					// viewType must be below scrapViewsByType.length here.
					scrapViewsByType[viewType].add(view);
				}

				if (recycleListener != null) {
					RecycleListener listener = recycleListener;
				}
			}
		}
	}
}
