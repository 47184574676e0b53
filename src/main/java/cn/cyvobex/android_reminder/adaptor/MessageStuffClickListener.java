/*
 * Turns a tap on one stuff image in a message row into a PersonalStuffDetailActivity launch. The
 * message and stuff are looked up in adapter.mssages by position and stuffIndex at tap time. The
 * id sent is therefore whatever sits at that position when the image is tapped.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.content.Intent;
import android.view.View;

import cn.cyvobex.android_reminder.ui.PersonalStuffDetailActivity;

/**
 * Opens PersonalStuffDetailActivity with one stuff's id as "stuff_id". stuffIndex stays below the
 * stuff count because getView attaches this listener only to visible images.
 */
final class MessageStuffClickListener implements View.OnClickListener {

    final MessageListAdapter adapter;
    int position;
    int stuffIndex;

    public MessageStuffClickListener(MessageListAdapter adapter, int position, int stuffIndex) {
        this.adapter = adapter;
        this.position = position;
        this.stuffIndex = stuffIndex;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, PersonalStuffDetailActivity.class);
        intent.putExtra("stuff_id", adapter.mssages.get(position).getStuffs()[stuffIndex].getId());
        adapter.activity.startActivity(intent);
    }

}
