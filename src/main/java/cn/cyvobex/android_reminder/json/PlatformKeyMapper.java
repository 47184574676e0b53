/*
 * Translates ShareSDK platform names into the fixed key strings listed in PLATFORM_KEYS.
 */
package cn.cyvobex.android_reminder.json;

import android.text.TextUtils;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class PlatformKeyMapper {
    /**
     * 平台key数组
     */
    private static String[] PLATFORM_KEYS = new String[]{"WECHAT", "WECHAT_QUAN",
            "WEIBO", "TCWEIBO", "QQ"};

    /**
     * Returns null for an empty name or any platform not listed, such as QZone; matching is exact
     * and case-sensitive.
     */
    public static String mapPlatformKey(String name) {
        String key = null;
        if (!TextUtils.isEmpty(name)) {
            if (name.equals(Wechat.NAME)) {
                key = PLATFORM_KEYS[0];
            } else if (name.equals(WechatMoments.NAME)) {
                key = PLATFORM_KEYS[1];
            } else if (name.equals(SinaWeibo.NAME)) {
                key = PLATFORM_KEYS[2];
            } else if (name.equals(TencentWeibo.NAME)) {
                key = PLATFORM_KEYS[3];
            } else if (name.equals(QQ.NAME)) {
                key = PLATFORM_KEYS[4];
            }
        }
        return key;
    }
}
