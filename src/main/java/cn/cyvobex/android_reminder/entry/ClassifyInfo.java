/*
 * Two private fields with getters only; no constructor or setters are declared.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * One life style category as the server lists it under "list" (id and name).
 */
public class ClassifyInfo {
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
