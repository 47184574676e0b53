/*
 * Base for the app's fragments. A subclass inflates its layout into rootView with inflateView,
 * looks views up through findViewById, and then returns super.onCreateView. Messages sent to
 * messageHandler reach handleMessage, which subclasses override; the other hooks do nothing by
 * default.
 */
package cn.cyvobex.android_reminder.fragment.abs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

/**
 * Fragment的抽象父类 该类在Fragment初始化、生命周期方面做了相应封装。实现布局加载、生命周期方法回调。<br>
 *       所有消息均在handleMessage方法中处理<br>
 */
public abstract class AbsFragment extends Fragment {

	/**
	 * Built together with the fragment, so it uses the looper of the thread that constructs it. It
	 * hands every message to this fragment's handleMessage.
	 */
	@SuppressLint("HandlerLeak")
	public Handler messageHandler = new AbsFragmentHandler(this);

	protected View rootView;

	public final View findViewById(int id) {
		// Returns null until inflateView has set rootView.
		return rootView == null ? null : rootView.findViewById(id);
	}

	public void onPrepareData() {
	}

	public void handleMessage(Message message) {
	}

	public final void inflateView(LayoutInflater inflater,
			ViewGroup container, int resource) {
		rootView = inflater.inflate(resource, container, false);
	}

	public void onTitleChanged(String title) {

	}

	public void onHintChanged(String hint) {

	}

	public void onReload() {
	}

	public AbsActivity getAbsActivity() {
		return (AbsActivity) super.getActivity();
	}

	public void onLoadData() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A subclass must call inflateView before this, because rootView is dereferenced here. A
		// view that still has a parent cannot be added to another one, so it is detached first.
		if (rootView.getParent() != null) {
			ViewGroup p = (ViewGroup) rootView.getParent();
			p.removeViewInLayout(rootView);
		}

		return rootView;
	}

	public void onRefresh() {
	}
}
