/*
 * Fills a TextView with a comment count taken from a JSON response: the "comments_count" value is
 * shown in bold, followed by the comment_count string resource minus its first character. If the
 * body is not JSON or lacks that key, the view is left unchanged and the exception is only
 * printed.
 */
package cn.cyvobex.android_reminder.http;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;

import org.json.JSONException;
import org.json.JSONObject;

final class CommentCountCallback extends ResultCallback<String> {
    private final TextView commentView;

    CommentCountCallback(TextView commentView) {
        super();
        this.commentView = commentView;
    }

    @Override
    public void onSuccess(String t) {
        String commentCount;
        try {
            JSONObject jObject = new JSONObject(t);
            commentCount = jObject.getString("comments_count");
            String comment = commentView.getResources().getString(R.string.comment_count);
            SpannableString span = new SpannableString(commentCount);
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, commentCount.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Clearing the view first keeps repeated loads from piling up text.
            commentView.setText("");
            commentView.append(span);
            // For a count of 5 and a resource of n characters, the view shows a bold "5" followed
            // by the resource's last n-1 characters.
            commentView.append(comment.substring(1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.onSuccess(t);
    }
}
