/*
 * Handles a tap on one stuff icon in a habit row. In delete mode it removes that stuff and hides
 * the last visible icon. Otherwise it toggles the detail panel: tapping the same icon again closes
 * it, and any other tap fills it from the tapped Stuff's name, brand, image, type and app id.
 * Either way the delete checkbox is refreshed afterwards.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.CreatedHabit;
import cn.cyvobex.android_reminder.entry.Stuff;
import cn.cyvobex.android_reminder.widget.CircledImageView;

final class StuffItemClickListener implements android.view.View.OnClickListener
{

    final CreatedHabitListAdapter adapter;
    int tempId;
    HabitViewHolder holder;

    public StuffItemClickListener(CreatedHabitListAdapter adapter, int tempId, HabitViewHolder holder)
    {
        this.adapter = adapter;
        this.tempId = tempId;
        this.holder = holder;
    }

    public final void onClick(View view)
    {
        // getStuffIndex maps the tapped view to its list position; both the remove and the get
        // below need it to be in range.
        int index = adapter.getStuffIndex(view);
        CreatedHabit createdhabit = adapter.findHabitByTempId(tempId);
        if(holder.deleteMode)
        {
            // Remove by index, then hide the last visible icon. This keeps the visible icon count
            // equal to the shortened list's size.
            createdhabit.getStuffs().remove(index);
            for(int j = holder.stuffLayoutOne.getChildCount() - 1; j >= 0; j--)
            {
                View child = holder.stuffLayoutOne.getChildAt(j);
                if((child instanceof CircledImageView) && child.getVisibility() == View.VISIBLE)
                {
                    child.setVisibility(View.GONE);
                    break;
                }
            }

        } else
        {
            // detailView and the time layout are closed before the toggle, so every non-delete tap
            // leaves them closed.
            holder.detailView.setVisibility(View.GONE);
            adapter.timeLayout(false, holder, tempId);
            // If stuffIndex 2 is open, tapping icon 2 hides the panel, while tapping icon 1
            // switches the panel to stuff 1.
            if(holder.detailLayout.getVisibility() == View.VISIBLE && index == holder.stuffIndex)
            {
                holder.detailLayout.setVisibility(View.GONE);
            } else
            {
                // Stored first, because the app, stuff-name and type listeners read stuffIndex to
                // know which Stuff to change.
                holder.stuffIndex = index;
                Stuff stuff = createdhabit.getStuffs().get(index);
                if(!TextUtils.isEmpty(stuff.getBasename()))
                {
                    holder.baseNameInput.setText(stuff.getBasename());
                    holder.titleText.setText(stuff.getBasename());
                } else
                {
                    holder.baseNameInput.setText("");
                    holder.titleText.setText(R.string.select_app);
                }
                if(!TextUtils.isEmpty(stuff.getBrand()))
                    holder.brandInput.setText(stuff.getBrand());
                else
                    holder.brandInput.setText("");
                if(!TextUtils.isEmpty(stuff.getImg_url()))
                {
                    adapter.activity.loadImage(holder.imagePickerTwo.getImageView(), stuff.getImg_url());
                    adapter.activity.loadImage(holder.deleteIcon, stuff.getImg_url());
                } else
                {
                    // With no image URL, the picker is cleared to a transparent drawable and
                    // background, so an earlier stuff's image does not stay visible.
                    holder.imagePickerTwo.getImageView().setImageDrawable(new ColorDrawable(Color.parseColor("#00000000")));
                    holder.imagePickerTwo.getImageView().setBackgroundColor(Color.parseColor("#00000000"));
                }
                // Spinner position 1 is APP and 0 is COMMON, the same mapping
                // StuffTypeSelectedListener uses. Any other type leaves the spinner unchanged, and
                // getType must not be null.
                if(stuff.getType().equalsIgnoreCase("APP"))
                    holder.typeSpinner.setSelection(1);
                else
                if(stuff.getType().equalsIgnoreCase("COMMON"))
                    holder.typeSpinner.setSelection(0);
                // Without an app id, the delete icon falls back to the camera drawable, replacing
                // any image loaded into it above.
                if(TextUtils.isEmpty(stuff.getApp_id()))
                    holder.deleteIcon.setImageResource(R.drawable.ic_creation_device_access_camera);
                adapter.pointMove(holder, index);
                holder.detailLayout.setVisibility(View.VISIBLE);
            }
        }

        adapter.setDelStuffCheckBoxVisiable(holder, tempId);
    }
}
