/*
 * Reports the result of sending feedback: a toast for success or for a message response, and a
 * loading dialog shown on start and dismissed on completion.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.widget.LoadingDialog;

final class FeedbackCallback extends ResultCallback
{
  final FeedbackActivity owner;

  public FeedbackCallback(FeedbackActivity feedbackActivity, Activity activity)
  {
    super(activity);
    this.owner = feedbackActivity;
  }

  @Override
  public final void onSuccess(Object result)
  {
    String content = (String)result;
    ToastUtil.showToastRes(R.string.desc_success_commit_feedback_content);
    super.onSuccess(content);
  }

  @Override
  public final void onMessage(String content)
  {
    ToastUtil.showToastRes(R.string.desc_fail_commit_feedback_content);
    super.onMessage(content);
  }

  @Override
  public final void onComplete()
  {
    // Skips dismissal when no dialog was ever created.
    if (owner.progressDialog != null)
    {
      owner.progressDialog.dialog.dismiss();
    }
    super.onComplete();
  }

  @Override
  public final void onStart()
  {
    // The dialog is created on first use and kept on the owner, so later sends show the same
    // instance.
    if (owner.progressDialog == null)
    {
      owner.progressDialog = new LoadingDialog(owner, "正在发送...");
    }
    owner.progressDialog.show();
    super.onStart();
  }
}
