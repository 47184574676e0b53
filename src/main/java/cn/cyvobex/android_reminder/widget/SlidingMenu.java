/*
 * Keeps both menus hidden after inflation and shows at most one at a time by switching their
 * visibility.
 */
package cn.cyvobex.android_reminder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The home page's side menus: its first child is the page content, its second the menu, which
 * slides in over the content's left side, its third the secondary menu at the right side.
 */
public class SlidingMenu extends FrameLayout {
	private View menu;
	private View secondaryMenu;

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The layout must give at least three children, or these are null and hiding them fails.
		menu = getChildAt(1);
		secondaryMenu = getChildAt(2);
		menu.setVisibility(View.GONE);
		secondaryMenu.setVisibility(View.GONE);
	}

	/** True while either menu shows. */
	public boolean isMenuShowing() {
		return menu.getVisibility() == View.VISIBLE || secondaryMenu.getVisibility() == View.VISIBLE;
	}

	/** Closes the menu that shows, or opens the menu when none does. */
	public void toggle() {
		boolean showing = isMenuShowing();
		// If the secondary menu shows, both end up hidden; if neither shows, the main menu opens.
		menu.setVisibility(showing ? View.GONE : View.VISIBLE);
		secondaryMenu.setVisibility(View.GONE);
	}

	public void showSecondaryMenu() {
		// Opening the secondary menu hides the main one, so a single menu stays visible.
		menu.setVisibility(View.GONE);
		secondaryMenu.setVisibility(View.VISIBLE);
	}
}
