/*
 * Drives the comment screen for style 7 against the in-memory store. A comment from a second user
 * is seeded, the first user signs in, and CommentActivity is pushed onto the driver's stack with
 * the same type and pid extras. Each action is then checked twice: once on screen and once in
 * store.comments. That list keeps posting order, so its indexes follow the order comments were
 * added, while the on-screen list shows the newest first.
 */
package cn.cyvobex.android_reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.cyvobex.android_reminder.http.CommentCountLoader;
import cn.cyvobex.android_reminder.ui.CommentActivity;
import server.Store;

/** Comments on a style: the list, the empty-comment refusal, posting, like and unlike, replying and deleting. */
public class CommentTest extends AppTestBase {
    /**
     * Seeds a comment straight into the store on ptype "style" and pid 7, the same pair the
     * activity is opened with, so the comment appears in that list. Its id comes from
     * store.newId(), so it never clashes with ids given out later.
     */
    private Store.Comment comment(Store.User author, String content) {
        Store.Comment comment = new Store.Comment();
        comment.id = store.newId();
        comment.ptype = "style";
        comment.pid = 7;
        comment.authorId = author.id;
        comment.content = content;
        store.comments.add(comment);
        return comment;
    }

    /** Taps the row of the comment at that index, below the list's pull header. */
    private void tapComment(int index) {
        ListView list = (ListView) app.view("commentsList");
        // Adapter positions count the list's header views, so the index is shifted past them. For
        // example, one header and index 1 give position 2.
        int position = index + list.getHeaderViewsCount();
        // getChildAt takes an index among the rows on screen, so the first visible position is
        // subtracted. When the list is at the top, position 2 is the third child.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        app.settle();
    }

    @Test
    public void commentLikeReplyAndDeleteOnAStyle() {
        user("alice", "secret", "Alice");
        Store.Comment bobs = comment(user("bob", "secret", "Bob"), "Nice style");
        app.launch();
        app.settle();
        app.type("login_account_input", "alice");
        app.type("login_password_input", "secret");
        app.click("login_button");
        // The activity is built from the current activity with the extras the app would pass. It
        // is then added to app.stack so the driver's later clicks and screen reads reach it.
        Intent intent = new Intent(app.current(), CommentActivity.class).putExtra("type", "style").putExtra("pid", 7);
        app.stack.add(Robolectric.buildActivity(CommentActivity.class, intent).setup());
        app.settle();
        assertTrue(app.screen(), app.screen().contains("Bob") && app.screen().contains("Nice style"));

        // An empty input is refused before anything is sent: the toast shows and the store still
        // holds only the seeded comment.
        app.click("sendCommentBtn");
        assertTrue(app.screen(), app.screen().contains("toast: Comment can not be empty"));
        assertEquals(1, store.comments.size());

        app.type("commentInputText", "Me too");
        app.click("sendCommentBtn");
        assertEquals(2, store.comments.size());
        assertTrue(app.screen(), app.screen().contains("Me too"));

        // Newest first: index 0 is Alice's own comment, 1 is Bob's.
        tapComment(1);
        // Each tap opens that comment's menu. Like adds to the other user's goods, Delete on a
        // comment the user did not write is refused with the server's message, and Unlike empties
        // goods again.
        app.click("Like");
        assertEquals(1, bobs.goods.size());
        tapComment(1);
        app.click("Delete");
        assertTrue(app.screen(), app.screen().contains("toast: only its author can delete a comment"));
        tapComment(1);
        app.click("Unlike");
        assertEquals(0, bobs.goods.size());

        tapComment(0);
        app.click("Reply");
        assertEquals("Reply to Alice", String.valueOf(((TextView) app.view("commentInputText")).getHint()));
        app.type("commentInputText", "Thanks");
        app.click("sendCommentBtn");
        // store.comments now holds the seed, the user's own comment and then the reply, so index 2
        // is the reply and index 1 is the comment it answers.
        Store.Comment reply = store.comments.get(2);
        assertEquals(store.comments.get(1).id, reply.referId);
        assertTrue(app.screen(), app.screen().contains("Reply Alice: Thanks"));

        // With the reply added, row 0 is the reply and row 1 is "Me too". Deleting row 1 leaves
        // two stored comments.
        tapComment(1);
        app.click("Delete");
        assertEquals(2, store.comments.size());
        assertTrue(app.screen(), !app.screen().contains("Me too"));

        // A fresh TextView attached to no screen shows that the count text comes from the loader
        // alone. settle lets its request finish before the text is read.
        TextView count = new TextView(RuntimeEnvironment.getApplication());
        CommentCountLoader.loadCommentCount("style", 7, count);
        app.settle();
        assertEquals("2 comments", count.getText().toString());
    }
}
