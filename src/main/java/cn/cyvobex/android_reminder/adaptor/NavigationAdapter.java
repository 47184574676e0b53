/*
 * Feeds the navigation drawer list. Row 0 is a header with the signed-in user's avatar, name and
 * shout text, plus an icon for the login type. The rows after it are four fixed destinations,
 * built in the constructor from parallel icon and label arrays. Every row is inflated fresh, so
 * header and item layouts never swap through recycling.
 */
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

public final class NavigationAdapter extends BaseAdapter {

	// The first row is the user header, the remaining rows are navigation items.
	@Override
	public final int getCount() {
		// With the four items added in the constructor, this is 5.
		return navigativeItems.size() + 1;
	}

	// Row 0, the user header, has no item; row i shows the item at i - 1, as in getView.
	@Override
	public final NavigationItem getItem(int position) {
		return position == 0 ? null : navigativeItems.get(position - 1);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View itemView = null;
		// Position 0 always inflates the header layout. Every other position maps to
		// navigativeItems at position - 1.
		if (position == 0) {
			itemView = LayoutInflater.from(context).inflate(R.layout.navigative_header, null);
			ImageView avatarView = itemView.findViewById(R.id.iv_nav_avatar);
			ImageView typeView = itemView.findViewById(R.id.iv_nav_type);
			TextView nameView = itemView.findViewById(R.id.txt_nav_name);
			TextView shoutView = itemView.findViewById(R.id.txt_nav_shout);
			// The header re-reads the login type and UserDatabase each time it is drawn, so a
			// redraw reflects the current user.
			String loginType = LoginHelper.getLoginType();
			String typeUri;
			// An empty login type, "duoc" and any unknown type all fall back to the email icon;
			// only the two platform constants pick other icons.
			if (TextUtils.isEmpty(loginType) || loginType.equals("duoc"))
				typeUri = "drawable://" + R.drawable.ic_drawer_email;
			else if (loginType.equals(Constants.SINA_LOGIN))
				typeUri = "drawable://" + R.drawable.ic_drawer_weibo;
			else if (loginType.equals(Constants.QZONE_LOGIN))
				typeUri = "drawable://" + R.drawable.ic_drawer_qq;
			else
				typeUri = "drawable://" + R.drawable.ic_drawer_email;
			context.loadImage(typeView, typeUri);
			context.loadImageIfChanged(avatarView, UserDatabase.getAvatar(), DuoCApp.avatarOptions);
			nameView.setText(UserDatabase.getName());
			shoutView.setText(UserDatabase.getShout());
		} else {
			itemView = LayoutInflater.from(context).inflate(
					R.layout.navigative_item, null);
			ImageView iconView = itemView
					.findViewById(R.id.iv_nav_icon);
			TextView desView = itemView
					.findViewById(R.id.txt_nav_des);
			// Item icons are plain resource ids, so they are set directly rather than through the
			// image loader.
			iconView.setImageResource(navigativeItems
					.get(position - 1).getDrawable());
			desView.setText(navigativeItems.get(position - 1)
					.getDes());
		}
		return itemView;
	}

	public NavigationAdapter(AbsActivity absactivity) {
		// drawables and descriptions are parallel arrays: entry i of each forms item i, so both
		// must keep the same length and order.
		drawables = (new int[] { R.drawable.ic_drawer_task, R.drawable.ic_drawer_explore,
				R.drawable.ic_drawer_creation, R.drawable.ic_drawer_friends });
		descriptions = (new int[] { R.string.task_list, R.string.found,
				R.string.create, R.string.friend });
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
