/*
 * Stand-in for ShareSDK's Platform: one sign-in and share platform. authorize() signs in as the
 * platform's first registered account (ShareSDK.addAccount), showUser() fills the nickname and
 * icon, share() and the Weibo protocol calls post to ShareSDK.getPosts and list the signed-in
 * account's friends. Every call ends in the listener's onComplete or onError, on the caller's thread.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class Platform {
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    /** What one share carries; each platform's ShareParams extends it. */
    public static class ShareParams {
        public String title;
        public String text;
        public String titleUrl;
        public String url;
        public String imagePath;
        public String imageUrl;
        public String comment;
        public String site;
        public String siteUrl;
        public int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public HashMap<String, Object> toMap() {
            HashMap<String, Object> map = new HashMap<>();
            putIfSet(map, "title", title);
            putIfSet(map, "text", text);
            putIfSet(map, "titleUrl", titleUrl);
            putIfSet(map, "url", url);
            putIfSet(map, "imagePath", imagePath);
            putIfSet(map, "imageUrl", imageUrl);
            putIfSet(map, "comment", comment);
            putIfSet(map, "site", site);
            putIfSet(map, "siteUrl", siteUrl);
            map.put("shareType", shareType);
            return map;
        }

        private static void putIfSet(HashMap<String, Object> map, String key, String value) {
            if (value != null) {
                map.put(key, value);
            }
        }

        @Override
        public String toString() {
            return toMap().toString();
        }
    }

    Context context;
    private final String name;
    private final PlatformDb db = new PlatformDb(this);
    private PlatformActionListener listener;

    protected Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signed in, and the service still knows the token. */
    public boolean isValid() {
        return ShareSDK.byToken(name, db.getToken()) != null;
    }

    public void removeAccount() {
        db.removeAccount();
    }

    /**
     * Unlike ShareSDK, which shows the platform's sign-in page or app and calls onCancel when the
     * user backs out, the stub signs in at once and never calls onCancel.
     */
    public void authorize() {
        ShareSDK.Account account = ShareSDK.owner(name);
        if (account == null) {
            error(ACTION_AUTHORIZING, new IllegalStateException("no " + name + " account on this phone"));
            return;
        }
        db.put("token", ShareSDK.signIn(account));
        db.put("userId", account.userId);
        complete(ACTION_AUTHORIZING, userInfo(account));
    }

    /** Reads the signed-in user's profile into the db; account names another user (null: own). */
    public void showUser(String account) {
        ShareSDK.Account own = ShareSDK.byToken(name, db.getToken());
        if (own == null) {
            error(ACTION_USER_INFOR, new IllegalStateException(name + " is not authorized"));
            return;
        }
        ShareSDK.Account shown = own;
        if (account != null) {
            shown = null;
            for (ShareSDK.Account friend : own.friends) {
                if (friend.userId.equals(account)) {
                    shown = friend;
                }
            }
            if (shown == null) {
                error(ACTION_USER_INFOR, new IllegalArgumentException("no user " + account));
                return;
            }
        } else {
            db.put("nickname", own.nickname);
            db.put("icon", own.icon);
        }
        complete(ACTION_USER_INFOR, userInfo(shown));
    }

    public void share(ShareParams params) {
        HashMap<String, Object> post = params.toMap();
        ShareSDK.Account own = ShareSDK.byToken(name, db.getToken());
        if (own != null) {
            post.put("user", own.userId);
        }
        post.put("id", ShareSDK.post(name, post));
        complete(ACTION_SHARE, post);
    }

    /**
     * A call to the platform's own web API, as the Weibo friends page makes it: follower lists
     * (friendships/followers.json, friends/fanslist) and posts (statuses/update.json, t/add).
     */
    public void customerProtocol(String url, String method, short action, HashMap<String, Object> params,
            HashMap<String, String> files) {
        // Unlike ShareSDK, which sends this request to the given url, the stub answers only the
        // four urls below from the registered friends and posts, ignores files, and uses method
        // only in the error for any other url.
        ShareSDK.Account own = ShareSDK.byToken(name, db.getToken());
        if (own == null || params.containsKey("access_token") && !own.token.equals(params.get("access_token"))) {
            error(action, new IllegalStateException(name + " is not authorized"));
            return;
        }
        if (url.endsWith("/friendships/followers.json")) {
            int cursor = number(params.get("cursor"));
            int count = number(params.get("count"));
            ArrayList<Object> users = new ArrayList<>();
            for (ShareSDK.Account friend : page(own.friends, cursor, count)) {
                HashMap<String, Object> user = new HashMap<>();
                user.put("id", Long.parseLong(friend.userId));
                user.put("screen_name", friend.nickname);
                user.put("profile_image_url", friend.icon);
                users.add(user);
            }
            HashMap<String, Object> result = new HashMap<>();
            result.put("users", users);
            result.put("next_cursor", cursor + users.size() < own.friends.size() ? cursor + users.size() : 0);
            result.put("total_number", own.friends.size());
            complete(action, result);
        } else if (url.endsWith("/friends/fanslist")) {
            int start = number(params.get("startindex"));
            ArrayList<Object> info = new ArrayList<>();
            for (ShareSDK.Account friend : page(own.friends, start, number(params.get("reqnum")))) {
                HashMap<String, Object> user = new HashMap<>();
                user.put("openid", friend.userId);
                user.put("name", friend.userId);
                user.put("nick", friend.nickname);
                user.put("head", friend.icon);
                info.add(user);
            }
            HashMap<String, Object> data = new HashMap<>();
            data.put("info", info);
            data.put("nextstartpos", start + info.size());
            data.put("hasnext", start + info.size() < own.friends.size() ? 0 : 1);
            complete(action, tencentAnswer(data));
        } else if (url.endsWith("/statuses/update.json") || url.endsWith("/t/add")) {
            Object text = params.containsKey("status") ? params.get("status") : params.get("content");
            if (TextUtils.isEmpty((String) text)) {
                error(action, new IllegalArgumentException("empty post"));
                return;
            }
            HashMap<String, Object> post = new HashMap<>();
            post.put("text", text);
            post.put("user", own.userId);
            post.put("id", ShareSDK.post(name, post));
            complete(action, url.endsWith("/t/add") ? tencentAnswer(new HashMap<>(post)) : post);
        } else {
            error(action, new UnsupportedOperationException(method + " " + url));
        }
    }

    private static HashMap<String, Object> tencentAnswer(HashMap<String, Object> data) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("ret", 0);
        result.put("errcode", 0);
        result.put("msg", "ok");
        result.put("data", data);
        return result;
    }

    private static List<ShareSDK.Account> page(List<ShareSDK.Account> all, int from, int count) {
        int start = Math.min(Math.max(from, 0), all.size());
        return all.subList(start, count <= 0 ? all.size() : Math.min(all.size(), start + count));
    }

    private static int number(Object value) {
        return value == null ? 0 : Integer.parseInt(String.valueOf(value));
    }

    private static HashMap<String, Object> userInfo(ShareSDK.Account account) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("id", account.userId);
        info.put("nickname", account.nickname);
        info.put("icon", account.icon);
        return info;
    }

    private void complete(int action, HashMap<String, Object> result) {
        if (listener != null) {
            listener.onComplete(this, action, result);
        }
    }

    private void error(int action, Throwable throwable) {
        if (listener != null) {
            listener.onError(this, action, throwable);
        }
    }
}
