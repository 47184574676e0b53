/*
 * Shared base for a task entry: image links, a leave-word, platform names, a done time and state,
 * ids and a local change flag. Each has a getter and setter, and toString prints all of them.
 * TaskHabit extends it and adds its own fields.
 */
package cn.cyvobex.android_reminder.entry;

import java.util.Arrays;

public class TaskBase {
	private String doneImg;
	private String shareImg;
	private String leaveWord;
	private String[] platNames;
	private long taskDoneTime;
	private String doneState;// IS_DONE,IS_DONE_AFTER 是做完和晚做完;
	private String pub_id;
	private String type;

	/**
	 * Only setHaveDataChange changes this flag; it starts false for each new instance.
	 */
	private boolean isHaveDataChange = false;// 默认情况下没有数据改变

	private int taskId;

	public String getDoneImg() {
		return doneImg;
	}

	public String getDoneState() {
		return doneState;
	}

	public String getLeaveWord() {
		return leaveWord;
	}

	/**
	 * Returns the stored array itself, so writing into the result changes this object.
	 */
	public String[] getPlatNames() {
		return platNames;
	}

	public String getPub_id() {
		return pub_id;
	}

	public String getShareImg() {
		return shareImg;
	}

	public long getTaskDoneTime() {
		return taskDoneTime;
	}

	public int getTaskId() {
		return taskId;
	}

	public String getType() {
		return type;
	}

	public boolean isHaveDataChange() {
		return isHaveDataChange;
	}

	public void setDoneImg(String doneImg) {
		this.doneImg = doneImg;
	}

	public void setDoneState(String doneState) {
		this.doneState = doneState;
	}

	public void setHaveDataChange(boolean isHaveDataChange) {
		this.isHaveDataChange = isHaveDataChange;
	}

	public void setLeaveWord(String leaveWord) {
		this.leaveWord = leaveWord;
	}

	public void setPlatNames(String[] platNames) {
		this.platNames = platNames;
	}

	public void setPub_id(String pub_id) {
		this.pub_id = pub_id;
	}

	public void setShareImg(String shareImg) {
		this.shareImg = shareImg;
	}

	public void setTaskDoneTime(long taskDoneTime) {
		this.taskDoneTime = taskDoneTime;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the platform names element by element, or null when no array is
		// set.
		return "TaskBase [doneImg=" + doneImg + ", shareImg=" + shareImg
				+ ", leaveWord=" + leaveWord + ", platNames="
				+ Arrays.toString(platNames) + ", taskDoneTime=" + taskDoneTime
				+ ", doneState=" + doneState + ", pub_id=" + pub_id
				+ ", type=" + type + ", taskId=" + taskId
				+ ", isHaveDataChange=" + isHaveDataChange + "]";
	}

}
