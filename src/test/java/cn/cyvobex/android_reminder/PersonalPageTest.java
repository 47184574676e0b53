/*
 * Covers a user's personal page and the habits and stuffs that user created, with the screen
 * height fixed at 640dp for every test. Before each test, data() seeds one user and one style with
 * two habits. Each habit is tied to its own stuff through a style task, so the page counts two of
 * each. Tests open the page through openAlice, as owner or as a friend. They then check what the
 * driver shows, the store after rating and editing, paging of long lists, and which screen stays
 * on top when the server is stopped mid-flow.
 */
package cn.cyvobex.android_reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ReplacementServer;
import server.Store;

/** The personal page: a user's created habits and stuffs, their details, rating and editing. */
@Config(qualifiers = "h640dp")
public class PersonalPageTest extends AppTestBase {
    /**
     * Set fresh by data() before each test; the style collects the seeded tasks.
     */
    private Store.User alice;
    private Store.Style style;

    @Before
    public void data() {
        alice = user("alice", "secret", "Alice");
        style = new Store.Style();
        style.id = store.newId();
        style.name = "Healthy life";
        style.authorId = alice.id;
        store.styles.add(style);
        habit("Morning run", "Run 3km", stuff("Acme", "Running shoes"), style);
        habit("Read books", "Twenty pages", stuff("Lumo", "Reading lamp"), style);
    }

    /**
     * Stores a COMMON stuff authored by the seeded user. Its intro is derived from the name, so
     * "Reading lamp" gives "Helps with Reading lamp", which the stuff test looks for.
     */
    private Store.Stuff stuff(String brand, String name) {
        Store.Stuff stuff = new Store.Stuff();
        stuff.id = store.newId();
        stuff.brand = brand;
        stuff.name = name;
        stuff.type = "COMMON";
        stuff.intro = "Helps with " + name;
        stuff.authorId = alice.id;
        store.stuffs.add(stuff);
        return stuff;
    }

    /**
     * Stores the habit and links it to the stuff through a new task on the given style. The task
     * gets no id of its own.
     */
    private void habit(String name, String intro, Store.Stuff stuff, Store.Style style) {
        Store.Habit habit = new Store.Habit();
        habit.id = store.newId();
        habit.name = name;
        habit.intro = intro;
        habit.authorId = alice.id;
        store.habits.add(habit);
        Store.StyleTask task = new Store.StyleTask();
        task.habitId = habit.id;
        task.stuffId = stuff.id;
        task.time = "07:00";
        style.tasks.add(task);
    }

    /** Signs in and opens Alice's page: her own, or another user's way, through the friends list. */
    private void openAlice(String account) {
        app.launch();
        app.settle();
        app.type("login_account_input", account);
        app.type("login_password_input", "secret");
        app.click("login_button");
        app.menu("home");
        // Any other account reaches the page through the Friends tab, which needs a stored
        // friendship to that user, as the rating test adds.
        if (!account.equals("alice")) {
            app.click("Friends");
        }
        app.click("Alice");
    }

    private void openCreated(String account, String which) {
        openAlice(account);
        app.click("person_info_chuangjian_title");
        // which is the visible counter text, such as "2 Created habits", so it must match what the
        // store holds.
        app.click(which);
    }

    /** Gives the open stuff 4 stars. */
    private void rate() {
        app.click("rating_layout");
        // The rating bar takes the typed "4"; button0 then confirms the dialog.
        app.type("dialog_rating_rb", "4");
        app.click("button0");
    }

    /** Reads the screen once (a toast shows on one screen only) and checks it. */
    private void assertShows(Predicate<String> check) {
        String screen = app.screen();
        assertTrue(screen, check.test(screen));
    }

