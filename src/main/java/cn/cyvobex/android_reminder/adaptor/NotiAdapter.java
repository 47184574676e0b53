package cn.cyvobex.android_reminder.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.SysNoti;
import cn.cyvobex.android_reminder.entry.SysNotiItem;
import cn.cyvobex.android_reminder.json.NotiConverter;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows system notifications, each expanded by NotiConverter into one or more SysNotiItem rows. A row
 * is either INTERACT, with buttons, or READONLY, linking to a user and a subject.
 */
public final class NotiAdapter extends BaseAdapter {

	/**
	 * Package-visible so CallbackListener can remove a handled row. Positions held by listeners
	 * index into this list.
	 */
	List<SysNotiItem> noti2s;
	private List<SysNoti> notis;
	AbsActivity activity;

	public NotiAdapter(List<SysNoti> notis, AbsActivity activity) {
		this.notis = notis;
		this.activity = activity;

		// Must exist before transition() fills it.
		noti2s = new ArrayList<SysNotiItem>();
		transition();
	}

	/**
	 * Wraps the subject name in one pair of marks for STYLE subjects and in another pair for every
	 * other type. s1 must not be null.
	 */
	private String getSubjectName(String s, String s1) {
		StringBuffer stringbuffer = new StringBuffer();
		if (s1.equals("STYLE")) {
			stringbuffer.append("\u300a");
			stringbuffer.append(s);
			stringbuffer.append("\u300b");
		} else {
			stringbuffer.append("\u201c");
			stringbuffer.append(s);
			stringbuffer.append("\u201d");
		}
		return stringbuffer.toString();
	}

	// Expands every notification into its displayable entries.
	private void transition() {
		if (notis != null) {
			// Cleared in place, so the list object stays the same. A null notis leaves the
			// previous rows untouched.
			noti2s.removeAll(noti2s);
			for (int i = 0; i < notis.size(); i++)
				noti2s.addAll(NotiConverter.toSysNotiList(notis.get(i)));

		}
	}

	@Override
	public final int getCount() {
		return noti2s != null ? noti2s.size() : 0;
	}

