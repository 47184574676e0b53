/*
 * Holds one habit message read-only: there is no constructor argument or setter, so each field
 * keeps its default (0 or null) until it is filled from outside the methods shown here.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * One message of a life style detail ("msgs"): a habit with its time, expire rule and stuffs.
 */
public class LifeStyleMessage {
	private int id;
	private String type;
	private String name;
	private String time;
	private int[][] expire_rule;
	private Stuff[] stuffs;

	public int getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getTime() {
		return time;
	}

	/**
	 * Returns the stored array itself, not a copy, so a caller that changes it changes this
	 * message too; getStuffs does the same.
	 */
	public int[][] getExpire_rule() {
		return expire_rule;
	}

	public Stuff[] getStuffs() {
		return stuffs;
	}
}
