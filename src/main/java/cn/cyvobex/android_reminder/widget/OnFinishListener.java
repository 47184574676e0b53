/*
 * DuocHorizontalScrollView calls it after each snap, with true for a close.
 */
package cn.cyvobex.android_reminder.widget;

/**
 * Told when a row's horizontal scroll view opens (false) or closes back (true).
 */
public interface OnFinishListener {
	void onFinish(boolean isFinish);
}
