package cn.cyvobex.android_reminder.widget;

/**
 * Runnable that requests a new layout of its HorizontalListView when run.
 */
final class LayoutRunnable implements Runnable {
	final HorizontalListView owner;
	
	LayoutRunnable(HorizontalListView view) {
		owner = view;
	}
	
	@Override
	public final void run() {
		owner.requestLayout();
	}
}
