/*
 * Holds one class name, set in the constructor; no getter or setter is declared.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * Records which activity's form was backed up, so the backup can be told apart from another
 * screen's.
 */
public class ClassObject {
	private String className;

	public ClassObject(String className) {
		this.className = className;
	}
}
