package cn.cyvobex.android_reminder.json;

/**
 * Helper for preventing rapid clicks.
 */
public final class ClickThrottle {
	private static long  lastClickTime;
	
	/**
	 * Determine if rapid click occured.
	 * @return is rapid click occured.
	 */
	public static boolean isRapidClick() {
		boolean result;
		long now = System.currentTimeMillis();
		long interval = now - lastClickTime;
		if (0 < interval && interval < 500) {
			result = true;
		} else {
			lastClickTime = now;
			result = false;
		}
		return result;
	}
}
