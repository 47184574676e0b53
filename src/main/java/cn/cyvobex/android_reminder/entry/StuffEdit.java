/*
 * Holds the fields of a stuff-edit request as plain properties, with a getter and setter for each,
 * a field-by-field copy and an equality test based on Gson JSON text. Two fields start with fixed
 * values: app_type is "ANDROID" and type is "COMMON". Every other field starts null or 0 until a
 * setter runs. The underscore field names are what Gson writes as JSON keys by default.
 */
package cn.cyvobex.android_reminder.entry;

import com.google.gson.Gson;

//惹怒人的东西网络 请求结构
public class StuffEdit {
	private String app_id;
	private String app_type = "ANDROID";
	private String base_name;// 应用的基本名字
	private String brand_name;// 品牌名字
	private String bundle;// 对应的东西的唯一标识， 一般为app_name或者是关系链ID或者艾米哦
	private String download_url;// app的下载地址
	private String open_url;// 应用对应的运行,启动脚本
	private String stuff_avatar;// 东西对应的icon,圈子,作者的头像
	/**
	 * Primitive int, so an unset id stays 0 and Gson still writes it, unlike null String fields,
	 * which Gson leaves out by default.
	 */
	private int stuff_id;// 参考Stuff表
	private String stuff_intro;// 东西的简单介绍
	private String type = "COMMON"; // 固定不变
	private String version;// app的版本号

	@Override
	public StuffEdit clone() throws CloneNotSupportedException {
		StuffEdit stuffEdit = new StuffEdit();
		stuffEdit.setApp_id(app_id);
		stuffEdit.setApp_type(app_type);
		stuffEdit.setBase_name(base_name);
		stuffEdit.setBrand_name(brand_name);
		stuffEdit.setBundle(bundle);
		stuffEdit.setDownload_url(download_url);
		stuffEdit.setOpen_url(open_url);
		stuffEdit.setStuff_avatar(stuff_avatar);
		stuffEdit.setStuff_id(stuff_id);
		stuffEdit.setStuff_intro(stuff_intro);
		stuffEdit.setType(type);
		stuffEdit.setVersion(version);
		return stuffEdit;
	}

	@Override
	public boolean equals(Object o) {
		// Equality is decided on Gson's JSON text for both sides, so two instances match only when
		// every serialized field value matches. A null o serializes as the text null, so the
		// comparison yields false.
		String thisJson = new Gson().toJson(this);
		String otherJson = new Gson().toJson(o);
		if (thisJson != null && otherJson != null) {
			return thisJson.equals(otherJson);
		}
		return false;
	}

	public String getApp_id() {
		return app_id;
	}

	public String getApp_type() {
		return app_type;
	}

	public String getBase_name() {
		return base_name;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public String getBundle() {
		return bundle;
	}

	public String getDownload_url() {
		return download_url;
	}

	public String getOpen_url() {
		return open_url;
	}

	public String getStuff_avatar() {
		return stuff_avatar;
	}

	public int getStuff_id() {
		return stuff_id;
	}

	public String getStuff_intro() {
		return stuff_intro;
	}

	public String getType() {
		return type;
	}

	public String getVersion() {
		return version;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public void setApp_type(String app_type) {
		this.app_type = app_type;
	}

	public void setBase_name(String base_name) {
		this.base_name = base_name;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	public void setBundle(String bundle) {
		this.bundle = bundle;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}

	public void setOpen_url(String open_url) {
		this.open_url = open_url;
	}

	public void setStuff_avatar(String stuff_avatar) {
		this.stuff_avatar = stuff_avatar;
	}

	public void setStuff_id(int stuff_id) {
		this.stuff_id = stuff_id;
	}

	public void setStuff_intro(String stuff_intro) {
		this.stuff_intro = stuff_intro;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
