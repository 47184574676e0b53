/*
 * Answers two network questions through Android system services: whether an active network is
 * available, and which non-loopback IPv4 address the device holds. Both read live state on each
 * call and keep nothing between calls.
 */
package cn.cyvobex.android_reminder.json;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.cyvobex.android_reminder.DuoCApp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public final class NetworkUtil {
    public static boolean isNetworkAvailable() {
        // 获得连接管理器的一个对象
        ConnectivityManager connectivityManager = (ConnectivityManager) DuoCApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as no network.
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network getActiveNetworkInfo returns null, which also counts as
            // unavailable.
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        }
    }

    /**
     * The device's first IPv4 address other than loopback (Tencent Weibo's clientip), or null
     * when it has none.
     */
    public static String getIpAddress() {
        try {
            // Interfaces and their addresses are walked in enumeration order and the first match
            // is returned; if enumeration fails, the error is printed and the method returns null.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }
}
