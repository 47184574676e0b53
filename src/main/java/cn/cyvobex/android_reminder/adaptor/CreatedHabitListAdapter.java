/*
 * Drives the list of habits being created or edited for one life style, with each row an editable
 * form for a habit's name, image, stuffs and time rule. Rows, listeners and messages are keyed by
 * the habit's tempId rather than its list position. The listener classes use findHabitByTempId and
 * findViewHolderByTempId to get back to their data and views. getView builds a row once, restores
 * its checkboxes from the habit's rule and reattaches listeners on every call, and the check
 * listeners write the rule back through produceRule. Deletion goes through delteTask, which either
 * asks the server first or posts a delayed DELETE_TASK message.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.CreatedHabit;
import cn.cyvobex.android_reminder.entry.CreatedLifeStyleData;
import cn.cyvobex.android_reminder.http.ServerApi;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.IntArrayFormatter;
import cn.cyvobex.android_reminder.json.PackageUtil;
import cn.cyvobex.android_reminder.json.ViewUtils;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.CircledImageView;
import cn.cyvobex.android_reminder.widget.ItemChoiceDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one inflated view per habit in habitViews, matched by the habit's tempId, and ignores
 * convertView. Edited field and checkbox state therefore stays with its habit when rows are
 * rebound.
 */
@SuppressLint({ "UseSparseArrays", "HandlerLeak" })
public class CreatedHabitListAdapter extends BaseAdapter {

	public static final String TAG = CreatedHabitListAdapter.class.getSimpleName();
	// Package-private so the listener classes can use it. For example, AutoStuffBrandClickListener
	// loads images through it.
	AbsActivity activity;
	// Read once from lifeStyleData in the constructor. getCount returns 0 when it is null.
	List<CreatedHabit> habits;
	// A single dialog, created in the constructor and shared by every row.
	ItemChoiceDialog selectWindow;
	// Message code for the delayed removal. It is shared by both delete paths and by
	// HabitMessageHandler.
	int DELETE_TASK = 103456;

	// Every entry must have a HabitViewHolder tag whose tempId is the habit's tempId.
	public List<View> habitViews = new ArrayList<View>();
	// Filled once, on the thread that builds the adapter. Apps installed afterwards are not picked
	// up.
	List<PackageInfo> packageInfos;

	// Receives the DELETE_TASK messages that delteTask posts.
	Handler handler = new HabitMessageHandler(this);
	// True only while initTimeRule sets boxes from code, so RuleCheckListener does not rebuild the
	// rule halfway through.
	boolean isInitTime = false;
	// Supplies isEdit and action_id, which decide in delteTask whether the server is asked before
	// the local removal.
	private CreatedLifeStyleData lifeStyleData;

	public CreatedHabitListAdapter(AbsActivity activity,
			CreatedLifeStyleData lifeStyleData) {
		this.activity = activity;
		this.habits = lifeStyleData.getHabits();
		this.lifeStyleData = lifeStyleData;
		this.selectWindow = new ItemChoiceDialog(activity);
		// This must run before any row is shown, because timeLayout starts these two animations.
		initAnimation();
		// todo : 这里可以在线程中获取
		packageInfos = PackageUtil.getUserInstalledApps(activity);
	}

	// A task the server already knows (edit mode, task_id not -1) is removed on the server first,
	// and the local removal waits for TaskDeleteCallback. Otherwise the local removal is posted
	// directly. Nothing happens unless both the habit and its view exist.
	void delteTask(int tempId) {
		CreatedHabit habit = findHabitByTempId(tempId);
		View habitView = findHabitViewbyTempId(tempId);
		if (habit != null && habitView != null) {
			if (lifeStyleData.isEdit() && habit.getTask_id() != -1) {
				RequestParams params = new RequestParams();
				params.put("action_id", lifeStyleData.getAction_id());
				params.put("task_id", habit.getTask_id() + "");
				ServerApi.editStyleRmTask(params, new TaskDeleteCallback(this,tempId));
			} else {
				// msg.arg1 carries the tempId, not a position. The removal therefore still finds
				// the right habit if the list shifts during the 200 ms wait.
				Message msg = handler.obtainMessage();
				msg.what = DELETE_TASK;
				msg.arg1 = tempId;
				handler.sendMessageDelayed(msg, 200);
			}
		}
	}

