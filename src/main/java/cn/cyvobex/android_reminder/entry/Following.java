package cn.cyvobex.android_reminder.entry;

import java.util.Arrays;

/**
 * Response holder with two arrays of Following$List, list and following. Either stays null unless
 * it is set.
 */
public class Following extends DuocBean {
	private String info;
	private String done;
	private String stat;
	private DictInfo dict_info;
	private Following$List[] list;
	private Following$List[] following;

	public Following() {
	}

	/**
	 * Stores the passed arrays themselves, so later changes to them show through getList and
	 * getFollowing.
	 */
	public Following(String info, String done, String stat,
			DictInfo dict_info, Following$List[] list,
			Following$List[] following) {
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

	public Following$List[] getFollowing() {
		return following;
	}

	public String getInfo() {
		return info;
	}

	public Following$List[] getList() {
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

	public void setFollowing(Following$List[] following) {
		this.following = following;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setList(Following$List[] list) {
		this.list = list;
	}

	public void setStat(String stat) {
		this.stat = stat;
	}

	/**
	 * Arrays.toString prints null for an unset array instead of throwing.
	 */
	@Override
	public String toString() {
		return "Following [info=" + info + ", done=" + done + ", stat="
				+ stat + ", dict_info=" + dict_info + ", list="
				+ Arrays.toString(list) + ", following="
				+ Arrays.toString(following) + "]";
	}

}
