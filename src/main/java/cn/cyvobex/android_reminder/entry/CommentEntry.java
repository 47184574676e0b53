/*
 * Holds one comment: its author's id, name, credit and avatar, its id, content, comment_good count
 * and time, the refer_ fields for another comment and its author, and the gooded flag. The two
 * full constructors differ only in whether author_avatar is set. The no-argument constructor
 * leaves every field at its default for the setters to fill. toString prints all thirteen fields.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * @description comment
 */
public class CommentEntry extends DuocBean {
	private int author_id;
	private String author_name;
	private int author_credit;
	private int comment_id;
	private String comment_content;
	private int comment_good;
	/**
	 * comment_time is the only long field; it is stored and returned exactly as given, with no
	 * conversion.
	 */
	private long comment_time;
	/**
	 * The refer_ fields hold the id, author id, author name and content of the referenced comment;
	 * after the no-argument constructor they stay 0 or null until set.
	 */
	private int refer_uid;
	private String refer_uname;
	private int refer_id;
	private String refer_content;
	private boolean gooded;
	private String author_avatar;

	/**
	 * Ints and comment_time start at 0, strings at null and gooded at false.
	 */
	public CommentEntry() {
	}

	/**
	 * Assigns every field except author_avatar, which stays null until setAuthor_avatar is called.
	 */
	public CommentEntry(int author_id, String author_name, int author_credit,
			int comment_id, String comment_content, int comment_good,
			long comment_time, int refer_uid, String refer_uname,
			int refer_id, String refer_content, boolean gooded) {
		this.author_id = author_id;
		this.author_name = author_name;
		this.author_credit = author_credit;
		this.comment_id = comment_id;
		this.comment_content = comment_content;
		this.comment_good = comment_good;
		this.comment_time = comment_time;
		this.refer_uid = refer_uid;
		this.refer_uname = refer_uname;
		this.refer_id = refer_id;
		this.refer_content = refer_content;
		this.gooded = gooded;
	}

	/**
	 * Makes the same assignments, in the same parameter order, as the twelve-argument constructor,
	 * with author_avatar appended as the last parameter.
	 */
	public CommentEntry(int author_id, String author_name, int author_credit,
			int comment_id, String comment_content, int comment_good,
			long comment_time, int refer_uid, String refer_uname,
			int refer_id, String refer_content, boolean gooded,
			String author_avatar) {
		this.author_id = author_id;
		this.author_name = author_name;
		this.author_credit = author_credit;
		this.comment_id = comment_id;
		this.comment_content = comment_content;
		this.comment_good = comment_good;
		this.comment_time = comment_time;
		this.refer_uid = refer_uid;
		this.refer_uname = refer_uname;
		this.refer_id = refer_id;
		this.refer_content = refer_content;
		this.gooded = gooded;
		this.author_avatar = author_avatar;
	}

	public String getAuthor_avatar() {
		return author_avatar;
	}

	public int getAuthor_credit() {
		return author_credit;
	}

	public int getAuthor_id() {
		return author_id;
	}

	public String getAuthor_name() {
		return author_name;
	}

	public String getComment_content() {
		return comment_content;
	}

	public int getComment_good() {
		return comment_good;
	}

	public int getComment_id() {
		return comment_id;
	}

	public long getComment_time() {
		return comment_time;
	}

	public String getRefer_content() {
		return refer_content;
	}

	public int getRefer_id() {
		return refer_id;
	}

	public int getRefer_uid() {
		return refer_uid;
	}

	public String getRefer_uname() {
		return refer_uname;
	}

	public boolean isGooded() {
		return gooded;
	}

	public void setAuthor_avatar(String author_avatar) {
		this.author_avatar = author_avatar;
	}

	public void setAuthor_credit(int author_credit) {
		this.author_credit = author_credit;
	}

	public void setAuthor_id(int author_id) {
		this.author_id = author_id;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	public void setComment_content(String comment_content) {
		this.comment_content = comment_content;
	}

	public void setComment_good(int comment_good) {
		this.comment_good = comment_good;
	}

	public void setComment_id(int comment_id) {
		this.comment_id = comment_id;
	}

	public void setComment_time(long comment_time) {
		this.comment_time = comment_time;
	}

	public void setGooded(boolean gooded) {
		this.gooded = gooded;
	}

	public void setRefer_content(String refer_content) {
		this.refer_content = refer_content;
	}

	public void setRefer_id(int refer_id) {
		this.refer_id = refer_id;
	}

	public void setRefer_uid(int refer_uid) {
		this.refer_uid = refer_uid;
	}

	public void setRefer_uname(String refer_uname) {
		this.refer_uname = refer_uname;
	}

	/**
	 * Lists all thirteen fields in declaration order; any null string prints as "null".
	 */
	@Override
	public String toString() {
		return "CommentEntry [author_id=" + author_id + ", author_name="
				+ author_name + ", author_credit=" + author_credit
				+ ", comment_id=" + comment_id + ", comment_content="
				+ comment_content + ", comment_good=" + comment_good
				+ ", comment_time=" + comment_time + ", refer_uid="
				+ refer_uid + ", refer_uname=" + refer_uname + ", refer_id="
				+ refer_id + ", refer_content=" + refer_content + ", gooded="
				+ gooded + ", author_avatar=" + author_avatar + "]";
	}

}
