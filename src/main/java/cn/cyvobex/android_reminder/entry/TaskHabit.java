/*
 * Extends TaskBase with the fields of a habit task: style and habit ids and names, images, a
 * status, a two-level expire_rule array, exist and wait times and the related Stuff array. It
 * keeps its own task_type and status alongside the inherited type and doneState, so each pair is
 * set separately.
 */
package cn.cyvobex.android_reminder.entry;

import java.util.Arrays;

public class TaskHabit extends TaskBase {
	private String task_type;// TaskHabit 为 "HABIT"; TaskPaper 为 "PAPER";
	private int style_id;
	private String style_name;
	private String style_img;
	/**
	 * long here, while TaskPaper keeps its timestamp as int.
	 */
	private long timestamp;
	private int habit_id;
	private String habit_name;
	private String task_img;
	private String status;
	private int[][] expire_rule;
	private int task_exist_time;
	private int task_wait_time;
	private Stuff[] stuffs;

	public int[][] getExpire_rule() {
		return expire_rule;
	}

	public int getHabit_id() {
		return habit_id;
	}

	public String getHabit_name() {
		return habit_name;
	}

	public String getStatus() {
		return status;
	}

	public Stuff[] getStuffs() {
		return stuffs;
	}

	public int getStyle_id() {
		return style_id;
	}

	public String getStyle_img() {
		return style_img;
	}

	public String getStyle_name() {
		return style_name;
	}

	public int getTask_exist_time() {
		return task_exist_time;
	}

	public String getTask_img() {
		return task_img;
	}

	public String getTask_type() {
		return task_type;
	}

	public int getTask_wait_time() {
		return task_wait_time;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setExpire_rule(int[][] expire_rule) {
		this.expire_rule = expire_rule;
	}

	public void setHabit_id(int habit_id) {
		this.habit_id = habit_id;
	}

	public void setHabit_name(String habit_name) {
		this.habit_name = habit_name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStuffs(Stuff[] stuffs) {
		this.stuffs = stuffs;
	}

	public void setStyle_id(int style_id) {
		this.style_id = style_id;
	}

	public void setStyle_img(String style_img) {
		this.style_img = style_img;
	}

	public void setStyle_name(String style_name) {
		this.style_name = style_name;
	}

	public void setTask_exist_time(int task_exist_time) {
		this.task_exist_time = task_exist_time;
	}

	public void setTask_img(String task_img) {
		this.task_img = task_img;
	}

	/**
	 * Sets task_type only; the inherited type field set by setType is unaffected.
	 */
	public void setTask_type(String type) {
		this.task_type = type;
	}

	public void setTask_wait_time(int task_wait_time) {
		this.task_wait_time = task_wait_time;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		// deepToString is needed for expire_rule because plain Arrays.toString would print each
		// inner int array as a type-and-hash string. super.toString() is appended after the
		// closing bracket, giving TaskHabit [...]TaskBase [...] on one line.
		return "TaskHabit [task_type=" + task_type + ", style_id=" + style_id
				+ ", style_name=" + style_name + ", style_img=" + style_img
				+ ", timestamp=" + timestamp + ", habit_id=" + habit_id
				+ ", habit_name=" + habit_name + ", task_img=" + task_img
				+ ", status=" + status + ", expire_rule="
				+ Arrays.deepToString(expire_rule) + ", task_exist_time="
				+ task_exist_time + ", task_wait_time=" + task_wait_time
				+ ", stuffs=" + Arrays.toString(stuffs) + "]"
				+ super.toString();
	}

}
