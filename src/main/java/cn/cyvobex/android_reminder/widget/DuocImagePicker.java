/*
 * Builds one ImageView that fills the frame with centre-crop scaling and hands it out through
 * getImageView. Callers load into that view, while taps land on the clickable frame.
 */
package cn.cyvobex.android_reminder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A tappable frame holding the picked image. Callers load the image into getImageView() and
 * read the loaded url back from that view's tag.
 */
public class DuocImagePicker extends FrameLayout {
	private ImageView imageView;

	public DuocImagePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setClickable(true);
	}

	public ImageView getImageView() {
		return imageView;
	}
}
