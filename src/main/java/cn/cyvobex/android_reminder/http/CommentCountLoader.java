/*
 * Starts an asynchronous GET for a comment count and lets CommentCountCallback write the result
 * into the given TextView. Each call builds its own AppHttpClient, so concurrent loads do not
 * share its callback or path.
 */
package cn.cyvobex.android_reminder.http;

import android.widget.TextView;

import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;

/**
 * <pre>
 * 加载评论数,并修改指定的{@link TextView}
 * </pre>
 */
public final class CommentCountLoader {

    public static void loadCommentCount(String articleId, int position, TextView commentView) {
        final RequestParams params = new RequestParams();

        params.put("ptype", articleId);
        // articleId goes out as "ptype" and position as "pid"; both become query parameters of the
        // GET.
        params.put("pid", String.valueOf(position));

        AppHttpClient client = new AppHttpClient();
        client.sendGet(Constants.GET_COMMENT_NUM, params, new CommentCountCallback(commentView));

    }

}
