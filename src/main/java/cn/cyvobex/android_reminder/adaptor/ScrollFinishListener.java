/*
 * Forwards a message row's scroll finish event to MessageListAdapter.soleDeal with that row's
 * holder and bound position, so the adapter can track the open row and toggle list scrolling.
 */
package cn.cyvobex.android_reminder.adaptor;

import cn.cyvobex.android_reminder.widget.OnFinishListener;

final class ScrollFinishListener implements OnFinishListener {
    final MessageListAdapter adapter;
    int position;
    MessageViewHolder holder;

    public ScrollFinishListener(MessageListAdapter adapter, int position, MessageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onFinish(boolean isFinish) {
        adapter.soleDeal(holder, isFinish, position);
    }

}
