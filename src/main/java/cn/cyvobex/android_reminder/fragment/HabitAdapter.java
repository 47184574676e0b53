/*
 * Binds the fragment's task list to habit rows. getView inflates a row only once, stores its views
 * in a ViewHolder kept as the row's tag, and sizes some of them to the screen. It fills texts,
 * stuff icons and the done image, and attaches new listeners, only when the row's pub id changes.
 * The countdown text and any pending done-image change are applied on every call.
 * notifyDataSetChanged also switches the fragment's flipper between its two children by row count.
 */
package cn.cyvobex.android_reminder.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.TaskHabit;
import cn.cyvobex.android_reminder.json.IntArrayFormatter;
import cn.cyvobex.android_reminder.ui2.NoOpClickListener;
import cn.cyvobex.android_reminder.widget.CircledImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class HabitAdapter extends BaseAdapter {
	final HomeRealizeFragment fragment;

	public HabitAdapter(HomeRealizeFragment fragment) {
		this.fragment = fragment;
	}

	public final int getCount() {
		// Reads fragment.tasks directly and keeps no copy, so changes to that list show only after
		// notifyDataSetChanged.
		return fragment.tasks.size();
	}

	public final Object getItem(int index) {
		return fragment.tasks.get(index);
	}

	public final long getItemId(int index) {
		// The position doubles as the row id, so an id follows the position, not the habit.
		return index;
	}

	public final View getView(final int position, View view, ViewGroup parent) {
		final TaskHabit habit = (TaskHabit) fragment.tasks.get(position);
		ViewHolder holder;
		if (view != null) {
			holder = (ViewHolder) view.getTag();
			// A recycled row drops its content-flipper animations, so later page switches on it
			// happen without animation; nothing here restores them.
			holder.contentFlipper.setInAnimation(null);
			holder.contentFlipper.setOutAnimation(null);
		} else {
			view = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.home_realize_fragment_item, null);
			holder = new ViewHolder(fragment);
			holder.rootView = view;
			holder.timeView = view
					.findViewById(R.id.home_realize_fragment_item_time_text);
			holder.nameView = view
					.findViewById(R.id.home_realize_fragment_item_name_text);
			holder.expireView = view
					.findViewById(R.id.home_realize_fragment_item_time_rule_text);
			holder.mainFlipper = view
					.findViewById(R.id.content_flipper_o_x_view_flipper);
			// The first two children of mainFlipper must be ImageButtons, or these casts throw.
			holder.firstButton = (ImageButton) holder.mainFlipper
					.getChildAt(0);
			holder.secondButton = (ImageButton) holder.mainFlipper
					.getChildAt(1);
			holder.contentFlipper = view
					.findViewById(R.id.home_realize_fragment_item_flipper);
			holder.commentButton = view
					.findViewById(R.id.home_realize_fragment_item_flipper_comment_btn);
			holder.shareButton = view
					.findViewById(R.id.home_realize_fragment_item_flipper_share_btn);
			holder.scrollView = view
					.findViewById(R.id.home_realize_fragment_item_goto_layout);
			holder.pictureLayout = view
					.findViewById(R.id.home_realize_fragment_item_picture_layout);
			holder.doneLayout = view
					.findViewById(R.id.realize_choose_data_done_layout);
			holder.doneFlipper = view
					.findViewById(R.id.realize_choose_data_done_flipper);
			holder.doneOptionButton = view
					.findViewById(R.id.realize_choose_data_options_btn_1);
			holder.leaveWordButton = view
					.findViewById(R.id.realize_choose_data_options_btn_2);
			holder.optionButton3 = view
					.findViewById(R.id.realize_choose_data_options_btn_3);
			holder.cameraButton = view
					.findViewById(R.id.realize_choose_data_camera_btn);
			holder.albumButton = view
					.findViewById(R.id.realize_choose_data_album_btn);
			holder.skipButton = view
					.findViewById(R.id.realize_choose_data_button_skip);
			holder.cancelButton = view
					.findViewById(R.id.realize_choose_data_button_cancel);
			holder.qqCheckBox = view
					.findViewById(R.id.realize_choose_data_share_checkbox_c);
			holder.tencentWeiboCheckBox = view
					.findViewById(R.id.realize_choose_data_share_checkbox_b);
			holder.sinaWeiboCheckBox = view
					.findViewById(R.id.realize_choose_data_share_checkbox_a);
			holder.wechatCheckBox = view
					.findViewById(R.id.realize_choose_data_share_checkbox_d);
			holder.momentsCheckBox = view
					.findViewById(R.id.realize_choose_data_share_checkbox_e);
			holder.commentEdit = view
					.findViewById(R.id.realize_choose_data_share_edit);
			holder.doneImage = view
					.findViewById(R.id.realize_choose_data_done_image);
			holder.fullWidthLayout = view
					.findViewById(R.id.home_realize_fragment_item_full_width_layout);
			holder.pictureLayout = view
					.findViewById(R.id.home_realize_fragment_item_picture_layout);
			holder.stuffLayout = view
					.findViewById(R.id.home_realize_fragment_stuffLayout);
			holder.stuffLeftImage = view
					.findViewById(R.id.home_realize_fragment_item_flipper_goto_logo_image);
			holder.stuffRightImage = view
					.findViewById(R.id.home_realize_fragment_item_flipper_goto_icon_image);
			holder.footerLayout = view
					.findViewById(R.id.footer_layout);
			holder.countdownView = view
					.findViewById(R.id.home_realize_fragment_item_flipper_countdown_text);
			holder.statusImage = view
					.findViewById(R.id.realize_choose_data_status_image);
			holder.finishButton = view
					.findViewById(R.id.realize_choose_data_button_finish);
			holder.secondBottomLayout = view
					.findViewById(R.id.realize_choose_data_second_bottom_layout);
			holder.detailLayout = view
					.findViewById(R.id.home_realize_fragment_item_flipper_goto_detail_layout);
			holder.shareLayout = view
					.findViewById(R.id.realize_choose_data_share_layout);

			 holder.scrollView.setHorizontalFadingEdgeEnabled(false);
			 
			 // The full-width layout is set to the whole screen width, for example 1080 px.
			 android.widget.LinearLayout.LayoutParams fullWidthLp = (android.widget.LinearLayout.LayoutParams) holder.fullWidthLayout.getLayoutParams();
			 fullWidthLp.width = DuoCApp.screenWidth;
			 holder.fullWidthLayout.setLayoutParams(fullWidthLp);
			 android.widget.RelativeLayout.LayoutParams doneImageLp = (android.widget.RelativeLayout.LayoutParams) holder.doneImage.getLayoutParams();
			 // The done image is the screen width less 16 dp, and its height is 0.618 of that
			 // width. Example: 1080 px at density 3 gives 1080 − 48 = 1032 px wide and (int)(1032
			 // × 0.618) = 637 px high.
			 doneImageLp.width = (int) (DuoCApp.screenWidth - 16.0F * DuoCApp.screenDensity);
			 doneImageLp.height = (int) (doneImageLp.width * 0.618);
			 holder.doneImage.setLayoutParams(doneImageLp);
			 // Giving these layouts click listeners makes them clickable, so a tap on them is
			 // handled there and does not reach the views behind.
			 holder.doneLayout.setOnClickListener(new NoOpClickListener());
			 holder.fullWidthLayout.setOnClickListener(new NoOpClickListener());
			 holder.shareLayout.setOnClickListener(new NoOpClickListener());
			view.setTag(holder);
			
			 
		}
		// Rebinding runs only when the habit's pub id differs (compared with !=) from the one this
		// holder last showed. Otherwise the row keeps its texts, icons and listeners, and only the
		// steps after this block run.
		if (habit.getPub_id() != holder.pubId) {
			holder.prevPubId = holder.pubId;
			holder.pubId = habit.getPub_id();
			holder.expireView.setText(IntArrayFormatter.format(habit.getExpire_rule(),3));
			// Timestamps are in seconds, hence the × 1000. The time is shown as 24-hour HH:mm in
			// the default time zone.
			holder.timeView.setText(new SimpleDateFormat("HH:mm").format(new Date(habit.getTimestamp() * 1000L)));
			holder.nameView.setText(habit.getHabit_name());
			// A null or empty stuff array hides the stuff row and both side images.
			if (habit.getStuffs() == null || habit.getStuffs().length == 0) {
				holder.stuffLayout.setVisibility(View.GONE);
				holder.stuffLeftImage.setVisibility(View.GONE);
				holder.stuffRightImage.setVisibility(View.GONE);
			} else {
				holder.stuffRightImage.setVisibility(View.VISIBLE);
				CircledImageView iconView;
				int stuffCount = holder.stuffLayout.getChildCount();
				int loadCount = habit.getStuffs().length;
				holder.stuffLayout.setVisibility(View.VISIBLE);
				holder.stuffLeftImage.setVisibility(View.VISIBLE);
				// Icons fill the layout's existing children in order. With 4 children and 2
				// stuffs, icons 0 and 1 load and show while 2 and 3 are hidden; stuffs beyond the
				// child count are not shown.
				for (int i = 0; i < stuffCount; i++) {
					iconView = (CircledImageView) holder.stuffLayout.getChildAt(i);
					if (i < loadCount) {
						iconView.setVisibility(View.VISIBLE);
						fragment.getHomeActivity().loadImage(iconView,	habit.getStuffs()[i].getImg_url(), DuoCApp.thumbOptions);
						// The listener keeps the pub id and index rather than the stuff, so it
						// reads the current task when clicked.
						iconView.setOnClickListener(new StuffClickListener(fragment,habit.getPub_id(), i));
					} else {
						iconView.setVisibility(View.GONE);
					}
				}
			}
			fragment.getHomeActivity().loadImage(holder.doneImage, habit.getDoneImg());
			// Listeners are rebuilt with this holder on each rebind, so they act on the row's
			// current pub id.
			holder.mainFlipper.setOnPageChangeListener(new FlipperPageListener(fragment, holder));
			holder.firstButton.setOnClickListener(new RealizeHabitClickListener(fragment, holder));
			holder.secondButton.setOnClickListener(new NextPageClickListener(fragment, holder));
			holder.detailLayout.setOnClickListener(new LifeStyleClickListener(fragment, habit.getPub_id()));
			holder.scrollView.setFinishListener(new RowScrollListener(fragment, holder, position));
			HomeRealizeFragment.bindHabitListeners(fragment, holder, habit);
		}
		// This is the minutes left in a 5400-second window that starts at the habit's timestamp,
		// plus 1. Example: 600 s elapsed gives (5400 − 600) / 60 + 1 = 81. The value is recomputed
		// only when getView runs.
		holder.countdownView
				.setText(((5400L - (System.currentTimeMillis() / 1000L - habit
						.getTimestamp())) / 60L + 1L)
						+ DuoCApp.getInstance().getResources()
								.getString(R.string.time_uint));
		// A pending data change updates the done image even when rebinding was skipped. The flag
		// is cleared so later calls don't repeat the update.
		if (habit.isHaveDataChange()) {
			fragment.updateDoneImage(holder, habit);
			habit.setHaveDataChange(false);
		}

		return view;
	}

	public final void notifyDataSetChanged() {
		// Shows flipper child 0 when there are rows and child 1 when there are none. The list is
		// told first: showing it can lay it out at once, and it must know the new count by then.
		super.notifyDataSetChanged();
		fragment.flipper.setDisplayedChild(getCount() != 0 ? 0 : 1);
	}
}
