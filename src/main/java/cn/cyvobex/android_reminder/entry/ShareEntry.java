/*
 * Fixed pair of a share target's name and drawable, set once by the constructor and only read
 * afterwards.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * One share target: a name and an icon drawable.
 */
public class ShareEntry {
	private String name;
	private int drawable;

	public ShareEntry(String name, int drawable) {
		this.name = name;
		this.drawable = drawable;
	}

	public String getName() {
		return name;
	}

	public int getDrawable() {
		return drawable;
	}
}