    @Test
    public void habitsShowDetailAndEditName() {
        openCreated("alice", "2 Created habits");
        assertShows(screen -> screen.contains("Morning run") && screen.contains("Read books"));

        app.click("Morning run");
        assertShows(screen -> screen.contains("Run 3km") && screen.contains("Acme Running shoes"));

        app.click("btn_menu");
        // An empty title must be refused with a toast, and the stored name must stay unchanged.
        app.type("habitEditTitle", "");
        app.click("commit_layout");
        assertShows(screen -> screen.contains("toast: 习惯标题不能为空！"));
        assertEquals("Morning run", store.habits.get(0).name);

        app.type("habitEditTitle", "Evening run");
        app.click("commit_layout");
        // A valid commit returns to the detail screen with the new name, and going back must show
        // the list with the old name gone.
        assertShows(screen -> screen.startsWith("[PersonalHabitsDetailActivity]") && screen.contains("Evening run"));
        app.back();
        assertShows(screen -> screen.contains("Evening run") && !screen.contains("Morning run"));
    }

    @Test
    public void stuffsShowDetailRateAndEditBrand() {
        openCreated("alice", "2 Created stuffs");
        assertShows(screen -> screen.contains("Acme Running shoes") && screen.contains("Lumo Reading lamp"));

        app.click("Lumo Reading lamp");
        assertShows(screen -> screen.contains("Helps with Reading lamp"));
        rate();
        // Scores are kept per user, so the owner's id maps to 4, and the detail shows the score as
        // 4.0.
        assertEquals(Integer.valueOf(4), store.stuffs.get(1).scores.get(alice.id));
        assertShows(screen -> screen.contains("4.0"));

        app.click("btn_menu");
        app.type("brandName", "Glow");
        app.click("commit_layout");
        assertShows(screen -> screen.contains("Glow Reading lamp"));
        app.back();
        assertShows(screen -> screen.contains("Glow Reading lamp") && !screen.contains("Lumo"));
    }

    @Test
    public void habitCameraPhotoIsSavedAndShowsOnItsDetail() throws Exception {
        openCreated("alice", "2 Created habits");
        app.click("Morning run");
        app.click("btn_menu");
        app.click("habitEditAvatar");
        app.click("Take a photo");
        app.camera();
        app.click("commit_layout");
        // The camera photo is uploaded on commit, so the habit's avatar becomes a URL under the
        // upload path.
        String avatar = store.habits.get(0).avatar;
        assertTrue(avatar, avatar.startsWith("http://cdn-app.example/upload/"));
        assertShows(screen -> screen.startsWith("[PersonalHabitsDetailActivity]"));
    }

    @Test
    public void scrollingOwnStuffsToTheThirdPageKeepsTheEarlierPages() {
        // 99 more stuffs plus the two seeded make 101. After two scrolls the grid must hold all of
        // them, so loading a later page must not drop earlier ones.
        for (int i = 3; i <= 101; i++) {
            stuff("Acme", "Item " + i);
        }
        openCreated("alice", "101 Created stuffs");
        app.scroll("grid_view");
        app.scroll("grid_view");
        assertEquals(101, ((GridView) app.view("grid_view")).getCount());
    }

