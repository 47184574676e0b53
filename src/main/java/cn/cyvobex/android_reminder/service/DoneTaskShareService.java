/*
 * Runs on three pieces of state: committing while the sync request is out, pending as the queue of
 * done tasks still to share, and sharing for the task whose share is in flight. Sharing is started
 * from the sync's onComplete through finishShare. finishShare and onShareComplete are
 * package-visible so classes beside the service, such as the ShareListener it creates, can call
 * them. The service stops itself only when neither a commit nor a share is outstanding. A start
 * that arrives during a commit loads nothing.
 */
package cn.cyvobex.android_reminder.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.database.TaskDatabase;
import cn.cyvobex.android_reminder.entry.TaskDone;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.PlatformKeyMapper;
import cn.cyvobex.android_reminder.json.ShareApi;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Started with "doneTask" after a task is marked done or deleted. It sends the uncommitted done and
 * deleted tasks of TaskDatabase to /app-tasklist/sync, marks them committed, then shares each
 * done task to the platforms chosen for it, one share at a time; a successful share is reported
 * to the server through ShareApi. The service stops when no share is left.
 */
public class DoneTaskShareService extends Service {
	/** Done tasks with platforms still to share to, in order. */
	private final LinkedList<TaskDone.TaskDoneItem> pending = new LinkedList<TaskDone.TaskDoneItem>();
	/**
	 * Task whose share is in flight. Null means no share is out, which lets a finished commit
	 * start sharing and lets the service stop.
	 */
	private TaskDone.TaskDoneItem sharing;
	/**
	 * True from the start of the sync request until its onComplete. It blocks a second commit and
	 * keeps finishShare from stopping the service.
	 */
	private boolean committing;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A start without the doneTask extra, or one that arrives during a commit, does nothing
		// and leaves the service running as it was.
		if (intent != null && intent.getBooleanExtra("doneTask", false) && !committing) {
			commitDoneTasks();
		}
		// Not sticky, so the system does not restart the service after killing it.
		return START_NOT_STICKY;
	}

	private void commitDoneTasks() {
		final TaskDone done = TaskDatabase.loadDoneTasks();
		// Nothing to commit, so stop, unless a share is still in flight; in that case finishShare
		// can stop the service later.
		if (done == null) {
			if (sharing == null) {
				stopSelf();
			}
			return;
		}
		// Set before the request so that a start arriving in the meantime skips commitDoneTasks.
		committing = true;
		RequestParams params = new RequestParams();
		params.put("detail", String.valueOf(done.isDetail()));
		params.put("dev_type", "android");
		// The whole list goes as one JSON string, next to the detail flag and the device type.
		params.put("list", new Gson().toJson(done.getList()));
		new AppHttpClient().sendPost(Constants.TASKLIST_URL, params, new ResultCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// Every item sent is marked committed, but only items with status TASK_DONE and a
				// non-null sharePlats join the share queue. Items with any other status are not
				// shared.
				for (TaskDone.TaskDoneItem item : done.getList()) {
					TaskDatabase.updateCommitState(item.getPub_id());
					if (Constants.TASK_DONE.equals(item.getStatus()) && item.getSharePlats() != null) {
						pending.add(item);
					}
				}
				super.onSuccess(result);
			}

			@Override
			public void onComplete() {
				// Runs when the request ends. With no share in flight it starts on the queue
				// through finishShare, which stops the service if the queue is empty.
				committing = false;
				if (sharing == null) {
					finishShare();
				}
			}
		});
	}

	/** Shares the next task to its next platform not yet shared to, or stops when none is left. */
	final void finishShare() {
		// Cleared first, because a call here means the previous share, if there was one, has
		// ended.
		sharing = null;
		while (!pending.isEmpty()) {
			TaskDone.TaskDoneItem item = pending.peek();
			// A loaded item may have no sharedPlats, so an empty list stands for no platform tried
			// yet.
			if (item.getSharedPlats() == null) {
				item.setSharedPlats(new ArrayList<String>());
			}
			String next = null;
			// Picks the first platform in sharePlats that is not in sharedPlats. For example,
			// sharePlats [A, B] with sharedPlats [A] gives next = B.
			for (String name : item.getSharePlats()) {
				if (!item.getSharedPlats().contains(name)) {
					next = name;
					break;
				}
			}
			// Every platform has been tried, so the task is dropped and the loop looks at the next
			// one.
			if (next == null) {
				pending.poll();
				continue;
			}
			sharing = item;
			// The platform is recorded and saved before the share starts, so it is never chosen
			// again, even when the share fails.
			item.getSharedPlats().add(next);
			TaskDatabase.updateSharedPlats(item);
			Platform platform = ShareSDK.getPlatform(this, next);
			platform.setPlatformActionListener(new ShareListener(this));
			// Only one share starts per call. The loop exits here, and the next share waits for
			// another finishShare call.
			platform.share(shareParams(item));
			return;
		}
		// The queue is empty, so stop, unless a commit is still out; its onComplete calls back
		// here.
		if (!committing) {
			stopSelf();
		}
	}

	private Platform.ShareParams shareParams(TaskDone.TaskDoneItem item) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(item.getLifeStyleName());
		// The text is the share_content_detail string, a space, the style name, a colon and the
		// task name, followed by a space and the comment when there is one.
		String text = getString(R.string.share_content_detail) + " " + item.getLifeStyleName() + ": " + item.getTaskName();
		if (!TextUtils.isEmpty(item.getComment())) {
			text = text + " " + item.getComment();
		}
		params.setText(text);
		// Each $id$ in the style_share_url string becomes the style id. Without one, the url is
		// used as it is.
		params.setUrl(getString(R.string.style_share_url).replace("$id$", String.valueOf(item.getStyle_id())));
		if (!TextUtils.isEmpty(item.getImg())) {
			// An image is attached only when the task has one.
			params.setImageUrl(item.getImg());
		}
		return params;
	}

	/** The share of the current task to platformName went through. */
	final void onShareComplete(String platformName) {
		TaskDone.TaskDoneItem item = sharing;
		// Without a current task the report is dropped.
		if (item == null) {
			return;
		}
		if (item.getSharedSuccessPlats() == null) {
			item.setSharedSuccessPlats(new ArrayList<String>());
		}
		// Successes are kept apart from sharedPlats, which holds every platform tried, whether its
		// share succeeded or not.
		item.getSharedSuccessPlats().add(platformName);
		TaskDatabase.updateSharedSuccessPlats(item);
		ToastUtil.showToastRes(R.string.share_success);
		// The server gets the style id and the platform's mapped key. The plain ResultCallback
		// means nothing here acts on the answer.
		ShareApi.shareFrontend(item.getStyle_id(), "task", PlatformKeyMapper.mapPlatformKey(platformName),
				new ResultCallback<String>());
	}
}
