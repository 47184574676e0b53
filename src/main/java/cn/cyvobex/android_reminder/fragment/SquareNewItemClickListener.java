/*
 * Opens LifeStyleDetailActivity for the tapped new-list item, passing that item's id as the
 * style_id extra. The intent is built from the fragment's activity, so the fragment must still be
 * attached when the tap arrives.
 */
package cn.cyvobex.android_reminder.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.ui.LifeStyleDetailActivity;

final class SquareNewItemClickListener implements AdapterView.OnItemClickListener {
	final HomeSquareFragment owner;

	SquareNewItemClickListener(HomeSquareFragment owner) {
		this.owner = owner;
	}

	public final void onItemClick(
			AdapterView<?> parent, View v, int position, long id) {
		// newItems is read at tap time, so a refresh that replaces its contents changes which
		// style a given position opens.
		Intent intent = new Intent(owner.getActivity(), LifeStyleDetailActivity.class);
		// Positions are offset by one leading list row, so position 1 maps to newItems index 0.
		intent.putExtra("style_id", owner.newItems.get(position - 1).getId());
		owner.startActivity(intent);
	}
}
