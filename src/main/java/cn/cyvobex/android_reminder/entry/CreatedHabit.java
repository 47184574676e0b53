/*
 * Describes one habit as it is built: a name, an image, a list of Stuff, a two-level rule array,
 * and tempId and task_id, which both start at -1 until assigned. The stuffs list starts empty
 * rather than null, so callers can add to it at once.
 */
package cn.cyvobex.android_reminder.entry;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * @description 用于被生成的目标
 */
public class CreatedHabit extends DuocBean {
	private String habit_name;
	private String task_img;
	private ArrayList<Stuff> stuffs = new ArrayList<Stuff>();
	// 如果是一次行为，则为一个数字（仅仅为一个-1，用以表示规则），为-2，则表示，多次行为，但是不限定类型
	private int[][] rule = { { -1 }, { -1 }, { -2 }, { 9 }, new int[1] };
	private int tempId = -1;
	private int task_id = -1;

	public CreatedHabit() {
	}

	/**
	 * Sets only tempId; task_id stays -1 and the rule keeps its default rows.
	 */
	public CreatedHabit(int tempId) {
		this.tempId = tempId;
	}

	public String getHabit_name() {
		return habit_name;
	}

	/**
	 * Returns the array itself, so changes to its rows change this habit's rule; by default the
	 * rows are {-1}, {-1}, {-2}, {9} and {0}.
	 */
	public int[][] getRule() {
		return rule;
	}

	/**
	 * Returns the live list, so items added through it belong to this habit.
	 */
	public ArrayList<Stuff> getStuffs() {
		return stuffs;
	}

	public int getTask_id() {
		return task_id;
	}

	public String getTask_img() {
		return task_img;
	}

	public int getTempId() {
		return tempId;
	}

	public void setHabit_name(String habit_name) {
		this.habit_name = habit_name;
	}

	public void setRule(int[][] rule) {
		this.rule = rule;
	}

	public void setStuffs(ArrayList<Stuff> stuffs) {
		this.stuffs = stuffs;
	}

	public void setTask_id(int task_id) {
		this.task_id = task_id;
	}

	public void setTask_img(String task_img) {
		this.task_img = task_img;
	}

	public void setTempId(int tempId) {
		this.tempId = tempId;
	}

	/**
	 * Arrays.deepToString prints each row of the two-level rule array with its numbers. tempId is
	 * not printed.
	 */
	@Override
	public String toString() {
		return "CreatedHabit [habit_name=" + habit_name + ", task_img="
				+ task_img + ", stuffs=" + stuffs + ", rule="
				+ Arrays.deepToString(rule) + ", task_id=" + task_id + "]";
	}
}
