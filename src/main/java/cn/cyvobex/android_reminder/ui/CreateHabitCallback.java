package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;

/**
 * Commits a style's habits one at a time. Each success commits the next index, e.g. with 3 habits
 * 0, 1, 2 and then the style commit. A message response ends the chain.
 */
final class CreateHabitCallback extends ResultCallback
{
  public CreateHabitCallback(CreateStyleActivity owner, Activity activity, int index)
  {
    super(activity);
    this.owner = owner;
    this.habitIndex = index;
  }

  final CreateStyleActivity owner;
  private int habitIndex;

  @Override
  public final void onSuccess(Object result)
  {
    String content = (String)result;
    if (this.owner.styleData.getHabits().size() > habitIndex + 1)
      owner.submitHabit(habitIndex + 1);
    else
      owner.commitStyle();

    super.onSuccess(content);
  }

  @Override
  public final void onMessage(String content)
  {
    super.onMessage(content);
  }
}
