/*
 * Shows system notifications in a pull-to-refresh list whose root is sized to 82% of the screen
 * width. The view, list and adapter are built once, while rootView is still null, and the first
 * page is requested at that point. Requests go through ServerApi with callbacks that hold this
 * fragment, so pageNum and notiList are shared with those callbacks. onResume refills the list
 * from NotificationCache when it is empty or the new-notification setting is set.
 */
package cn.cyvobex.android_reminder.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.NotiAdapter;
import cn.cyvobex.android_reminder.database.NotificationCache;
import cn.cyvobex.android_reminder.entry.SysNoti;
import cn.cyvobex.android_reminder.fragment.abs.AbsFragment;
import cn.cyvobex.android_reminder.http.ServerApi;
import cn.cyvobex.android_reminder.json.SettingsStore;
import cn.cyvobex.android_reminder.json.ViewUtils;
import cn.cyvobex.android_reminder.widget.PullListView;

import com.ab.view.listener.AbOnListViewListener;

import java.util.ArrayList;
import java.util.List;

public class NotiFragment extends AbsFragment implements AbOnListViewListener {
	PullListView listView;
	NotiAdapter adapter;
	List<SysNoti> notiList;
	int pageNum = 0;
	int pageCount = 10;

	
	private void loadData() {
		// Requests page pageNum; NotiLoadCallback receives the result.
		ServerApi.getNotifications(pageNum, new NotiLoadCallback(this));
	}

	@Override
	public final void onLoadData() {
		// Asks the server to clear notifications before the base class loads data.
		ServerApi.clearNotifications(new NotiRefreshCallback(this));
		super.onLoadData();
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ViewUtils.adjustForStatusBar(rootView);
		android.view.ViewGroup.LayoutParams params = rootView
				.getLayoutParams();
		// Example: with a screen width of 1080 px the root becomes (int)(0.82 × 1080) = 885 px
		// wide.
		params.width = (int) (0.82F * DuoCApp.screenWidth);
		rootView.setLayoutParams(params);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			inflateView(inflater, container, R.layout.ui_fragment_noti);
			listView = (PullListView) findViewById(R.id.noti_listview);
			notiList = new ArrayList<SysNoti>();
			adapter = new NotiAdapter(notiList, getAbsActivity());
			listView.setPullRefreshEnable(true);
			listView.setPullLoadEnable(true);
			listView.setAbOnListViewListener(this);
			listView.setAdapter(adapter);
			loadData();
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	public void onDestroy() {
		super.onDestroy();
	}



	@Override
	public void onLoadMore() {
		// More pages are requested only while pageNum is below pageCount (10). Otherwise loading
		// ends through stopLoadMore(false).
		if (pageNum < pageCount){
			loadData();
		}else{
			listView.stopLoadMore(false);
		}

	}

	@Override
	public void onRefresh() {
		pageNum = 0;
		loadData();

	}
	
	@Override
	public void onResume() {
		// notiList is created in onCreateView, which runs before onResume, so it is non-null here.
		// pageNum goes back to 0 along with the refilled list.
		if(notiList.size() == 0 || SettingsStore.isNewNotification()){
			pageNum = 0;
			notiList.clear();
			notiList.addAll(NotificationCache.getNotis());
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}
}
