/*
 * Builds comma-separated text from rows 0 to 2 of a five-row array, read as week, month and time
 * values, taking at most idx values from each row. A -1 or -2 in a row's first slot steers the
 * output: for month and time, -1 ends formatting and returns what is built so far, while -2 skips
 * that row. Any other array length returns the still-empty buffer.
 */
package cn.cyvobex.android_reminder.json;

/**
 * Format an integer array of 5 rows to string.
 */
public final class IntArrayFormatter {
	/**
	 * Format the first 3 rows of the integer array to string,
	 * taking at most idx values of each row.
	 */
	public static String format(final int[][] settings, final int idx) {
		final StringBuffer sb = new StringBuffer();
		
		if (settings != null && settings.length == 5) {
			final int[] week = settings[0];
			final int[] month = settings[1];
			final int[] time = settings[2];
			
			if (week[0] < 0 && (month[0] == -1 || time[0] == -1)) return "";
			
			for (int i = 0; i < week.length; i++) {
				if (week[0] == -1) {
					sb.append("");
				} else if (i < idx) {
					sb.append(week[i]);
					if (i != week.length - 1) sb.append(","); else sb.append("");
				} else {
					// Reaching idx removes the comma left by the previous value: week {1,3,5,7}
					// with idx 2 gives 1,3.
					sb.deleteCharAt(sb.length() - 1);
					sb.append("");
					break;
				}
			}
			
			for (int i = 0; i < month.length; i++) {
				if (month[0] == -1) {
					sb.append("");
					return sb.toString();
				} else if (month[0] == -2) break;
				
				if (i == 0) sb.append("");
				
				if (i < idx) {
					switch (month[i]) {
					case 0: sb.append(""); break;
					case 1: sb.append(""); break;
					case 2: sb.append(""); break;
					case 3: sb.append(""); break;
					case 4: sb.append(""); break;
					case 5: sb.append(""); break;
					case 6: sb.append(""); break;
					default: sb.append((String) null); break;
					}
					if (i != month.length - 1) sb.append(",");
				} else {
					sb.deleteCharAt(sb.length() - 1);
					sb.append("");
					break;
				}
			}
			
			for (int i = 0; i < time.length; i++) {
				if (time[0] == -2) break;
				
				if (time[0] == -1) {
					sb.append("");
					return sb.toString();
				}
				
				if (i < idx) {
					sb.append(time[i]);
					if (i != time.length - 1) sb.append(","); else sb.append("");
				} else {
					sb.deleteCharAt(sb.length() - 1);
					sb.append("");
					break;
				}
			}
		}
		return sb.toString();
	}
}
