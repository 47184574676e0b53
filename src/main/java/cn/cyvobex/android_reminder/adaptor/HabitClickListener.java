/*
 * Opens PersonalHabitsDetailActivity for one message row and passes that message's id as the
 * "habit_id" extra. The position is fixed when the row is bound, and the message is read from the
 * adapter's list at click time.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.content.Intent;
import android.view.View;

import cn.cyvobex.android_reminder.ui.PersonalHabitsDetailActivity;

final class HabitClickListener implements View.OnClickListener {

    final MessageListAdapter adapter;
    int position;

    public HabitClickListener(MessageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, PersonalHabitsDetailActivity.class);
        intent.putExtra("habit_id", adapter.mssages.get(position).getId());
        adapter.activity.startActivity(intent);
    }

}
