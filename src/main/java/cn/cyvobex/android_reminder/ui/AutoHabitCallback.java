package cn.cyvobex.android_reminder.ui;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.HabitAdapter;
import cn.cyvobex.android_reminder.entry.AutoHabitEntry;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

import java.util.List;

final class AutoHabitCallback extends ResultCallback
{
  final AutoHabitRequestTask owner;

  AutoHabitCallback(AutoHabitRequestTask autoHabitRequestTask)
  {
    this.owner = autoHabitRequestTask;
  }

  @Override
  public final void onSuccess(Object result)
  {
    String content = (String)result;

    // A new adapter replaces the old one on each response, and the dropdown is then shown.
    List<AutoHabitEntry> habits = ResponseParser.parseAutoHabitList(content);
    HabitAdapter adapter = new HabitAdapter(owner.owner, R.layout.dropdown_habit_item, habits);
    owner.owner.nameInput.setAdapter(adapter);
    owner.owner.nameInput.showDropDown();
    super.onSuccess(content);

  }

  @Override
  public final void onComplete()
  {
    // When keepNameDropDown is false the dropdown is closed even if onSuccess just opened it. The
    // flag is then set to true so that later responses show it.
    if (!owner.owner.keepNameDropDown)
    {
      owner.owner.nameInput.dismissDropDown();
      owner.owner.keepNameDropDown = true;
    }
    super.onComplete();
  }
}
