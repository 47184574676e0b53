package cn.cyvobex.android_reminder.entry;

import java.util.List;

/**
 * @description 朋友们
 */
public class FriendInfo extends DuocBean {

	/**
	 * Paging values come with the item list. Nothing here checks that cur_page stays within
	 * total_page.
	 */
	private int total_page;
	private int self_points;
	private int cur_page;
	/**
	 * list stays null until setList is called; callers iterating it must allow for that.
	 */
	private List<FriendInfo$FriendItem> list;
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

	public List<FriendInfo$FriendItem> getList() {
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

	public void setList(List<FriendInfo$FriendItem> list) {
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
}
