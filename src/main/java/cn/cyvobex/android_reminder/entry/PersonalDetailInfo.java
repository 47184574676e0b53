/*
 * Stores a personal profile as 16 plain fields: name, avatar, points, credit, devote, mood text,
 * friend count, creation counts, friendship and invitation flags, and an array of FollowStyle
 * entries. Each FollowStyle carries a style name, id and avatar, a completion rate, a day total,
 * points, progress and a privacy flag. Both classes hold only fields with getters, setters and
 * toString, with no validation or derived values. Unlike LoginData and LifeStyleDetail, this class
 * does not extend DuocBean and declares no constructor, so every field starts at null, 0 or false.
 */
package cn.cyvobex.android_reminder.entry;

import java.util.Arrays;

public class PersonalDetailInfo {

	private String name;
	private String avatar;
	private int points;
	private int credit;
	private int devote;
	private String shout;
	private int created_styles;
	private int create_papers;
	private int create_papermsgs;
	private boolean is_friend;
	/**
	 * The array is stored and returned by reference with no copying.
	 */
	private FollowStyle[] follow_styles;
	private boolean invited;
	private int friends;
	private int created_habits;
	private int created_stuffs;
	private int id;

	/**
	 * FollowStyle is an inner, non-static class, so each instance is bound to an enclosing
	 * PersonalDetailInfo. Code outside must create it as outer.new FollowStyle(), and its
	 * constructors take that outer instance as a hidden parameter.
	 */
	public class FollowStyle {

		/**
		 * The rate is a float here, while LoginData and LifeStyleDetail keep their completion rate
		 * as a String.
		 */
		private float done_rate; // 完成率
		private int total_days; // 总天数
		private String style_name; // 跟随的活力法名字
		private String style_avatar; // 跟随的活力法头像
		private int style_id;// 跟随的活力法ID
		private int point; // 积分
		private int progress;// 进度
		private boolean is_private; // 是否是私密活力法.

		public FollowStyle() {
		}

		/**
		 * Copies each argument into its field with no checks, so a negative progress or any
		 * done_rate value is stored unchanged.
		 */
		public FollowStyle(float done_rate, int total_days,
				String style_name, String style_avatar, int style_id, int point,
				int progress, boolean is_private) {
			this.done_rate = done_rate;
			this.total_days = total_days;
			this.style_name = style_name;
			this.style_avatar = style_avatar;
			this.style_id = style_id;
			this.point = point;
			this.progress = progress;
			this.is_private = is_private;
		}

		public float getDone_rate() {
			return done_rate;
		}

		public int getPoint() {
			return point;
		}

		public int getProgress() {
			return progress;
		}

		public String getStyle_avatar() {
			return style_avatar;
		}

		public int getStyle_id() {
			return style_id;
		}

		public String getStyle_name() {
			return style_name;
		}

		public int getTotal_days() {
			return total_days;
		}

		public boolean isIs_private() {
			return is_private;
		}

		public void setDone_rate(float done_rate) {
			this.done_rate = done_rate;
		}

		public void setIs_private(boolean is_private) {
			this.is_private = is_private;
		}

		public void setPoint(int point) {
			this.point = point;
		}

		public void setProgress(int progress) {
			this.progress = progress;
		}

		public void setStyle_avatar(String style_avatar) {
			this.style_avatar = style_avatar;
		}

		public void setStyle_id(int style_id) {
			this.style_id = style_id;
		}

		public void setStyle_name(String style_name) {
			this.style_name = style_name;
		}

		public void setTotal_days(int total_days) {
			this.total_days = total_days;
		}

		@Override
		public String toString() {
			return "FollowStyle [done_rate=" + done_rate + ", total_days="
					+ total_days + ", style_name=" + style_name
					+ ", style_avatar=" + style_avatar + ", style_id=" + style_id
					+ ", point=" + point + ", progress=" + progress
					+ ", is_private=" + is_private + "]";
		}

	}

	public String getAvatar() {
		return avatar;
	}

	public int getCreate_papermsgs() {
		return create_papermsgs;
	}

	public int getCreate_papers() {
		return create_papers;
	}

	public int getCreated_habits() {
		return created_habits;
	}

	public int getCreated_stuffs() {
		return created_stuffs;
	}

	public int getCreated_styles() {
		return created_styles;
	}

	public int getCredit() {
		return credit;
	}

	public int getDevote() {
		return devote;
	}

	public FollowStyle[] getFollow_styles() {
		return follow_styles;
	}

	public int getFriends() {
		return friends;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getPoints() {
		return points;
	}

	public String getShout() {
		return shout;
	}

	public boolean isInvited() {
		return invited;
	}

	public boolean isIs_friend() {
		return is_friend;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCreate_papermsgs(int create_papermsgs) {
		this.create_papermsgs = create_papermsgs;
	}

	public void setCreate_papers(int create_papers) {
		this.create_papers = create_papers;
	}

	public void setCreated_habits(int created_habits) {
		this.created_habits = created_habits;
	}

	public void setCreated_stuffs(int created_stuffs) {
		this.created_stuffs = created_stuffs;
	}

	public void setCreated_styles(int created_styles) {
		this.created_styles = created_styles;
	}

	public void setCredit(int credit) {
		this.credit = credit;
	}

	public void setDevote(int devote) {
		this.devote = devote;
	}

	public void setFollow_styles(FollowStyle[] follow_styles) {
		this.follow_styles = follow_styles;
	}

	public void setFriends(int friends) {
		this.friends = friends;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInvited(boolean invited) {
		this.invited = invited;
	}

	public void setIs_friend(boolean is_friend) {
		this.is_friend = is_friend;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setShout(String shout) {
		this.shout = shout;
	}

	/**
	 * Arrays.toString prints each FollowStyle through its own toString, so the nested entries
	 * appear in full inside this output, and a null array shows as "null".
	 */
	@Override
	public String toString() {
		return "PersonalDetailInfo [name=" + name + ", avatar=" + avatar
				+ ", points=" + points + ", credit=" + credit + ", devote="
				+ devote + ", shout=" + shout + ", created_styles="
				+ created_styles + ", create_papers=" + create_papers
				+ ", create_papermsgs=" + create_papermsgs + ", is_friend="
				+ is_friend + ", follow_styles="
				+ Arrays.toString(follow_styles) + ", invited=" + invited
				+ ", friends=" + friends + ", created_habits=" + created_habits
				+ ", created_stuffs=" + created_stuffs + "]";
	}

}
