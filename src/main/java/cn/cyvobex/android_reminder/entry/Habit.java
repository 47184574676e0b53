/*
 * Adds an id, a name and an avatar to DuocBean. Only the name has a setter, so it is the one field
 * callers can change.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * @description a habit the user created, as listed by get-created-habits
 */
public class Habit extends DuocBean {
	private int id;
	private String name;
	private String avatar;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}
}
