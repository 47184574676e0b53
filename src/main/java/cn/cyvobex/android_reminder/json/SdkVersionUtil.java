/*
 * Reads the device API level as an int from the string field Build.VERSION.SDK.
 */
package cn.cyvobex.android_reminder.json;

import android.os.Build;

public final class SdkVersionUtil {
    public static int getSdkVersion() {
        // 解析字符串形式的SDK版本号，失败时返回0
        int sdkVersion = 0;
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return sdkVersion;
    }
}
