package cn.cyvobex.android_reminder.entry;

import java.util.List;

/**
 * @description gallery entry
 */
public class GalleryEntry {
	/**
	 * total_num, page_no and per_page are stored as given. None is worked out from another or
	 * checked against gallery's size.
	 */
	private int total_num;
	private List<GalleryEntry$GalleryEntryItem> gallery;
	private int page_no;
	private int per_page;

	public List<GalleryEntry$GalleryEntryItem> getGallery() {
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

	public void setGallery(List<GalleryEntry$GalleryEntryItem> gallery) {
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
}
