package cn.cyvobex.android_reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import server.Store;

/** The personal page: a user's created habits and stuffs, their details, rating and editing. */
@Config(qualifiers = "h640dp")
public class PersonalPageTest extends AppTestBase {
    private Store.User alice;

    @Before
    public void data() {
        alice = user("alice", "secret", "Alice");
        Store.Style style = new Store.Style();
        style.id = store.newId();
        style.name = "Healthy life";
        style.authorId = alice.id;
        store.styles.add(style);
        habit("Morning run", "Run 3km", stuff("Acme", "Running shoes"), style);
        habit("Read books", "Twenty pages", stuff("Lumo", "Reading lamp"), style);
    }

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
        style.tasks.add(task);
    }

    private void openCreated(String which) {
        app.launch();
        app.settle();
        app.type("login_account_input", "alice");
        app.type("login_password_input", "secret");
        app.click("login_button");
        app.menu("home");
        app.click("Alice");
        app.click("person_info_chuangjian_title");
        app.click(which);
    }

    /** Reads the screen once (a toast shows on one screen only) and checks it. */
    private void assertShows(Predicate<String> check) {
        String screen = app.screen();
        assertTrue(screen, check.test(screen));
    }

    @Test
    public void habitsShowDetailAndEditName() {
        openCreated("2 Created habits");
        assertShows(screen -> screen.contains("Morning run") && screen.contains("Read books"));

        app.click("Morning run");
        assertShows(screen -> screen.contains("Run 3km") && screen.contains("Acme Running shoes"));

        app.click("btn_menu");
        app.type("habitEditTitle", "");
        app.click("commit_layout");
        assertShows(screen -> screen.contains("toast: 习惯标题不能为空！"));
        assertEquals("Morning run", store.habits.get(0).name);

        app.type("habitEditTitle", "Evening run");
        app.click("commit_layout");
        assertShows(screen -> screen.startsWith("[PersonalHabitsDetailActivity]") && screen.contains("Evening run"));
        app.back();
        assertShows(screen -> screen.contains("Evening run") && !screen.contains("Morning run"));
    }

    @Test
    public void stuffsShowDetailRateAndEditBrand() {
        openCreated("2 Created stuffs");
        assertShows(screen -> screen.contains("Acme Running shoes") && screen.contains("Lumo Reading lamp"));

        app.click("Lumo Reading lamp");
        assertShows(screen -> screen.contains("Helps with Reading lamp"));
        app.click("rating_layout");
        app.type("dialog_rating_rb", "4");
        app.click("button0");
        assertEquals(Integer.valueOf(4), store.stuffs.get(1).scores.get(alice.id));
        assertShows(screen -> screen.contains("4.0"));

        app.click("btn_menu");
        app.type("brandName", "Glow");
        app.click("commit_layout");
        assertShows(screen -> screen.contains("Glow Reading lamp"));
        app.back();
        assertShows(screen -> screen.contains("Glow Reading lamp") && !screen.contains("Lumo"));
    }
}
