/*
 * Replacement server (see ReplacementServer): categories, the square, life-style detail, follow, privacy, search and invite.
 */
package server;

import static server.Call.map;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StyleApi {
    /** Styles on one page of the square or of a search. */
    static final int PER_PAGE = 10;

    private StyleApi() {
    }

    static void register(ReplacementServer server) {
        server.route("/app-style/category/get-all", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Category category : call.store.categories) {
                list.add(map("id", category.id, "name", category.name));
            }
            return Call.ok("list", list);
        });
        // type hot (most followed first) or new (newest first), optionally within a category
        // given by name; type auto searches the word kw in names and goals.
        server.route("/app-square/", call -> {
            String type = call.param("type");
            String categoryName = call.param("category");
            String word = call.param("kw");
            Integer categoryId = null;
            if (categoryName != null && !categoryName.isEmpty()) {
                categoryId = -1;
                for (Store.Category category : call.store.categories) {
                    if (categoryName.equals(category.name)) {
                        categoryId = category.id;
                    }
                }
            }
            List<Store.Style> found = new ArrayList<>();
            for (Store.Style style : call.store.styles) {
                if (!style.published || style.isPrivate
                        || categoryId != null && style.categoryId != categoryId
                        || "auto".equals(type) && !matches(style, word)) {
                    continue;
                }
                found.add(style);
            }
            if ("hot".equals(type)) {
                found.sort(Comparator.comparingInt((Store.Style style) -> -style.followers.size())
                        .thenComparingLong(style -> -style.created));
            } else {
                found.sort(Comparator.comparingLong((Store.Style style) -> -style.created));
            }
            int page = Math.max(1, call.intParam("page", 1));
            int totalPage = (found.size() + PER_PAGE - 1) / PER_PAGE;
            List<Map<String, Object>> blocks = new ArrayList<>();
            for (int i = (page - 1) * PER_PAGE; i < Math.min(found.size(), page * PER_PAGE); i++) {
                blocks.add(block(call.store, found.get(i)));
            }
            return Call.ok("cur_page", page, "total_page", totalPage, "blocks", blocks);
        });
        server.route("/app-style/detail-v2", call -> {
            Store.User user = call.user();
            Store.Style style = visibleStyle(call, user);
            Store.User author = call.store.user(style.authorId);
            List<Map<String, Object>> msgs = new ArrayList<>();
            for (Store.StyleTask task : style.tasks) {
                Store.Habit habit = call.store.habit(task.habitId);
                List<Map<String, Object>> stuffs = new ArrayList<>();
                List<Integer> stuffIds = new ArrayList<>(task.stuffIds);
                if (stuffIds.isEmpty() && task.stuffId != 0) {
                    stuffIds.add(task.stuffId);
                }
                for (int stuffId : stuffIds) {
                    Store.Stuff stuff = call.store.stuff(stuffId);
                    if (stuff != null) {
                        stuffs.add(map("id", stuff.id, "img_url", stuff.avatar));
                    }
                }
                msgs.add(map("id", task.habitId, "type", "habit",
                        "name", habit != null ? habit.name : task.desc, "time", task.time,
                        "expire_rule", task.rule, "stuffs", stuffs.isEmpty() ? null : stuffs));
            }
            Map<String, Object> answer = Call.ok();
            answer.putAll(block(call.store, style));
            answer.put("info", null);
            answer.put("author_id", style.authorId);
            answer.put("author_img", author != null ? author.avatar : null);
            answer.put("following", user != null && style.followers.contains(user.id));
            answer.put("msgs", msgs);
            return answer;
        });
        // Whether the user may follow the style (and so invite friends to it), and why not.
        server.route("/app-style/follow-prev", call -> {
            Store.User user = call.requireUser();
            Store.Style style = visibleStyle(call, user);
            boolean enabled = style.followers.contains(user.id) || user.points >= style.costPoints;
            return Call.ok("fl_enable", enabled,
                    "fl_info", enabled ? "" : "积分不足，需要 " + style.costPoints + " 积分");
        });
        // A plain follow, or with invite_follow an invitation of the friends in groups (paying
        // for those in paid_points), the user following too when together_follow is true.
        server.route("/app-style/follow", call -> {
            Store.User user = call.requireUser();
            Store.Style style = visibleStyle(call, user);
            boolean invite = "true".equals(call.param("invite_follow"));
            boolean self = !invite || "true".equals(call.param("together_follow"));
            List<Integer> friends = invite ? ids(call.required("groups")) : new ArrayList<>();
            List<Integer> paid = invite ? ids(call.param("paid_points")) : new ArrayList<>();
            int cost = paid.size() * style.costPoints
                    + (self && !style.followers.contains(user.id) ? style.costPoints : 0);
            if (cost > user.points) {
                throw new ReplacementServer.Fail("NO_POINTS", "积分不足");
            }
            for (int friendId : friends) {
                if (call.store.user(friendId) == null) {
                    throw new ReplacementServer.Fail("PARAM_ERROR", "no user " + friendId);
                }
            }
            user.points -= cost;
            if (self && !style.followers.contains(user.id)) {
                style.followers.add(user.id);
                style.followedAt.put(user.id, System.currentTimeMillis());
            }
            for (int friendId : friends) {
                call.store.notify(friendId, user.id, "FOLLOW_INVITE",
                        user.name + " invites you to follow " + style.name, "STYLE", style.id);
            }
            return Call.ok("follow", style.followers.size());
        });
        server.route("/app-style/cancel-follow", call -> {
            Store.User user = call.requireUser();
            Store.Style style = visibleStyle(call, user);
            style.followers.remove((Integer) user.id);
            style.followedAt.remove(user.id);
            return Call.ok("follow", style.followers.size());
        });
        // Read with a GET; the author sets it with private=true|false.
        server.route("/app-style/privacy", call -> {
            Store.User user = call.requireUser();
            Store.Style style = visibleStyle(call, user);
            String value = call.param("private");
            if (value != null) {
                if (style.authorId != user.id) {
                    throw new ReplacementServer.Fail("NOT_AUTHOR", "只有作者可以设置");
                }
                style.isPrivate = Boolean.parseBoolean(value);
            }
            return Call.ok("private", style.isPrivate);
        });
        server.route("/app-user/get-following", call -> {
            Store.User user = call.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Style style : call.store.styles) {
                if (style.followers.contains(user.id)) {
                    list.add(map("id", style.id, "name", style.name, "style_avatar", style.img,
                            "cur_day", curDay(style, user.id), "total_day", style.days,
                            "is_admin", style.authorId == user.id, "is_private", style.isPrivate));
                }
            }
            return Call.ok("list", list, "following", list);
        });
    }

    /** The day of the style the follower is on: 1 on the day they began (or when that is not known). */
    static int curDay(Store.Style style, int userId) {
        Long since = style.followedAt.get(userId);
        return (int) (since == null ? 0 : (System.currentTimeMillis() - since) / 86400000L) + 1;
    }

    /** The style named by style_id, if it exists and is public or the user's own. */
    static Store.Style visibleStyle(Call call, Store.User user) {
        Store.Style style = call.store.style(call.intParam("style_id", -1));
        if (style == null || style.isPrivate && (user == null || user.id != style.authorId)) {
            throw new ReplacementServer.Fail("NOT_FOUND", "生活方式不存在");
        }
        return style;
    }

    static boolean matches(Store.Style style, String word) {
        if (word == null || word.trim().isEmpty()) {
            return false;
        }
        String lower = word.trim().toLowerCase(Locale.ROOT);
        return style.name != null && style.name.toLowerCase(Locale.ROOT).contains(lower)
                || style.goal != null && style.goal.toLowerCase(Locale.ROOT).contains(lower);
    }

    /** A style as the square's lists show it (entry.LifeStyle). */
    static Map<String, Object> block(Store store, Store.Style style) {
        Store.User author = store.user(style.authorId);
        return map("id", style.id, "name", style.name, "img", style.img, "goal", style.goal,
                "author", author != null ? author.name : null, "cost_points", style.costPoints,
                "follow", style.followers.size(), "duration", style.days, "total_days", style.days,
                "is_private", style.isPrivate);
    }

    static List<Integer> ids(String list) {
        List<Integer> ids = new ArrayList<>();
        if (list != null) {
            for (String id : list.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
        }
        return ids;
    }
}
