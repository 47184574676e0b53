/*
 * Maps the last digit of the stored credit to a level: endings 0 to 5 give that level, any other
 * ending gives 0. If reading the credit throws, for example on a null credit, the error is printed
 * and 0 is returned.
 */
package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.database.UserDatabase;

public final class SuffixLevelCalculator {	
	
	public static int calculateLevel() {
		int level=0;
		try {
			final String credit = UserDatabase.getCredit();
			if (credit.equals("")|| credit.endsWith("0")) {
				level = 0;
			}
			if (credit.equals("")|| credit.endsWith("1")) {
				level = 1;
			}
			if (credit.equals("")|| credit.endsWith("2")) {
				level = 2;
			}
			if (credit.equals("")|| credit.endsWith("3")) {
				level = 3;
			}
			if (credit.equals("")|| credit.endsWith("4")) {
				level = 4;
			}
			if (credit.equals("")|| credit.endsWith("5")) {
				level = 5;
			}
			
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return level;
	}
	
}
