/*
 * Toggles delete mode for one habit row. Turning it on gives each icon position up to the stuff
 * count the delete image; turning it off lets showThumb restore the thumbnails.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.View;
import android.widget.CompoundButton;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.widget.CircledImageView;

final class DeleteModeCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    HabitViewHolder holder;
    final CreatedHabitListAdapter adapter;
    int tempId;

    public DeleteModeCheckedChangeListener(CreatedHabitListAdapter adapter, int tempId, HabitViewHolder holder)
    {
        this.adapter = adapter;
        this.tempId = tempId;
        this.holder = holder;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        holder.deleteMode = isChecked;
        // The detail panel closes on either change, because in delete mode a stuff tap removes the
        // stuff instead of opening details.
        holder.detailLayout.setVisibility(View.GONE);
        int stuffCount = adapter.findHabitByTempId(tempId).getStuffs().size();
        if(isChecked)
        {
            if(stuffCount > 0)
            {
                // This assumes the first stuffCount children are the used icons, matching the
                // in-order reveal in AddStuffClickListener.
                for(int j = 0; j < stuffCount; j++)
                {
                    View view = holder.stuffLayoutOne.getChildAt(j);
                    if(view instanceof CircledImageView)
                    {
                        ((CircledImageView)view).setImageResource(R.drawable.ic_stuff_delete);
                    }
                }

            }
        } else
        {
            adapter.showThumb(holder, tempId);
        }
    }
}
