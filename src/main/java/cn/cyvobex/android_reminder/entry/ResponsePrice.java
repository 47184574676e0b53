/*
 * Holds a pricing response as an int base_rate and a list of Suite entries, each with int start
 * and end, a float lift_rate and a product_id string. Both classes are plain fields with accessors
 * and no logic.
 */
package cn.cyvobex.android_reminder.entry;

import java.util.List;

public class ResponsePrice {

	private List<Suite> suite;
	private int base_rate;

	/**
	 * Suite is a non-static inner class, so its instances need an enclosing ResponsePrice, and
	 * nothing checks that start is at most end.
	 */
	public class Suite {

		private int end;
		private float lift_rate;
		private String product_id;
		private int start;

		public Suite() {
		}

		public int getEnd() {
			return end;
		}

		public float getLift_rate() {
			return lift_rate;
		}

		public String getProduct_id() {
			return product_id;
		}

		public int getStart() {
			return start;
		}

		public void setEnd(int end) {
			this.end = end;
		}

		public void setLift_rate(float lift_rate) {
			this.lift_rate = lift_rate;
		}

		public void setProduct_id(String product_id) {
			this.product_id = product_id;
		}

		public void setStart(int start) {
			this.start = start;
		}

	}

	public int getBase_rate() {
		return base_rate;
	}

	public List<Suite> getSuite() {
		return suite;
	}

	public void setBase_rate(int base_rate) {
		this.base_rate = base_rate;
	}

	public void setSuite(List<Suite> suite) {
		this.suite = suite;
	}
	

}
