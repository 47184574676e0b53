/*
 * Replacement server (see ReplacementServer): comments, their counts and likes.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CommentApi {
    private CommentApi() {
    }

    static void register(ReplacementServer server) {
        Store store = server.store;
        server.route("/app-forum/comment/get", call -> {
            Store.User me = call.user();
            List<Store.Comment> found = subject(store, call);
            int perPage = Math.max(1, call.intParam("per_page", 10));
            int page = Math.max(1, call.intParam("page_num", 1));
            List<Map<String, Object>> list = new ArrayList<>();
            // Newest first.
            for (int i = found.size() - 1 - (page - 1) * perPage, n = 0; i >= 0 && n < perPage; i--, n++) {
                list.add(entry(store, found.get(i), me));
            }
            return Call.ok("cur_page", page, "total_page", (found.size() + perPage - 1) / perPage, "list", list);
        });
        server.route("/app-forum/comment/get_num", call ->
                Call.ok("comments_count", subject(store, call).size()));
        server.route("/app-forum/comment/add", call -> {
            Store.User me = call.requireUser();
            Store.Comment comment = new Store.Comment();
            comment.ptype = call.required("ptype");
            comment.pid = call.intParam("pid", 0);
            comment.content = call.required("content");
            comment.authorId = me.id;
            comment.time = System.currentTimeMillis() / 1000;
            int refer = call.intParam("refer", 0);
            if (refer > 0) {
                Store.Comment referred = store.comment(refer);
                if (referred == null) {
                    throw new ReplacementServer.Fail("NOT_FOUND", "no such comment");
                }
                comment.referId = referred.id;
                comment.referUid = referred.authorId;
                comment.referContent = referred.content;
            }
            comment.id = store.newId();
            store.comments.add(comment);
            // The author of the style, habit or stuff commented on hears of it (NotifyApi).
            int authorId = comment.ptype.equals("style") && store.style(comment.pid) != null ? store.style(comment.pid).authorId
                    : comment.ptype.equals("habit") && store.habit(comment.pid) != null ? store.habit(comment.pid).authorId
                    : comment.ptype.equals("stuff") && store.stuff(comment.pid) != null ? store.stuff(comment.pid).authorId : 0;
            if (authorId != 0 && authorId != me.id) {
                store.notify(authorId, me.id, "COMMENT", "commented: " + comment.content, comment.ptype.toUpperCase(), comment.pid);
            }
            return Call.ok("comment_id", comment.id);
        });
        server.route("/app-forum/comment/good", call -> {
            Store.User me = call.requireUser();
            Store.Comment comment = existing(store, call);
            comment.goods.remove(Integer.valueOf(me.id));
            if (!"true".equals(call.param("cancel"))) {
                comment.goods.add(me.id);
            }
            return Call.ok("good_num", comment.goods.size());
        });
        server.route("/app-forum/comment/del", call -> {
            Store.User me = call.requireUser();
            Store.Comment comment = existing(store, call);
            if (comment.authorId != me.id) {
                throw new ReplacementServer.Fail("NO_PERMISSION", "only its author can delete a comment");
            }
            store.comments.remove(comment);
            return Call.ok();
        });
    }

    private static List<Store.Comment> subject(Store store, Call call) {
        String ptype = call.required("ptype");
        int pid = call.intParam("pid", 0);
        List<Store.Comment> found = new ArrayList<>();
        for (Store.Comment comment : store.comments) {
            if (comment.ptype.equals(ptype) && comment.pid == pid) {
                found.add(comment);
            }
        }
        return found;
    }

    private static Store.Comment existing(Store store, Call call) {
        Store.Comment comment = store.comment(call.intParam("comment_id", 0));
        if (comment == null) {
            throw new ReplacementServer.Fail("NOT_FOUND", "no such comment");
        }
        return comment;
    }

    /** One comment in the fields of the app's CommentEntry. */
    private static Map<String, Object> entry(Store store, Store.Comment comment, Store.User me) {
        Store.User author = store.user(comment.authorId);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("author_id", comment.authorId);
        entry.put("author_name", author == null ? null : author.name);
        entry.put("author_avatar", author == null ? null : author.avatar);
        entry.put("comment_id", comment.id);
        entry.put("comment_content", comment.content);
        entry.put("comment_good", comment.goods.size());
        entry.put("comment_time", comment.time);
        entry.put("gooded", me != null && comment.goods.contains(me.id));
        if (comment.referId > 0) {
            Store.User referred = store.user(comment.referUid);
            entry.put("refer_id", comment.referId);
            entry.put("refer_uid", comment.referUid);
            entry.put("refer_uname", referred == null ? null : referred.name);
            entry.put("refer_content", comment.referContent);
        }
        return entry;
    }
}
