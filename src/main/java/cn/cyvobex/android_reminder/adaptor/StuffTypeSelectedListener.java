/*
 * Switches the selected stuff of one habit row between COMMON (spinner position 0) and APP
 * (position 1). Each Stuff holds saved name, brand and image values for both types. A switch
 * stores the current values in the slot for the type being left and restores the other type's
 * saved values, so switching back brings them back. It then rebinds the image picker's click
 * handler, refreshes thumbnails and the preview, and shows the matching flipper page.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.entry.Stuff;
import cn.cyvobex.android_reminder.ui2.NoOpClickListener;

final class StuffTypeSelectedListener implements android.widget.AdapterView.OnItemSelectedListener
{

    final CreatedHabitListAdapter adapter;
    private final int tempId;

    StuffTypeSelectedListener(CreatedHabitListAdapter adapter, int tempId)
    {
        this.adapter = adapter;
        this.tempId = tempId;
    }

    public final void onItemSelected(AdapterView adapterview, View view, int position, long id)
    {
        HabitViewHolder habitviewholder = adapter.findViewHolderByTempId(tempId);
        Stuff stuff = adapter.findHabitByTempId(tempId).getStuffs().get(habitviewholder.stuffIndex);
        // Selecting the position that already matches the current type skips both branches and
        // leaves the data unchanged.
        if(position == 0 && stuff.getType().equalsIgnoreCase("APP"))
        {
            stuff.set_old_app_basename(stuff.getBasename());
            stuff.set_old_app_brand(stuff.getBrand());
            stuff.set_old_app_img_url(stuff.getImg_url());
            stuff.setBasename(stuff.get_old_com_basename());
            stuff.setBrand(stuff.get_old_com_brand());
            stuff.setImg_url(stuff.get_old_com_img_url());
            stuff.setType("COMMON");
            // Under COMMON the picker opens StuffSelectClickListener; under APP it gets a no-op
            // listener, since the app icon comes from AppItemClickListener.
            habitviewholder.imagePickerTwo.setOnClickListener(new StuffSelectClickListener(adapter, tempId, habitviewholder));
            // Only this branch writes the restored values back into the brand and name inputs.
            habitviewholder.brandInput.setText(stuff.getBrand());
            habitviewholder.baseNameInput.setText(stuff.getBasename());
        } else
        if(position == 1 && stuff.getType().equalsIgnoreCase("COMMON"))
        {
            stuff.set_old_com_basename(stuff.getBasename());
            stuff.set_old_com_brand(stuff.getBrand());
            stuff.set_old_com_img_url(stuff.getImg_url());
            stuff.setBasename(stuff.get_old_app_basename());
            stuff.setBrand(stuff.get_old_app_brand());
            stuff.setImg_url(stuff.get_old_app_img_url());
            stuff.setType("APP");
            habitviewholder.imagePickerTwo.setOnClickListener(new NoOpClickListener());
        }
        System.out.println(stuff);
        adapter.showThumb(habitviewholder, tempId);
        // An empty image URL clears the preview to transparent; otherwise the restored URL is
        // loaded.
        if(TextUtils.isEmpty(stuff.getImg_url()))
        {
            habitviewholder.imagePickerTwo.getImageView().setBackgroundColor(Color.parseColor("#00000000"));
            habitviewholder.imagePickerTwo.getImageView().setImageDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        } else
        {
            adapter.activity.loadImage(habitviewholder.imagePickerTwo.getImageView(), stuff.getImg_url());
        }
        // The flipper's child index is the spinner position, so child 0 pairs with COMMON and
        // child 1 with APP.
        habitviewholder.viewFlipper.setDisplayedChild(position);
    }

    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
