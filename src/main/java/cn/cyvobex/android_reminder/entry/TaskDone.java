/*
 * Models a list of done-task records: TaskDone wraps an array of TaskDoneItem with a detail flag.
 * Each item holds one record's time, ids, status, type, comment, image paths, sync text, sharing
 * platform lists and display names. The classes only store and return values. The item's string
 * fields start as empty strings and its lists start null.
 */
package cn.cyvobex.android_reminder.entry;

import java.util.ArrayList;
import java.util.Arrays;

public class TaskDone {
	/**
	 * Null until setList runs; toString then prints null through Arrays.toString instead of
	 * failing.
	 */
	private TaskDoneItem[] list;
	/**
	 * Starts true, so a fresh TaskDone reports detail until setDetail(false) is called.
	 */
	private boolean detail = true;

	public TaskDoneItem[] getList() {
		return list;
	}

	public boolean isDetail() {
		return detail;
	}

	public void setDetail(boolean detail) {
		this.detail = detail;
	}

	public void setList(TaskDoneItem[] list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "TaskDone [detail=" + detail + ", list=" + Arrays.toString(list)
				+ "]";
	}

	/**
	 * Static nested, so items can be created without a TaskDone instance, e.g. new
	 * TaskDone.TaskDoneItem().
	 */
	public static class TaskDoneItem {
		private long done_time;
		private String pub_id;
		private int style_id;
		private String status;// "UNDONE", "NO_ACTION", "IS_DONE","IS_DONE_AFTER"
		private String task_type;// "HABIT", "PAPER"
		/**
		 * These four strings start as empty text, so reading them on a fresh item gives "" rather
		 * than null unless a setter stores null.
		 */
		private String comment = "";
		private String img = "";
		private String localImg = "";
		private String sync = "";
		/**
		 * The three platform lists start null and are only set whole through their setters; the
		 * getters hand back the same list objects.
		 */
		private ArrayList<String> sharePlats;
		/**
		 * frontend_share starts true, while feedback starts false and share_img defaults to false.
		 */
		private boolean frontend_share = true;
		private ArrayList<String> sharedPlats;
		private ArrayList<String> sharedSuccessPlats;

		private boolean feedback = false;

		private boolean share_img;

		private String lifeStyleName;
		private String taskName;

		public String getComment() {
			return comment;
		}

		public long getDone_time() {
			return done_time;
		}

		public String getImg() {
			return img;
		}

		public String getLifeStyleName() {
			return lifeStyleName;
		}

		public String getLocalImg() {
			return localImg;
		}

		public String getPub_id() {
			return pub_id;
		}

		public ArrayList<String> getSharePlats() {
			return sharePlats;
		}

		public ArrayList<String> getSharedPlats() {
			return sharedPlats;
		}

		public ArrayList<String> getSharedSuccessPlats() {
			return sharedSuccessPlats;
		}

		public String getStatus() {
			return status;
		}

		public int getStyle_id() {
			return style_id;
		}

		public String getSync() {
			return sync;
		}

		public String getTaskName() {
			return taskName;
		}

		public String getTask_type() {
			return task_type;
		}

		public boolean isFeedback() {
			return feedback;
		}

		public boolean isFrontend_share() {
			return frontend_share;
		}

		public boolean isShare_img() {
			return share_img;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

		public void setDone_time(long done_time) {
			this.done_time = done_time;
		}

		public void setFeedback(boolean feedback) {
			this.feedback = feedback;
		}

		public void setFrontend_share(boolean frontend_share) {
			this.frontend_share = frontend_share;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public void setLifeStyleName(String lifeStyleName) {
			this.lifeStyleName = lifeStyleName;
		}

		public void setLocalImg(String localImg) {
			this.localImg = localImg;
		}

		public void setPub_id(String pub_id) {
			this.pub_id = pub_id;
		}

		public void setSharePlats(ArrayList<String> sharePlats) {
			this.sharePlats = sharePlats;
		}

		public void setShare_img(boolean share_img) {
			this.share_img = share_img;
		}

		public void setSharedPlats(ArrayList<String> sharedPlats) {
			this.sharedPlats = sharedPlats;
		}

		public void setSharedSuccessPlats(ArrayList<String> sharedSuccessPlats) {
			this.sharedSuccessPlats = sharedSuccessPlats;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setStyle_id(int style) {
			this.style_id = style;
		}

		public void setSync(String sync) {
			this.sync = sync;
		}

		public void setTaskName(String taskName) {
			this.taskName = taskName;
		}

		public void setTask_type(String type) {
			this.task_type = type;
		}

		@Override
		public String toString() {
			// Leaves out style_id and the three platform lists, so those values never show in this
			// text.
			return "TaskDoneItem [task_type=" + task_type + ", pub_id=" + pub_id
					+ ", done_time=" + done_time + ", status=" + status
					+ ", comment=" + comment + ", img=" + img + ", localImg="
					+ localImg + ", sync=" + sync + ", frontend_share="
					+ frontend_share + ", feedback=" + feedback + ", share_img="
					+ share_img + ", lifeStyleName=" + lifeStyleName
					+ ", taskName=" + taskName + "]";
		}

	}

}
