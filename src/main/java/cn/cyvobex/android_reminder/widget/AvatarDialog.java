/*
 * Builds a TouchImageView on a black background, puts it in a Popup that fills the screen, and
 * asks the activity to load the URL into it. show centres the popup over the anchor's window, and
 * init restores the full size and calls reset on the image view.
 */
package cn.cyvobex.android_reminder.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.TouchView.TouchImageView;

/**
 * Shows an avatar big, over the whole screen, in a zoomable view; a tap outside or the back key
 * closes it.
 */
public class AvatarDialog {
	public final TouchImageView content;
	public final Popup popup;

	public AvatarDialog(String url, AbsActivity activity) {
		content = new TouchImageView(activity);
		content.setBackgroundColor(Color.BLACK);
		popup = new Popup(content);
		// The image is loaded through AbsActivity.loadImage, the same loader the settings screen
		// uses for its avatar view.
		activity.loadImage(content, url);
	}

	public void show(View anchor) {
		popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	/**
	 * The full-screen window the avatar shows in.
	 */
	public static class Popup extends PopupWindow {
		private final TouchImageView content;

		Popup(TouchImageView content) {
			// The last argument makes the popup focusable, which lets it receive the back key and
			// close.
			super(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
			this.content = content;
			setOutsideTouchable(true);
			// PopupWindow needs a background drawable for outside touches and the back key to
			// dismiss it; black also fills the space around the image.
			setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		}

		/**
		 * Fills the screen again and shows the avatar at its fitted size.
		 */
		public void init() {
			setWidth(LayoutParams.MATCH_PARENT);
			setHeight(LayoutParams.MATCH_PARENT);
			// init changes only the window size and the view's state; the loaded image stays as it
			// is.
			content.reset();
		}
	}
}
