/*
 * Drives sign-in and the home shell against the replacement server. It covers password sign-in,
 * sign-in over TLS, relaunch with a saved session, session expiry and length, QQ sign-in through
 * ShareSDK, and the side menu with the action-bar items each home page offers. Each test creates
 * its user in the Store, launches, waits, and signs in with the signIn helper, which always uses
 * the same account.
 */
package cn.cyvobex.android_reminder.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.cyvobex.android_reminder.AppTestBase;
import cn.cyvobex.android_reminder.ui.FindFriendsActivity;
import cn.cyvobex.android_reminder.ui.HomeActivity;
import cn.cyvobex.android_reminder.ui.LifeStyleDetailActivity;
import cn.cyvobex.android_reminder.ui.login.LoginActivity;
import cn.cyvobex.android_reminder.ui.login.LoginReActivity;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;
import server.ReplacementServer;
import server.Store;

/** Sign-in, the start that follows it, logout, the expired session, a sign-in a page asks for, and the home shell's side menu and action-bar items. */
public class SignInTest extends AppTestBase {

    /**
     * Types the fixed account and the given password, then taps login. Callers read the outcome
     * from the current activity or the latest toast.
     */
    private void signIn(String password) {
        app.type("login_account_input", "ann@example.com");
        app.type("login_password_input", password);
        app.click("login_button");
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneReachesHome() {
        user("ann@example.com", "secret", "Ann");
        app.launch();
        app.settle();
        assertEquals(LoginActivity.class, app.current().getClass());
        signIn("guess");
        assertEquals(LoginActivity.class, app.current().getClass());
        // A wrong password keeps LoginActivity open and shows this toast.
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        signIn("secret");
        assertEquals(HomeActivity.class, app.current().getClass());
    }

    @Test
    public void signInReachesTheServerOverTls() throws Exception {
        server.stop();
        // Nothing answers plain HTTP on port 80 now: the server listens on 8080 and, with TLS, on 443.
        server = ReplacementServer.start(8080, store);
        user("ann@example.com", "secret", "Ann");
        app.launch();
        app.settle();
        signIn("secret");
        assertEquals(HomeActivity.class, app.current().getClass());
    }

    @Test
    public void relaunchGoesHomeUntilLogoutOrExpiry() {
        user("ann@example.com", "secret", "Ann");
        app.launch();
        app.settle();
        signIn("secret");
        // relaunch returns the activity a fresh start lands on, which is HomeActivity while the
        // session lasts.
        assertEquals(HomeActivity.class, app.relaunch().getClass());
        store.expireSessions();
        // Once the Store has expired the sessions, a relaunch lands on LoginReActivity, and
        // signing in there returns home.
        assertEquals(LoginReActivity.class, app.relaunch().getClass());
        signIn("secret");
        assertEquals(HomeActivity.class, app.current().getClass());
        // Logging out drops the session, so even a relaunch starts at LoginActivity.
        app.menu("home_menu_logout");
        assertEquals(LoginActivity.class, app.current().getClass());
        assertEquals(LoginActivity.class, app.relaunch().getClass());
    }

    @Test
    public void sessionEndingWithinTenMinutesIsNotKeptAcrossRelaunch() {
        // A five-minute session is within the ten minutes named by the test. Sign-in still reaches
        // home, but a relaunch returns to LoginActivity.
        store.sessionSeconds = 5 * 60;
        user("ann@example.com", "secret", "Ann");
        app.launch();
        app.settle();
        signIn("secret");
        assertEquals(HomeActivity.class, app.current().getClass());
        assertEquals(LoginActivity.class, app.relaunch().getClass());
    }

    @Test
    public void qqSignInMakesOneUserForItsOpenId() {
        // There is one QZone account, open id qq-7. Signing in with it twice must leave a single
        // Store user, named after the account.
        ShareSDK.addAccount(QZone.NAME, "qq-7", "Qin", null);
        app.launch();
        app.settle();
        app.click("login_qq_button");
        assertEquals(HomeActivity.class, app.current().getClass());
        app.menu("home_menu_logout");
        app.click("login_qq_button");
        assertEquals(HomeActivity.class, app.current().getClass());
        assertEquals(1, store.users.size());
        assertEquals("Qin", store.users.get(0).name);
    }

    @Test
    public void sideMenuSwitchesHomePages() {
        user("ann@example.com", "secret", "Ann");
        app.launch();
        app.settle();
        signIn("secret");
        // Sign-in opens the Today page, and the home menu shows the user's name.
        assertEquals("Today", String.valueOf(app.current().getActionBar().getTitle()));
        app.menu("home");
        assertTrue(app.screen(), app.screen().contains("Ann"));
        app.click("Square");
        assertEquals("Square", String.valueOf(app.current().getActionBar().getTitle()));
        app.menu("home");
        app.click("Today");
        assertEquals("Today", String.valueOf(app.current().getActionBar().getTitle()));
        // Re-created from its saved state, as after the process was ended, it shows one page.
        app.stack.get(app.stack.size() - 1).recreate();
        // content_frame must hold one child, so the restored page is not added twice.
        app.settle();
        assertEquals(1, ((ViewGroup) app.view("content_frame")).getChildCount());
    }

    @Test
    public void signInAskedForByAPageReturnsToIt() {
        // With the same five-minute session, tapping the style owner's image opens LoginActivity.
        // Signing in there must return to LifeStyleDetailActivity rather than to home.
        store.sessionSeconds = 5 * 60;
        Store.Style style = new Store.Style();
        style.id = store.newId();
        style.name = "Early run";
        style.authorId = user("ann@example.com", "secret", "Ann").id;
        store.styles.add(style);
        app.launch();
        app.settle();
        signIn("secret");
        app.menu("home");
        app.click("Square");
        app.click("Early run");
        app.click("ownerImage");
        assertEquals(LoginActivity.class, app.current().getClass());
        signIn("secret");
        assertEquals(LifeStyleDetailActivity.class, app.current().getClass());
    }

    @Test
    public void homeMenuShowsRefreshOnTodayAndFindFriendsOnFriends() {
        user("ann@example.com", "secret", "Ann");
        app.launch();
        app.settle();
        signIn("secret");
        // app.menu throws IllegalStateException for an item missing from the current action bar.
        // Today offers refresh but not find-friends, and Friends offers the reverse.
        app.menu("home_menu_refresh");
        assertThrows(IllegalStateException.class, () -> app.menu("home_menu_find_friends"));
        app.menu("home");
        app.click("Friends");
        assertThrows(IllegalStateException.class, () -> app.menu("home_menu_refresh"));
        app.menu("home_menu_find_friends");
        assertEquals(FindFriendsActivity.class, app.current().getClass());
    }
}
