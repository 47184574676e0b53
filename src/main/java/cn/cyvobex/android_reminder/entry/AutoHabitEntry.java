/*
 * Read only through getters. toString lets an ArrayAdapter show the name directly in its rows.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * @description 习惯名称自动补全接口返回的一项：习惯名称及其配图
 */
public class AutoHabitEntry {
	private String name;
	private String avatar;

	public String getAvatar() {
		return avatar;
	}

	public String getName() {
		return name;
	}

	/**
	 * The drop-down list shows the habit name.
	 */
	@Override
	public String toString() {
		return name;
	}
}
