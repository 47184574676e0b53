/*
 * Friend search screen. Typing in the input starts a paged search request, and the reply fills
 * friendItems, which FriendListAdapter shows in the result list. The text watcher resets the
 * paging state on every change, loadNextPage picks the page to ask for, and SearchResultCallback
 * stores the page numbers and the new items. Views are found in onCreateView and wired up in
 * onActivityCreated, so that order must hold.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.entry.FriendInfo.FriendItem;
import cn.cyvobex.android_reminder.fragment.abs.AbsFragment;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.widget.DuocViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends AbsFragment {
	EditText searchInput;
	ImageButton clearButton;
	private ListView resultListView;
	FriendListAdapter adapter;

	DuocViewFlipper viewFlipper;
	/**
	 * -1 means no reply has arrived for the current search text yet, so loadNextPage asks for page
	 * 1.
	 */
	int totalPages = -1;
	int currentPage = 1;
	private Html.ImageGetter imageGetter = new SearchImageGetter(this);
	List<FriendItem> friendItems;

	private void loadSearchPage(int page) {
		RequestParams params = new RequestParams();
		params.put("kw", searchInput.getText().toString());
		// Asks for 100 results per page, and the page number is sent as a decimal string.
		params.put("per_page", "100");
		params.put("page_num", page + "");
		new AppHttpClient().sendGet(Constants.FRIEND_SEARCH, params,
				new SearchResultCallback(this, getAbsActivity()));
	}

	// 尚未搜索时加载第一页，否则在还有下一页时加载下一页
	void loadNextPage() {
		if (totalPages == -1) {
			loadSearchPage(1);
		} else if (currentPage < totalPages) {
			// currentPage is left as it is; the callback sets it to the page that arrived, so a
			// page that fails is asked for again.
			loadSearchPage(currentPage + 1);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		CharSequence hint = searchInput.getHint();
		SpannableStringBuilder builder = new SpannableStringBuilder();
		// The hint gets an icon in front of it. The drawable's resource id is written as the img
		// source, and SearchImageGetter parses it back into the drawable.
		builder.append(Html.fromHtml("<img src='" + R.drawable.user_search_icon
				+ "'/>", imageGetter, null));
		builder.append(hint);
		searchInput.setHint(builder);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		clearButton.setOnClickListener(new ClearTextListener(this));
		adapter = new FriendListAdapter(this);
		resultListView.setAdapter(this.adapter);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Created here, before any view exists, so the adapter and the result callback find a list
		// to use.
		friendItems = new ArrayList<FriendItem>();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		inflateView(inflater, container, R.layout.contact_search_layout_v2);
		viewFlipper = (DuocViewFlipper) findViewById(R.id.contact_search_flipper_id);
		searchInput = (EditText) findViewById(R.id.contact_search_input);
		resultListView = (ListView) findViewById(R.id.friend_search_result_list);
		clearButton = ((ImageButton) findViewById(R.id.contact_clear_text_button));
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
