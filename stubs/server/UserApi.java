/*
 * Replacement server (see ReplacementServer): sign-in, sign-out and the user's own info.
 * local-login takes email and passwd; open-login takes stype (the platform name), openid, nickname
 * and avatar, and creates the user on the first sign-in with that open id. Both set the session
 * cookie and answer stat LOGGED_IN with the fields of the app's LoginData.
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class UserApi {
    private UserApi() {
    }

    static void register(ReplacementServer server) {
        server.route("/app-user/local-login", call -> {
            Store.User user = call.store.userByAccount(call.required("email"));
            if (user == null || user.password == null || !user.password.equals(call.param("passwd"))) {
                throw new ReplacementServer.Fail("LOGIN_FAIL", "Wrong account or password");
            }
            call.startSession(user);
            return loginData(call.store, user, "duoc");
        });
        server.route("/app-user/open-login", call -> {
            String platform = call.required("stype");
            String openId = call.required("openid");
            Store.User user = call.store.userByOpenId(platform, openId);
            if (user == null) {
                user = new Store.User();
                user.id = call.store.newId();
                user.name = call.param("nickname");
                user.avatar = call.param("avatar");
                user.openIds.put(platform, openId);
                call.store.users.add(user);
            }
            call.startSession(user);
            return loginData(call.store, user, platform);
        });
        server.route("/app-user/logout", call -> {
            call.endSession();
            return Call.ok();
        });
        server.route("/app-user/get-info", call -> {
            Map<String, Object> answer = loginData(call.store, call.requireUser(), null);
            answer.put("stat", "DONE");
            return answer;
        });
        server.route("/app-user/detail", call -> {
            Store.User self = call.requireUser();
            Store.User user = call.store.user(call.intParam("user_id", self.id));
            if (user == null) {
                throw new ReplacementServer.Fail("NOT_FOUND", "No such user");
            }
            List<Map<String, Object>> follows = new ArrayList<>();
            for (Store.Style style : call.store.styles) {
                if (style.followers.contains(user.id) && (!style.isPrivate || user.id == self.id)) {
                    Map<String, Object> follow = new HashMap<>();
                    follow.put("style_id", style.id);
                    follow.put("style_name", style.name);
                    follow.put("style_avatar", style.img);
                    follow.put("total_days", style.days);
                    follow.put("is_private", style.isPrivate);
                    putProgress(call.store, style, user.id, follow);
                    follows.add(follow);
                }
            }
            return Call.ok("id", user.id, "name", user.name, "avatar", user.avatar, "shout", user.shout, "points", user.points,
                    "created_styles", createdStyles(call.store, user), "created_habits", createdHabits(call.store, user),
                    "created_stuffs", createdStuffs(call.store, user), "follow_styles", follows,
                    "is_friend", call.store.areFriends(self.id, user.id), "friends", call.store.friendIds(user.id).size());
        });
        server.route("/app-utils/info", call -> Call.ok("tasks", call.store.info.get("tasks"),
                "style", call.store.info.get("style")));
    }

    /** The answer of a sign-in: the user as the app's LoginData reads it. */
    private static Map<String, Object> loginData(Store store, Store.User user, String accountType) {
        Map<String, Object> answer = Call.ok("id", user.id, "name", user.name, "email", user.account,
                "avatar", user.avatar, "shout", user.shout, "created_styles", createdStyles(store, user),
                "created_habits", createdHabits(store, user), "created_stuffs", createdStuffs(store, user));
        answer.put("stat", "LOGGED_IN");
        if (accountType != null) {
            answer.put("account_type", accountType);
        }
        return answer;
    }

    /**
     * Adds a followed style's progress (the days on which the user did one of its tasks) and
     * done_rate (the share of its tasks given since following that the user did), from the task
     * states kept (pub ids are day-style-task).
     */
    private static void putProgress(Store store, Store.Style style, int userId, Map<String, Object> follow) {
        Set<String> days = new HashSet<>();
        int done = 0;
        for (Store.TaskState state : store.taskStates) {
            String[] pubId = state.pubId.split("-");
            if (state.userId == userId && "done".equals(state.status) && pubId[1].equals(String.valueOf(style.id))) {
                days.add(pubId[0]);
                done++;
            }
        }
        int given = StyleApi.curDay(style, userId) * style.tasks.size();
        follow.put("progress", days.size());
        follow.put("done_rate", given == 0 ? 0f : Math.min(1f, (float) done / given));
    }

    private static int createdStyles(Store store, Store.User user) {
        int count = 0;
        for (Store.Style style : store.styles) {
            count += style.authorId == user.id ? 1 : 0;
        }
        return count;
    }

    private static int createdHabits(Store store, Store.User user) {
        int count = 0;
        for (Store.Habit habit : store.habits) {
            count += habit.authorId == user.id ? 1 : 0;
        }
        return count;
    }

    private static int createdStuffs(Store store, Store.User user) {
        int count = 0;
        for (Store.Stuff stuff : store.stuffs) {
            count += stuff.authorId == user.id ? 1 : 0;
        }
        return count;
    }
}
