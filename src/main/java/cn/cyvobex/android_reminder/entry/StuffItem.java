/*
 * Light list entry for a stuff. Its id, name, avatar and score can each be set one by one, while
 * type has only a getter.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * @description a stuff in a list: created stuffs, a habit's recommended stuffs
 */
public class StuffItem extends DuocBean {
	private int id;
	private String name;
	private String avatar;
	private float score;
	/**
	 * Has no setter, unlike the other fields, so it keeps whatever value it was filled with.
	 */
	private String type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public String getType() {
		return type;
	}
}
