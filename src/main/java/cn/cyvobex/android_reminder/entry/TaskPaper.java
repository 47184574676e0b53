/*
 * Holds one paper-style task: style, paper, message, vote, collect and author fields, plus related
 * Stuff items and a status. Unlike TaskHabit it does not extend TaskBase, so it has none of the
 * base fields, and its pub_id is an int rather than a String. It can be built empty and filled
 * through setters, or filled at once through the all-field constructor. toString prints every
 * field.
 */
package cn.cyvobex.android_reminder.entry;

import java.util.Arrays;

public class TaskPaper {
	private String type;// TaskHabit 为 "HABIT"; TaskPaper 为 "PAPER"
	private int pub_id;

	private int style_id;
	private String style_name;
	private String style_img;
	/**
	 * int here, while TaskHabit keeps timestamp as long; the getter, setter and constructor also
	 * use int.
	 */
	private int timestamp;

	private String paper_id;
	private String paper_name;

	private int msg_id;
	private String msg_content;
	private String msg_img;
	/**
	 * Stored as float, so fractional credit values are kept; the constructor and setter take float
	 * as well.
	 */
	private float msg_credit;
	private int msg_vote;// 这样表示投票
	private String msg_collect;// 这样表示收藏

	private int author_id;
	private String author_name;

	private Stuff[] stuffs;
	private String status;

	/**
	 * No-argument constructor leaves every field at its default (null, 0 or 0.0f) for setter-based
	 * filling.
	 */
	public TaskPaper() {

	}

	/**
	 * Takes all eighteen fields in their declared order. Several neighbours share a type, such as
	 * style_name and style_img or msg_content and msg_img, so swapped arguments compile without
	 * error and land in the wrong field.
	 */
	public TaskPaper(String type, int pub_id, int style_id, String style_name,
			String style_img, int timestamp, String paper_id,
			String paper_name, int msg_id, String msg_content, String msg_img,
			float msg_credit, int msg_vote, String msg_collect, int author_id,
			String author_name, Stuff[] stuffs, String status) {
		// super() runs Object's constructor, which Java would call implicitly anyway.
		super();
		this.type = type;
		this.pub_id = pub_id;
		this.style_id = style_id;
		this.style_name = style_name;
		this.style_img = style_img;
		this.timestamp = timestamp;
		this.paper_id = paper_id;
		this.paper_name = paper_name;
		this.msg_id = msg_id;
		this.msg_content = msg_content;
		this.msg_img = msg_img;
		this.msg_credit = msg_credit;
		this.msg_vote = msg_vote;
		this.msg_collect = msg_collect;
		this.author_id = author_id;
		this.author_name = author_name;
		// Keeps the passed array reference itself, so later changes to the caller's array show
		// here.
		this.stuffs = stuffs;
		this.status = status;
	}

	public int getAuthor_id() {
		return author_id;
	}

	public String getAuthor_name() {
		return author_name;
	}

	public String getMsg_collect() {
		return msg_collect;
	}

	public String getMsg_content() {
		return msg_content;
	}

	public float getMsg_credit() {
		return msg_credit;
	}

	public int getMsg_id() {
		return msg_id;
	}

	public String getMsg_img() {
		return msg_img;
	}

	public int getMsg_vote() {
		return msg_vote;
	}

	public String getPaper_id() {
		return paper_id;
	}

	public String getPaper_name() {
		return paper_name;
	}

	public int getPub_id() {
		return pub_id;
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

	public int getTimestamp() {
		return timestamp;
	}

	public String getType() {
		return type;
	}

	public void setAuthor_id(int author_id) {
		this.author_id = author_id;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	public void setMsg_collect(String msg_collect) {
		this.msg_collect = msg_collect;
	}

	public void setMsg_content(String msg_content) {
		this.msg_content = msg_content;
	}

	public void setMsg_credit(float msg_credit) {
		this.msg_credit = msg_credit;
	}

	public void setMsg_id(int msg_id) {
		this.msg_id = msg_id;
	}

	public void setMsg_img(String msg_img) {
		this.msg_img = msg_img;
	}

	public void setMsg_vote(int msg_vote) {
		this.msg_vote = msg_vote;
	}

	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}

	public void setPaper_name(String paper_name) {
		this.paper_name = paper_name;
	}

	public void setPub_id(int pub_id) {
		this.pub_id = pub_id;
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

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// The type field is labelled task_type in this text, matching TaskHabit's label. Stuffs
		// are printed through Arrays.toString, which uses each Stuff's own toString.
		return "TaskPaper [task_type=" + type + ", pub_id=" + pub_id
				+ ", style_id=" + style_id + ", style_name=" + style_name
				+ ", style_img=" + style_img + ", timestamp=" + timestamp
				+ ", paper_id=" + paper_id + ", paper_name=" + paper_name
				+ ", msg_id=" + msg_id + ", msg_content=" + msg_content
				+ ", msg_img=" + msg_img + ", msg_credit=" + msg_credit
				+ ", msg_vote=" + msg_vote + ", msg_collect=" + msg_collect
				+ ", author_id=" + author_id + ", author_name=" + author_name
				+ ", stuffs=" + Arrays.toString(stuffs) + ", status=" + status
				+ "]";
	}

}
