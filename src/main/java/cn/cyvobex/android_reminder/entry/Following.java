/*
 * Models a response with info, done and stat strings, a DictInfo, and two arrays of the nested
 * List type. Each List entry keeps a final reference to the Following it was built for. toString
 * prints both arrays through Arrays.toString, which calls each entry's own toString.
 */
package cn.cyvobex.android_reminder.entry;

import java.util.Arrays;

/**
 * Response holder with two arrays of List, list and following. Either stays null unless
 * it is set.
 */
public class Following extends DuocBean {
	private String info;
	private String done;
	private String stat;
	private DictInfo dict_info;
	/**
	 * Here List resolves to the nested class below, because java.util.List is not imported.
	 */
	private List[] list;
	private List[] following;

	public Following() {
	}

	/**
	 * Both arrays are stored as passed, so later changes to their elements by the caller show
	 * through this object.
	 */
	public Following(String info, String done, String stat,
			DictInfo dict_info, List[] list,
			List[] following) {
		this.info = info;
		this.done = done;
		this.stat = stat;
		this.dict_info = dict_info;
		this.list = list;
		this.following = following;
	}

	public DictInfo getDict_info() {
		return dict_info;
	}

	public String getDone() {
		return done;
	}

	public List[] getFollowing() {
		return following;
	}

	public String getInfo() {
		return info;
	}

	public List[] getList() {
		return list;
	}

	public String getStat() {
		return stat;
	}

	public void setDict_info(DictInfo dict_info) {
		this.dict_info = dict_info;
	}

	public void setDone(String done) {
		this.done = done;
	}

	public void setFollowing(List[] following) {
		this.following = following;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setList(List[] list) {
		this.list = list;
	}

	public void setStat(String stat) {
		this.stat = stat;
	}

	@Override
	public String toString() {
		return "Following [info=" + info + ", done=" + done + ", stat="
				+ stat + ", dict_info=" + dict_info + ", list="
				+ Arrays.toString(list) + ", following="
				+ Arrays.toString(following) + "]";
	}


/**
 * @description following 内部类
 */
public static class List {
	/**
	 * Set once by either constructor and never exposed by a method; toString leaves it out, so
	 * printing an entry never loops back into its owner.
	 */
	final Following owner;
	private String name;
	private int cur_day;
	private String style_avatar;
	private int total_day;
	private boolean is_admin;
	private int id;
	private boolean is_private;

	/**
	 * Leaves every field except owner at 0, false or null for the setters to fill.
	 */
	public List(Following following) {
		this.owner = following;
	}

	public List(Following following, String name, int cur_day,
			String style_avatar, int total_day, boolean is_admin, int id,
			boolean is_private) {
		this.owner = following;
		this.name = name;
		this.cur_day = cur_day;
		this.style_avatar = style_avatar;
		this.total_day = total_day;
		this.is_admin = is_admin;
		this.id = id;
		this.is_private = is_private;
	}

	public int getCur_day() {
		return cur_day;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getStyle_avatar() {
		return style_avatar;
	}

	public int getTotal_day() {
		return total_day;
	}

	/**
	 * The getter names keep the is_ prefix of their fields, which gives isIs_admin and
	 * isIs_private.
	 */
	public boolean isIs_admin() {
		return is_admin;
	}

	public boolean isIs_private() {
		return is_private;
	}

	public void setCur_day(int cur_day) {
		this.cur_day = cur_day;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIs_admin(boolean is_admin) {
		this.is_admin = is_admin;
	}

	public void setIs_private(boolean is_private) {
		this.is_private = is_private;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStyle_avatar(String style_avatar) {
		this.style_avatar = style_avatar;
	}

	public void setTotal_day(int total_day) {
		this.total_day = total_day;
	}

	@Override
	public String toString() {
		return "List [name=" + name + ", cur_day=" + cur_day
				+ ", style_avatar=" + style_avatar + ", total_day="
				+ total_day + ", is_admin=" + is_admin + ", id=" + id
				+ ", is_private=" + is_private + "]";
	}
}
}
