/*
 * Carries one image upload request: the image type, a file path and habit and stuff indexes.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * 用于上传任务的body对象
 */
public class UploadLifeStyleImageEntry {

	/**
	 * Both indexes default to -1, so the one-argument constructor leaves them at -1, with path
	 * null.
	 */
	public int habit_index = -1;
	public int stuff_index = -1;
	public String cur_img_type;
	public String path;

	public UploadLifeStyleImageEntry(int habit_index, int stuff_index,
			String cur_img_type, String path) {
		this.habit_index = habit_index;
		this.stuff_index = stuff_index;
		this.cur_img_type = cur_img_type;
		this.path = path;
	}

	public UploadLifeStyleImageEntry(String cur_img_type) {
		super();
		this.cur_img_type = cur_img_type;
	}

	@Override
	public String toString() {
		return "UploadLifeStyleImageEntry [habit_index=" + habit_index
				+ ", stuff_index=" + stuff_index + ", cur_img_type="
				+ cur_img_type + ", path=" + path + "]";
	}

}