	@Override
	public final SysNotiItem getItem(int i) {
		return noti2s.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		NotiViewHolder viewHolder;
		if (view == null) {
			viewHolder = new NotiViewHolder(this);

			view = LayoutInflater.from(activity).inflate(2130903107, null);
			viewHolder.avatar = (ImageView) view.findViewById(R.id.iv_noti_avatar);
			viewHolder.nameView = (TextView) view
					.findViewById(R.id.txt_noti_name);
			viewHolder.timestampView = (TextView) view
					.findViewById(R.id.txt_noti_timestamp);
			viewHolder.contentView = (TextView) view
					.findViewById(R.id.txt_noti_content);
			viewHolder.interactLayout = (LinearLayout) view
					.findViewById(R.id.ll_noti_interact);
			viewHolder.buttonsLayout = (LinearLayout) view
					.findViewById(R.id.ll_noti_buttons);
			viewHolder.detailLayout = (LinearLayout) view
					.findViewById(R.id.ll_noti_detail);
			viewHolder.actionButton = (Button) view
					.findViewById(R.id.btn_noti_action);
			viewHolder.secondaryButton = (Button) view
					.findViewById(R.id.btn_noti_secondary);
			view.setTag(viewHolder);
		} else {
			viewHolder = (NotiViewHolder) view.getTag();

		}
		SysNotiItem sysnoti2 = noti2s.get(i);
		// Views are recycled, so listeners left over from an earlier row are cleared before this
		// row sets its own.
		viewHolder.detailLayout.setOnClickListener(null);
		viewHolder.avatar.setOnClickListener(null);
		viewHolder.timestampView.setText(sysnoti2.getTimestamp());

		(new StringBuilder(String.valueOf(sysnoti2.getTimestamp()))).append(
				"----------------").toString();
		String s = sysnoti2.getCategory();
		// Any other category sets only the timestamp and leaves the rest of the row as it was.
		if (s.equals("INTERACT")) {
			viewHolder.interactLayout.setVisibility(View.VISIBLE);
			viewHolder.nameView.setText(2131099804);
			viewHolder.contentView.setText(sysnoti2.getTitle());
			String s1 = sysnoti2.getInteract().getType();
			viewHolder.avatar.setOnClickListener(new AvatarClickListener(this, sysnoti2));
			activity.loadImageIfChanged(viewHolder.avatar, sysnoti2.getAvatar(),
					DuoCApp.defaultOptions);
			// "confirm" uses only the first child of buttonsLayout, labelled with btn_text, and
			// hides the rest. The click sends no button tag. The first child is shown again, as a
			// reused "buttons" row may have hidden it.
			if (s1.equals("confirm")) {
				for (int j = 0; j < viewHolder.buttonsLayout.getChildCount(); j++) {
					View view1 = viewHolder.buttonsLayout.getChildAt(j);
					if (j == 0) {
						view1.setVisibility(View.VISIBLE);
						String s3 = sysnoti2.getInteract().getBtn_text();
						Button button2 = (Button) view1;
						button2.setText(s3);
						int i1 = sysnoti2.getId();
						view1.setOnClickListener(new ButtonClickListener(this, i1, i, null));
					} else {
						view1.setVisibility(View.GONE);
					}
				}

			} else {
				// Expects buttonsLayout children in the order left button, divider, right button.
				// All three start hidden and are shown as tags are found.
				if (s1.equals("buttons")) {
					Button view2 = (Button) viewHolder.buttonsLayout.getChildAt(0);
					View divider = viewHolder.buttonsLayout.getChildAt(1);
					Button view3 = (Button) viewHolder.buttonsLayout.getChildAt(2);
					view2.setVisibility(View.GONE);
					divider.setVisibility(View.GONE);
					view3.setVisibility(View.GONE);
					int k = 0;
					while (k < sysnoti2.getInteract().getButtons().length) {
						String s2 = sysnoti2.getInteract().getButtons()[k]
								.getTag();
						// A tag containing "show" makes the detail area clickable instead of
						// showing a button.
						if (s2.contains("show")) {
							viewHolder.detailLayout.setTag(s2);
							viewHolder.detailLayout.setOnClickListener(new ButtonClickListener(
									this, sysnoti2.getId(), i, s2));
						} else if (s2.equals("reject") || s2.equals("cancel")) {
							// "reject" and "cancel" go to the right button and any other tag to
							// the left one. If several tags map to one button, the last one wins.
							view3.setVisibility(View.VISIBLE);
							view3.setTag(sysnoti2.getInteract().getButtons()[k].getTag());
							view3.setText(sysnoti2
									.getInteract().getButtons()[k].getText());
							view3.setOnClickListener(new ButtonClickListener(this, sysnoti2.getId(), i,
									(String) view3.getTag()));
							// The divider appears only once both buttons are visible, so whichever
							// button is shown second turns it on.
							if (view2.getVisibility() == View.VISIBLE)
								divider.setVisibility(View.VISIBLE);
						} else {
							view2.setVisibility(View.VISIBLE);
							view2.setTag(sysnoti2.getInteract().getButtons()[k].getTag());
							view2.setText(sysnoti2
									.getInteract().getButtons()[k].getText());
							view2.setOnClickListener(new ButtonClickListener(this, sysnoti2.getId(), i,
									(String) view2.getTag()));
							if (view3.getVisibility() == View.VISIBLE)
								divider.setVisibility(View.VISIBLE);
						}
						k++;
					}
				}
			}
		} else if (s.equals("READONLY")) {
			// Read-only rows hide the interaction area. The avatar opens the acting user and the
			// detail area opens the subject.
			viewHolder.interactLayout.setVisibility(View.GONE);
			activity.loadImageIfChanged(viewHolder.avatar, sysnoti2.getAction_list()
					.getUser_avatar(), DuoCApp.defaultOptions);
			viewHolder.avatar.setOnClickListener(new UserClickListener(this, sysnoti2));
			viewHolder.detailLayout
					.setOnClickListener(new SubjectClickListener(this, sysnoti2));
			viewHolder.nameView.setText(sysnoti2.getAction_list().getUser_name());
			// Text is header, then bracketed subject name, then description. String.valueOf turns
			// a null header into the text "null".
			viewHolder.contentView
					.setText((new StringBuilder(String.valueOf(sysnoti2
							.getSubject_header()))).append(
							getSubjectName(sysnoti2.getSubject_name(),
									sysnoti2.getSubject_type())).append(
							sysnoti2.getAction_list().getDescription())
							.toString());
		}
		return view;
	}

	@Override
	public final void notifyDataSetChanged() {
		// Rebuilds rows from notis before redrawing, so rows removed directly from noti2s come
		// back.
		transition();
		super.notifyDataSetChanged();
	}

	// Refreshes the list without rebuilding the entries.
	public final void notifyDataSetChanged2() {
		// Redraws without transition(), so rows removed directly from noti2s, as CallbackListener
		// does, stay removed.
		super.notifyDataSetChanged();
	}

}
