/*
 * An image-loading listener that, when a load completes, paints the picker's image view background
 * white, ignoring the loaded bitmap and the view passed in; the other callbacks keep
 * SimpleImageLoadingListener's empty behaviour.
 */
package cn.cyvobex.android_reminder.ui2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import cn.cyvobex.android_reminder.widget.DuocImagePicker;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class ImageBackgroundSetter extends SimpleImageLoadingListener {
	DuocImagePicker imagePicker;
	
	public ImageBackgroundSetter(DuocImagePicker imagePicker) {
		this.imagePicker = imagePicker;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Without a picker, completion does nothing.
		if (null != imagePicker) {
			imagePicker.getImageView().setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
	}
}
