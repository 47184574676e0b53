package cn.cyvobex.android_reminder.entry;

/**
 * @description gallery entryitem
 */
public class GalleryEntry$GalleryEntryItem {
	/**
	 * Plain holder that, unlike most entries here, does not extend DuocBean. avatar_id and
	 * admin_id are ints; the avatar fields are strings.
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
