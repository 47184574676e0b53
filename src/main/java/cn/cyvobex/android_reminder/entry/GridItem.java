/*
 * All three values are set once in the constructor and afterwards only read through getters. There
 * are no setters, so a cell cannot change after it is built.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * @description a cell of the personal page's grid: an id the click reads, an image resource and a
 *              text
 */
public class GridItem {
	private int id;
	private int drawable;
	private String text;

	public GridItem(int id, int drawable, String text) {
		this.id = id;
		this.drawable = drawable;
		this.text = text;
	}

	public int getId() {
		return id;
	}

	public int getDrawable() {
		return drawable;
	}

	public String getText() {
		return text;
	}
}
