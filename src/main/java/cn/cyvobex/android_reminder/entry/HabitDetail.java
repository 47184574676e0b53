/*
 * Adds habit and admin fields to DuocBean, all read-only through getters. One object carries both
 * the habit's name, image and intro and its admin's id, name and avatar.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * @description one habit with its admin, as the habit detail answer gives it
 */
public class HabitDetail extends DuocBean {
	private String habit_name;
	private String habit_avatar;
	private String habit_intro;
	private int admin_id;
	private String admin_name;
	private String admin_avatar;

	public String getHabit_name() {
		return habit_name;
	}

	public String getHabit_avatar() {
		return habit_avatar;
	}

	public String getHabit_intro() {
		return habit_intro;
	}

	public int getAdmin_id() {
		return admin_id;
	}

	public String getAdmin_name() {
		return admin_name;
	}

	public String getAdmin_avatar() {
		return admin_avatar;
	}
}
