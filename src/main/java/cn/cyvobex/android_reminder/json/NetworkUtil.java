package cn.cyvobex.android_reminder.json;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.cyvobex.android_reminder.DuoCApp;

public final class NetworkUtil {
    public static boolean isNetworkAvailable() {
        // 获得连接管理器的一个对象
        ConnectivityManager connectivityManager = (ConnectivityManager) DuoCApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        }
    }
}
