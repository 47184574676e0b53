/*
 * Shows a flat list of StuffItem records as a grid of three columns. Each list row is one
 * horizontal LinearLayout holding three inflated R.layout.stuff_item cells separated by grey
 * spacers. Row and column map to the list index row * 3 + column, which getItem(row, column),
 * getView and onItemClick all use. getView builds a row's layout only once, and on reuse it
 * rebinds the cells and hides those past the end of the list.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.StuffItem;
import cn.cyvobex.android_reminder.ui.PersonalStuffDetailActivity;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.ui2.NoOpClickListener;

import java.util.List;

public final class StuffGridAdapter extends BaseAdapter {

	private AbsActivity activity;
	private List<StuffItem> stuff2s;
	/**
	 * @param row 从0开始算
	 * @return 每行的列数
	 */
	public final int getRowCount(int row) {
		// Only the last row can be short. For example, with 7 items row 2 has 9 > 7, so 7 % 3 = 1
		// cell, while row 1 has 6 <= 7, so 3 cells. With 6 items row 1 gives 3, since 6 is not
		// greater than 6.
		if ((row + 1)*3 > stuff2s.size()) {
			return (stuff2s.size())%3;
		} else {
			return 3;
		}

	}
    
	public StuffGridAdapter(AbsActivity activity, List<StuffItem> stuff2s) {
		this.activity = activity;
		this.stuff2s = stuff2s;
	}

	/**
	 * Request code passed to startActivityForResult for the detail screen; any result handling has
	 * to compare against this same value.
	 */
	private int requestCode = 12321;

	public final void onItemClick(int row, int column) {
		// For example, row 2, column 1 gives index 7.
		int index = row * 3 + column;
		StuffItem selectedStuff = this.stuff2s.get(index);
		Intent intent = new Intent(activity, PersonalStuffDetailActivity.class);
		intent.putExtra("stuff_id",
				selectedStuff.getId());
		activity.startActivityForResult(intent, requestCode);
	}

	private View.OnClickListener getOnClickListener(int position, int which) {
		// A new listener is created on each bind, so each cell reports the row it shows now, not
		// the row a recycled view first showed.
		return new StuffClickListener(this,position, which) ;
	}

	@Override
	public final int getCount() {
		
		// Rows are the item count divided by 3, rounded up: 7 items give 2 + 1 = 3 rows, and 6
		// items give 2.
		return this.stuff2s == null ? 0 : (this.stuff2s.size()/3+(this.stuff2s.size()%3==0?0:1));

	}

	public final StuffItem getItem(int row, int column) {
		return this.stuff2s.get(row * 3 + column);
	}

	@Override
	public final Object getItem(int row) {
		// Returns the row number itself; use getItem(row, column) to get the StuffItem.
		return row;
	}

	@Override
	public final long getItemId(int row) {
		return row;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout layout = null;
		if (convertView == null) {
			layout = new LinearLayout(activity);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			ViewGroup.LayoutParams lp = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.setLayoutParams(lp);

			LinearLayout columnLayout = null;
			// Children alternate spacer and cell, so indices 0, 2, 4 and 6 are spacers and 1, 3
			// and 5 are the cells; the code below addresses them by these indices.
			for (int i = 0; i < 3; i++) {
				View space = new View(activity);
				layout.addView(space);

				columnLayout = (LinearLayout) LayoutInflater.from(activity)
						.inflate(R.layout.stuff_item, null);
				layout.addView(columnLayout);
			}
			View space = new View(activity);
			layout.addView(space);

			LinearLayout.LayoutParams space_layoutParams = (LinearLayout.LayoutParams) layout
					.getChildAt(0).getLayoutParams();
			// Each of the four spacers is 8dp wide, and all four share this one LayoutParams
			// object.
			space_layoutParams.width = (int) (8 * DuoCApp.screenDensity);
			layout.setBackgroundResource(R.color.sys_grey);
			layout.getChildAt(0).setLayoutParams(space_layoutParams);
			layout.getChildAt(0).setBackgroundResource(R.color.sys_grey);
			layout.getChildAt(2).setLayoutParams(space_layoutParams);
			layout.getChildAt(2).setBackgroundResource(R.color.sys_grey);
			layout.getChildAt(4).setLayoutParams(space_layoutParams);
			layout.getChildAt(4).setBackgroundResource(R.color.sys_grey);
			layout.getChildAt(6).setLayoutParams(space_layoutParams);
			layout.getChildAt(6).setBackgroundResource(R.color.sys_grey);

			// 设定每一项的宽度
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout
					.getChildAt(1).getLayoutParams();
			// The three cells split the width left after the four 8dp spacers. For example, width
			// 1080 at density 3 gives (1080 - 96) / 3 = 328 pixels per cell.
			layoutParams.width = (DuoCApp.screenWidth
					- (int) (32 * DuoCApp.screenDensity)) / 3;
			layout.getChildAt(1).setLayoutParams(layoutParams);
			layout.getChildAt(3).setLayoutParams(layoutParams);
			layout.getChildAt(5).setLayoutParams(layoutParams);
			// Giving the row its own listener makes the row clickable, so it handles taps that
			// land on it outside the cells, such as on the grey gaps.
			layout.setOnClickListener(new NoOpClickListener());
			convertView = layout;

		} else {
			layout = (LinearLayout) convertView;
		}

		for (int i = 1; i <= 3; i++) {

			if (i <= getRowCount(position)) {
				// (i << 1) - 1 maps columns i = 1, 2 and 3 to children 1, 3 and 5.
				layout.getChildAt((i << 1) - 1)
						.setVisibility(View.VISIBLE);

				ImageView avatar = layout.getChildAt((i << 1) - 1)
						.findViewById(R.id.avatarView);
				TextView title = layout.getChildAt((i << 1) - 1)
						.findViewById(R.id.nameView);
				RatingBar ratingBar = layout.getChildAt((i << 1) - 1).findViewById(R.id.ratingbar);
				TextView flag = layout.getChildAt((i << 1) - 1).findViewById(R.id.flag);

				StuffItem selectedStuff = this.getItem(position, i - 1);
				title.setText(selectedStuff.getName());
				ratingBar.setRating(this.getItem(position, i - 1).getScore());
				LinearLayout.LayoutParams image_layoutParams = (LinearLayout.LayoutParams) avatar
						.getLayoutParams();
				// The image height equals the cell width less the image's side margins, which
				// keeps the picture about square. For example, width 1080 at density 3 gives (1080
				// - 96) / 3 = 328 minus the margins.
				image_layoutParams.height = (DuoCApp.screenWidth - (int) (8 * DuoCApp.screenDensity) * 4)
						/ 3
						- image_layoutParams.leftMargin
						- image_layoutParams.rightMargin;
				avatar.setLayoutParams(image_layoutParams);
				this.activity.loadImage( avatar,selectedStuff.getAvatar());
                // The type is compared ignoring case; only COMMON hides the flag, and every other
                // type shows it.
                if(selectedStuff.getType().equalsIgnoreCase("COMMON")){
                	flag.setVisibility(View.GONE);
                }else{
                	flag.setVisibility(View.VISIBLE);
                }

			} else {
				// Cells past the end of the list are hidden, so a recycled row never shows an
				// earlier row's item there.
				layout.getChildAt((i << 1) - 1)
						.setVisibility(View.GONE);
			}
		}

		((LinearLayout) layout.getChildAt(1)).getChildAt(0)
				.setOnClickListener(getOnClickListener(position, 0));
		((LinearLayout) layout.getChildAt(3)).getChildAt(0)
				.setOnClickListener(getOnClickListener(position, 1));
		((LinearLayout) layout.getChildAt(5)).getChildAt(0)
				.setOnClickListener(getOnClickListener(position, 2));

		return convertView;
	}

}
