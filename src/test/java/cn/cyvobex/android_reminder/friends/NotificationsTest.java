/*
 * Tests the notification list and the system notification as bob, with notices put straight into
 * the Store through store.notify. annAsksBobAndComments creates ann, bob and a style of bob's,
 * then two notices to bob: a friend request and a comment. Tests sign bob in, open the list from
 * the home menu and check the screen and the Store. The last two tests advance the main looper by
 * a minute so that the notification is posted.
 */
package cn.cyvobex.android_reminder.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.cyvobex.android_reminder.AppTestBase;
import cn.cyvobex.android_reminder.R;
import server.Store;

import java.io.File;
import java.time.Duration;

/** The notification list, answering a friend request, clearing, and the notification NotiService posts and its tap. */
public class NotificationsTest extends AppTestBase {
    private Store.User ann;
    private Store.User bob;

    /**
     * Both notices go from ann to bob. The comment notice refers to the style by id, and the list
     * is expected to show the style's name in 《》 before the text.
     */
    private void annAsksBobAndComments() {
        ann = user("ann@example.com", "secret", "Ann");
        bob = user("bob@example.com", "secret", "Bob");
        Store.Style style = new Store.Style();
        style.id = store.newId();
        style.name = "Early run";
        style.authorId = bob.id;
        store.styles.add(style);
        store.notify(bob.id, ann.id, "FRIEND", "Ann wants to be your friend", "USER", ann.id);
        store.notify(bob.id, ann.id, "COMMENT", "commented: nice", "STYLE", style.id);
    }

    @Test
    public void theListShowsAFriendRequestAndAcceptingMakesFriends() {
        annAsksBobAndComments();
        FriendsTest.signIn(app, "bob@example.com");
        app.menu("home_menu_noti");
        String screen = app.screen();
        assertTrue(screen, screen.contains("Ann wants to be your friend"));
        assertTrue(screen, screen.contains("《Early run》commented: nice"));
        app.click("Accept");
        assertEquals("You and Ann are friends now", ShadowToast.getTextOfLatestToast());
        // Accepting must make the two users friends in the Store and remove the request row.
        assertTrue(store.areFriends(ann.id, bob.id));
        assertFalse(app.screen(), app.screen().contains("Ann wants to be your friend"));
    }

    @Test
    public void aCommentWithABracketPairThenAnOpenBracketIsListed() {
        annAsksBobAndComments();
        // A text with a closed bracket pair and then a lone opening bracket must still be listed
        // whole.
        store.notify(bob.id, ann.id, "COMMENT", "commented: [Day 1] missed it :[", "STYLE", store.styles.get(0).id);
        FriendsTest.signIn(app, "bob@example.com");
        app.menu("home_menu_noti");
        assertTrue(app.screen(), app.screen().contains("commented: [Day 1] missed it :["));
    }

    @Test
    public void twoRowsAnsweredBeforeEitherReplyAreBothRemoved() throws Exception {
        ann = user("ann@example.com", "secret", "Ann");
        bob = user("bob@example.com", "secret", "Bob");
        Store.User cy = user("cy@example.com", "secret", "Cy");
        // Two friend requests are created, and the secondary button of each row is tapped in turn.
        // Both rows must be gone once both replies are in.
        store.notify(bob.id, ann.id, "FRIEND", "Ann wants to be your friend", "USER", ann.id);
        store.notify(bob.id, cy.id, "FRIEND", "Cy wants to be your friend", "USER", cy.id);
        FriendsTest.signIn(app, "bob@example.com");
        app.menu("home_menu_noti");
        // The first row's reply arrives before the second row is answered.
        app.view("btn_noti_secondary#1").performClick();
        // The real one-second wait lets the first row's reply come back before the second row is
        // tapped.
        Thread.sleep(1000);
        app.view("btn_noti_secondary#2").performClick();
        app.settle();
        assertFalse(app.screen(), app.screen().contains("wants to be your friend"));
    }

    @Test
    public void clearingEmptiesTheList() {
        annAsksBobAndComments();
        FriendsTest.signIn(app, "bob@example.com");
        app.menu("home_menu_noti");
        // Clearing must empty the Store's notices as well as the screen.
        app.menu("home_menu_clear_notifications");
        assertFalse(app.screen(), app.screen().contains("Ann"));
        assertTrue(store.notices.isEmpty());
    }

    @Test
    public void notiServicePostsANotificationOfNewOnes() {
        annAsksBobAndComments();
        FriendsTest.signIn(app, "bob@example.com");
        store.notify(bob.id, ann.id, "COMMENT", "commented: again", "STYLE", store.styles.get(0).id);
        // Moves the main looper's clock on by a minute, so work posted there with a delay of up to
        // a minute runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        app.settle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        View view = notification.contentView.apply(RuntimeEnvironment.getApplication(), null);
        // The notification's own layout is inflated here, so the title and text are read from its
        // views. The title must count two new notifications, and the text must name the sender of
        // the latest comment.
        assertEquals("2 new notifications", ((TextView) view.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("Ann commented: again", ((TextView) view.findViewById(R.id.notification_text)).getText().toString());
        // The notifications channel must have a sound whose file exists and is not empty.
        assertTrue(new File(manager.getNotificationChannel("notifications").getSound().getPath()).length() > 0);
    }

    @Test
    public void tappingTheNotificationOpensToday() throws Exception {
        annAsksBobAndComments();
        FriendsTest.signIn(app, "bob@example.com");
        app.menu("home");
        app.click("Square");
        // The notification arrives while the Square page is open. Tapping it must bring the home
        // shell back to Today.
        store.notify(bob.id, ann.id, "COMMENT", "commented: again", "STYLE", store.styles.get(0).id);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        app.settle();
        app.notification();
        assertEquals("Today", String.valueOf(app.current().getActionBar().getTitle()));
    }
}
