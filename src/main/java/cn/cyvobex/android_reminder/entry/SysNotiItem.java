/*
 * Flattens a SysNoti into one row that carries at most one ActionList. Two setters parse a
 * trailing "[...]" part. setAction_list moves it from the action description into timestamp.
 * setTitle moves it from the title into time, for READONLY notifications only. The other setters
 * store values as given, and Interact is shared with the source rather than copied.
 */
package cn.cyvobex.android_reminder.entry;

import cn.cyvobex.android_reminder.constant.Constants;

/**
 * The bracket parsing in setTitle depends on category, so category has to be set before title.
 */
public class SysNotiItem {
	private String avatar;
	private String category;
	private int id;
	private SysNoti.Interact interact;
	private String subject_header;
	private int subject_id;
	private String subject_name;
	private String subject_type;
	/**
	 * Filled by setTitle's bracket parsing or by setTime; stays null otherwise, which getTime
	 * turns into "".
	 */
	private String time;
	/**
	 * Filled by setAction_list's bracket parsing or by setTimestamp.
	 */
	private String timestamp;
	private String title;

	private String type;
	private SysNoti.ActionList action_list;
	public SysNoti.ActionList getAction_list() {
		return action_list;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getCategory() {
		return category;
	}

	public int getId() {
		return id;
	}

	public SysNoti.Interact getInteract() {
		return interact;
	}

	public String getSubject_header() {
		return subject_header;
	}

	public int getSubject_id() {
		return subject_id;
	}

	public String getSubject_name() {
		return subject_name;
	}

	public String getSubject_type() {
		return subject_type;
	}

	/**
	 * Returns "" rather than null when no time has been set or parsed.
	 */
	public String getTime() {
		return time == null ? "" : time;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	// 描述末尾 "[...]" 中的内容作为时间戳取出
	public void setAction_list(SysNoti.ActionList action_list) {
		// Works on a copy so that shortening the description never changes the ActionList inside
		// the source SysNoti's array.
		this.action_list = action_list.clone();
		// A null description throws NullPointerException here, after the clone has already been
		// stored.
		String str = new String(action_list.getDescription());
		// Both ends are taken with lastIndexOf, so only the last bracket pair counts. For example,
		// "liked your habit [10:30]" has "[" at 17 and "]" at 23, giving timestamp "10:30" and
		// description "liked your habit".
		int start = str.lastIndexOf("[");
		int end = str.lastIndexOf("]");
		if (start != -1 && end > start) {
			// Text after the closing "]" is dropped along with the bracketed part.
			String subString = str.substring(0, start).trim();
			setTimestamp(str.substring(start + 1, end));
			this.action_list.setDescription(subString);
		} else {
			// Without a well-formed pair, as in "a] b[", where end is before start, the whole text
			// is kept and timestamp is left unchanged.
			this.action_list.setDescription(str);
		}
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInteract(SysNoti.Interact interact) {
		this.interact = interact;
	}

	public void setSubject_header(String subject_header) {
		this.subject_header = subject_header;
	}

	public void setSubject_id(int subject_id) {
		this.subject_id = subject_id;
	}

	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
	}

	public void setSubject_type(String subject_type) {
		this.subject_type = subject_type;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	// READONLY 类型的标题末尾 "[...]" 中的内容作为时间取出
	public void setTitle(String title) {
		// A null title is ignored, so an earlier title stays.
		if (title != null) {
			// This is false while category is still null, so the title is then kept whole,
			// brackets included.
			if (Constants.READONLY.equals(category)) {
				String str = new String(title);
				int start = str.lastIndexOf("[");
				int end = str.lastIndexOf("]");
				if (start != -1 && end > start) {
					String subString = str.substring(0, start).trim();
					// For example, "Daily report [08:00]" sets time "08:00" and title "Daily
					// report".
					setTime(str.substring(start + 1, end));
					this.title = subString;
				} else {
					this.title = str;
				}

			} else {
				this.title = title;
			}
		}
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "SysNotiItem [category=" + category
				+ ", interact=" + interact + ", type=" + type + ", id=" + id
				+ ", time=" + time + ", title=" + title + ", subject_type="
				+ subject_type + ", subject_id=" + subject_id
				+ ", subject_name=" + subject_name + ", avatar=" + avatar
				+ ", subject_header=" + subject_header + ", action_list="
				+ action_list + ", timestamp=" + timestamp + "]";
	}

}
