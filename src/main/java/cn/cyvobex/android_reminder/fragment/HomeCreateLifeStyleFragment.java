/*
 * Shows a button that opens the style-creation screen, and fetches the style categories from the
 * server when the cached "classify" JSON is missing. onCreateView looks up the button, and
 * onActivityCreated then attaches the click listener, so the view must be built first.
 */
package cn.cyvobex.android_reminder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.fragment.abs.AbsFragment;
import cn.cyvobex.android_reminder.http.ContentApi;
import cn.cyvobex.android_reminder.ui.CreateStyleActivity;

public class HomeCreateLifeStyleFragment extends AbsFragment implements View.OnClickListener {

	private Button createStyleButton;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// createStyleButton is only assigned in onCreateView, so that method must have run before
		// this line.
		createStyleButton.setOnClickListener(this);
		// TextUtils.isEmpty is true for both null and "", so the categories are requested when
		// nothing is cached or the cached value is empty.
		if (TextUtils.isEmpty(JsonCacheDao.getJson("classify"))) {
			ContentApi.getStyleCategories(new ClassifyCallback(this, getActivity()));
		}
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view are ignored.
		if (v == createStyleButton) {
			Intent intent = new Intent(getActivity(), CreateStyleActivity.class);
			getActivity().startActivity(intent);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			inflateView(inflater, container, R.layout.fragment_create_life_style);

			createStyleButton = (Button) findViewById(R.id.create_style_button);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
