package cn.cyvobex.android_reminder.ui2;

import android.graphics.Color;

import cn.cyvobex.android_reminder.image.loader.callback.ImageDisplayOptions;
import cn.cyvobex.android_reminder.widget.DuocImagePicker;

public final class ImageBackgroundSetter implements ImageDisplayOptions {
	DuocImagePicker imagePicker;
	
	public ImageBackgroundSetter(DuocImagePicker imagePicker) {
		this.imagePicker = imagePicker;
	}

	@Override
	public final void resetImageBackground() {
		if (null != imagePicker) {
			imagePicker.getImageView().setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
	}
}
