/*
 * Stores a user's account snapshot as 17 plain fields: status and info text, account type, a
 * complete flag, user id, name, email, avatar, mood text, credit, completion rate, notification
 * count, per-kind creation counts and a nested DictInfo. Each field has a getter and a setter, the
 * full constructor takes all 17, and toString prints each one. No method checks or converts a
 * value.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * 用户登陆成功后返回的封装对象
 * 
 */
public class LoginData extends DuocBean {
	private String info;// 可能存在的友好的信息
	private String stat;// 状态信息
	private String account_type;// 账号类型
	/**
	 * Kept as a raw int, and nothing in this class interprets its values.
	 */
	private int complete;// users特殊信息存在情况标志
	private DictInfo dict_info;//　详细字典信息
	private int id;//　用户ID
	/**
	 * credit is a String here but an int in PersonalDetailInfo, so moving the value between the
	 * two needs an explicit parse.
	 */
	private String credit;// 体力值
	private String shout;// 用户心情
	private String done;// 完成率
	private String avatar;// 用户头像
	private int noti_num;// 新通知数量
	private String email;// 用户邮箱
	private String name;// 用户名称
	private int created_styles;// 创建活力法数量
	private int created_stuffs;// 用户创建的健康小工具数目
	private int create_papers;// 未读基因方数量
	private int created_habits;// 用户创建的基因数量

	public LoginData() {
	}

	/**
	 * Assigns each argument to the field of the same name with no checks, so negative counts or a
	 * null dict_info are kept as passed.
	 */
	public LoginData(String info, String stat, String account_type,
			int complete, DictInfo dict_info, int id, String credit,
			String shout, String done, String avatar, int noti_num,
			String email, String name, int created_styles, int created_stuffs,
			int create_papers, int created_habits) {
		super();
		this.info = info;
		this.stat = stat;
		this.account_type = account_type;
		this.complete = complete;
		this.dict_info = dict_info;
		this.id = id;
		this.credit = credit;
		this.shout = shout;
		this.done = done;
		this.avatar = avatar;
		this.noti_num = noti_num;
		this.email = email;
		this.name = name;
		this.created_styles = created_styles;
		this.created_stuffs = created_stuffs;
		this.create_papers = create_papers;
		this.created_habits = created_habits;
	}

	public String getAccount_type() {
		return account_type;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getComplete() {
		return complete;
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

	public String getCredit() {
		return credit;
	}

	public DictInfo getDict_info() {
		return dict_info;
	}

	public String getDone() {
		return done;
	}

	public String getEmail() {
		return email;
	}

	public int getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public String getName() {
		return name;
	}

	public int getNoti_num() {
		return noti_num;
	}

	public String getShout() {
		return shout;
	}

	public String getStat() {
		return stat;
	}

	public void setAccount_type(String account_type) {
		this.account_type = account_type;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setComplete(int complete) {
		this.complete = complete;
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

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setDict_info(DictInfo dict_info) {
		this.dict_info = dict_info;
	}

	public void setDone(String done) {
		this.done = done;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNoti_num(int noti_num) {
		this.noti_num = noti_num;
	}

	public void setShout(String shout) {
		this.shout = shout;
	}

	public void setStat(String stat) {
		this.stat = stat;
	}

	/**
	 * dict_info is printed through DictInfo's toString, or as "null" when unset, and the email
	 * appears in plain text in this output.
	 */
	@Override
	public String toString() {
		return "LoginData [info=" + info + ", stat=" + stat
				+ ", account_type=" + account_type + ", complete=" + complete
				+ ", dict_info=" + dict_info + ", id=" + id + ", credit="
				+ credit + ", shout=" + shout + ", done=" + done + ", avatar="
				+ avatar + ", noti_num=" + noti_num + ", email=" + email
				+ ", name=" + name + ", created_styles=" + created_styles
				+ ", created_stuffs=" + created_stuffs + ", create_papers="
				+ create_papers + ", created_habits=" + created_habits + "]";
	}

}
