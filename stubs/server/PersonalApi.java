/*
 * Replacement server (see ReplacementServer): the personal page: created habits, stuffs and styles, habit and stuff detail, rating, galleries, edits.
 */
package server;

import static server.Call.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PersonalApi {
    private PersonalApi() {
    }

    static void register(ReplacementServer server) {
        server.route("/app-user/get-created-habits", call -> {
            int userId = call.intParam("user_id", -1);
            List<Object> list = new ArrayList<>();
            for (Store.Habit habit : call.store.habits) {
                if (habit.authorId == userId) {
                    list.add(map("id", habit.id, "name", habit.name, "avatar", habit.avatar));
                }
            }
            return page(call, list, "page", 50, "habit_list");
        });
        server.route("/app-user/get-created-stuffs", call -> {
            int userId = call.intParam("user_id", -1);
            List<Object> list = new ArrayList<>();
            for (Store.Stuff stuff : call.store.stuffs) {
                if (stuff.authorId == userId) {
                    list.add(listed(stuff));
                }
            }
            return page(call, list, "page", 50, "stuff_list");
        });
        server.route("/app-user/get-created-styles", call -> {
            int userId = call.intParam("user_id", -1);
            Store.User viewer = call.user();
            List<Object> list = new ArrayList<>();
            for (Store.Style style : call.store.styles) {
                boolean own = viewer != null && viewer.id == style.authorId;
                if (style.authorId == userId && (own || (style.published && !style.isPrivate))) {
                    Store.User author = call.store.user(style.authorId);
                    list.add(map("id", style.id, "name", style.name, "img", style.img, "goal", style.goal,
                            "author", author == null ? null : author.name,
                            "admin_avatar", author == null ? null : author.avatar,
                            "follow_no", style.followers.size(),
                            "follow", viewer != null && style.followers.contains(viewer.id) ? 1 : 0,
                            "is_private", style.isPrivate, "total_days", style.days, "duration", style.days));
                }
            }
            return page(call, list, "page", 20, "styles");
        });
        server.route("/app-habit/detail", call -> {
            Store.Habit habit = habit(call);
            Store.User admin = call.store.user(habit.authorId);
            return Call.ok("habit_id", habit.id, "habit_name", habit.name, "habit_avatar", habit.avatar,
                    "habit_intro", habit.intro, "admin_id", habit.authorId,
                    "admin_name", admin == null ? null : admin.name, "admin_avatar", admin == null ? null : admin.avatar);
        });
        server.route("/app-habit/all_recomm_stuffs", call -> {
            Store.Habit habit = habit(call);
            List<Object> list = new ArrayList<>();
            List<Integer> seen = new ArrayList<>();
            for (Store.Style style : call.store.styles) {
                for (Store.StyleTask task : style.tasks) {
                    Store.Stuff stuff = call.store.stuff(task.stuffId);
                    if (task.habitId == habit.id && stuff != null && !seen.contains(stuff.id)) {
                        seen.add(stuff.id);
                        list.add(listed(stuff));
                    }
                }
            }
            Map<String, Object> answer = page(call, list, "page_no", 9, "stuff_list");
            answer.put("stuff_total", list.size());
            return answer;
        });
        server.route("/app-habit/avatar_gallery", call -> gallery(call, habit(call).gallery));
        server.route("/app-habit/edit", call -> {
            Store.Habit habit = habit(call);
            if (!"POST".equals(call.method)) {
                return Call.ok("detail", map("habit_id", habit.id, "habit_name", habit.name,
                        "habit_avatar", habit.avatar, "habit_intro", habit.intro));
            }
            Store.User user = call.requireUser();
            if (habit.authorId != user.id) {
                throw new ReplacementServer.Fail("NO_PERMISSION", "只有创建者可以修改");
            }
            String name = call.param("habit_name");
            if (name == null || name.trim().isEmpty()) {
                throw new ReplacementServer.Fail("PARAM_ERROR", "习惯标题不能为空！");
            }
            habit.name = name.trim();
            habit.intro = call.param("habit_intro");
            habit.avatar = newAvatar(call, habit.gallery, habit.avatar, call.param("habit_avatar"), user);
            return Call.ok();
        });
        server.route("/app-stuff/detail", call -> {
            Store.Stuff stuff = stuff(call);
            Store.User admin = call.store.user(stuff.authorId);
            Store.User viewer = call.user();
            Integer own = viewer == null ? null : stuff.scores.get(viewer.id);
            return Call.ok("stuff_id", stuff.id, "stuff_name", displayName(stuff), "stuff_avatar", stuff.avatar,
                    "stuff_intro", stuff.intro, "type", type(stuff), "app_id", stuff.appId, "bundle", stuff.bundle,
                    "stuff_score", average(stuff), "user_stuff_score", own == null ? 0 : own,
                    "stuff_admin_id", stuff.authorId, "stuff_admin_name", admin == null ? null : admin.name,
                    "stuff_admin_avatar", admin == null ? null : admin.avatar);
        });
        server.route("/app-stuff/app_stuff_user_score", call -> {
            Store.User user = call.requireUser();
            Store.Stuff stuff = stuff(call);
            int score = call.intParam("score", 0);
            if (score < 1 || score > 5) {
                throw new ReplacementServer.Fail("PARAM_ERROR", "评分须为1到5星");
            }
            stuff.scores.put(user.id, score);
            return Call.ok("avg_score", String.valueOf(average(stuff)));
        });
        server.route("/app-stuff/avatar_gallery", call -> gallery(call, stuff(call).gallery));
        server.route("/app-stuff/edit", call -> {
            Store.Stuff stuff = stuff(call);
            if (!"POST".equals(call.method)) {
                return Call.ok("detail", map("stuff_id", stuff.id, "base_name", stuff.name, "brand_name", stuff.brand,
                        "stuff_intro", stuff.intro, "stuff_avatar", stuff.avatar, "type", type(stuff),
                        "app_id", stuff.appId, "bundle", stuff.bundle, "version", stuff.version,
                        "download_url", stuff.downloadUrl, "open_url", stuff.openUrl, "app_type", "ANDROID"));
            }
            Store.User user = call.requireUser();
            // The app offers editing an app stuff to anyone, a common stuff only to its creator.
            if (stuff.authorId != user.id && !"APP".equalsIgnoreCase(type(stuff))) {
                throw new ReplacementServer.Fail("NO_PERMISSION", "只有创建者可以修改");
            }
            String name = call.param("base_name");
            if (name == null || name.trim().isEmpty()) {
                throw new ReplacementServer.Fail("PARAM_ERROR", "东西的名称不能为空！");
            }
            stuff.name = name.trim();
            stuff.brand = call.param("brand_name");
            stuff.intro = call.param("stuff_intro");
            stuff.appId = call.param("app_id");
            stuff.bundle = call.param("bundle");
            stuff.version = call.param("version");
            stuff.downloadUrl = call.param("download_url");
            stuff.openUrl = call.param("open_url");
            stuff.avatar = newAvatar(call, stuff.gallery, stuff.avatar, call.param("stuff_avatar"), user);
            return Call.ok();
        });
    }

    private static Store.Habit habit(Call call) {
        Store.Habit habit = call.store.habit(call.intParam("habit_id", -1));
        if (habit == null) {
            throw new ReplacementServer.Fail("NOT_FOUND", "习惯不存在");
        }
        return habit;
    }

    private static Store.Stuff stuff(Call call) {
        Store.Stuff stuff = call.store.stuff(call.intParam("stuff_id", -1));
        if (stuff == null) {
            throw new ReplacementServer.Fail("NOT_FOUND", "东西不存在");
        }
        return stuff;
    }

    private static String type(Store.Stuff stuff) {
        return stuff.type == null ? "COMMON" : stuff.type;
    }

    /** The brand before the base name, as a stuff is shown in lists and its detail. */
    private static String displayName(Store.Stuff stuff) {
        return stuff.brand == null || stuff.brand.trim().isEmpty() ? stuff.name : stuff.brand + " " + stuff.name;
    }

    private static float average(Store.Stuff stuff) {
        if (stuff.scores.isEmpty()) {
            return 0f;
        }
        float sum = 0;
        for (int score : stuff.scores.values()) {
            sum += score;
        }
        return Math.round(sum / stuff.scores.size() * 10) / 10f;
    }

    private static Map<String, Object> listed(Store.Stuff stuff) {
        return map("id", stuff.id, "name", displayName(stuff), "avatar", stuff.avatar, "score", average(stuff),
                "type", type(stuff));
    }

    /** An avatar sent that differs from the current one replaces it and joins the gallery. */
    private static String newAvatar(Call call, List<Store.GalleryImage> gallery, String current, String sent,
            Store.User user) {
        if (sent == null || sent.isEmpty() || sent.equals(current)) {
            return current;
        }
        Store.GalleryImage image = new Store.GalleryImage();
        image.id = call.store.newId();
        image.avatar = sent;
        image.userId = user.id;
        gallery.add(image);
        return sent;
    }

    private static Map<String, Object> gallery(Call call, List<Store.GalleryImage> gallery) {
        int perPage = Math.max(1, call.intParam("per_page", 10));
        int pageNo = Math.max(1, call.intParam("page_no", 1));
        List<Object> items = new ArrayList<>();
        for (int i = (pageNo - 1) * perPage; i < Math.min(gallery.size(), pageNo * perPage); i++) {
            Store.GalleryImage image = gallery.get(i);
            Store.User user = call.store.user(image.userId);
            items.add(map("avatar_id", image.id, "avatar", image.avatar, "admin_id", image.userId,
                    "admin_name", user == null ? null : user.name, "admin_avatar", user == null ? null : user.avatar));
        }
        return Call.ok("total_num", gallery.size(), "gallery", items, "page_no", pageNo, "per_page", perPage);
    }

    /** One page of list (1-based page number in pageKey) under listKey, with cur_page and total_page. */
    private static Map<String, Object> page(Call call, List<Object> list, String pageKey, int defaultPerPage,
            String listKey) {
        int perPage = Math.max(1, call.intParam("per_page", defaultPerPage));
        int page = Math.max(1, call.intParam(pageKey, 1));
        int from = Math.min(list.size(), (page - 1) * perPage);
        int to = Math.min(list.size(), page * perPage);
        int totalPage = (list.size() + perPage - 1) / perPage;
        return Call.ok(listKey, new ArrayList<>(list.subList(from, to)), "cur_page", page, "total_page", totalPage);
    }
}
