/*
 * Stand-in for the WeChat SDK's API entry (obfuscated as com.b.a.b.a.b_2): a(context, appId) gives
 * the API object, a(appId) registers the app with WeChat, which needs WeChat (com.tencent.mm)
 * installed on the phone; it answers whether the app is registered.
 */
package com.b.a.b.a;

import android.content.Context;
import android.content.pm.PackageManager;

public class b_2 {
    private final Context context;
    private final String appId;

    private b_2(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public static b_2 a(Context context, String appId) {
        return new b_2(context.getApplicationContext(), appId);
    }

    public boolean a(String appId) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (appId == null || this.appId != null && !this.appId.equals(appId)) {
            return false;
        }
        return true;
    }
}
