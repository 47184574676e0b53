/*
 * Stores one lifestyle entry's details as 22 plain fields: state text, report interval, reply
 * messages, keywords, author data, follower count, cost and reward figures and a nested DictInfo.
 * Each field has a getter and a setter, and toString prints all 22 of them. No method checks,
 * converts or derives a value. Callers either use the no-arg constructor and fill the fields
 * through setters, or pass every value but one to the full constructor. Arrays go in and come out
 * by reference, so the object shares them with whoever set or read them.
 */
package cn.cyvobex.android_reminder.entry;

import java.util.Arrays;

/**
 * 活力法生活方式封装对象
 *
 */
public class LifeStyleDetail extends DuocBean{
	private String stat;// 活力方式状态
	private int per_time;// 报告间隔(s)
	/**
	 * Holds the array that was passed in, not a copy, and null stays null here.
	 */
	private LifeStyleMessage[] msgs;// 活力方式短信回复提醒
	private String[] keys;// 关键字
	private int own_msg;// 此活力法短信数
	private String author_img;// 作者头像(online_s)
	/**
	 * The completion rate is stored as text, unlike the float done_rate in
	 * PersonalDetailInfo.FollowStyle, so comparing or summing rates needs parsing first.
	 */
	private String done;// 完成率
	private int duration;// 周期长度
	private int follow;// 此活力方式跟随人数
	private int id;// 活力方式ＩＤ
	private boolean is_private;// 私有
	/**
	 * The full constructor takes every field except this one, so after that constructor it is
	 * false until setFollowing is called.
	 */
	private boolean following;// 正在跟随
	private String goal;// 目标
	private String info;// 介绍
	private String name;// 名称
	private String img;//图片
	private String author;// 作者
	private int cost_points;//　消耗活力点(points)
	private int per_gold;// 每日体力值赠送(amount)
	private DictInfo dict_info;// 详细字典信息
	private int author_credit;// 作者体力值(credit)
	private int author_id;// 作者ID
	
	public LifeStyleDetail(){}
	
	/**
	 * Copies each argument straight into its field with no null or range checks, so a duration,
	 * cost_points or per_time of zero or below is stored exactly as given.
	 */
	public LifeStyleDetail(String stat, int per_time, LifeStyleMessage[] msgs,
			String[] keys, int own_msg, String author_img, String done,
			int duration, int follow, int id, boolean is_private, String goal,
			String info, String name, String img,String author, int cost_points,
			int per_gold, DictInfo dict_info, int author_credit, int author_id) {
		// Calls DuocBean's no-arg constructor before any field is assigned, the same call Java
		// would insert if this line were absent.
		super();
		this.stat = stat;
		this.per_time = per_time;
		this.msgs = msgs;
		this.keys = keys;
		this.own_msg = own_msg;
		this.author_img = author_img;
		this.done = done;
		this.duration = duration;
		this.follow = follow;
		this.id = id;
		this.is_private = is_private;
		this.goal = goal;
		this.info = info;
		this.name = name;
		this.img  = img;
		this.author = author;
		this.cost_points = cost_points;
		this.per_gold = per_gold;
		this.dict_info = dict_info;
		this.author_credit = author_credit;
		this.author_id = author_id;
	}
	public String getAuthor() {
		return author;
	}
	public int getAuthor_credit() {
		return author_credit;
	}
	public int getAuthor_id() {
		return author_id;
	}
	public String getAuthor_img() {
		return author_img;
	}
	public int getCost_points() {
		return cost_points;
	}
	public DictInfo getDict_info() {
		return dict_info;
	}
	public String getDone() {
		return done;
	}
	public int getDuration() {
		return duration;
	}
	public int getFollow() {
		return follow;
	}
	public String getGoal() {
		return goal;
	}
	public int getId() {
		return id;
	}
	public String getImg() {
		return img;
	}
	public String getInfo() {
		return info;
	}
	/**
	 * Returns the stored array itself, so a caller that changes its elements changes this object
	 * too.
	 */
	public String[] getKeys() {
		return keys;
	}
	public LifeStyleMessage[] getMsgs() {
		return msgs;
	}
	public String getName() {
		return name;
	}
	public int getOwn_msg() {
		return own_msg;
	}
	public int getPer_gold() {
		return per_gold;
	}
	public int getPer_time() {
		return per_time;
	}
	public String getStat() {
		return stat;
	}
	public boolean isFollowing() {
		return following;
	}
	public boolean isIs_private() {
		return is_private;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public void setAuthor_credit(int author_credit) {
		this.author_credit = author_credit;
	}

	public void setAuthor_id(int author_id) {
		this.author_id = author_id;
	}
	public void setAuthor_img(String author_img) {
		this.author_img = author_img;
	}
	public void setCost_points(int cost_points) {
		this.cost_points = cost_points;
	}
	public void setDict_info(DictInfo dict_info) {
		this.dict_info = dict_info;
	}
	public void setDone(String done) {
		this.done = done;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public void setFollow(int follow) {
		this.follow = follow;
	}

	public void setFollowing(boolean following) {
		this.following = following;
	}
	public void setGoal(String goal) {
		this.goal = goal;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setIs_private(boolean is_private) {
		this.is_private = is_private;
	}
	public void setKeys(String[] keys) {
		this.keys = keys;
	}
	public void setMsgs(LifeStyleMessage[] msgs) {
		this.msgs = msgs;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOwn_msg(int own_msg) {
		this.own_msg = own_msg;
	}
	public void setPer_gold(int per_gold) {
		this.per_gold = per_gold;
	}
	public void setPer_time(int per_time) {
		this.per_time = per_time;
	}
	public void setStat(String stat) {
		this.stat = stat;
	}
	/**
	 * Arrays.toString prints the two arrays element by element, or as "null" when unset, while
	 * dict_info goes through string concatenation and so through DictInfo's own toString.
	 */
	@Override
	public String toString() {
		return "LifeStyleDetail [stat=" + stat + ", per_time=" + per_time
				+ ", msgs=" + Arrays.toString(msgs) + ", keys="
				+ Arrays.toString(keys) + ", own_msg=" + own_msg
				+ ", author_img=" + author_img + ", done=" + done
				+ ", duration=" + duration + ", follow=" + follow + ", id=" + id
				+ ", is_private=" + is_private + ", following=" + following
				+ ", goal=" + goal + ", info=" + info + ", name=" + name
				+ ", img=" + img + ", author=" + author + ", cost_points="
				+ cost_points + ", per_gold=" + per_gold + ", dict_info="
				+ dict_info + ", author_credit=" + author_credit + ", author_id="
				+ author_id + "]";
	}
	

}
