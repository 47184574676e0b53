/*
 * Describes one result of the auto lookup, which is shown either as a brand or as a base name
 * depending on the isBrand flag.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * @description auto 接口返回的结果
 */
public class AutoStuffEntry {
	private boolean isBrand = false;
	private int id;
	private String brand;
	private String basename;
	private String img_url;

	public String getBasename() {
		return basename;
	}

	public String getBrand() {
		return brand;
	}

	public int getId() {
		return id;
	}

	public String getImg_url() {
		return img_url;
	}

	public boolean isBrand() {
		return isBrand;
	}

	public void setBasename(String basename) {
		this.basename = basename;
	}

	/**
	 * The boolean overload sets the flag, and the String overload below stores the brand text; the
	 * flag starts false.
	 */
	public void setBrand(boolean isBrand) {
		this.isBrand = isBrand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	@Override
	public String toString() {
		// With the flag set this returns brand, otherwise basename, so the result is null if the
		// chosen field was never set.
		if (isBrand) {
			return brand;
		} else {
			return basename;
		}
	}
}