	// Each of these factory methods builds a new listener on every call, holding this adapter and
	// one tempId.
	AdapterView.OnItemClickListener getAppItemClickListener(int tempId) {
		return new AppItemClickListener(this,tempId);
	}

	// Counts the checked boxes to size one rule row. For example, with boxes 0 and 3 checked it
	// returns 2.
	private int getCheckedCounts(List<CheckBox> checkBoxes) {
		int num = 0;
		for (CheckBox cb : checkBoxes) {
			if (cb.isChecked()) {
				num++;
			}
		}
		return num;
	}

	private AdapterView.OnItemClickListener getHabitTitleOnItemClickLinstener(
			int tempId) {
		return new AvatarItemClickListener(this,tempId);
	}

	private View.OnClickListener getSelectAppOnClickListener(int tempId) {
		return new SelectAppClickListener(this, tempId);
	}

	// Bound to one tempId. getView attaches it to typeSpinner again on every bind.
	private AdapterView.OnItemSelectedListener getSpinnerOnItemSelectLinstener(
			int tempId) {
		return new StuffTypeSelectedListener(this,tempId);
	}

	// Despite its name, this returns AutoStuffNameClickListener, and getView attaches it to
	// brandInput.
	private AdapterView.OnItemClickListener getStuffBrandOnItemClickLinstener(
			int tempId) {
		return new AutoStuffNameClickListener(this, tempId);
	}

	// Maps a thumbnail view to its stuff slot, 0 to 4. Any other view gives -1.
	int getStuffIndex(View v) {
		int index = -1;
		switch (v.getId()) {
		case R.id.icon_one:
			index = 0;
			break;
		case R.id.icon_two:
			index = 1;
			break;
		case R.id.icon_three:
			index = 2;
			break;
		case R.id.icon_four:
			index = 3;
			break;
		case R.id.icon_five:
			index = 4;
			break;
		default:
			break;
		}
		return index;
	}

	// Despite its name, this returns AutoStuffBrandClickListener, and getView attaches it to
	// baseNameInput. A pick there fills brandInput and sets the stuff image.
	private AdapterView.OnItemClickListener getStuffNameOnItemClickLinstener(
			int tempId) {
		return new AutoStuffBrandClickListener(this, tempId);
	}

	// Row 3 holds the hour and row 4 the minute, zero-padded. For example, {9} and {5} give
	// "09:05".
	private String getTimeStr(int[][] rules) {
		StringBuffer sb = new StringBuffer();
		sb.append(rules[3][0] < 10 ? "0" + rules[3][0] : "" + rules[3][0]);
		sb.append(":");
		sb.append(rules[4][0] < 10 ? "0" + rules[4][0] : "" + rules[4][0]);
		return sb.toString();
	}

	// The arrow turns to -180 degrees in 250 ms when the time panel opens and back to 0 in 200 ms.
	// fillAfter keeps the final angle.
	private void initAnimation() {
		animation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(250);
		animation.setFillAfter(true);

		reverseAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseAnimation.setInterpolator(new LinearInterpolator());
		reverseAnimation.setDuration(200);
		reverseAnimation.setFillAfter(true);
	}

