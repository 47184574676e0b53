/*
 * Replacement server (see ReplacementServer): friends: list, search, add, delete, open-id checks.
 * Friends are the store's friendships, open ids the ones users sign in with (User.openIds).
 * Adding sends the other user a FRIEND notification, and they become friends when that user
 * accepts it (NotifyApi /app-notify/callback).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FriendApi {
    private FriendApi() {
    }

    static void register(ReplacementServer server) {
        server.route("/app-friends/get", call -> {
            Store.User me = call.requireUser();
            int styleId = call.intParam("style_id", 0);
            Store.Style style = styleId == 0 ? null : call.store.style(styleId);
            List<Store.User> friends = new ArrayList<>();
            for (int id : call.store.friendIds(me.id)) {
                friends.add(call.store.user(id));
            }
            return page(call, me, friends, style);
        });
        server.route("/app-friends/search", call -> {
            Store.User me = call.requireUser();
            String keyword = call.required("kw").trim().toLowerCase();
            List<Store.User> found = new ArrayList<>();
            for (Store.User user : call.store.users) {
                if (user.id != me.id && user.name != null && user.name.toLowerCase().contains(keyword)) {
                    found.add(user);
                }
            }
            Map<String, Object> answer = page(call, me, found, null);
            if (found.isEmpty()) {
                answer.put("info", "No user is named like \"" + call.param("kw").trim() + "\"");
            }
            return answer;
        });
        server.route("/app-friends/add", call -> {
            Store.User me = call.requireUser();
            Store.User other = call.store.user(call.intParam("user_id", 0));
            if (other == null) {
                throw new ReplacementServer.Fail("NOT_FOUND", "No such user");
            }
            return request(call.store, me, other);
        });
        server.route("/app-friends/add-ex", call -> {
            Store.User me = call.requireUser();
            Store.User other = call.store.user(boundUser(call.store, call.required("stype"), call.required("openid")));
            if (other == null) {
                throw new ReplacementServer.Fail("NOT_FOUND", "No user has bound this account");
            }
            return request(call.store, me, other);
        });
        server.route("/app-friends/del", call -> {
            Store.User me = call.requireUser();
            int other = call.intParam("user_id", 0);
            if (!call.store.friendships.removeIf(f -> f.userId == me.id && f.friendId == other
                    || f.userId == other && f.friendId == me.id)) {
                throw new ReplacementServer.Fail("NOT_FRIEND", "Not your friend");
            }
            return Call.ok();
        });
        server.route("/app-friends/check-openid", call -> {
            call.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement element : JsonParser.parseString(call.required("user_list")).getAsJsonArray()) {
                JsonObject entry = element.getAsJsonObject();
                String stype = entry.get("source_type").getAsString();
                String openid = entry.get("openid").getAsString();
                int userId = boundUser(call.store, stype, openid);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("source_type", stype);
                item.put("openid", openid);
                // "A": a user of the app has bound this account; "N": nobody has.
                item.put("type", userId == 0 ? "N" : "A");
                item.put("user_id", userId);
                list.add(item);
            }
            return Call.ok("list", list);
        });
    }

    /** The id of the user who signs in with this account (stype WEIBO or TCWEIBO), or 0. */
    static int boundUser(Store store, String stype, String openid) {
        String platform = stype.equals("WEIBO") ? "SinaWeibo" : stype.equals("TCWEIBO") ? "TencentWeibo" : stype;
        Store.User user = store.userByOpenId(platform, openid);
        return user == null ? 0 : user.id;
    }

    /** Sends other a friend request from me, once while it is unanswered. */
    private static Map<String, Object> request(Store store, Store.User me, Store.User other) {
        if (other.id == me.id || store.areFriends(me.id, other.id)) {
            throw new ReplacementServer.Fail("ALREADY_FRIEND", other.id == me.id ? "That is you" : "Already friends");
        }
        for (Store.Notice notice : store.notices) {
            if (!notice.handled && "FRIEND".equals(notice.type) && notice.fromUserId == me.id
                    && notice.toUserId == other.id) {
                return Call.ok();
            }
        }
        store.notify(other.id, me.id, "FRIEND", me.name + " wants to be your friend", "USER", me.id);
        return Call.ok();
    }

    /** One page (page_num, per_page) of users as FriendInfo items. */
    private static Map<String, Object> page(Call call, Store.User me, List<Store.User> users, Store.Style style) {
        int perPage = Math.max(1, call.intParam("per_page", 20));
        int totalPage = Math.max(1, (users.size() + perPage - 1) / perPage);
        int pageNum = Math.min(Math.max(1, call.intParam("page_num", 1)), totalPage);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User user : users.subList(Math.min(users.size(), (pageNum - 1) * perPage),
                Math.min(users.size(), pageNum * perPage))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("user_id", user.id);
            item.put("name", user.name);
            item.put("avatar", user.avatar);
            item.put("shout", user.shout);
            item.put("points", user.points);
            boolean friend = call.store.areFriends(me.id, user.id);
            item.put("is_friend", friend);
            item.put("type", friend ? "FRIEND" : "USER");
            // Invited: the user already follows the style the list is asked for.
            item.put("invited", style != null && style.followers.contains(user.id));
            list.add(item);
        }
        return Call.ok("list", list, "cur_page", pageNum, "total_page", totalPage, "self_points", me.points);
    }
}
