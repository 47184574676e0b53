/*
 * Holds a page of gallery items, with total_num, page_no and per_page, and a list of the nested
 * GalleryEntryItem. Each item carries an avatar with its avatar_id, plus the admin's id, name and
 * avatar. Neither class extends DuocBean or overrides toString.
 */
package cn.cyvobex.android_reminder.entry;

import java.util.List;

/**
 * @description gallery entry
 */
public class GalleryEntry {
	private int total_num;
	/**
	 * Nothing here ties this list's length to per_page or total_num; each value is stored as set.
	 */
	private List<GalleryEntryItem> gallery;
	private int page_no;
	private int per_page;

	public List<GalleryEntryItem> getGallery() {
		return gallery;
	}

	public int getPage_no() {
		return page_no;
	}

	public int getPer_page() {
		return per_page;
	}

	public int getTotal_num() {
		return total_num;
	}

	public void setGallery(List<GalleryEntryItem> gallery) {
		this.gallery = gallery;
	}

	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}

	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}

	public void setTotal_num(int total_num) {
		this.total_num = total_num;
	}

/**
 * @description gallery entryitem
 */
public static class GalleryEntryItem {
	/**
	 * As an item of a static nested class, it has no link back to the GalleryEntry that lists it.
	 */
	private String admin_avatar;
	private String avatar;
	private int avatar_id;
	private int admin_id;
	private String admin_name;

	public String getAdmin_avatar() {
		return admin_avatar;
	}

	public int getAdmin_id() {
		return admin_id;
	}

	public String getAdmin_name() {
		return admin_name;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getAvatar_id() {
		return avatar_id;
	}

	public void setAdmin_avatar(String admin_avatar) {
		this.admin_avatar = admin_avatar;
	}

	public void setAdmin_id(int admin_id) {
		this.admin_id = admin_id;
	}

	public void setAdmin_name(String admin_name) {
		this.admin_name = admin_name;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setAvatar_id(int avatar_id) {
		this.avatar_id = avatar_id;
	}

}

}
