/*
 * Plain holder for one lifestyle: id, name, image, goal, author, admin avatar, a private flag, and
 * the counters cost_score, cost_points, follow, follow_no, duration and total_days. Each value is
 * read and written through its own accessor, with no checks and no derived values.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * @description life style 实体类
 */
public class LifeStyle extends DuocBean {
	private int id;
	private String name;
	private String img;
	private String goal;
	private String author;
	/**
	 * cost_score and cost_points are stored separately, and nothing here keeps them in step.
	 */
	private int cost_score;
	private int follow_no;
	private int duration;
	/**
	 * follow and follow_no are separate int fields, and neither setter changes the other.
	 */
	private int follow;
	private String admin_avatar;
	private boolean is_private;
	private int total_days;
	private int cost_points;

	public String getAdmin_avatar() {
		return admin_avatar;
	}

	public String getAuthor() {
		return author;
	}

	public int getCost_points() {
		return cost_points;
	}

	public int getCost_score() {
		return cost_score;
	}

	public int getDuration() {
		return duration;
	}

	public int getFollow() {
		return follow;
	}

	public int getFollow_no() {
		return follow_no;
	}

	public String getGoal() {
		return goal;
	}

	public int getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getName() {
		return name;
	}

	public int getTotal_days() {
		return total_days;
	}

	/**
	 * The name isIs_private comes from the is_private field, following the same getter pattern as
	 * the other classes.
	 */
	public boolean isIs_private() {
		return is_private;
	}

	public void setAdmin_avatar(String admin_avatar) {
		this.admin_avatar = admin_avatar;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCost_points(int cost_points) {
		this.cost_points = cost_points;
	}

	public void setCost_score(int cost_score) {
		this.cost_score = cost_score;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setFollow(int follow) {
		this.follow = follow;
	}

	public void setFollow_no(int follow_no) {
		this.follow_no = follow_no;
	}

	public void setGoal(String goal) {
		this.goal = goal;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setIs_private(boolean is_private) {
		this.is_private = is_private;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTotal_days(int total_days) {
		this.total_days = total_days;
	}
}
