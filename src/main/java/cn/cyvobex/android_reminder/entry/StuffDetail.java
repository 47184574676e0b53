/*
 * Carries one stuff's details: its own fields, its admin's id, name and avatar, and two float
 * scores. Every field is read-only except stuff_score, which setStuff_score can overwrite in
 * place. user_stuff_score has no setter, so it always keeps the value it was filled with.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * @description one stuff with its admin and scores, as the stuff detail answer gives it
 */
public class StuffDetail extends DuocBean {
	private int stuff_id;
	private String stuff_name;
	private String stuff_avatar;
	private String stuff_intro;
	private String type;
	private String app_id;
	private String bundle;
	/**
	 * These are two separate scores; only this one can change later, through setStuff_score.
	 */
	private float stuff_score;
	private float user_stuff_score;
	private int stuff_admin_id;
	private String stuff_admin_name;
	private String stuff_admin_avatar;

	public int getStuff_id() {
		return stuff_id;
	}

	public String getStuff_name() {
		return stuff_name;
	}

	public String getStuff_avatar() {
		return stuff_avatar;
	}

	public String getStuff_intro() {
		return stuff_intro;
	}

	public String getType() {
		return type;
	}

	public String getApp_id() {
		return app_id;
	}

	public String getBundle() {
		return bundle;
	}

	public float getStuff_score() {
		return stuff_score;
	}

	public void setStuff_score(float stuff_score) {
		this.stuff_score = stuff_score;
	}

	public float getUser_stuff_score() {
		return user_stuff_score;
	}

	public int getStuff_admin_id() {
		return stuff_admin_id;
	}

	public String getStuff_admin_name() {
		return stuff_admin_name;
	}

	public String getStuff_admin_avatar() {
		return stuff_admin_avatar;
	}
}
