/*
 * Replacement server (see ReplacementServer): today's task list sync and task sharing.
 */
package server;

import static server.Call.string;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TaskApi {
    /** How long a task waits to be done, in seconds: the 90 minutes the app counts down. */
    static final int TASK_WAIT_SECONDS = 90 * 60;

    private TaskApi() {
    }

    static void register(ReplacementServer server) {
        server.route("/app-tasklist/sync", TaskApi::sync);
        server.route("/app-user/frontend-share", TaskApi::frontendShare);
    }

    /**
     * Takes the changes in "list" (pub_id, status done/deleted/undo, comment, img, done_time),
     * then answers today's tasks of every style the user follows, each with the user's status.
     */
    private static Object sync(Call call) {
        Store.User user = call.requireUser();
        String list = call.param("list");
        if (list != null && !list.isEmpty()) {
            for (JsonElement element : JsonParser.parseString(list).getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                String pubId = string(item, "pub_id");
                if (pubId == null || !pubId.startsWith(today() + "-")) {
                    continue;
                }
                Store.TaskState state = call.store.taskState(user.id, pubId);
                if (state == null) {
                    state = new Store.TaskState();
                    state.userId = user.id;
                    state.pubId = pubId;
                    call.store.taskStates.add(state);
                }
                state.status = string(item, "status");
                state.comment = string(item, "comment");
                state.img = string(item, "img");
                state.doneTime = item.has("done_time") ? item.get("done_time").getAsLong() : 0;
            }
        }
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (Store.Style style : call.store.styles) {
            if (!style.followers.contains(user.id)) {
                continue;
            }
            for (Store.StyleTask task : style.tasks) {
                tasks.add(task(call.store, user, style, task));
            }
        }
        return Call.ok("tasks", tasks);
    }

    private static Map<String, Object> task(Store store, Store.User user, Store.Style style, Store.StyleTask task) {
        String pubId = today() + "-" + style.id + "-" + task.id;
        Store.TaskState state = store.taskState(user.id, pubId);
        Store.Habit habit = store.habit(task.habitId);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("type", "habit");
        answer.put("task_type", "HABIT");
        answer.put("pub_id", pubId);
        answer.put("status", state == null || state.status == null ? "undo" : state.status);
        answer.put("style_id", style.id);
        answer.put("style_name", style.name);
        answer.put("style_img", style.img);
        answer.put("habit_id", task.habitId);
        answer.put("habit_name", habit == null ? task.desc : habit.name);
        answer.put("task_img", habit == null ? null : habit.avatar);
        answer.put("timestamp", LocalDate.now().atTime(LocalTime.parse(task.time))
                .atZone(ZoneId.systemDefault()).toEpochSecond());
        answer.put("task_wait_time", TASK_WAIT_SECONDS);
        answer.put("task_exist_time", TASK_WAIT_SECONDS);
        if (state != null) {
            answer.put("leaveWord", state.comment);
            answer.put("shareImg", state.img);
        }
        List<Map<String, Object>> stuffs = new ArrayList<>();
        Store.Stuff stuff = store.stuff(task.stuffId);
        if (stuff != null) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", stuff.id);
            item.put("basename", stuff.name);
            item.put("brand", stuff.brand);
            item.put("type", stuff.type);
            item.put("img_url", stuff.avatar);
            stuffs.add(item);
        }
        answer.put("stuffs", stuffs);
        return answer;
    }

    /** Records that the user shared an item (item_id, item_type) to a platform (share_type). */
    private static Object frontendShare(Call call) {
        Store.User user = call.requireUser();
        Store.Share share = new Store.Share();
        share.userId = user.id;
        share.itemId = call.intParam("item_id", 0);
        share.itemType = call.required("item_type");
        share.shareType = call.required("share_type");
        share.time = System.currentTimeMillis() / 1000;
        call.store.shares.add(share);
        int count = 0;
        for (Store.Share each : call.store.shares) {
            if (each.itemId == share.itemId && each.itemType.equals(share.itemType)) {
                count++;
            }
        }
        return Call.ok("share_count", count);
    }

    static String today() {
        return LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    }
}
