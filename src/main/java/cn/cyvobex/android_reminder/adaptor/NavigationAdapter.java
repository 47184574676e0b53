package cn.cyvobex.android_reminder.adaptor;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.entry.NavigationItem;
import cn.cyvobex.android_reminder.json.LoginHelper;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the navigation list. Row 0 is a user header and rows 1 to 4 are the four fixed
 * entries built in the constructor.
 */
public final class NavigationAdapter extends BaseAdapter {

	// The first row is the user header, the remaining rows are navigation items.
	@Override
	public final int getCount() {
		// The extra one is the header row, so four items give a count of 5.
		return navigativeItems.size() + 1;
	}

	// Row 0, the user header, has no item; row i shows the item at i - 1, as in getView.
	@Override
	public final NavigationItem getItem(int i) {
		return i == 0 ? null : navigativeItems.get(i - 1);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		View view1 = null;
		// Position 0 always inflates the header layout. Every other position maps to
		// navigativeItems at i - 1.
		if (i == 0) {
			View view2 = LayoutInflater.from(context).inflate(2130903103, null);
			ImageView imageview = (ImageView) view2.findViewById(R.id.iv_nav_avatar);
			ImageView imageview1 = (ImageView) view2.findViewById(R.id.iv_nav_type);
			TextView textview = (TextView) view2.findViewById(R.id.txt_nav_name);
			TextView textview1 = (TextView) view2.findViewById(R.id.txt_nav_shout);
			String s = LoginHelper.getLoginType();
			AbsActivity absactivity = context;
			String s1;
			// An empty login type, "duoc" and any unrecognised type all share one badge. Only
			// SINA_LOGIN and QZONE_LOGIN get their own.
			if (TextUtils.isEmpty(s) || s.equals("duoc"))
				s1 = (new StringBuilder("drawable://")).append(
						2130837676).toString();
			else if (s.equals(Constants.SINA_LOGIN))
				s1 = (new StringBuilder("drawable://")).append(
						2130837682).toString();
			else if (s.equals(Constants.QZONE_LOGIN))
				s1 = (new StringBuilder("drawable://")).append(
						2130837680).toString();
			else
				s1 = (new StringBuilder("drawable://")).append(
						2130837676).toString();
			absactivity.loadImage(imageview1, s1);
			context.loadImageIfChanged(imageview, UserDatabase.getAvatar(), DuoCApp.avatarOptions);
			textview.setText(UserDatabase.getName());
			textview1.setText(UserDatabase.getShout());
			view1 = view2;
		} else {
			View view3 = LayoutInflater.from(context).inflate(
					2130903104, null);
			ImageView imageview2 = (ImageView) view3
					.findViewById(R.id.iv_nav_icon);
			TextView textview2 = (TextView) view3
					.findViewById(R.id.txt_nav_des);
			// Offset by one for the header: row 1 shows the first item.
			imageview2.setImageResource(navigativeItems
					.get(i - 1).getDrawable());
			textview2.setText(navigativeItems.get(i - 1)
					.getDes());
			view1 = view3;
		}
		return view1;
	}

	public NavigationAdapter(AbsActivity absactivity) {
		// drawables and descriptions are paired by index, so both arrays must keep the same order.
		// The constructor reads exactly four entries from each.
		drawables = (new int[] { 2130837681, 2130837677,
				2130837675, 2130837678 });
		descriptions = (new int[] { 2131099759, 2131099769,
				2131099898, 2131099934 });
		context = absactivity;
		navigativeItems = new ArrayList<NavigationItem>();
		navigativeItems.add(new NavigationItem(drawables[0], descriptions[0]));
		navigativeItems.add(new NavigationItem(drawables[1], descriptions[1]));
		navigativeItems.add(new NavigationItem(drawables[2], descriptions[2]));
		navigativeItems.add(new NavigationItem(drawables[3], descriptions[3]));
	}

	private AbsActivity context;
	private List<NavigationItem> navigativeItems;
	private int drawables[];
	private int descriptions[];
}
