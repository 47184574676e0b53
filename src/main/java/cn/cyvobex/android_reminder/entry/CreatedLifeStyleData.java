/*
 * Holds a custom lifestyle while it is created or edited: text fields, a day count that starts at
 * 30, a list of CreatedHabit, flags for private, followed and editing, a category id, a follow
 * action id, a style id and a current item index. Of all the getters, only getTags changes its
 * value, turning null or empty tags into "".
 */
package cn.cyvobex.android_reminder.entry;

import android.text.TextUtils;

import java.util.List;

/**
 * @description 创建的 自定义生活方式
 */
public class CreatedLifeStyleData extends DuocBean {
	// 用于当前生活方式的名字
	private String name;
	// 用于当前的生活方式的目标
	private String goal;
	// 天数
	private int days = 30;
	// 标签
	private String tags;
	// 图片
	private String img;
	// 用于存储目标，自定义的目标和所有的细节在这里
	private List<CreatedHabit> habits;
	// 标记当前是否为私有生活方式
	private boolean isPrivate = false;
	// 是否已经关注过
	private boolean isFollow = false;

	/**
	 * Starts at 0 and is left out of toString.
	 */
	private int category_id = 0;

	private String action_id; // 自定义生活方式的关注id

	private boolean isEdit = false;


	// 生活方式的id
	private int styleID;

	public String getAction_id() {
        return action_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    /**
     * currentItem is declared below this getter, which Java allows; it starts at 0.
     */
    public int getCurrentItem() {
        return currentItem;
    }

    private int currentItem = 0;

    public int getDays() {
		return days;
	}

	public String getGoal() {
		return goal;
	}

	public List<CreatedHabit> getHabits() {
		return habits;
	}

	public String getImg() {
		return img;
	}

	public String getName() {
		return name;
	}

	public int getStyleID() {
		return styleID;
	}

	public String getTags() {
		// TextUtils.isEmpty is true for both null and "", so this getter never returns null, while
		// the field itself may still be null.
		return TextUtils.isEmpty(tags) ? "" : tags;
	}

	public boolean isEdit() {
		return isEdit;
	}

	public boolean isFollow() {
		return isFollow;
	}

	public boolean isPrivate() {
		return isPrivate;
	}

	public void setAction_id(String action_id) {
        this.action_id = action_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public void setDays(int days) {
		this.days = days;
	}

	public void setEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}

	public void setFollow(boolean isFollow) {
		this.isFollow = isFollow;
	}

	public void setGoal(String goal) {
		this.goal = goal;
	}

	public void setHabits(List<CreatedHabit> habits) {
		this.habits = habits;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrivate(boolean isPrivate) {
		this.isPrivate = isPrivate;
	}

	public void setStyleID(int styleID) {
		this.styleID = styleID;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	/**
	 * Prints tags as stored rather than through getTags, so unset tags show as "null"; category_id
	 * is not printed.
	 */
	@Override
	public String toString() {
		return "CreatedLifeStyleData [name=" + name + ", goal=" + goal
				+ ", days=" + days + ", tags=" + tags + ", img=" + img
				+ ", habits=" + habits + ", isPrivate=" + isPrivate
				+ ", isFollow=" + isFollow + ", action_id=" + action_id
				+ ", isEdit=" + isEdit + ", styleID=" + styleID
				+ ", currentItem=" + currentItem + "]";
	}


}
