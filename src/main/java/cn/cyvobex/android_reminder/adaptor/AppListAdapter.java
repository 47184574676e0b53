/*
 * Binds a list of installed-package records to rows of R.layout.app_item, showing each package's
 * application icon and label. getView inflates a row only when no recycled view is given, stores
 * an ImageTextViewHolder in the row's tag, and on reuse reads the holder back, so the two child
 * views are looked up once per row rather than on every bind.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

import java.util.List;

public final class AppListAdapter extends BaseAdapter {
	private AbsActivity activity;
	private List<PackageInfo> packageInfos;

	public AppListAdapter(AbsActivity activity, List<PackageInfo> packageInfos) {
		this.activity = activity;
		this.packageInfos = packageInfos;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return packageInfos == null ? 0 : packageInfos.size();
	}

	@Override
	public final PackageInfo getItem(int position) {
		return packageInfos.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageTextViewHolder holder = null;
		if (convertView == null) {
			holder = new ImageTextViewHolder(this);
			convertView = activity.getLayoutInflater().inflate(
					R.layout.app_item, null);
			holder.iconView = convertView.findViewById(R.id.icon);
			holder.titleView = convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			// A recycled row always carries the holder set in its tag when it was first inflated.
			holder = (ImageTextViewHolder) convertView.getTag();
		}
		PackageInfo packageInfo = packageInfos.get(position);
		// Icon and label are loaded from the PackageManager on every bind, so a recycled row shows
		// the package at its current position.
		holder.iconView.setImageDrawable(packageInfo.applicationInfo
				.loadIcon(activity.getPackageManager()));
		holder.titleView.setText(packageInfo.applicationInfo.loadLabel(activity
				.getPackageManager()));
		return convertView;
	}

}
