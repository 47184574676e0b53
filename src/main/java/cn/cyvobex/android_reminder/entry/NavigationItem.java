/*
 * Pairs a drawable value with a des value; both can be read and replaced through getters and
 * setters at any time.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * Holds two ints with no checks; the no-arg constructor leaves both at 0.
 */
public class NavigationItem {
	private int drawable;
	private int des;

	public NavigationItem() {
		super();
	}

	/**
	 * Stores both values exactly as passed.
	 */
	public NavigationItem(int drawable, int des) {
		super();
		this.drawable = drawable;
		this.des = des;
	}

	public int getDes() {
		return des;
	}

	public int getDrawable() {
		return drawable;
	}

	public void setDes(int des) {
		this.des = des;
	}

	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}

}
