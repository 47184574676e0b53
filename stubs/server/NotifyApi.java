/*
 * Replacement server (see ReplacementServer): notifications, app info and push tokens.
 * Notifications are the store's notices (Store.notify, called where users act). A FRIEND or
 * FOLLOW_INVITE notice is sent as an INTERACT notification with accept and refuse buttons; the
 * others are READONLY, grouped by what they are about, one action_list entry per notice.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class NotifyApi {
    static final int PER_PAGE = 10;

    private NotifyApi() {
    }

    static void register(ReplacementServer server) {
        server.route("/app-notify/get", call -> {
            Store.User me = call.requireUser();
            List<Map<String, Object>> notis = new ArrayList<>();
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (int i = call.store.notices.size() - 1; i >= 0; i--) {
                Store.Notice notice = call.store.notices.get(i);
                if (notice.toUserId != me.id || notice.handled) {
                    continue;
                }
                if (interactive(notice)) {
                    notis.add(interact(call.store, notice));
                    continue;
                }
                String key = notice.type + " " + notice.subjectType + " " + notice.subjectId;
                Map<String, Object> group = groups.get(key);
                if (group == null) {
                    group = readOnly(call.store, notice);
                    groups.put(key, group);
                    notis.add(group);
                }
                ((List<Object>) group.get("action_list")).add(action(call.store, notice));
            }
            int totalPage = Math.max(1, (notis.size() + PER_PAGE - 1) / PER_PAGE);
            int page = Math.min(Math.max(1, call.intParam("page", 1)), totalPage);
            return Call.ok("notis", notis.subList(Math.min(notis.size(), (page - 1) * PER_PAGE),
                    Math.min(notis.size(), page * PER_PAGE)), "cur_page", page, "total_page", totalPage);
        });
        server.route("/app-notify/clear", call -> {
            Store.User me = call.requireUser();
            call.store.notices.removeIf(notice -> notice.toUserId == me.id);
            return Call.ok();
        });
        server.route("/app-notify/callback", call -> {
            Store.User me = call.requireUser();
            int id = call.intParam("id", 0);
            Store.Notice notice = null;
            for (Store.Notice candidate : call.store.notices) {
                if (candidate.id == id && candidate.toUserId == me.id && !candidate.handled) {
                    notice = candidate;
                }
            }
            if (notice == null || !interactive(notice)) {
                throw new ReplacementServer.Fail("NOT_FOUND", "This notification is no longer open");
            }
            String tag = call.param("btn_tag");
            Store.User from = call.store.user(notice.fromUserId);
            String action = "";
            String message;
            if ("accept".equals(tag)) {
                if ("FRIEND".equals(notice.type)) {
                    if (!call.store.areFriends(me.id, notice.fromUserId)) {
                        Store.Friendship friendship = new Store.Friendship();
                        friendship.userId = notice.fromUserId;
                        friendship.friendId = me.id;
                        call.store.friendships.add(friendship);
                    }
                    message = "You and " + from.name + " are friends now";
                } else {
                    Store.Style style = call.store.style(notice.subjectId);
                    if (style != null && !style.followers.contains(me.id)) {
                        style.followers.add(me.id);
                    }
                    action = "SHOW STYLE " + notice.subjectId;
                    message = "You follow " + (style == null ? "it" : style.name) + " now";
                }
            } else if ("reject".equals(tag) || "cancel".equals(tag)) {
                message = "Refused";
            } else {
                throw new ReplacementServer.Fail("PARAM_ERROR", "Unknown button " + tag);
            }
            notice.handled = true;
            // The app reads action, message and clear from the answer itself.
            return Call.ok("action", action, "message", message, "clear", true);
        });
        server.route("/reg_token", call -> {
            Store.User me = call.requireUser();
            call.store.pushTokens.removeIf(token -> token.userId == me.id);
            Store.PushToken token = new Store.PushToken();
            token.userId = me.id;
            token.tokenType = call.required("token_type");
            token.token = call.required("token");
            token.timeZone = call.param("time_zone");
            call.store.pushTokens.add(token);
            return Call.ok();
        });
    }

    static boolean interactive(Store.Notice notice) {
        return "FRIEND".equals(notice.type) || "FOLLOW_INVITE".equals(notice.type);
    }

    private static Map<String, Object> interact(Store store, Store.Notice notice) {
        Map<String, Object> noti = base(store, notice, "INTERACT");
        Store.User from = store.user(notice.fromUserId);
        noti.put("avatar", from == null ? null : from.avatar);
        noti.put("title", notice.text);
        noti.put("timestamp", time(notice.time));
        Map<String, Object> interact = new LinkedHashMap<>();
        interact.put("type", "buttons");
        interact.put("buttons", List.of(button("accept", "Accept"), button("reject", "Refuse")));
        noti.put("interact", interact);
        return noti;
    }

    private static Map<String, Object> readOnly(Store store, Store.Notice notice) {
        Map<String, Object> noti = base(store, notice, "READONLY");
        noti.put("title", notice.text);
        noti.put("subject_header", "");
        noti.put("action_list", new ArrayList<>());
        return noti;
    }

    private static Map<String, Object> base(Store store, Store.Notice notice, String category) {
        Map<String, Object> noti = new LinkedHashMap<>();
        noti.put("id", notice.id);
        noti.put("category", category);
        noti.put("type", notice.type);
        noti.put("subject_type", notice.subjectType);
        noti.put("subject_id", notice.subjectId);
        noti.put("subject_name", subjectName(store, notice));
        return noti;
    }

    private static Map<String, Object> action(Store store, Store.Notice notice) {
        Store.User from = store.user(notice.fromUserId);
        Map<String, Object> action = new LinkedHashMap<>();
        action.put("user_id", notice.fromUserId);
        action.put("user_name", from == null ? "" : from.name);
        action.put("user_avatar", from == null ? null : from.avatar);
        // The app takes the time from the bracket at the end of the description.
        action.put("description", " " + notice.text + " [" + time(notice.time) + "]");
        return action;
    }

    private static Map<String, Object> button(String tag, String text) {
        Map<String, Object> button = new LinkedHashMap<>();
        button.put("tag", tag);
        button.put("text", text);
        return button;
    }

    private static String subjectName(Store store, Store.Notice notice) {
        String type = String.valueOf(notice.subjectType);
        if (type.equals("STYLE") || type.equals("CMT")) {
            Store.Style style = store.style(notice.subjectId);
            return style == null ? "" : style.name;
        } else if (type.equals("USER")) {
            Store.User user = store.user(notice.subjectId);
            return user == null ? "" : user.name;
        } else if (type.equals("HABIT")) {
            Store.Habit habit = store.habit(notice.subjectId);
            return habit == null ? "" : habit.name;
        } else if (type.equals("STUFF")) {
            Store.Stuff stuff = store.stuff(notice.subjectId);
            return stuff == null ? "" : stuff.name;
        }
        return "";
    }

    private static String time(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(new Date(millis));
    }
}
