/*
 * Holds one page of friends: total_page and cur_page for paging, self_points, a list of
 * FriendItem, a DictInfo, and the info, done and stat strings. Each FriendItem keeps a final link
 * to the FriendInfo it belongs to. Each also has two local flags, inviteFriend and payForFriend,
 * that its constructors never set.
 */
package cn.cyvobex.android_reminder.entry;

import java.util.List;

/**
 * @description 朋友们
 */
public class FriendInfo extends DuocBean {

	/**
	 * Nothing here ties cur_page to total_page; both are stored exactly as set.
	 */
	private int total_page;
	private int self_points;
	private int cur_page;
	/**
	 * list and dict_info stay null until set; the outer class does not override toString, so
	 * printing it gives Object's default text.
	 */
	private List<FriendItem> list;
	private DictInfo dict_info;
	private String done;
	private String info;
	private String stat;

	public int getCur_page() {
		return cur_page;
	}

	public DictInfo getDict_info() {
		return dict_info;
	}

	public String getDone() {
		return done;
	}

	public String getInfo() {
		return info;
	}

	public List<FriendItem> getList() {
		return list;
	}

	public int getSelf_points() {
		return self_points;
	}

	public String getStat() {
		return stat;
	}

	public int getTotal_page() {
		return total_page;
	}

	public void setCur_page(int cur_page) {
		this.cur_page = cur_page;
	}

	public void setDict_info(DictInfo dict_info) {
		this.dict_info = dict_info;
	}

	public void setDone(String done) {
		this.done = done;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setList(List<FriendItem> list) {
		this.list = list;
	}

	public void setSelf_points(int self_points) {
		this.self_points = self_points;
	}

	public void setStat(String stat) {
		this.stat = stat;
	}

	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}

/**
 * @description 单个朋友详情
 */
public static class FriendItem {

	/**
	 * Assigned once by a constructor and not exposed through any method or included in toString.
	 */
	final FriendInfo owner;
	private int credit;
	private String shout;
	private int points;
	private int user_id;
	private String name;
	private boolean is_friend;
	private int devote;
	private boolean invited;
	private String type;
	private String avatar;

	// 用于是否为邀请好友的状态
	private boolean inviteFriend = false;
	// 是否邀请支付后的动画
	private boolean payForFriend=false;

	/**
	 * Sets only owner; the other fields stay 0, false or null, and inviteFriend and payForFriend
	 * start false and change only through their setters.
	 */
	public FriendItem(FriendInfo info) {
		this.owner = info;
	}

	/**
	 * Assigns the ten data fields in parameter order; inviteFriend and payForFriend are not
	 * parameters, so they keep their false defaults.
	 */
	public FriendItem(FriendInfo info, int credit, String shout, int points,
			int user_id, String name, boolean is_friend, int devote,
			boolean invited, String type, String avatar) {
		this.owner = info;
		this.credit = credit;
		this.shout = shout;
		this.points = points;
		this.user_id = user_id;
		this.name = name;
		this.is_friend = is_friend;
		this.devote = devote;
		this.invited = invited;
		this.type = type;
		this.avatar = avatar;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getCredit() {
		return credit;
	}

	public int getDevote() {
		return devote;
	}

	public String getName() {
		return name;
	}

	public int getPoints() {
		return points;
	}

	public String getShout() {
		return shout;
	}

	public String getType() {
		return type;
	}

	public int getUser_id() {
		return user_id;
	}

	public boolean isInviteFriend() {
		return inviteFriend;
	}

	public boolean isInvited() {
		return invited;
	}

	public boolean isIs_friend() {
		return is_friend;
	}

	public boolean isPayForFriend() {
		return payForFriend;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCredit(int credit) {
		this.credit = credit;
	}

	public void setDevote(int devote) {
		this.devote = devote;
	}

	public void setInviteFriend(boolean inviteFriend) {
		this.inviteFriend = inviteFriend;
	}

	public void setInvited(boolean invited) {
		this.invited = invited;
	}

	public void setIs_friend(boolean is_friend) {
		this.is_friend = is_friend;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPayForFriend(boolean payForFriend) {
		this.payForFriend = payForFriend;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setShout(String shout) {
		this.shout = shout;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	/**
	 * Prints the ten data fields; owner, inviteFriend and payForFriend are left out.
	 */
	@Override
	public String toString() {
		return "FriendItem [credit=" + credit + ", shout=" + shout
				+ ", points=" + points + ", user_id=" + user_id + ", name="
				+ name + ", is_friend=" + is_friend + ", devote=" + devote
				+ ", invited=" + invited + ", type=" + type + ", avatar="
				+ avatar + "]";
	}
}
}
