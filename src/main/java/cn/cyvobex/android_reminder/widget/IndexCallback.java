package cn.cyvobex.android_reminder.widget;

/**
 * Public callback that receives the index of a selected item.
 */
public interface IndexCallback {
	public void onSelected(int index);
}
