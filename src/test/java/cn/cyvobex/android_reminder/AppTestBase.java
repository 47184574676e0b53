/*
 * Gives each test its own Store, ReplacementServer and AppDriver. JUnit makes a new instance for
 * each test method, so the fields start fresh, and the @Before and @After methods start and stop
 * the server around every test. user() adds an account to the store the server was started with,
 * and unclosed() filters the leak reports.
 */
package cn.cyvobex.android_reminder;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;

import cn.sharesdk.framework.ShareSDK;
import com.alipay.sdk.app.k;

import server.ReplacementServer;
import server.Store;

/** Runs each test against a fresh replacement server on port 80, fresh stand-ins (no ShareSDK accounts, Alipay unpaid) and an AppDriver for the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final Store store = new Store();
    protected final AppDriver app = new AppDriver();
    protected ReplacementServer server;

    @Before
    public final void startServer() throws Exception {
        server = ReplacementServer.start(80, store);
        ShareSDK.clearAccounts();
        k.answerUnpaid();
    }

    @After
    public final void stopServer() {
        // @After runs even when the test fails, so port 80 is freed before the next test's server
        // binds it.
        server.stop();
    }

    protected Store.User user(String account, String password, String name) {
        Store.User user = new Store.User();
        user.id = store.newId();
        user.account = account;
        user.password = password;
        user.name = name;
        store.users.add(user);
        return user;
    }

    /** Where the named class opened what is still open (cursors, streams), as the host's CloseGuard saw it. */
    protected static String unclosed(String className) {
        StringBuilder sites = new StringBuilder();
        for (Throwable site : ShadowCloseGuard.getErrors()) {
            String trace = android.util.Log.getStackTraceString(site);
            // Matches on any part of the trace text, so a short name such as "Dao" also picks up
            // traces that name "DaoHelper".
            if (trace.contains(className)) {
                sites.append(trace);
            }
        }
        return sites.toString();
    }
}
