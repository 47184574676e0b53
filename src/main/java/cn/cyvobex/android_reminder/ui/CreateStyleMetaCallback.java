/*
 * Handles the response to the style creation request: a loading dialog shows on start, success
 * starts submitting habits at index 0 and CreateHabitCallback chains the rest, and a message or
 * failure hides the loading dialog.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;
import android.text.TextUtils;

import cn.cyvobex.android_reminder.http.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class CreateStyleMetaCallback extends ResultCallback
{
  public CreateStyleMetaCallback(CreateStyleActivity activity, Activity context)
  {
    super(context);
    this.owner = activity;
  }

  final CreateStyleActivity owner;

  @Override
  public final void onSuccess(Object result)
  {
    String content = (String)result;
    // Success does not hide the loading dialog here; the habit submissions follow from this call.
    owner.submitHabit(0);
    super.onSuccess(content);
  }

  @Override
  public final void onMessage(String content)
  {
    owner.dismissLoading();
    try
    {
      // The body must be JSON with an "info" string; a missing key or bad JSON throws, and only
      // the stack trace is printed, with loading already hidden.
      JSONObject object = new JSONObject(content);
      String message = object.getString("info");
      // A taken name sends the user back to step 0 and puts the error on the name field.
      // The backward animations are set only when another step is showing. Other messages only hide loading.
      if (!TextUtils.isEmpty(message) && message.equals("生活方式名称被占用"))
      {
        if (owner.stepFlipper.getDisplayedChild() != 0)
        {
          owner.applyFlipAnimations();
        }
        owner.stepFlipper.setDisplayedChild(0);
        owner.updateStepCheckBoxes();
        owner.moveProgressIndicator();
        owner.updateNavButtons();
        owner.nameEdit.requestFocus();
        owner.nameEdit.setError(message);
      }
    } catch (JSONException e)
    {
      e.printStackTrace();
    }

    super.onMessage(content);
  }

  @Override
  public final void onFailure(Throwable error, int code, String content)
  {
    owner.dismissLoading();
    super.onFailure(error, code, content);
  }

  @Override
  public final void onStart()
  {
    owner.showLoading("正在创建...");
    super.onStart();
  }
}
