/*
 * Stores one Stuff record: an id, an image URL, name and brand texts, a type, an app type, app
 * identifiers and URLs, a bundle and a version. It also holds six _old_ fields that mirror image
 * URL, basename and brand, once in an app set and once in a common set. Two pairs of constants
 * list the expected values for type and app_type. The field initializers make every new object
 * start as COMMON and ANDROID whichever constructor runs. Beyond getters, setters and a toString
 * that lists all 17 fields, there is no logic.
 */
package cn.cyvobex.android_reminder.entry;

public class Stuff {
	/**
	 * Values for type, but setType accepts any string, so the field is not limited to these two.
	 */
	public static final String TYPE_COMMON = "COMMON";
	public static final String TYPE_APP = "APP";

	/**
	 * Values for app_type, which, like type, is not restricted by its setter.
	 */
	public static final String APP_TYPE_IOS = "IOS";
	public static final String APP_TYPE_ANDROID = "ANDROID";

	private int id;
	private String img_url;
	private String basename;
	private String brand;
	/**
	 * Field initializers run before either constructor body, so both constructors leave type as
	 * TYPE_COMMON and app_type as APP_TYPE_ANDROID until a setter changes them.
	 */
	private String type = TYPE_COMMON;
	private String app_type = APP_TYPE_ANDROID;
	private String app_id;
	private String open_url;
	private String download_url;
	private String bundle;
	private String version;
	private String _old_app_img_url;
	private String _old_app_basename;
	private String _old_app_brand;
	private String _old_com_basename;
	private String _old_com_img_url;
	private String _old_com_brand;

	public Stuff() {
		super();
	}

	/**
	 * Sets only id and img_url, so every other field stays null apart from the two defaults above.
	 */
	public Stuff(int id, String img_url) {
		super();
		this.id = id;
		this.img_url = img_url;
	}

	public String getApp_id() {
		return app_id;
	}

	public String getApp_type() {
		return app_type;
	}

	public String getBasename() {
		return basename;
	}

	public String getBrand() {
		return brand;
	}

	public String getBundle() {
		return bundle;
	}

	public String getDownload_url() {
		return download_url;
	}

	public int getId() {
		return id;
	}

	public String getImg_url() {
		return img_url;
	}

	public String getOpen_url() {
		return open_url;
	}

	public String getType() {
		return type;
	}

	public String getVersion() {
		return version;
	}

	public String get_old_app_basename() {
		return _old_app_basename;
	}

	public String get_old_app_brand() {
		return _old_app_brand;
	}

	public String get_old_app_img_url() {
		return _old_app_img_url;
	}

	public String get_old_com_basename() {
		return _old_com_basename;
	}

	public String get_old_com_brand() {
		return _old_com_brand;
	}

	public String get_old_com_img_url() {
		return _old_com_img_url;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public void setApp_type(String app_type) {
		this.app_type = app_type;
	}

	public void setBasename(String basename) {
		this.basename = basename;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setBundle(String bundle) {
		this.bundle = bundle;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public void setOpen_url(String open_url) {
		this.open_url = open_url;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * The parameter name drops the leading underscore, so the field is assigned without this, and
	 * the five setters below follow the same pattern.
	 */
	public void set_old_app_basename(String old_app_basename) {
		_old_app_basename = old_app_basename;
	}

	public void set_old_app_brand(String old_app_brand) {
		_old_app_brand = old_app_brand;
	}

	public void set_old_app_img_url(String old_app_img_url) {
		_old_app_img_url = old_app_img_url;
	}

	public void set_old_com_basename(String old_com_basename) {
		_old_com_basename = old_com_basename;
	}

	public void set_old_com_brand(String old_com_brand) {
		_old_com_brand = old_com_brand;
	}

	public void set_old_com_img_url(String old_com_img_url) {
		_old_com_img_url = old_com_img_url;
	}

	@Override
	public String toString() {
		return "Stuff [id=" + id + ", img_url=" + img_url + ", basename="
				+ basename + ", brand=" + brand + ", type=" + type
				+ ", app_type=" + app_type + ", app_id=" + app_id
				+ ", open_url=" + open_url + ", download_url=" + download_url
				+ ", bundle=" + bundle + ", version=" + version
				+ ", _old_app_img_url=" + _old_app_img_url
				+ ", _old_app_basename=" + _old_app_basename
				+ ", _old_app_brand=" + _old_app_brand
				+ ", _old_com_basename=" + _old_com_basename
				+ ", _old_com_img_url=" + _old_com_img_url
				+ ", _old_com_brand=" + _old_com_brand + "]";
	}

}
