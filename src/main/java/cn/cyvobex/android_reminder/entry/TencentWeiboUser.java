/*
 * Mutable holder for one follower's head, name, nick and openid, plus a flag telling whether that
 * openid belongs to a user of the app. Only setDuocUser changes the flag, and WeiboFriendAdapter
 * reads it to choose between adding the follower as a friend and inviting them.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * A Tencent Weibo fan as ResponseParser.parseTencentUsers reads it; duocUser is set once
 * /app-friends/check-openid finds the openid bound to a user of the app.
 */
public class TencentWeiboUser {
	private String head;
	private String name;
	private String nick;
	private String openid;
	/**
	 * Starts false, so a follower who has not been checked yet is offered an invite.
	 */
	private boolean isDuocUser = false;

	public String getHead() {
		return head;
	}

	public String getName() {
		return name;
	}

	public String getNick() {
		return nick;
	}

	public String getOpenid() {
		return openid;
	}

	public boolean isDuocUser() {
		return isDuocUser;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setDuocUser(boolean isDuocUser) {
		this.isDuocUser = isDuocUser;
	}
}
