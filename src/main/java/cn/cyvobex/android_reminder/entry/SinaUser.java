/*
 * Stores one external user profile as 17 fields: screen name, image URLs, location, gender,
 * description, follower, friend, status and favourite counts, mutual-follow data, a verification
 * flag and reason, and a long id. It also holds the isDuocUser flag and a SinaStatuses object.
 * Each field has a getter and a setter, nothing is checked or derived, and there is no explicit
 * constructor or toString.
 */
package cn.cyvobex.android_reminder.entry;

public class SinaUser {
	/**
	 * The fields have no access modifier, so any class in this package can read and write them
	 * directly, bypassing the setters.
	 */
	String profile_image_url;
	String screen_name;
	String location;
	String gender;
	String description;
	int followers_count;
	int friends_count;
	int statuses_count;
	int favourites_count;
	boolean verified;
	/**
	 * A long, unlike the int ids of LoginData, PersonalDetailInfo and Stuff, so narrowing it to
	 * int can lose digits.
	 */
	long id;
	String verified_reason;
	boolean follow_me;
	String avatar_large;
	int bi_followers_count;
	/**
	 * 是否为duoc用户
	 */
	boolean isDuocUser = false;
	/**
	 *用户微博内容 
	 */
	SinaStatuses statuses;

	public String getAvatar_large() {
		return avatar_large;
	}

	public int getBi_followers_count() {
		return bi_followers_count;
	}

	public String getDescription() {
		return description;
	}

	public int getFavourites_count() {
		return favourites_count;
	}

	public int getFollowers_count() {
		return followers_count;
	}

	public int getFriends_count() {
		return friends_count;
	}

	public String getGender() {
		return gender;
	}

	public long getId() {
		return id;
	}

	public String getLocation() {
		return location;
	}

	public String getProfile_image_url() {
		return profile_image_url;
	}

	public String getScreen_name() {
		return screen_name;
	}

	public SinaStatuses getStatuses() {
		return statuses;
	}

	public int getStatuses_count() {
		return statuses_count;
	}

	public String getVerified_reason() {
		return verified_reason;
	}

	/**
	 * Returns the flag that starts false and changes only through setDuocUser, whose name drops
	 * the "is" that the field and this getter keep.
	 */
	public boolean isDuocUser() {
		return isDuocUser;
	}

	public boolean isFollow_me() {
		return follow_me;
	}

	public boolean isVerified() {
		return verified;
	}

	public void setAvatar_large(String avatar_large) {
		this.avatar_large = avatar_large;
	}

	public void setBi_followers_count(int bi_followers_count) {
		this.bi_followers_count = bi_followers_count;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDuocUser(boolean isDuocUser) {
		this.isDuocUser = isDuocUser;
	}

	public void setFavourites_count(int favourites_count) {
		this.favourites_count = favourites_count;
	}

	public void setFollow_me(boolean follow_me) {
		this.follow_me = follow_me;
	}

	public void setFollowers_count(int followers_count) {
		this.followers_count = followers_count;
	}

	public void setFriends_count(int friends_count) {
		this.friends_count = friends_count;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setProfile_image_url(String profile_image_url) {
		this.profile_image_url = profile_image_url;
	}

	public void setScreen_name(String screen_name) {
		this.screen_name = screen_name;
	}

	public void setStatuses(SinaStatuses statuses) {
		this.statuses = statuses;
	}

	public void setStatuses_count(int statuses_count) {
		this.statuses_count = statuses_count;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public void setVerified_reason(String verified_reason) {
		this.verified_reason = verified_reason;
	}


}
