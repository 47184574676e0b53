/*
 * Confirms a habit deletion: it deletes the task by the opener's tempId, closes the dialog and
 * clears it, so the next open builds a new one.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.View;

final class DeleteConfirmListener implements android.view.View.OnClickListener
{
    final DeleteDialogOpenListener parent;

    DeleteConfirmListener(DeleteDialogOpenListener deletedialogopenlistener)
    {
        this.parent = deletedialogopenlistener;
    }

    public final void onClick(View view)
    {
        parent.adapter.delteTask(parent.tempId);
        this.parent.dialog.dialog.dismiss();
        this.parent.dialog = null;
    }
}
