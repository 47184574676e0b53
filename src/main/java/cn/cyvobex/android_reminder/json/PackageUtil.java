/*
 * Wraps PackageManager to list launchable user-installed apps, check whether a package is
 * installed, and open an app or else its app-store page. openAppOrMarket relies on
 * isPackageInstalled, which always queries through the application instance rather than the
 * caller's context.
 */
package cn.cyvobex.android_reminder.json;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;

import java.util.ArrayList;
import java.util.List;

public final class PackageUtil {
    /**
     * A package is kept only if it lacks FLAG_SYSTEM and has a launch intent, so system apps and
     * apps with no launcher activity are both dropped.
     */
    public static List<PackageInfo> getUserInstalledApps(Context context) {
        PackageManager pckMan = context.getPackageManager();
        List<PackageInfo> infos = pckMan.getInstalledPackages(PackageManager.GET_ACTIVITIES);
        List<PackageInfo> userApps = new ArrayList<PackageInfo>();
        for (int i = 0; i < infos.size(); i++) {
            // 过滤掉系统app
            if ((ApplicationInfo.FLAG_SYSTEM & infos.get(i).applicationInfo.flags) == 0) {
                // 过滤后台服务
                if (pckMan.getLaunchIntentForPackage(infos.get(i).applicationInfo.packageName) != null) {
                    userApps.add(infos.get(i));
                }
            }
        }
        return userApps;
    }

    public static void openAppOrMarket(Context context, String packageName) {
        // A null or empty package name does nothing.
        if (!TextUtils.isEmpty(packageName)) {
            // A package that is installed but has no launch intent also falls through to the
            // market branch.
            if (isPackageInstalled(packageName) && context.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
                context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            } else {
                // Any installed store app can handle the market URI; with none, startActivity
                // throws and a toast is shown instead.
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToastRes(R.string.no_app_market);
                }
            }
        }
    }

    public static boolean isPackageInstalled(String packageName) {
        boolean res = false;
        if (!TextUtils.isEmpty(packageName)) {
            PackageManager packageManager = DuoCApp.getInstance().getPackageManager();
            try {
                // Flag 0 asks only for basic info. An unknown name throws NameNotFoundException,
                // which leaves the result false.
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    res = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                //do nothing;
            }
        }
        return res;
    }
}
