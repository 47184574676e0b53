/*
 * Holds the editable fields of a habit, with equals and hashCode both based on Gson's JSON form of
 * the object.
 */
package cn.cyvobex.android_reminder.entry;

import com.google.gson.Gson;

/**
 * @description habit 的编辑项目
 */
public class HabitEdit {
	private int habit_id;
	private String habit_avatar;
	private String habit_name;
	private String habit_intro;

	// 通过比较两者序列化后的 JSON 判断是否相等
	@Override
	public boolean equals(Object o) {
		String thisJson = new Gson().toJson(this);
		// toJson(o) serializes o by its runtime class, so an object of another type with the same
		// field names and values also compares equal. For example, two edits with habit_id 3, name
		// "Run" and the other fields null give identical text.
		String otherJson = new Gson().toJson(o);
		if (thisJson != null && otherJson != null && thisJson.equals(otherJson)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Hashes the same JSON text that equals compares, so equal edits always get equal hash
		// codes.
		return new Gson().toJson(this).hashCode();
	}

	public String getHabit_avatar() {
		return habit_avatar;
	}

	public int getHabit_id() {
		return habit_id;
	}

	public String getHabit_intro() {
		return habit_intro;
	}

	public String getHabit_name() {
		return habit_name;
	}

	public void setHabit_avatar(String habit_avatar) {
		this.habit_avatar = habit_avatar;
	}

	public void setHabit_id(int habit_id) {
		this.habit_id = habit_id;
	}

	public void setHabit_intro(String habit_intro) {
		this.habit_intro = habit_intro;
	}

	public void setHabit_name(String habit_name) {
		this.habit_name = habit_name;
	}

}
