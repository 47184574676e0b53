/*
 * Replacement server (see ReplacementServer): creating and editing life styles (drafts, meta, tasks, commit) and habit/stuff completion.
 * A draft is kept per user under its action_id until it is committed; committing publishes it into
 * Store.styles with its tasks, creating the habits and stuffs its tasks name.
 */
package server;

import static server.Call.map;
import static server.Call.string;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class UgcApi {
    private UgcApi() {
    }

    static void register(ReplacementServer server) {
        server.route("/app-ugc/start-new-style", call -> {
            Store.StyleDraft draft = newDraft(call.store, call.requireUser());
            return Call.ok("action_id", draft.actionId);
        });
        server.route("/app-ugc/start-edit-style", call -> {
            Store.User user = call.requireUser();
            Store.Style style = call.store.style(call.intParam("style_id", -1));
            if (style == null) {
                throw new ReplacementServer.Fail("FAIL", "生活方式不存在");
            }
            if (style.authorId != user.id) {
                throw new ReplacementServer.Fail("FAIL", "只能编辑自己创建的生活方式");
            }
            Store.StyleDraft draft = newDraft(call.store, user);
            draft.styleId = style.id;
            draft.metaSet = true;
            draft.name = style.name;
            draft.goal = style.goal;
            draft.avatar = style.img;
            draft.keywords = style.keywords;
            draft.totalDays = style.days;
            draft.categoryId = style.categoryId;
            draft.isPrivate = style.isPrivate;
            draft.tasks.addAll(style.tasks);
            List<Object> tasks = new ArrayList<>();
            for (Store.StyleTask task : draft.tasks) {
                tasks.add(taskJson(call.store, task));
            }
            return Call.ok("action_id", draft.actionId, "style_meta", metaJson(draft), "style_tasks", tasks);
        });
        server.route("/app-ugc/edit-style-meta", call -> {
            Store.StyleDraft draft = draft(call);
            String name = call.required("name").trim();
            for (Store.Style style : call.store.styles) {
                if (style.id != draft.styleId && name.equals(style.name)) {
                    throw new ReplacementServer.Fail("FAIL", "生活方式名称被占用");
                }
            }
            draft.name = name;
            draft.goal = call.param("goal");
            draft.avatar = call.param("avatar");
            draft.keywords = call.param("keywords");
            draft.totalDays = call.intParam("total_days", 0);
            draft.categoryId = call.intParam("category_id", 0);
            draft.isPrivate = "true".equals(call.param("is_private"));
            draft.metaSet = true;
            return Call.ok();
        });
        server.route("/app-ugc/edit-style-newtask", call -> {
            Store.StyleDraft draft = draft(call);
            Store.User user = call.requireUser();
            String name = call.required("name").trim();
            Store.StyleTask task = null;
            int taskId = call.intParam("task_id", -1);
            for (Store.StyleTask old : draft.tasks) {
                if (old.id == taskId) {
                    task = old;
                }
            }
            if (task == null) {
                task = new Store.StyleTask();
                task.id = call.store.newId();
                draft.tasks.add(task);
            } else {
                // The published style keeps its own task until the draft is committed.
                Store.StyleTask copy = new Store.StyleTask();
                copy.id = task.id;
                draft.tasks.set(draft.tasks.indexOf(task), copy);
                task = copy;
            }
            task.img = call.param("img_url");
            task.habitId = habitNamed(call.store, name, task.img, user).id;
            String rule = call.param("rule");
            task.rule = rule == null || rule.isEmpty() ? null : ReplacementServer.GSON.fromJson(rule, int[][].class);
            if (task.rule != null && task.rule.length > 4 && task.rule[3].length > 0 && task.rule[4].length > 0) {
                task.time = String.format(Locale.US, "%02d:%02d", task.rule[3][0], task.rule[4][0]);
            }
            task.stuffIds = new ArrayList<>();
            String stuffs = call.param("stuffs");
            if (stuffs != null && !stuffs.isEmpty()) {
                for (JsonElement element : JsonParser.parseString(stuffs).getAsJsonArray()) {
                    task.stuffIds.add(stuffFor(call.store, element.getAsJsonObject(), user).id);
                }
            }
            task.stuffId = task.stuffIds.isEmpty() ? 0 : task.stuffIds.get(0);
            return Call.ok("task_id", task.id);
        });
        server.route("/app-ugc/edit-style-rmtask", call -> {
            Store.StyleDraft draft = draft(call);
            int taskId = Integer.parseInt(call.required("task_id").trim());
            if (!draft.tasks.removeIf(task -> task.id == taskId)) {
                throw new ReplacementServer.Fail("FAIL", "任务不存在");
            }
            return Call.ok();
        });
        server.route("/app-ugc/edit-style-commit", call -> {
            Store.StyleDraft draft = draft(call);
            if (!draft.metaSet) {
                throw new ReplacementServer.Fail("FAIL", "生活方式还没有名称");
            }
            Store.Style style = call.store.style(draft.styleId);
            if (style == null) {
                style = new Store.Style();
                style.id = call.store.newId();
                style.authorId = draft.userId;
                style.created = System.currentTimeMillis();
                call.store.styles.add(style);
            }
            style.name = draft.name;
            style.goal = draft.goal;
            style.img = draft.avatar;
            style.keywords = draft.keywords;
            style.days = draft.totalDays;
            style.categoryId = draft.categoryId;
            style.isPrivate = draft.isPrivate;
            style.tasks = new ArrayList<>(draft.tasks);
            if ("true".equals(call.param("follow")) && !style.followers.contains(draft.userId)) {
                style.followers.add(draft.userId);
                style.followedAt.put(draft.userId, System.currentTimeMillis());
            }
            call.store.drafts.remove(draft);
            return Call.ok("id", style.id);
        });
        server.route("/app-ugc/ajax-get-habits", call -> {
            String keywords = lower(call.param("keywords"));
            List<Object> list = new ArrayList<>();
            for (Store.Habit habit : call.store.habits) {
                if (habit.name != null && habit.name.toLowerCase(Locale.ROOT).contains(keywords)) {
                    list.add(map("id", habit.id, "name", habit.name, "avatar", habit.avatar));
                }
            }
            return Call.ok("list", list);
        });
        server.route("/app-ugc/ajax-get-stuffs", call -> {
            String basename = lower(call.param("basename"));
            String brand = lower(call.param("brand"));
            List<Object> list = new ArrayList<>();
            for (Store.Stuff stuff : call.store.stuffs) {
                if (lower(stuff.name).contains(basename) && lower(stuff.brand).contains(brand)) {
                    list.add(map("id", stuff.id, "brand", stuff.brand, "basename", stuff.name, "img_url", stuff.avatar));
                }
            }
            return Call.ok("list", list);
        });
    }

    private static Store.StyleDraft newDraft(Store store, Store.User user) {
        Store.StyleDraft draft = new Store.StyleDraft();
        draft.actionId = UUID.randomUUID().toString();
        draft.userId = user.id;
        store.drafts.add(draft);
        return draft;
    }

    /** The signed-in user's draft named by action_id. */
    private static Store.StyleDraft draft(Call call) {
        Store.User user = call.requireUser();
        String actionId = call.required("action_id");
        for (Store.StyleDraft draft : call.store.drafts) {
            if (draft.actionId.equals(actionId) && draft.userId == user.id) {
                return draft;
            }
        }
        throw new ReplacementServer.Fail("FAIL", "编辑已失效，请重新开始");
    }

    private static Store.Habit habitNamed(Store store, String name, String avatar, Store.User user) {
        for (Store.Habit habit : store.habits) {
            if (name.equals(habit.name)) {
                return habit;
            }
        }
        Store.Habit habit = new Store.Habit();
        habit.id = store.newId();
        habit.name = name;
        habit.avatar = avatar;
        habit.authorId = user.id;
        store.habits.add(habit);
        return habit;
    }

    /** The stored stuff with the sent one's type, brand and name, made when there is none. */
    private static Store.Stuff stuffFor(Store store, JsonObject sent, Store.User user) {
        String type = string(sent, "type");
        String brand = string(sent, "brand");
        String name = string(sent, "basename");
        for (Store.Stuff stuff : store.stuffs) {
            if (same(type, stuff.type) && same(brand, stuff.brand) && same(name, stuff.name)) {
                return stuff;
            }
        }
        Store.Stuff stuff = new Store.Stuff();
        stuff.id = store.newId();
        stuff.type = type;
        stuff.brand = brand;
        stuff.name = name;
        stuff.avatar = string(sent, "img_url");
        stuff.appId = string(sent, "app_id");
        stuff.bundle = string(sent, "bundle");
        stuff.version = string(sent, "version");
        stuff.downloadUrl = string(sent, "download_url");
        stuff.openUrl = string(sent, "open_url");
        stuff.authorId = user.id;
        store.stuffs.add(stuff);
        return stuff;
    }

    private static Map<String, Object> metaJson(Store.StyleDraft draft) {
        return map("name", draft.name, "goal", draft.goal, "avatar", draft.avatar,
                "keywords", draft.keywords, "total_days", draft.totalDays,
                "category_id", draft.categoryId, "is_private", draft.isPrivate);
    }

    private static Map<String, Object> taskJson(Store store, Store.StyleTask task) {
        Store.Habit habit = store.habit(task.habitId);
        List<Object> stuffs = new ArrayList<>();
        for (int id : task.stuffIds) {
            Store.Stuff stuff = store.stuff(id);
            if (stuff != null) {
                stuffs.add(map("id", stuff.id, "type", stuff.type, "brand", stuff.brand,
                        "basename", stuff.name, "img_url", stuff.avatar, "app_id", stuff.appId,
                        "bundle", stuff.bundle, "version", stuff.version,
                        "download_url", stuff.downloadUrl, "open_url", stuff.openUrl));
            }
        }
        int[][] rule = task.rule != null ? task.rule : new int[][] { { -1 }, { -1 }, { -2 }, { 9 }, { 0 } };
        return map("type", "habit", "task_id", task.id, "name", habit == null ? null : habit.name,
                "img_url", task.img != null ? task.img : habit == null ? null : habit.avatar,
                "rule", rule, "stuffs", stuffs);
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private static String lower(String text) {
        return text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
    }
}
