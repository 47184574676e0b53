package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.database.UserDatabase;

public final class SuffixLevelCalculator {	
	
	public static int calculateLevel() {
		int level=0;
		try {
			final String time = UserDatabase.getCredit();
			if (time.equals("")|| time.endsWith("0")) {
				level = 0;
			}
			if (time.equals("")|| time.endsWith("1")) {
				level = 1;
			}
			if (time.equals("")|| time.endsWith("2")) {
				level = 2;
			}
			if (time.equals("")|| time.endsWith("3")) {
				level = 3;
			}
			if (time.equals("")|| time.endsWith("4")) {
				level = 4;
			}
			if (time.equals("")|| time.endsWith("5")) {
				level = 5;
			}
			
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return level;
	}
	
}
