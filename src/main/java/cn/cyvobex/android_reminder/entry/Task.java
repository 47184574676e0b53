/*
 * Plain container holding a list of TaskBase entries, a list of type strings and three string
 * fields, all reached through getters and setters.
 */
package cn.cyvobex.android_reminder.entry;

import java.util.LinkedList;

public class Task {
	private String done;
	private String info;
	private String stat;
	/**
	 * Both lists start empty rather than null, so getTask().add works on a new instance; setTask
	 * can still swap in any list.
	 */
	private LinkedList<TaskBase> task = new LinkedList<TaskBase>();
	private LinkedList<String> taskType = new LinkedList<String>();

	public String getDone() {
		return done;
	}

	public String getInfo() {
		return info;
	}

	public String getStat() {
		return stat;
	}

	public LinkedList<TaskBase> getTask() {
		return task;
	}

	public LinkedList<String> getTaskType() {
		return taskType;
	}

	public void setDone(String done) {
		this.done = done;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStat(String stat) {
		this.stat = stat;
	}

	public void setTask(LinkedList<TaskBase> task) {
		this.task = task;
	}

	public void setTaskType(LinkedList<String> taskType) {
		this.taskType = taskType;
	}
}
