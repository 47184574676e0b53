/*
 * Turns a list of system notifications into list rows and binds each row according to its
 * category. The constructor and every notifyDataSetChanged rebuild noti2s from notis through
 * NotiConverter, while notifyDataSetChangedWithoutRebuild redraws the current noti2s as it stands.
 * Row clicks go to listeners that reach back into this adapter's activity and noti2s. The replies
 * to ButtonClickListener's posts come through CallbackListener, which may remove a row and then
 * redraw without a rebuild.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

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
	 * These are the flattened rows the list shows. The field is package-visible because
	 * CallbackListener removes answered rows from it directly.
	 */
	List<SysNotiItem> noti2s;
	/**
	 * The source notifications are never changed here, so a rebuild brings back any row removed
	 * from noti2s.
	 */
	private List<SysNoti> notis;
	AbsActivity activity;

	public NotiAdapter(List<SysNoti> notis, AbsActivity activity) {
		this.notis = notis;
		this.activity = activity;

		noti2s = new ArrayList<SysNotiItem>();
		transition();
	}

	/**
	 * Wraps the subject name in one pair of marks for STYLE subjects and in another pair for every
	 * other type. subjectType must not be null.
	 */
	private String getSubjectName(String name, String subjectType) {
		StringBuffer stringbuffer = new StringBuffer();
		if (subjectType.equals("STYLE")) {
			stringbuffer.append("\u300a");
			stringbuffer.append(name);
			stringbuffer.append("\u300b");
		} else {
			stringbuffer.append("\u201c");
			stringbuffer.append(name);
			stringbuffer.append("\u201d");
		}
		return stringbuffer.toString();
	}

	// Expands every notification into its displayable entries.
	private void transition() {
		if (notis != null) {
			// Clearing first keeps a rebuild from appending duplicates. A null notis leaves noti2s
			// as it was, which is empty right after construction.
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
	public final SysNotiItem getItem(int position) {
		return noti2s.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		NotiViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new NotiViewHolder(this);

			convertView = LayoutInflater.from(activity).inflate(R.layout.noti_item, null);
			viewHolder.avatar = convertView.findViewById(R.id.iv_noti_avatar);
			viewHolder.nameView = convertView
					.findViewById(R.id.txt_noti_name);
			viewHolder.timestampView = convertView
					.findViewById(R.id.txt_noti_timestamp);
			viewHolder.contentView = convertView
					.findViewById(R.id.txt_noti_content);
			viewHolder.interactLayout = convertView
					.findViewById(R.id.ll_noti_interact);
			viewHolder.buttonsLayout = convertView
					.findViewById(R.id.ll_noti_buttons);
			viewHolder.detailLayout = convertView
					.findViewById(R.id.ll_noti_detail);
			viewHolder.actionButton = convertView
					.findViewById(R.id.btn_noti_action);
			viewHolder.secondaryButton = convertView
					.findViewById(R.id.btn_noti_secondary);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (NotiViewHolder) convertView.getTag();

		}
		// Listeners are created anew on each bind, so after a removal and redraw they carry the
		// row's shifted index.
		SysNotiItem sysnoti2 = noti2s.get(position);
		// A recycled row may still carry the previous row's listeners; clearing both first leaves
		// the branch below to decide what is clickable.
		viewHolder.detailLayout.setOnClickListener(null);
		viewHolder.avatar.setOnClickListener(null);
		viewHolder.timestampView.setText(sysnoti2.getTimestamp());
		String category = sysnoti2.getCategory();
		// category and interactType must not be null. Categories other than INTERACT and READONLY
		// update only the timestamp.
		if (category.equals("INTERACT")) {
			viewHolder.interactLayout.setVisibility(View.VISIBLE);
			viewHolder.nameView.setText(R.string.system_noti);
			viewHolder.contentView.setText(sysnoti2.getTitle());
			String interactType = sysnoti2.getInteract().getType();
			// Here the avatar tap opens the large image, whereas READONLY rows send it to a
			// profile.
			viewHolder.avatar.setOnClickListener(new AvatarClickListener(this, sysnoti2));
			activity.loadImageIfChanged(viewHolder.avatar, sysnoti2.getAvatar(),
					DuoCApp.defaultOptions);
			// "confirm" uses only the first child of buttonsLayout, labelled with btn_text, and
			// hides the rest. The click sends no button tag. The first child is shown again, as a
			// reused "buttons" row may have hidden it.
			if (interactType.equals("confirm")) {
				for (int j = 0; j < viewHolder.buttonsLayout.getChildCount(); j++) {
					View button = viewHolder.buttonsLayout.getChildAt(j);
					if (j == 0) {
						button.setVisibility(View.VISIBLE);
						((Button) button).setText(sysnoti2.getInteract().getBtn_text());
						button.setOnClickListener(new ButtonClickListener(this, sysnoti2.getId(), position, null));
					} else {
						button.setVisibility(View.GONE);
					}
				}

			} else {
				if (interactType.equals("buttons")) {
					// The buttons layout must hold at least three children in this order: left
					// button, divider, right button.
					Button leftButton = (Button) viewHolder.buttonsLayout.getChildAt(0);
					View divider = viewHolder.buttonsLayout.getChildAt(1);
					Button rightButton = (Button) viewHolder.buttonsLayout.getChildAt(2);
					// All three are hidden first, so only buttons named by this row's tags appear,
					// and the divider shows only once both sides are visible.
					leftButton.setVisibility(View.GONE);
					divider.setVisibility(View.GONE);
					rightButton.setVisibility(View.GONE);
					int k = 0;
					// Tags are sorted three ways. A tag containing "show" makes the whole detail
					// area the trigger, "reject" and "cancel" take the right button, and every
					// other tag takes the left. For the tags accept then reject, the left gets
					// accept; the right then gets reject and, since the left is visible, turns the
					// divider on. A later tag for the same side overwrites the earlier one's text
					// and listener.
					while (k < sysnoti2.getInteract().getButtons().length) {
						String tag = sysnoti2.getInteract().getButtons()[k]
								.getTag();
						if (tag.contains("show")) {
							viewHolder.detailLayout.setTag(tag);
							viewHolder.detailLayout.setOnClickListener(new ButtonClickListener(
									this, sysnoti2.getId(), position, tag));
						} else if (tag.equals("reject") || tag.equals("cancel")) {
							rightButton.setVisibility(View.VISIBLE);
							rightButton.setTag(sysnoti2.getInteract().getButtons()[k].getTag());
							rightButton.setText(sysnoti2
									.getInteract().getButtons()[k].getText());
							rightButton.setOnClickListener(new ButtonClickListener(this, sysnoti2.getId(), position,
									(String) rightButton.getTag()));
							if (leftButton.getVisibility() == View.VISIBLE)
								divider.setVisibility(View.VISIBLE);
						} else {
							leftButton.setVisibility(View.VISIBLE);
							leftButton.setTag(sysnoti2.getInteract().getButtons()[k].getTag());
							leftButton.setText(sysnoti2
									.getInteract().getButtons()[k].getText());
							leftButton.setOnClickListener(new ButtonClickListener(this, sysnoti2.getId(), position,
									(String) leftButton.getTag()));
							if (rightButton.getVisibility() == View.VISIBLE)
								divider.setVisibility(View.VISIBLE);
						}
						k++;
					}
				}
			}
		} else if (category.equals("READONLY")) {
			// READONLY rows hide the interactive part. Avatar taps go to the acting user and
			// detail taps go to the subject.
			viewHolder.interactLayout.setVisibility(View.GONE);
			activity.loadImageIfChanged(viewHolder.avatar, sysnoti2.getAction_list()
					.getUser_avatar(), DuoCApp.defaultOptions);
			viewHolder.avatar.setOnClickListener(new UserClickListener(this, sysnoti2));
			viewHolder.detailLayout
					.setOnClickListener(new SubjectClickListener(this, sysnoti2));
			viewHolder.nameView.setText(sysnoti2.getAction_list().getUser_name());
			// Text is header, then bracketed subject name, then description. A null header shows
			// as the text "null".
			viewHolder.contentView
					.setText(sysnoti2.getSubject_header()
							+ getSubjectName(sysnoti2.getSubject_name(), sysnoti2.getSubject_type())
							+ sysnoti2.getAction_list().getDescription());
		}
		return convertView;
	}

	@Override
	public final void notifyDataSetChanged() {
		// Rebuilding before notifying lets changes made to the shared notis list show up. It also
		// brings back any rows CallbackListener removed.
		transition();
		super.notifyDataSetChanged();
	}

	// Refreshes the list without rebuilding the entries.
	public final void notifyDataSetChangedWithoutRebuild() {
		// This is used after a row is removed from noti2s; a full notifyDataSetChanged would
		// rebuild from notis and restore the removed row.
		super.notifyDataSetChanged();
	}

}
