package cn.cyvobex.android_reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import server.Store;

/** Job 7: a signed-in user creates a life style from the home page's create tab, and edits it again. */
public class CreateStyleTest extends AppTestBase {

    private Store.User alice;

    private void signIn() {
        alice = user("alice", "secret", "Alice");
        Store.Category category = new Store.Category();
        category.id = 3;
        category.name = "Health";
        store.categories.add(category);
        app.launch();
        app.settle();
        app.type("login_account_input", "alice");
        app.type("login_password_input", "secret");
        app.click("login_button");
    }

    private void openCreateStyle() {
        signIn();
        app.click("realizeSeach");
        app.click("create_style_button");
    }

    private List<String> habitNames(Store.Style style) {
        List<String> names = new ArrayList<>();
        for (Store.StyleTask task : style.tasks) {
            names.add(store.habit(task.habitId).name);
        }
        return names;
    }

    @Test
    public void styleWithTwoTasksAndACoverIsCommittedAndOpensInItsDetail() throws Exception {
        openCreateStyle();
        app.type("name_edit", "Early riser");
        app.type("goal_edit", "Up at six every day");
        app.type("days_edit", "21");
        app.click("style_sharecheckbox");
        app.click("style_base_image");
        app.click("Take a photo");
        app.camera();
        app.click("style_next_button");
        app.type("habit_name_input", "Get up at six");
        app.click("Add habit");
        app.type("habit_name_input#2", "Morning run");
        app.click("style_next_button");
        app.click("style_submit_layout");

        assertEquals(1, store.styles.size());
        Store.Style style = store.styles.get(0);
        assertEquals("Early riser", style.name);
        assertEquals(21, style.days);
        assertEquals(alice.id, style.authorId);
        assertFalse(style.isPrivate);
        assertTrue(style.img, style.img.startsWith("http://cdn-app.example/upload/"));
        assertEquals(List.of("Get up at six", "Morning run"), habitNames(style));
        assertEquals("LifeStyleDetailActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screen(), app.screen().contains("Early riser"));
    }

    @Test
    public void emptyNameIsRefusedWithTheCodesMessage() {
        openCreateStyle();
        app.click("style_next_button");

        assertEquals("This cannot be empty", String.valueOf(((TextView) app.view("name_edit")).getError()));
        assertEquals(0, ((ViewFlipper) app.view("style_create_flipper")).getDisplayedChild());
        assertTrue(store.styles.isEmpty());
    }
}
