/*
 * Opens the lifestyle detail screen for a tapped row of the personal fragment's follow list,
 * passing that style's id as the "style_id" extra.
 */
package cn.cyvobex.android_reminder.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.ui.LifeStyleDetailActivity;

/**
 * 列表 item点击监听器，进入生活方式详情
 */
final class FollowStyleClickListener implements AdapterView.OnItemClickListener {
    final HomePersonalFragment fragment;

    FollowStyleClickListener(HomePersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), LifeStyleDetailActivity.class);
        // Row positions are one ahead of followStyles indexes, so the row at position 1 reads
        // entry 0 of the list.
        intent.putExtra("style_id", fragment.followStyles.get(position - 1).getStyle_id());
        fragment.startActivity(intent);
    }
}
