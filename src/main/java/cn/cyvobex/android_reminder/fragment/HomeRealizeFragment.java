/*
 * Shows the user's pending habit tasks in a pull-to-refresh list and lets each row open one of
 * three option panels: done image, leave word or share platforms. Tasks come from TaskDatabase
 * into the tasks field, are synced from the server through syncTasks, and are redrawn by notifying
 * the HabitAdapter. Delayed loads and upload results arrive in handleMessage through the
 * fragment's message handler. The static adapterHolder remembers the row whose panel togglePanel
 * opened last, so hidePanels can collapse it when another row is touched. Marking a habit done or
 * deleted writes it to the database, drops it from tasks and starts DoneTaskShareService, and
 * photos passed to onHintChanged are queued on an UploadQueue.
 */
package cn.cyvobex.android_reminder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.database.TaskDatabase;
import cn.cyvobex.android_reminder.entry.TaskBase;
import cn.cyvobex.android_reminder.entry.TaskHabit;
import cn.cyvobex.android_reminder.fragment.abs.AbsFragment;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.SettingsStore;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.json.UploadItem;
import cn.cyvobex.android_reminder.json.UploadQueue;
import cn.cyvobex.android_reminder.json.ViewUtils;
import cn.cyvobex.android_reminder.service.DoneTaskShareService;
import cn.cyvobex.android_reminder.ui.HomeActivity;
import cn.cyvobex.android_reminder.widget.PullListView;
import cn.cyvobex.android_reminder.widget.PullView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.listener.AbOnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class HomeRealizeFragment extends AbsFragment implements View.OnClickListener, AbOnListViewListener, AbOnRefreshListener {

	public String className = HomeRealizeFragment.class.getName();

	/**
	 * Starts empty in onCreate, is replaced wholesale by the database reload in handleMessage, and
	 * loses one entry each time markHabitDone finds its task.
	 */
	List<TaskBase>        tasks;

	PullListView	      listView;
	PullView		      pullView;
	ViewFlipper		      flipper;
	private LinearLayout  firstEntry;
	private LinearLayout  secondEntry;
	Animation		      flipInAnim;
	Animation		      flipOutAnim;
	Animation		      enterAnim;
	Animation		      exitAnim;

	/**
	 * Created anew in each onCreateView and cancelled in onDestroyView, so the two periodic tasks
	 * run only while the view exists.
	 */
	private Timer		  refreshTimer;
	private UploadQueue   uploadQueue;

	private HabitAdapter  adapter;

	/**
	 * First delay and period in milliseconds of the first timer task: 120000 ms is two minutes.
	 */
	private int		      refreshInterval	= 120000;
	/**
	 * First delay and period of the second timer task: 600000 ms is ten minutes.
	 */
	private int		      syncInterval	    = 600000;
	/**
	 * Taken from the push switch setting in onActivityCreated.
	 */
	boolean				  autoLoad			= true;
	/**
	 * Static, so it is shared by every instance; togglePanel sets it to the row it opens and
	 * hidePanels compares the touched row against it.
	 */
	static ViewHolder	  adapterHolder;

	/**
	 * Writes the task back to the database under its own pub id.
	 */
	public static void saveTask(TaskBase unit) {
		TaskDatabase.updateTask(unit.getPub_id(), unit);
	}

	/**
	 * Brings a row's three option buttons in line with the task, in the order done image, leave
	 * word, share checks.
	 */
	static void refreshOptions(HomeRealizeFragment fragment, ViewHolder holder, TaskBase task) {
		fragment.updateDoneImage(holder, task);
		updateLeaveWord(holder, task);
		fragment.restoreShareChecks(holder);
	}

	/**
	 * Each listener gets the fragment and this holder, so its callback acts on this row only; the
	 * camera and album listeners get just the habit's pub id. The text watcher is added before the
	 * stored leave word is set, so that setText also passes through the watcher.
	 */
	static void bindHabitListeners(HomeRealizeFragment fragment, ViewHolder holder, TaskHabit habit) {
		holder.fullWidthLayout.setOnClickListener(new ItemClickListener(fragment, holder));
		holder.doneOptionButton.setOnClickListener(new PanelClickListener(fragment, holder, 0));
		holder.leaveWordButton.setOnClickListener(new PanelClickListener(fragment, holder, 1));
		holder.shareButton.setOnClickListener(new PanelClickListener(fragment, holder, 2));
		holder.commentEdit.addTextChangedListener(new RealizeWordTextWatcher(fragment, holder));
		holder.commentEdit.setText(habit.getLeaveWord());
		holder.wechatCheckBox.setOnCheckedChangeListener(new PlatformCheckedListener(fragment, holder));
		holder.qqCheckBox.setOnCheckedChangeListener(new PlatformCheckedListener(fragment, holder));
		holder.momentsCheckBox.setOnCheckedChangeListener(new PlatformCheckedListener(fragment, holder));
		holder.sinaWeiboCheckBox.setOnCheckedChangeListener(new PlatformCheckedListener(fragment, holder));
		holder.tencentWeiboCheckBox.setOnCheckedChangeListener(new PlatformCheckedListener(fragment, holder));
		holder.finishButton.setOnClickListener(new FinishClickListener(fragment, holder));
		holder.skipButton.setOnClickListener(new DeleteClickListener(fragment, holder));
		holder.cameraButton.setOnClickListener(new CameraClickListener(fragment, habit.getPub_id()));
		holder.albumButton.setOnClickListener(new AlbumClickListener(fragment, habit.getPub_id()));
		holder.cancelButton.setOnClickListener(new RealizeCollapseClickListener(fragment, holder));
		holder.secondBottomLayout.setOnClickListener(new RealizeClearDoneListener(fragment, holder));
	}

	/**
	 * which picks the panel and must be 0 (done), 1 (leave word) or 2 (share), since the arrow is
	 * placed under the button chosen by it.
	 */
	final void togglePanel(ViewHolder holder, int which, TaskHabit unit) {


		if (holder != null) {

			boolean isDisplayed = holder.doneLayout.getVisibility() == View.VISIBLE;
			int curChild = holder.doneFlipper.getDisplayedChild();

			// The panel opens when it is hidden or shows another child; clicking the button of the
			// panel already open closes it instead.
			if (!isDisplayed || curChild != which) {

				holder.doneLayout.setVisibility(View.VISIBLE);
				holder.statusImage.setVisibility(View.VISIBLE);

				RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.statusImage.getLayoutParams();
				ImageButton clickedView = null;

				switch (which) {
					case 0:
						clickedView = holder.doneOptionButton;
						updateDoneImage(holder, unit);
						// The bottom bar of the done panel appears only once the task has a done
						// image.
						if (!TextUtils.isEmpty(unit.getDoneImg())) {
							holder.secondBottomLayout.setVisibility(View.VISIBLE);
						}
						break;

					case 1:
						updateLeaveWord(holder, unit);
						holder.secondBottomLayout.setVisibility(View.GONE);
						clickedView = holder.leaveWordButton;
						break;

					case 2:
						restoreShareChecks(holder);
						holder.secondBottomLayout.setVisibility(View.GONE);
						clickedView = holder.shareButton;
						break;

					default:
						break;
				}


				// The arrow's layout is refreshed before its measured width is read below.
				ViewUtils.refreshLayout(holder.statusImage);
				// Worked example: button left 200, main flipper width 480, button width 80 and
				// arrow width 20 give a margin of 200 + 480 + (80 - 20) / 2 = 710.
				int x = clickedView.getLeft() + holder.mainFlipper.getWidth();
				int m = (clickedView.getWidth() - holder.statusImage.getMeasuredWidth()) / 2;
				param.leftMargin = x + m;
				holder.statusImage.setLayoutParams(param);


				holder.doneFlipper.setDisplayedChild(which);


				// Remembered so hidePanels can close this row when a different one is touched.
				adapterHolder = holder;

			} else {
				holder.doneLayout.setVisibility(View.GONE);
				holder.statusImage.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * A task with a done image loads it into the row and switches the done button image; the
	 * bottom bar is shown only while the done panel, child 0, is the one open. Without an image
	 * the bar is hidden and the other button image is used.
	 */
	final void updateDoneImage(final ViewHolder holder, final TaskBase task) {
		if (!TextUtils.isEmpty(task.getDoneImg())) {
			super.getAbsActivity().loadImage(holder.doneImage, task.getDoneImg());
			holder.doneOptionButton.setImageResource(R.drawable.btn_yiwancheng_x);
			boolean isDisplayed = holder.doneLayout.getVisibility() == View.VISIBLE;
			if (isDisplayed && holder.doneFlipper.getDisplayedChild() == 0) {
				holder.secondBottomLayout.setVisibility(View.VISIBLE);
			}
		} else {
			holder.secondBottomLayout.setVisibility(View.GONE);
			holder.doneOptionButton.setImageResource(R.drawable.btn_yiwancheng_bian_x);
		}
	}

	// Saves the checked share platforms and updates the share button image
	static void updateShareSelection(ViewHolder holder) {
		// The checked boxes are collected in a fixed order and the list is saved even when it is
		// empty; count only picks which share button image to show.
		if (holder != null) {
			int count = 0;
			ArrayList<String> platforms = new ArrayList<String>();
			if (holder.sinaWeiboCheckBox.isChecked()) {
				count++;
				platforms.add(SinaWeibo.NAME);
			}
			if (holder.qqCheckBox.isChecked()) {
				count++;
				platforms.add(QQ.NAME);
			}
			if (holder.wechatCheckBox.isChecked()) {
				count++;
				platforms.add(Wechat.NAME);
			}
			if (holder.momentsCheckBox.isChecked()) {
				count++;
				platforms.add(WechatMoments.NAME);
			}
			if (holder.tencentWeiboCheckBox.isChecked()) {
				count++;
				platforms.add(TencentWeibo.NAME);
			}
			if (count > 0) {
				holder.shareButton.setImageResource(R.drawable.btn_fenxiang_x);
			} else {
				holder.shareButton.setImageResource(R.drawable.btn_fenxiang_bian_x);
			}
			SettingsStore.savePlatforms(platforms);
		}
	}

	/**
	 * setText fires the RealizeWordTextWatcher attached in bindHabitListeners.
	 */
	static void updateLeaveWord(final ViewHolder holder, final TaskBase unit) {
		// A non-empty leave word switches the button image and fills the edit box; otherwise the
		// box is emptied.
		if (!TextUtils.isEmpty(unit.getLeaveWord())) {
			holder.leaveWordButton.setImageResource(R.drawable.btn_liuyan_x);
			holder.commentEdit.setText(unit.getLeaveWord());
		} else {
			holder.leaveWordButton.setImageResource(R.drawable.btn_liuyan_bian_x);
			holder.commentEdit.setText("");
		}
	}

	/**
	 * Linear search with a case-insensitive pub id match; returns null when tasks is null or
	 * nothing matches, and the first match when ids repeat.
	 */
	final TaskBase getTaskByPubId(String pub_id) {

		if (tasks != null) {
			for (TaskBase taskBase : tasks) {
				if (taskBase.getPub_id().equalsIgnoreCase(pub_id)) { return taskBase; }
			}

		}
		return null;
	}

	/**
	 * If another row was opened last, it is closed fully: panel and arrow hidden, then its main
	 * flipper stepped on from child 1, else its content flipper returned to child 0 with the flip
	 * animations, else a scrolled-out scroll view scrolled back. If the touched row is the open
	 * one, only its panel and arrow are hidden and its content returns to child 0 without setting
	 * animations.
	 */
	final void hidePanels(ViewHolder holder) {

		if (adapterHolder != null && holder != adapterHolder) {

			int mainChild = adapterHolder.mainFlipper.getDisplayedChild();

			adapterHolder.statusImage.setVisibility(View.GONE);
			adapterHolder.doneLayout.setVisibility(View.GONE);

			if (mainChild == 1) {
				adapterHolder.mainFlipper.showNext();
			} else {
				int contentChild = adapterHolder.contentFlipper.getDisplayedChild();
				if (contentChild == 1) {
					adapterHolder.contentFlipper.setInAnimation(flipInAnim);
					adapterHolder.contentFlipper.setOutAnimation(flipOutAnim);
					adapterHolder.contentFlipper.setDisplayedChild(0);
				} else {

					if (adapterHolder.scrollView.isScrolledOut()) {
						adapterHolder.scrollView.scrollBack();
					}
				}
			}

		} else if (holder == adapterHolder) {

			adapterHolder.doneLayout.setVisibility(View.GONE);
			adapterHolder.statusImage.setVisibility(View.GONE);

			int contentChild = adapterHolder.contentFlipper.getDisplayedChild();
			if (contentChild != 0) { adapterHolder.contentFlipper.setDisplayedChild(0); }
		}

	}

	// 恢复打钩状态
	final void restoreShareChecks(ViewHolder holder) {
		// Ticks each saved platform that ShareSDK reports as valid, then unticks every box whose
		// platform is not in the saved list, so a saved but invalid platform leaves its box as it
		// was. Any non-null list, even an empty one, shows the filled share button; with no list
		// all five boxes are cleared.
		ArrayList<String> savedPlatforms = SettingsStore.getSavedPlatforms();

		if (savedPlatforms != null) {
			holder.shareButton.setImageResource(R.drawable.btn_fenxiang_x);

			for (String savedPlatform : savedPlatforms) {
				Platform platform = ShareSDK.getPlatform(getActivity(), savedPlatform);
				if (null != platform && platform.isValid()) {
					if (SinaWeibo.NAME.equals(savedPlatform)) {
						// setChecked fires the PlatformCheckedListener of the box whenever its state
						// changes.
						holder.sinaWeiboCheckBox.setChecked(true);
					}
					if (QQ.NAME.equals(savedPlatform)) {
						holder.qqCheckBox.setChecked(true);
					}
					if (Wechat.NAME.equals(savedPlatform)) {
						holder.wechatCheckBox.setChecked(true);
					}
					if (WechatMoments.NAME.equals(savedPlatform)) {
						holder.momentsCheckBox.setChecked(true);
					}
					if (TencentWeibo.NAME.equals(savedPlatform)) {
						holder.tencentWeiboCheckBox.setChecked(true);
					}
				}
			}

			if (!savedPlatforms.contains(SinaWeibo.NAME)) {
				holder.sinaWeiboCheckBox.setChecked(false);
			}
			if (!savedPlatforms.contains(Wechat.NAME)) {
				holder.wechatCheckBox.setChecked(false);
			}
			if (!savedPlatforms.contains(QQ.NAME)) {
				holder.qqCheckBox.setChecked(false);
			}
			if (!savedPlatforms.contains(WechatMoments.NAME)) {
				holder.momentsCheckBox.setChecked(false);
			}
			if (!savedPlatforms.contains(TencentWeibo.NAME)) {
				holder.tencentWeiboCheckBox.setChecked(false);
			}

		} else {
			holder.shareButton.setImageResource(R.drawable.btn_fenxiang_bian_x);
			holder.sinaWeiboCheckBox.setChecked(false);
			holder.tencentWeiboCheckBox.setChecked(false);
			holder.momentsCheckBox.setChecked(false);
			holder.wechatCheckBox.setChecked(false);
			holder.qqCheckBox.setChecked(false);
		}

	}

	/**
	 * Posts a detailed task list request for the android device type; RealizeLoadCallback receives
	 * the response together with this fragment.
	 */
	private void syncTasks() {

		AppHttpClient client = new AppHttpClient();
		RealizeLoadCallback callback = new RealizeLoadCallback(this, getActivity());
		RequestParams params = new RequestParams();
		params.put("detail", "true");
		params.put("dev_type", "android");
		client.sendPost(Constants.TASKLIST_URL, params, callback);

	}

	/**
	 * Called from onCreate and after every markHabitDone that finds its task.
	 */
	private void startShareService() {
		Intent intent = new Intent(getActivity(), DoneTaskShareService.class);
		intent.putExtra("doneTask", true);
		getActivity().startService(intent);
	}

	/**
	 * Maps each share checkbox id to its ShareSDK platform; any other box id returns null.
	 */
	public final Platform getPlatform(CheckBox box) {
		Platform platform = null;
		switch (box.getId()) {
			case R.id.realize_choose_data_share_checkbox_a:
				platform = ShareSDK.getPlatform(getActivity(), SinaWeibo.NAME);
				break;
			case R.id.realize_choose_data_share_checkbox_b:
				platform = ShareSDK.getPlatform(getActivity(), TencentWeibo.NAME);
				break;
			case R.id.realize_choose_data_share_checkbox_c:
				platform = ShareSDK.getPlatform(getActivity(), QQ.NAME);
				break;
			case R.id.realize_choose_data_share_checkbox_d:
				platform = ShareSDK.getPlatform(getActivity(), Wechat.NAME);
				break;
			case R.id.realize_choose_data_share_checkbox_e:
				platform = ShareSDK.getPlatform(getActivity(), WechatMoments.NAME);
				break;
			default:
				break;
		}
		return platform;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

			// Reloads habit tasks from the database, redraws at once and also queues a second
			// redraw.
			case 400007:
				tasks = TaskDatabase.loadHabitTasks();
				messageHandler.sendEmptyMessage(400005);
				// 刷新数据
				adapter.notifyDataSetChanged();
				break;

			case 400005:
				adapter.notifyDataSetChanged();
				break;

			// Queued 200 ms after onActivityCreated and also reached through onRefresh's direct
			// call.
			case 400006:
				syncTasks();
				break;

			// The finished upload is still at the head of the queue, so peek gives its local path
			// and a name that is looked up as a pub id. A task in memory gets both paths, is saved
			// and flagged as changed; otherwise the database is updated directly. onUploadFinished
			// runs only after the head has been read.
			case Constants.UPLOAD_PIC_SUCCESS:
				ToastUtil.showToastRes(R.string.toast_upload_img);
				String urlPath = msg.getData().getString("urlpath");
				String doneImg = UploadQueue.peek().path;
				String name = UploadQueue.peek().name;
				TaskBase task;
				if ((task = this.getTaskByPubId(name)) != null) {
					task.setDoneImg(doneImg);
					task.setShareImg(urlPath);
					saveTask(task);
					task.setHaveDataChange(true);
					this.adapter.notifyDataSetChanged();
				} else {
					TaskDatabase.updateDoneImages(UploadQueue.peek().name, doneImg, urlPath);
				}

				uploadQueue.onUploadFinished();
				break;

			case Constants.UPLOAD_PIC_FAIL:
				// 图片上传失败
				ToastUtil.showToastRes(R.string.toast_upload_img_failed);
				// The head is released without touching any task.
				uploadQueue.onUploadFinished();
				break;

			case Constants.SHARE_SUCCESS:
				ToastUtil.showToastRes(R.string.share_success);
				break;

			case Constants.SHARE_FAIL:
				ToastUtil.showToastRes(R.string.share_fail);
				break;

			case Constants.SHARE_CANAEL:
				ToastUtil.showToastRes(R.string.share_cancel);
				break;

		}
	}

	/**
	 * action 2 marks the habit deleted and any other value done; only a done habit takes the saved
	 * platform list, copied into an array. A pub id not in tasks does nothing at all.
	 */
	public final void markHabitDone(ViewHolder holder, int action) {

		TaskHabit unit = (TaskHabit) this.getTaskByPubId(holder.pubId);

		if (unit != null) {

			unit.setDoneState(action == 2 ? "deleted" : "done");
			// A done task is shared to the platforms checked in the share panel.
			ArrayList<String> platforms = SettingsStore.getSavedPlatforms();
			if (action != 2 && platforms != null) {
				unit.setPlatNames(platforms.toArray(new String[platforms.size()]));
			}
			TaskDatabase.updateDoneTask(unit.getType(), unit.getPub_id(), unit);
			String pub_id = holder.pubId;

			// Breaking right after the remove keeps the for-each loop from going on over the list
			// it has just changed; only the first case-insensitive match is dropped.
			for (TaskBase taskBase : this.tasks) {
				if (taskBase.getPub_id().equalsIgnoreCase(pub_id)) {
					this.tasks.remove(taskBase);
					break;
				}
			}

			hidePanels(holder);

			adapter.notifyDataSetChanged();

			// After the panels close, list scrolling is switched back on before the share service
			// starts.
			listView.setScrollAble(true);
			this.startShareService();

		}
	}

	/**
	 * Scrolls the list so the row of this holder's task comes to the top.
	 */
	final void position2Item(ViewHolder holder) {
		// Positions count header views, so a task at index 3 below one header goes to position 4;
		// no match leaves the list where it is.
		for (int i = 0; i < tasks.size(); i++) {
			if (tasks.get(i).getPub_id().equalsIgnoreCase(holder.pubId)) {
				listView.setSelectionFromTop(i + listView.getHeaderViewsCount(), 0);
				return;
			}
		}
	}

	/**
	 * An expanded row starts with its option panel and arrow closed.
	 */
	final void initDateBar(ViewHolder holder, TaskHabit habit) {
		holder.doneLayout.setVisibility(View.GONE);
		holder.statusImage.setVisibility(View.GONE);
	}

	/**
	 * Each call starts a new thread, so the runnable's work on the JSON runs off the calling
	 * thread.
	 */
	public final void processInBackground(String json) {
		new Thread(new RealizeTaskRunnable(this, json)).start();
	}

	public final HomeActivity getHomeActivity() {
		return (HomeActivity) super.getAbsActivity();
	}

	/**
	 * Acts only on a non-empty path to an existing file: creates the upload queue once with
	 * messageHandler, queues the photo under the pub id stored in settings and starts the next
	 * upload. If the open row belongs to that pub id and still shows content child 0, it flips to
	 * child 1 and opens the done panel when it is closed. The image preferences are then cleared
	 * and the base class is told; an empty or missing path skips all of this, the base call
	 * included.
	 */
	@Override
	public final void onHintChanged(String cameraPath) {

		if (!TextUtils.isEmpty(cameraPath) && new File(cameraPath).exists()) {

			if (new File(cameraPath).exists()) {

				if (uploadQueue == null) {
					uploadQueue = new UploadQueue(messageHandler);
				}

				String pubId = SettingsStore.getPubId();
				UploadQueue.enqueue(new UploadItem(
						uploadQueue,
						pubId,
						cameraPath));

				uploadQueue.processNext();

				if (adapterHolder != null && TextUtils.equals(adapterHolder.pubId, SettingsStore.getPubId())) {
					if (0 == adapterHolder.contentFlipper.getDisplayedChild()) {
						adapterHolder.contentFlipper.setDisplayedChild(1);

						// 显示完成的图片
						if (adapterHolder.doneLayout.getVisibility() == View.GONE) {
							this.togglePanel(adapterHolder, 0, (TaskHabit) this.getTaskByPubId(SettingsStore.getPubId()));
						}
					}
				}
			}

			SettingsStore.getImagePrefs().edit().clear().commit();

			super.onHintChanged(cameraPath);
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// Both queued messages go to the same handler, so the database reload at 100 ms is handled
		// before the sync request goes out at 200 ms.
		autoLoad = SettingsStore.isPushSwitchOn();
		messageHandler.sendEmptyMessageDelayed(400007, 100);
		messageHandler.sendEmptyMessageDelayed(400006, 200);

		firstEntry.setOnClickListener(this);
		secondEntry.setOnClickListener(this);

		pullView.setAbOnRefreshListener(this);
		listView.setAbOnListViewListener(this);

		// The animations are loaded here; hidePanels uses the flip pair when it returns a row's
		// content to child 0.
		enterAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.action_realize_anim_enter);
		exitAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.action_realize_anim_exit);
		flipInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.action_realize_anim_flip_in);
		flipOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.action_realize_anim_flip_out);

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {

		// Both entries of the pull panel reopen HomeActivity with the page id to show.
		if (v == firstEntry) {

			Intent intent = new Intent(getActivity(), HomeActivity.class);
			intent.putExtra("page", R.id.GO_TO_SQUARE);
			startActivity(intent);

		} else if (v == secondEntry) {

			Intent intent = new Intent(getActivity(), HomeActivity.class);
			intent.putExtra("page", R.id.GO_TO_LIFE_STYLE);
			startActivity(intent);

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// tasks and adapter exist before any view, so onCreateView can attach the adapter and the
		// delayed reload can notify it.
		tasks = new ArrayList<TaskBase>();

		adapter = new HabitAdapter(this);

		this.startShareService();
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Views are built only while rootView is null; the timer below is recreated on every call
		// because onDestroyView cancels it.
		if (rootView == null) {

			inflateView(inflater, container, R.layout.fragment_home_realize);

			listView = (PullListView) findViewById(R.id.realizeListView);
			flipper = (ViewFlipper) findViewById(R.id.realizeFlipper);
			pullView = (PullView) findViewById(R.id.realizeInitPanel);

			ViewGroup realizePanel = (ViewGroup) inflater.inflate(R.layout.fragment_home_realize_initpanel, null);

			firstEntry = realizePanel.findViewById(R.id.realizeRecommend);
			secondEntry = realizePanel.findViewById(R.id.realizeSeach);
			// The panel spans the screen width and the screen height minus 100 pixels.
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DuoCApp.screenWidth, DuoCApp.screenHeight - 100);

			realizePanel.setLayoutParams(params);

			pullView.setPanelView(realizePanel);
			pullView.setHorizontalScrollBarEnabled(false);
			pullView.setVerticalScrollBarEnabled(false);

			// 全局滚动控制
			listView.setScrollWidth((int) (60.0F * DuoCApp.screenDensity));
			listView.setAdapter(adapter);

			listView.setPullRefreshEnable(true);
			// Load more is off, which is why onLoadMore has nothing to do.
			listView.setPullLoadEnable(false);

		}

		// 设置计时器刷新任务进程
		refreshTimer = new Timer();
		// Each task first runs after one full period: two minutes for the first and ten minutes
		// for the second.
		refreshTimer.schedule(new RealizeSendTimerTask(this), refreshInterval, refreshInterval);
		refreshTimer.schedule(new RealizePostTimerTask(this), syncInterval, syncInterval);

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		
		super.onDestroyView();
	}

	/**
	 * Pulling the list down starts the same server sync as the startup message.
	 */
	@Override
	public void onRefresh() {
		syncTasks();
	}

	@Override
	public void onLoadMore() {
	}

}