	// Boxes are collected in layout order. The listener gets the child index i, which matches the
	// box's place in checkBoxes only when every child is a CheckBox.
	private void initBoxs(LinearLayout layout, List<CheckBox> checkBoxes,
			HabitViewHolder holder, int tempId) {
		int count = layout.getChildCount();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				View v = layout.getChildAt(i);
				if (v instanceof CheckBox) {
					CheckBox cb = (CheckBox) v;
					// Each listener gets the whole group list and the holder, so it can reach the
					// other boxes. checkBoxes is still being filled while these listeners are
					// created.
					cb.setOnCheckedChangeListener(new RuleCheckListener(this,
							checkBoxes, holder, tempId, i));
					checkBoxes.add(cb);
				}
			}
		}
	}

	// Reverses produceRule. In rows 0 to 2, -1 means box 0 (the "all" box). In rows 1 and 2, -2
	// marks which of weeklyCheck or monthlyCheck is off. Row 1 values are stored one lower than
	// their box index.
	private void initTimeRule(HabitViewHolder holder, int[][] rules) {
		// Set before any box changes, so every check listener that setChecked fires sees it.
		isInitTime = true;
		for (int i = 0; i < rules.length; i++) {
			for (int j = 0; j < rules[i].length; j++) {
				if (j == 0) {
					System.out.println("");
				}
				System.out.print(new StringBuilder().append(rules[i][j])
						.append(" ").toString());
				// Rows 3 and 4 hold the time and fall to the default case. getView fills timeText
				// from them separately through getTimeStr.
				switch (i) {
				case 0:
					if (rules[i][j] == -1) {
						holder.dailyChecks.get(0).setChecked(true);
					} else {
						// A value v checks box v, so dailyChecks needs more boxes than the largest
						// stored value. For example, {2, 4} checks boxes 2 and 4 and clears box 0.
						holder.dailyChecks.get(rules[i][j]).setChecked(true);
						holder.dailyChecks.get(0).setChecked(false);
					}
					break;
				case 1:
					if (rules[i][j] == -1) {
						holder.monthlyChecks.get(0).setChecked(true);
					} else if (rules[i][j] == -2) {
						holder.weeklyCheck.setChecked(false);
						holder.monthlyCheck.setChecked(true);
						// With monthlyCheck on, row 2 is built from weeklyChecks. Passing true
						// therefore makes that group clickable and gives monthlyChecks the
						// unselect background.
						setDateCheckEnable(holder, true);
					} else {
						// Undoes the i - 1 offset that produceRule applies to monthlyChecks. For
						// example, a stored 2 checks box 3.
						holder.monthlyChecks.get(rules[i][j] + 1).setChecked(
								true);
						holder.monthlyChecks.get(0).setChecked(false);
					}
					break;
				case 2:
					if (rules[i][j] == -1) {
						holder.weeklyChecks.get(0).setChecked(true);
					} else if (rules[i][j] == -2) {
						holder.monthlyCheck.setChecked(false);
						holder.weeklyCheck.setChecked(true);
						// With weeklyCheck on, row 1 is built from monthlyChecks. Passing false
						// therefore leaves only that group clickable.
						setDateCheckEnable(holder, false);
					} else {
						holder.weeklyChecks.get(rules[i][j]).setChecked(true);
						holder.weeklyChecks.get(0).setChecked(false);
					}
					break;
				default:
					break;
				}
			}
		}
		// The label is refreshed from the stored rule rather than rebuilt from the boxes.
		holder.unitLabel.setText(IntArrayFormatter.format(rules, 50));
		isInitTime = false;
	}

	// Centres repeatIcon under thumbnail index, then shifts it 8 dp. For example, left 100 and
	// right 200 give a centre of 150. With an icon width of 20 and density 2, that gives 150 - 10
	// + 16 = 156.
	void pointMove(HabitViewHolder holder, int index) {
		// index must be a child position in stuffLayoutOne. Before the row is laid out, getLeft
		// and getRight are both 0, which puts the margin at -icon_width / 2 + 8 dp.
		View target = holder.stuffLayoutOne.getChildAt(index);
		int left = target.getLeft();
		int right = target.getRight();
		int center = (left + right) / 2;
		// The width is read right after this measure call, so it does not depend on a past layout
		// pass.
		ViewUtils.measure(holder.repeatIcon);
		int icon_width = holder.repeatIcon.getMeasuredWidth();
		int other_width = 8;
		RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) holder.repeatIcon
				.getLayoutParams();
		// icon_width / 2 is integer division. Only the 8 dp term is scaled by density, and the
		// whole sum is then truncated to int.
		params.leftMargin = (int) (center - icon_width / 2 + other_width
				* DuoCApp.screenDensity);
		holder.repeatIcon.setLayoutParams(params);
	}

	// Rebuilds the habit's 5-row rule from the current boxes. Each of rows 0 to 2 holds one entry
	// per checked box, and box 0 is written as -1 in slot 0. For example, daily boxes 2 and 4 give
	// {2, 4}. The habit for this tempId must exist.
	void produceRule(HabitViewHolder holder, int tempId) {
		int[][] rule = new int[5][];
		// 每天做
		rule[0] = new int[getCheckedCounts(holder.dailyChecks)];
		// With no box checked, the row is an empty array.
		int dailyIndex = 0;
		for (int i = 0; i < holder.dailyChecks.size(); i++) {
			if (holder.dailyChecks.get(i).isChecked()) {
				// Boxes are visited in order, so a checked box 0 is always the first hit and its
				// -1 lands in slot 0. The index then advances as for any other box.
				if (i == 0) {
					rule[0][0] = -1;
					dailyIndex++;
				} else {
					rule[0][dailyIndex] = i;
					dailyIndex++;
				}
			}
		}
		// 每周
		if (holder.weeklyCheck.isChecked()) {
			// Row 1 is filled from monthlyChecks while weeklyCheck is checked. Values are shifted
			// down by one, and initTimeRule adds it back.
			rule[1] = new int[getCheckedCounts(holder.monthlyChecks)];
			int weeklyIndex = 0;
			for (int i = 0; i < holder.monthlyChecks.size(); i++) {
				if (holder.monthlyChecks.get(i).isChecked()) {
					if (i == 0) {
						rule[1][0] = -1;
						weeklyIndex++;
					} else {
						// For example, with monthlyChecks 0 and 4 checked, the row becomes {-1,
						// 3}.
						rule[1][weeklyIndex] = i - 1;
						weeklyIndex++;
					}
				}
			}
		} else {
			// -2 tells initTimeRule that weeklyCheck is off.
			rule[1] = new int[1];
			rule[1][0] = -2;
		}
		// 每月
		if (holder.monthlyCheck.isChecked()) {
			// Row 2 reads weeklyChecks while monthlyCheck is on and has no shift. For example,
			// boxes 1 and 6 give {1, 6}.
			rule[2] = new int[getCheckedCounts(holder.weeklyChecks)];
			int monthlyIndex = 0;
			for (int i = 0; i < holder.weeklyChecks.size(); i++) {
				if (holder.weeklyChecks.get(i).isChecked()) {
					if (i == 0) {
						rule[2][0] = -1;
						monthlyIndex++;
					} else {
						rule[2][monthlyIndex] = i;
						monthlyIndex++;
					}
				}
			}
		} else {
			rule[2] = new int[1];
			// -2 marks monthlyCheck as off and matches the -2 branch of row 2 in initTimeRule.
			rule[2][0] = -2;
		}
		// 时刻
		String[] parts = holder.timeText.getText().toString().split(":");
		rule[3] = new int[1];
		rule[4] = new int[1];
		// timeText must hold two numbers around a colon, as getTimeStr writes them; for example,
		// "09:05" gives 9 and 5. Text without a colon throws ArrayIndexOutOfBoundsException on
		// parts[1], and a part that is not a number throws NumberFormatException.
		rule[3][0] = Integer.valueOf(parts[0]);
		rule[4][0] = Integer.valueOf(parts[1]);
		findHabitByTempId(tempId).setRule(rule);
		holder.unitLabel.setText(IntArrayFormatter.format(rule, 50));
	}

	// Exactly one group is usable at a time. true enables weeklyChecks and disables monthlyChecks;
	// false does the reverse.
	void setDateCheckEnable(HabitViewHolder holder, boolean enableWeekly) {
		for (CheckBox ck : holder.weeklyChecks) {
			ck.setBackgroundResource(enableWeekly ? R.drawable.custom_radio_group_select
					: R.drawable.custom_radio_group_unselect);
			ck.setClickable(enableWeekly);
		}
		for (CheckBox ck : holder.monthlyChecks) {
			ck.setBackgroundResource(enableWeekly ? R.drawable.custom_radio_group_unselect
					: R.drawable.custom_radio_group_select);
			ck.setClickable(!enableWeekly);
		}
	}

	// With no stuffs, the delete box is unchecked before it is hidden. Otherwise it is only shown
	// again and keeps its checked state.
	void setDelStuffCheckBoxVisiable(HabitViewHolder holder, int tempId) {
		CreatedHabit habit = findHabitByTempId(tempId);
		if (habit.getStuffs().size() == 0) {
			holder.enableCheck.setChecked(false);
			// The picker image is also cleared to transparent, so no stuff thumbnail remains.
			holder.enableCheck.setVisibility(View.GONE);
			holder.imagePickerTwo.getImageView().setImageDrawable(
					new ColorDrawable(Color.parseColor("#00000000")));
		} else {
			holder.enableCheck.setVisibility(View.VISIBLE);
		}
	}

	// Child j of stuffLayoutOne shows stuff j. Only children made visible in getView (j below the
	// stuff count) read a stuff; the others show the default thumb.
	void showThumb(HabitViewHolder holder, int tempId) {
		CreatedHabit habit = findHabitByTempId(tempId);
		for (int j = 0; j < holder.stuffLayoutOne.getChildCount(); j++) {
			View itemChild = holder.stuffLayoutOne.getChildAt(j);
			if (itemChild instanceof CircledImageView) {
				if (itemChild.getVisibility() == View.VISIBLE) {
					// j is used directly as the stuff index. Any step that removes a stuff must
					// therefore hide the trailing child before this runs again.
					String url = habit.getStuffs().get(j).getImg_url();
					if (!TextUtils.isEmpty(url)) {
						activity.loadImage((CircledImageView) itemChild, url);
					} else {
						((CircledImageView) itemChild)
								.setImageResource(R.drawable.admin_default_thumb);
					}
				} else {
					((CircledImageView) itemChild)
							.setImageResource(R.drawable.admin_default_thumb);
				}
			}
		}
	}

	// Acts only on a real state change, so the arrow is never rotated twice in the same direction.
	void timeLayout(boolean show, HabitViewHolder holder, int tempId) {
		if (show) {
			if (holder.detailView.getVisibility() != View.VISIBLE) {
				holder.detailView.setVisibility(View.VISIBLE);
				ViewUtils.measure(holder.detailView);
				holder.arrowIconOne.startAnimation(animation);
			}
		} else {
			if (holder.detailView.getVisibility() != View.GONE) {
				holder.detailView.setVisibility(View.GONE);
				holder.arrowIconOne.startAnimation(reverseAnimation);
			}
		}
	}

	// Linear search by tempId. Returns null when no habit matches.
	public CreatedHabit findHabitByTempId(int tempId) {
		// Returns the first match, so tempIds must be unique within habits.
		for (CreatedHabit habit : habits) {
			if (habit.getTempId() == tempId) {
				return habit;
			}
		}
		return null;
	}

	// The tag is set only at the end of getView's build path. This lookup must not run while a
	// view is still being built, because it dereferences the tag.
	public View findHabitViewbyTempId(int tempId) {
		for (View view : habitViews) {
			if (((HabitViewHolder) view.getTag()).tempId == tempId) {
				return view;
			}
		}
		return null;
	}

	// Returns null when the habit has no built view. Listeners that call this must only fire while
	// their row exists.
	public HabitViewHolder findViewHolderByTempId(int tempId) {
		View view = findHabitViewbyTempId(tempId);
		return view != null ? (HabitViewHolder) view.getTag() : null;
	}

	@Override
	public int getCount() {
		return habits == null ? 0 : habits.size();
	}

	@Override
	public CreatedHabit getItem(int position) {
		return habits.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions and change when a habit is removed, so rows are tracked by tempId
		// instead.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HabitViewHolder holder;

		final CreatedHabit habit = habits.get(position);
		int tempId = habit.getTempId();
		// The first call for a habit inflates and binds a new view. Later calls reuse the stored
		// view whatever convertView holds.
		boolean newView = findHabitViewbyTempId(habit.getTempId()) == null;
		if (newView) {
			holder = new HabitViewHolder(this);
			holder.tempId = tempId;
			// A fresh layout is inflated for each new habit and kept in habitViews for the life of
			// the adapter.
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.setting_habit_item, null);
			// The view is registered before its tag is set. See findHabitViewbyTempId.
			habitViews.add(convertView);
			holder.unitLabel = convertView
					.findViewById(R.id.unit_label);
			holder.arrowIconTwo = convertView
					.findViewById(R.id.arrow_icon_two);

			// 初始化习惯部分
			holder.imagePickerOne = convertView
					.findViewById(R.id.image_picker_one);
			// Only a non-empty task image is loaded. Otherwise imagePickerOne keeps the look it
			// has in the layout.
			if (!TextUtils.isEmpty(habit.getTask_img())) {
				activity.loadImageIfChanged(holder.imagePickerOne
						.getImageView(), habit.getTask_img());
			}
			holder.timeText = convertView.findViewById(R.id.time);
			holder.nameInput = convertView
					.findViewById(R.id.habit_name_input);
			holder.nameInput.setDropDownBackgroundResource(R.drawable.shape_white_radius_bg);
			// The dropdown is the screen width minus 130 dp. It is shifted 8 dp left and 1 dp down
			// to line up with the input.
			holder.nameInput.setDropDownWidth(DuoCApp.screenWidth-(int)(130*DuoCApp.screenDensity));
			holder.nameInput.setDropDownHorizontalOffset(-(int)(8*DuoCApp.screenDensity));
			holder.nameInput.setDropDownVerticalOffset((int)(1*DuoCApp.screenDensity));
			// This setText runs before HabitNameWatcher is added further down, so restoring the
			// name does not trigger that watcher.
			if (!TextUtils.isEmpty(habit.getHabit_name())) {
				holder.nameInput.setText(habit.getHabit_name());
			}
			holder.imagePickerTwo = convertView
					.findViewById(R.id.image_picker_two);
			holder.photoOne = convertView
					.findViewById(R.id.icon_one);
			holder.photoTwo = convertView
					.findViewById(R.id.icon_two);
			holder.photoThree = convertView
					.findViewById(R.id.icon_three);
			holder.photoFour = convertView
					.findViewById(R.id.icon_four);
			holder.photoFive = convertView
					.findViewById(R.id.icon_five);
			holder.detailLayout = convertView
					.findViewById(R.id.time_set_layout);
			holder.stuffLayoutOne = convertView
					.findViewById(R.id.single_thump_stuff_layout_one);
			// One thumbnail child is shown per stuff, in stuff order. There must be at least as
			// many children as stuffs.
			if (habit.getStuffs() != null && habit.getStuffs().size() > 0) {
				for (int i = 0; i < habit.getStuffs().size(); i++) {
					holder.stuffLayoutOne.getChildAt(i).setVisibility(
							View.VISIBLE);
				}
				showThumb(holder, tempId);
			}
			holder.repeatIcon = convertView
					.findViewById(R.id.repeat_icon);
			holder.typeSpinner = convertView
					.findViewById(R.id.stuff_type_spinner);
			// 实例化一个ArrayAdapter
			String[] types = activity.getResources().getStringArray(
					R.array.stuff_type_list);
			// Every newly built row gets its own spinner adapter over stuff_type_list. The habit's
			// stuff type is not applied to the spinner here.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
					android.R.layout.simple_spinner_item, types);

			// 为适配器设置下拉列表下拉时的菜单样式
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// 将适配器添加到下拉列表上
			holder.typeSpinner.setAdapter(adapter);
			holder.deleteIcon = convertView
					.findViewById(R.id.delete_icon);
			holder.titleText = convertView
					.findViewById(R.id.target_text_des);

			holder.dateLayout = convertView
					.findViewById(R.id.date_layout);
			holder.rangeLayout = convertView
					.findViewById(R.id.choice_range_layout);

			holder.viewFlipper = convertView
					.findViewById(R.id.view_flipper);

			holder.baseNameInput = convertView
					.findViewById(R.id.stuff_base_name_input);
			// The stuff inputs use 134 dp rather than 130 dp and no vertical offset. For example,
			// a 1080 px screen at density 3 gives 1080 - 402 = 678 px.
			holder.baseNameInput.setDropDownWidth(DuoCApp.screenWidth-(int)(134*DuoCApp.screenDensity));
			holder.baseNameInput.setDropDownHorizontalOffset(-(int)(8*DuoCApp.screenDensity));
			holder.brandInput = convertView
					.findViewById(R.id.stuff_brand_input);
			holder.brandInput.setDropDownWidth(DuoCApp.screenWidth-(int)(134*DuoCApp.screenDensity));
			holder.brandInput.setDropDownHorizontalOffset(-(int)(8*DuoCApp.screenDensity));

			holder.nameLabel = convertView
					.findViewById(R.id.stuff_name_label);
			holder.enableCheck = convertView
					.findViewById(R.id.enable_del_item_check);

			// 初始化时间部分
			holder.arrowIconOne = convertView
					.findViewById(R.id.arrow_icon_one);

			holder.detailView = convertView
					.findViewById(R.id.time_detail_layout);
			holder.dailyLayout = convertView
					.findViewById(R.id.dailylayout);
			holder.weeklyLayout = convertView
					.findViewById(R.id.weekly);
			holder.repeatLayout = convertView
					.findViewById(R.id.repeatlayout);
			// Each group's box 0 is the "all" option that RuleCheckListener and produceRule depend
			// on.
			initBoxs(holder.dailyLayout, holder.dailyChecks, holder, tempId);
			initBoxs(holder.weeklyLayout, holder.weeklyChecks, holder, tempId);
			initBoxs(holder.repeatLayout, holder.monthlyChecks, holder, tempId);
			// monthlyCheck and weeklyCheck must be found before initTimeRule runs, because it sets
			// them when a row holds -2.
			holder.monthlyCheck = convertView
					.findViewById(R.id.repeat_check);
			holder.weeklyCheck = convertView
					.findViewById(R.id.weekly_check);
			holder.dailyCheck = convertView
					.findViewById(R.id.daily_check);
			holder.stuffLayoutTwo = convertView
					.findViewById(R.id.single_thump_stuff_layout_two);
			// Runs while isInitTime is set, so restoring the boxes does not call produceRule. The
			// rule needs all 5 rows.
			initTimeRule(holder, habit.getRule());
			holder.timeText.setText(getTimeStr(habit.getRule()));
			setDelStuffCheckBoxVisiable(holder, tempId);
			convertView.setTag(holder);
		} else {
			// This cannot be null here, because the same search has just found a view for this
			// tempId.
			convertView = findHabitViewbyTempId(tempId);
			holder = (HabitViewHolder) convertView.getTag();
		}

		// Runs on both paths, so thumbnails follow stuff changes made since the view was built.
		showThumb(holder, tempId);
		// 添加监听
		holder.arrowIconTwo.setOnClickListener(new DeleteDialogOpenListener(this,tempId));
		// The setOn calls replace the listener left by the previous bind. The fresh objects made
		// on each call, bound to the same tempId, therefore do not pile up.
		holder.imagePickerOne.setOnClickListener(new SelectWindowClickListener(this,tempId));
		// Text watchers add up rather than replace, so each input gets its watcher once, on the new
		// view; the stored view's watchers already act on this habit and holder.
		if (newView) holder.nameInput.addTextChangedListener(new HabitNameWatcher(this,tempId,holder));
		holder.nameInput
				.setOnItemClickListener(getHabitTitleOnItemClickLinstener(tempId));

		if (newView) holder.baseNameInput.addTextChangedListener(new StuffBaseNameWatcher(this,tempId,holder));
		holder.baseNameInput
				.setOnItemClickListener(getStuffNameOnItemClickLinstener(tempId));

		if (newView) holder.brandInput.addTextChangedListener(new StuffBrandWatcher(this,tempId,holder));
		holder.brandInput
				.setOnItemClickListener(getStuffBrandOnItemClickLinstener(tempId));

		holder.typeSpinner
				.setOnItemSelectedListener(getSpinnerOnItemSelectLinstener(tempId));

		holder.imagePickerTwo.setOnClickListener(new StuffSelectClickListener(this,tempId,holder));
		
		holder.nameLabel.setOnClickListener(new AddStuffClickListener(this,tempId,holder));

		// checkbox for delete
		holder.enableCheck
				.setOnCheckedChangeListener(new DeleteModeCheckedChangeListener(this,tempId,holder));

		holder.rangeLayout.setOnClickListener(getSelectAppOnClickListener(tempId));
		// for time item
		holder.stuffLayoutTwo.setOnClickListener(new TimeVisibilityClickListener(this,tempId,holder));

		// Both header checks get their listeners only after initTimeRule has run. Restoring their
		// state on a new view therefore fires neither listener.
		holder.monthlyCheck
				.setOnCheckedChangeListener(new RuleCheckedChangeListener(this,tempId,holder));

		holder.weeklyCheck.setOnCheckedChangeListener(new RepeatCheckedListener(this,tempId,holder));

		holder.timeText.setOnClickListener(new HabitTimeClickListener(this,tempId,holder));

		// Every CircledImageView in stuffLayoutOne gets the grey border and the stuff click
		// handler, visible or not.
		for (int k = 0; k < holder.stuffLayoutOne.getChildCount(); k++) {
			View view = holder.stuffLayoutOne.getChildAt(k);
			if (view instanceof CircledImageView) {
				((CircledImageView) view).setEdgeColor("#aaaaaa");
				((CircledImageView) view).setEdgeWidth(2);
				view.setOnClickListener(new StuffItemClickListener(this,tempId,holder));
			}
		}

		return convertView;
	}
	
	// One pair shared by every row's arrow, built by initAnimation from the constructor.
	private RotateAnimation animation,reverseAnimation;
}
