/*
 * Shows a pull-to-refresh list of comments for one target, given by the type and pid intent
 * extras, and lets the user post, reply to or delete comments. Refresh and load-more both go
 * through loadComments with the current pageIndex. Tapping a row records selectedIndex and opens
 * an options dialog whose listener depends on the comment's isGooded flag and its author.
 * startReply, deleteComment and a reply post all read comments at selectedIndex, so a row must be
 * tapped first.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.CommentAdapter;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.entry.CommentEntry;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.ServerApi;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.json.KeyboardUtil;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.PullListView;

import com.ab.view.listener.AbOnListViewListener;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends AbsActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AbOnListViewListener {
	CommentAdapter commentAdapter;
	PullListView listView;
	HeaderViews header;
	List<CommentEntry> comments;

	EditText inputEditText;
	private ImageView sendButton;
	/**
	 * Index into comments of the row last tapped; -1 until onItemClick sets it.
	 */
	int selectedIndex = -1;
	boolean canRefresh = true;
	/**
	 * Set by startReply and cleared by resetReplyState; while true, the send button adds a refer
	 * parameter with the selected comment's id.
	 */
	boolean replyMode = false;
	private String commentType;
	private int targetId;
	/**
	 * Page number passed to getCommentList; onRefresh resets it to 0.
	 */
	int pageIndex = 0;
	/**
	 * Used by onLoadMore as the limit pageIndex is compared against, not as a count of items per
	 * request.
	 */
	int pageSize = 10;

	/**
	 * 加载评论列表
	 */
	private void loadComments() {
		ServerApi.getCommentList(commentType, targetId, pageIndex,
				new CommentListCallback(this, this));
	}

	/**
	 * 进入回复选中评论的模式
	 */
	void startReply() {
		// Swaps the header's menu icon for a cancel-reply text whose click listener leaves reply
		// mode.
		header.menuButton.setVisibility(View.GONE);
		header.menuText.setVisibility(View.VISIBLE);
		header.menuText.setText(R.string.cancel_reply);
		header.menuText.setOnClickListener(new CommentResetClickListener(this));
		// Hint becomes the reply label followed by the selected comment's author name.
		inputEditText.setHint(getResources().getString(R.string.reply)
				+ comments.get(selectedIndex).getAuthor_name());
		KeyboardUtil.getInputMethodManager(this).showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
		replyMode = true;
	}

	/**
	 * 回到普通评论模式
	 */
	static void resetReplyState(CommentActivity activity) {
		// Static so listener classes in this package can reach it; it only clears the flag and
		// leaves the header and hint as startReply set them.
		activity.replyMode = false;
	}

	static void hideLoading(CommentActivity activity) {
		activity.dismissLoading();
	}

	/**
	 * 删除选中的评论
	 */
	public final void deleteComment() {
		RequestParams params = new RequestParams();
		// The comment id is sent as a string, and CommentRefreshCallback handles the server's
		// answer.
		String commentId = String.valueOf(comments
				.get(selectedIndex).getComment_id());
		params.put("comment_id", commentId);
		AppHttpClient httpClient = new AppHttpClient();
		httpClient.sendPost("/app-forum/comment/del", params,
				new CommentRefreshCallback(this, this));
	}

	@Override
	public void onClick(View view) {
		if (view == sendButton) {
			// Only an exactly empty string is rejected here; text made only of spaces is still
			// posted.
			if (inputEditText.getText().toString().equals("")) {
				ToastUtil.showToastText(getResources().getString(
						R.string.comment_hint_)
						+ getResources().getString(
								R.string.comment_hint_content));
			} else {
				RequestParams params = new RequestParams();
				params.put("ptype", commentType);
				params.put("pid", String.valueOf(targetId));
				params.put("content", inputEditText.getText().toString());
				if (replyMode) {
					// 回复时添加Refer
					params.put(
							"refer",
							String.valueOf(comments.get(selectedIndex)
									.getComment_id()));
				}
				AppHttpClient httpClient = new AppHttpClient();
				httpClient.sendPost("/app-forum/comment/add", params,
						new CommentPostCallback(this, this));
				// The keyboard is hidden once sendPost returns, without waiting for the post's
				// result.
				hideKeyboard();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_comment_layout);

		header = new HeaderViews(this);
		header.hideMenuButton();
		header.setTitle(R.string.comment_hint_);

		Bundle bundle = getIntent().getExtras();
		// Without extras, commentType stays null and targetId stays 0.
		if (bundle != null) {
			commentType = bundle.getString("type");
			targetId = bundle.getInt("pid");
		}

		inputEditText = this.findViewById(R.id.commentInputText);
		sendButton = this.findViewById(R.id.sendCommentBtn);
		sendButton.setOnClickListener(this);

		comments = new ArrayList<CommentEntry>();
		commentAdapter = new CommentAdapter(this, comments);

		listView = findViewById(R.id.commentsList);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setAbOnListViewListener(this);
		listView.setOnItemClickListener(this);

		listView.setAdapter(commentAdapter);
		// Starts an initial refresh once the adapter is attached, so the list loads without a pull
		// from the user.
		listView.autoRefresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		hideKeyboard();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// List positions run one ahead of comments, so position 1 maps to comments[0]; the same
		// selectedIndex is later read by the dialog listeners.
		selectedIndex = position - 1;

		builder.setTitle(R.string.comment_options);
		builder.setCancelable(true);
		CommentEntry commentEntry = comments.get(selectedIndex);
		// Four dialog variants: isGooded true or false, crossed with whether the comment's author
		// id equals UserDatabase.getId(). Each variant uses its own item array and listener class.
		if (commentEntry.isGooded()) {
			if (commentEntry.getAuthor_id() == UserDatabase.getId()) {
				builder.setItems(R.array.comment_author_options,
						new CommentUnlikeReplyDeleteListener(this, commentEntry));
			} else {
				builder.setItems(R.array.comment_options, new CommentUnlikeDeleteListener(this, commentEntry));
			}
		} else if (commentEntry.getAuthor_id() == UserDatabase.getId()) {
			builder.setItems(R.array.comment_delete_options, new CommentLikeReplyDeleteListener(this, commentEntry));
		} else {
			builder.setItems(R.array.comment_no_zan, new CommentLikeDeleteListener(this, commentEntry));
		}

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	public void onLoadMore() {
		// With pageSize 10, a request is made while pageIndex is 0 to 9; once pageIndex reaches
		// 10, no request is made and the list is told there is no more.
		if (pageIndex < pageSize) {
			loadComments();
			listView.setHasMore(true);
		} else {
			listView.setHasMore(false);
		}
	}

	@Override
	public void onRefresh() {
		// 从第一页重新加载评论
		pageIndex = 0;
		loadComments();
	}
}
