package cn.cyvobex.android_reminder.entry;

/**
 * Both fields are strings with no checks, and the no-arg constructor leaves them null.
 */
public class SquareTypeItem {
	private String drawable;
	private String text;

	public SquareTypeItem() {
		super();
	}

	public SquareTypeItem(String drawable, String text) {
		super();
		this.drawable = drawable;
		this.text = text;
	}

	public String getDrawable() {
		return drawable;
	}

	public String getText() {
		return text;
	}

	public void setDrawable(String drawable) {
		this.drawable = drawable;
	}

	public void setText(String text) {
		this.text = text;
	}

}
