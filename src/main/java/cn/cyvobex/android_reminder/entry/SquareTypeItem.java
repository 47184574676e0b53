package cn.cyvobex.android_reminder.entry;

/**
 * Both fields are strings with no checks, and the no-arg constructor leaves them null. The
 * spelling dawable is kept by the accessors.
 */
public class SquareTypeItem {
	private String dawable;
	private String text;

	public SquareTypeItem() {
		super();
	}

	public SquareTypeItem(String dawable, String text) {
		super();
		this.dawable = dawable;
		this.text = text;
	}

	public String getDawable() {
		return dawable;
	}

	public String getText() {
		return text;
	}

	public void setDawable(String dawable) {
		this.dawable = dawable;
	}

	public void setText(String text) {
		this.text = text;
	}

}
