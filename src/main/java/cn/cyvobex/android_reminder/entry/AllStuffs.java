/*
 * Holds a stuff_total count and a list of StuffItem entries, each set and read through plain
 * accessors; the count is stored on its own, so nothing here keeps it equal to the list's size.
 */
package cn.cyvobex.android_reminder.entry;

import java.util.List;

/**
 * @description 所有stuff
 */
public class AllStuffs extends DuocBean {
	private int stuff_total;
	private List<StuffItem> stuff_list;

	public List<StuffItem> getStuff_list() {
		return stuff_list;
	}

	public int getStuff_total() {
		return stuff_total;
	}

	public void setStuff_list(List<StuffItem> stuff_list) {
		this.stuff_list = stuff_list;
	}

	public void setStuff_total(int stuff_total) {
		this.stuff_total = stuff_total;
	}

	@Override
	public String toString() {
		return "AllStuffs [stuff_total=" + stuff_total + ", stuff_list="
				+ stuff_list + "]";
	}

}
