/*
 * Runnable that searches habits matching the trimmed text of the owner's name field;
 * AutoHabitCallback then fills and opens the name dropdown with the results.
 */
package cn.cyvobex.android_reminder.ui;

import cn.cyvobex.android_reminder.http.ServerApi;

final class AutoHabitRequestTask implements Runnable
{
  final HabitEditActivity owner;

  AutoHabitRequestTask(HabitEditActivity habitEditActivity)
  {
    this.owner = habitEditActivity;
  }

  public final void run()
  {
    String keyword = owner.nameInput.getText().toString().trim();
    ServerApi.searchHabits(keyword, new AutoHabitCallback(this));
  }
}
