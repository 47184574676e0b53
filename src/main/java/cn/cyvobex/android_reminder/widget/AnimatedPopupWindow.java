/*
 * A focusable PopupWindow that pairs its content with a second, full-screen focusable popup
 * inflated from a transparent layout. Every show method first shows that backing popup and then
 * the popup itself. dismiss closes the backing popup first, starts the dismiss animation when one
 * is set, and then dismisses itself. A background set on this popup is set on the backing popup
 * too, and applyAlpha can make the backing layer translucent.
 */
package cn.cyvobex.android_reminder.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.json.SdkVersionUtil;

public class AnimatedPopupWindow extends PopupWindow {
	/**
	 * The view to animate on dismiss; dismissal runs the animation only when both this and
	 * dismissAnimation are non-null.
	 */
	private View animatedView; // dismiss 时执行动画的 View
	
	private Animation dismissAnimation;
	
	private Context context;
	private View backingView;
	
	private PopupWindow backingPopup; 
	
	public AnimatedPopupWindow(View contentView, int width, int height) {
		super(contentView, width, height, true);
		
		this.context = contentView.getContext();
		// Inflated without a parent, so the backing layout's own root layout params are not
		// applied; the popup's MATCH_PARENT size sizes it instead.
		this.backingView = LayoutInflater.from(context).inflate(R.layout.transparent_layout, null);
		backingPopup = new PopupWindow(this.backingView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		
		Drawable d = new BitmapDrawable();
		//设置popwindow弹出窗体的背景  
		backingPopup.setBackgroundDrawable(d);
		backingPopup.setAnimationStyle(R.style.popwindow_anim_style);//设置显示隐藏动画  
        backingPopup.setFocusable(true);
	}
	
	/**
	 * 为弹层设置一定的透明度
	 */
	@SuppressLint("NewApi")
	public final void applyAlpha() {
		// View.setAlpha exists only from API level 11, so older devices keep the backing layer
		// fully opaque.
		if (SdkVersionUtil.getSdkVersion() > 10) {
			backingView.setAlpha(0.8f);
		}
	}
	
	@Override
	public void dismiss() {
		backingPopup.dismiss();
		
		// Both must be set; if either is null the popup is dismissed with no animation.
		if (animatedView != null && dismissAnimation != null) {
			animatedView.startAnimation(dismissAnimation);
		}
		
		super.dismiss();
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {
		// Keeps both windows on the same background, so setting it once through this override
		// covers the backing popup as well.
		backingPopup.setBackgroundDrawable(background);
		super.setBackgroundDrawable(background);
	}

	@Override
	public void showAsDropDown(View anchor) {
		// This overload puts the backing popup at the bottom of the anchor's window with no
		// offset, not below the anchor.
		backingPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		
		super.showAsDropDown(anchor);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		// Here the backing popup follows the same anchor and offsets as the content.
		backingPopup.showAsDropDown(anchor, xoff, yoff);
		
		super.showAsDropDown(anchor, xoff, yoff);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// The caller's gravity and offsets apply only to the content; the backing popup is always
		// at the bottom with zero offset.
		backingPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		super.showAtLocation(parent, gravity, x, y);
	}
	
}
