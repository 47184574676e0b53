/*
 * Stand-in for Baidu push's PushManager. startWork binds this install to the push service: it
 * generates a channel id and a user id (random, kept for the process) and answers with a broadcast
 * ACTION_BIND to the app's own package carrying them as "channel_id" and "user_id" ("error" 0), or
 * "error" 1 without ids when the api key is missing. stopWork unbinds; listTags answers with the
 * broadcast ACTION_LIST_TAGS carrying the (empty) tag list as "tags".
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.ArrayList;

public class PushManager {
    public static final String ACTION_BIND = "com.baidu.android.pushservice.action.BIND";
    public static final String ACTION_LIST_TAGS = "com.baidu.android.pushservice.action.LIST_TAGS";

    private static final SecureRandom random = new SecureRandom();
    private static String channelId;
    private static String userId;
    private static boolean enabled;
    private static final ArrayList<String> tags = new ArrayList<>();

    public static synchronized void startWork(Context context, int loginType, String apiKey) {
        Intent intent = new Intent(ACTION_BIND).setPackage(context.getPackageName());
        if (TextUtils.isEmpty(apiKey)) {
            intent.putExtra("error", 1);
        } else {
            if (channelId == null) {
                channelId = String.valueOf(1_000_000_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 8_000_000_000_000_000L);
                userId = String.valueOf(100_000_000L + random.nextInt(900_000_000));
            }
            enabled = true;
            intent.putExtra("error", 0).putExtra("channel_id", channelId).putExtra("user_id", userId);
        }
        context.sendBroadcast(intent);
    }

    public static synchronized void stopWork(Context context) {
        enabled = false;
    }

    public static synchronized boolean isPushEnabled(Context context) {
        return enabled;
    }

    public static synchronized void listTags(Context context) {
        context.sendBroadcast(new Intent(ACTION_LIST_TAGS).setPackage(context.getPackageName())
                .putStringArrayListExtra("tags", new ArrayList<>(tags)));
    }
}