    @Test
    public void loadingOwnHabitsToTheThirdPageKeepsTheEarlierPages() {
        for (int i = 3; i <= 101; i++) {
            // These habits reuse the first stuff. The list has header views, so the count is read
            // from the wrapped adapter and covers items only.
            habit("Habit " + i, "Daily", store.stuffs.get(0), style);
        }
        openCreated("alice", "101 Created habits");
        for (int page = 2; page <= 3; page++) {
            app.scroll("habitList");
            app.click("Load more");
        }
        // Two rounds of scroll and "Load more" fetch pages 2 and 3, and every one of the 101
        // habits must be in the adapter.
        assertEquals(101, ((HeaderViewListAdapter) ((ListView) app.view("habitList")).getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void anAppWithAnAdaptiveIconIsPickedAsTheStuffPicture() {
        // The package manager returns an adaptive icon for the app itself, and that app is then
        // picked in the chooser. The icon must end up as an uploaded picture, so the avatar
        // becomes an upload URL.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setUnbadgedApplicationIcon(
                RuntimeEnvironment.getApplication().getPackageName(),
                new AdaptiveIconDrawable(new ColorDrawable(Color.BLUE), new ColorDrawable(Color.WHITE)));
        openCreated("alice", "2 Created stuffs");
        app.click("Lumo Reading lamp");
        app.click("btn_menu");
        app.click("app_chooser_layout");
        app.click("Smart Reminder");
        app.click("commit_layout");
        String avatar = store.stuffs.get(1).avatar;
        assertTrue(avatar, avatar.startsWith("http://cdn-app.example/upload/"));
    }

    @Test
    public void tapsOnScreensWhoseItemCouldNotLoadKeepTheScreen() throws Exception {
        openCreated("alice", "2 Created habits");
        // Each block stops the server just before the step that needs it, then checks the expected
        // activity is still on top rather than closed.
        server.stop();
        app.click("Morning run");
        app.click("avatar2");
        assertShows(screen -> screen.startsWith("[PersonalHabitsDetailActivity]"));

        app.back();
        app.back();
        // A new server on port 80 over the same store brings back all the data seeded earlier.
        server = ReplacementServer.start(80, store);
        app.click("2 Created stuffs");
        app.click("Lumo Reading lamp");
        server.stop();
        app.click("btn_menu");
        // Restarted before the chooser, so only loading the edit screen's item fails while the
        // server is down.
        server = ReplacementServer.start(80, store);
        app.click("app_chooser_layout");
        app.click("Smart Reminder");
        app.click("avatar_picker");
        app.click("Take a photo");
        app.camera();
        assertShows(screen -> screen.startsWith("[StuffEditActivity]"));

        app.back();
        app.back();
        server.stop();
        app.click("Acme Running shoes");
        app.click("avatar2");
        assertShows(screen -> screen.startsWith("[PersonalStuffDetailActivity]"));
    }

    @Test
    public void goingBackAfterRatingAnotherUsersStuffKeepsTheScreen() {
        Store.User bob = user("bob", "secret", "Bob");
        // This friendship lets the second user reach the owner's page through Friends. Ratings are
        // made from a habit's detail and from the stuff list, and going back each time must land
        // on the screen they came from.
        Store.Friendship friendship = new Store.Friendship();
        friendship.userId = bob.id;
        friendship.friendId = alice.id;
        store.friendships.add(friendship);
        openCreated("bob", "2 Created habits");
        app.click("Morning run");
        app.click("Acme Running shoes");
        rate();
        app.back();
        assertShows(screen -> screen.startsWith("[PersonalHabitsDetailActivity]") && screen.contains("Run 3km"));

        app.back();
        app.back();
        app.click("2 Created stuffs");
        app.click("Lumo Reading lamp");
        rate();
        app.back();
        assertShows(screen -> screen.startsWith("[PersonalStuffActivity]") && screen.contains("Lumo Reading lamp"));
        // The friend's score is stored under the friend's own id.
        assertEquals(Integer.valueOf(4), store.stuffs.get(1).scores.get(bob.id));
    }

    @Test
    public void pageShowsPointsAndTheDaysAndShareOfTasksDone() {
        alice.points = 25;
        style.days = 30;
        style.followers.add(alice.id);
        // Two task states on a followed style, one done and one deleted, with pubIds that differ
        // by the running count. The page must show 1 of 30 days done and a 50% rate, so the
        // deleted state counts toward the rate but not the progress.
        for (String status : new String[] {"done", "deleted"}) {
            Store.TaskState state = new Store.TaskState();
            state.userId = alice.id;
            state.pubId = "20240101-" + style.id + "-" + store.taskStates.size();
            state.status = status;
            store.taskStates.add(state);
        }
        openAlice("alice");
        assertShows(screen -> screen.contains("points_text: 25") && screen.contains("progress: 1/30")
                && screen.contains("rate: 50%"));
    }
}
