/*
 * Stand-in for ShareSDK, the sign-in and share service (no registry serves it). It keeps a static
 * registry of accounts per platform that a test (addAccount, Account.addFriend) or the start's data
 * file ("shareAccounts", see load) fills:
 * the first account of a platform is the one the phone's user signs in as when the app calls
 * authorize(). Its friends are the follower lists the Weibo protocol calls answer with, and every
 * share or post lands in getPosts(platform). Callbacks run at once on the calling thread.
 */
package cn.sharesdk.framework;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {
    /** One account on a platform: its id, name, picture, token once signed in, and its friends. */
    public static final class Account {
        public final String userId;
        public final String nickname;
        public final String icon;
        public final List<Account> friends = new ArrayList<>();
        String token;

        Account(String userId, String nickname, String icon) {
            this.userId = userId;
            this.nickname = nickname;
            this.icon = icon;
        }

        public Account addFriend(Account friend) {
            friends.add(friend);
            return this;
        }
    }

    private static final Map<String, List<Account>> accounts = new HashMap<>();
    private static final Map<String, List<HashMap<String, Object>>> posts = new HashMap<>();
    private static final Map<String, Platform> platforms = new LinkedHashMap<>();

    private ShareSDK() {
    }

    /** Adds an account to a platform; the first one added is the phone user's own. */
    public static synchronized Account addAccount(String platformName, String userId, String nickname, String icon) {
        Account account = new Account(userId, nickname, icon);
        accounts.computeIfAbsent(platformName, k -> new ArrayList<>()).add(account);
        return account;
    }

    /**
     * Adds the accounts a data file lists under "shareAccounts":
     * {"SinaWeibo": [{"userId": "..", "nickname": "..", "icon": "..", "friends": ["userId", ..]}, ..], ..}
     * The first account of each platform is the phone user's own; friends name accounts of the list.
     */
    public static synchronized void load(String json) throws JSONException {
        JSONObject all = new JSONObject(json).optJSONObject("shareAccounts");
        if (all == null) {
            return;
        }
        for (java.util.Iterator<String> names = all.keys(); names.hasNext();) {
            String platformName = names.next();
            JSONArray list = all.getJSONArray(platformName);
            Map<String, Account> byId = new HashMap<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                byId.put(item.getString("userId"), addAccount(platformName, item.getString("userId"),
                        item.optString("nickname"), item.optString("icon")));
            }
            for (int i = 0; i < list.length(); i++) {
                JSONArray friends = list.getJSONObject(i).optJSONArray("friends");
                for (int j = 0; friends != null && j < friends.length(); j++) {
                    byId.get(list.getJSONObject(i).getString("userId")).addFriend(byId.get(friends.getString(j)));
                }
            }
        }
    }

    /** Forgets every account and post (a test's fresh start). */
    public static synchronized void clearAccounts() {
        accounts.clear();
        posts.clear();
    }

    /** What was shared or posted on a platform, oldest first. */
    public static synchronized List<HashMap<String, Object>> getPosts(String platformName) {
        return new ArrayList<>(posts.getOrDefault(platformName, new ArrayList<>()));
    }

    public static synchronized void initSDK(Context context) {
        // Unlike ShareSDK, which reads the app key and platform settings here, the stub only
        // builds its platform objects.
        getPlatformList(context);
    }

    public static synchronized Platform getPlatform(Context context, String name) {
        getPlatformList(context);
        Platform platform = platforms.get(name);
        if (platform != null) {
            platform.context = context.getApplicationContext();
        }
        return platform;
    }

    public static synchronized Platform[] getPlatformList(Context context) {
        // Unlike ShareSDK, where the list follows the app's platform settings, the stub always
        // gives these six, made once and kept through clearAccounts.
        if (platforms.isEmpty()) {
            Context app = context.getApplicationContext();
            for (Platform platform : new Platform[] {new SinaWeibo(app), new TencentWeibo(app), new QZone(app),
                    new QQ(app), new Wechat(app), new WechatMoments(app)}) {
                platforms.put(platform.getName(), platform);
            }
        }
        for (Platform platform : platforms.values()) {
            platform.context = context.getApplicationContext();
        }
        return platforms.values().toArray(new Platform[0]);
    }

    static synchronized Account owner(String platformName) {
        List<Account> list = accounts.get(platformName);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** The account that holds this token, or null. */
    static synchronized Account byToken(String platformName, String token) {
        for (Account account : accounts.getOrDefault(platformName, new ArrayList<>())) {
            if (token != null && token.equals(account.token)) {
                return account;
            }
        }
        return null;
    }

    static synchronized String signIn(Account account) {
        account.token = UUID.randomUUID().toString();
        return account.token;
    }

    static synchronized int post(String platformName, HashMap<String, Object> post) {
        List<HashMap<String, Object>> list = posts.computeIfAbsent(platformName, k -> new ArrayList<>());
        list.add(post);
        return list.size();
    }
}
