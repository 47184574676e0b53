/*
 * Opens a confirmation dialog for deleting one habit. The dialog is built on first tap and reused
 * until the confirm listener clears the field.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.View;

import cn.cyvobex.android_reminder.widget.ActionDialog;

final class DeleteDialogOpenListener implements android.view.View.OnClickListener {
    ActionDialog dialog;
    final CreatedHabitListAdapter adapter;
    int tempId;

    public DeleteDialogOpenListener(CreatedHabitListAdapter adapter, int tempId)
    {
        this.adapter = adapter;
        this.tempId = tempId;
    }

    public final void onClick(View view)
    {
        if(dialog == null)
        {
            dialog = new ActionDialog(adapter.activity);
            // The confirm listener reads adapter, tempId and dialog back from this object.
            dialog.confirmButton.setOnClickListener(new DeleteConfirmListener(this));
        }
        dialog.dialog.show();
    }
}
