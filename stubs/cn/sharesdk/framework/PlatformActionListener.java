/*
 * Stand-in for ShareSDK's PlatformActionListener: what a Platform calls back when an authorize,
 * user-info, share or protocol call ends. See ShareSDK in this package.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
