/*
 * Exercises the create-style form, a ViewFlipper of steps whose first child holds the name. The
 * user moves through the steps with style_next_button and submits with style_submit_layout,
 * against the in-memory store and replacement server. signIn seeds category 3 and the signed-in
 * user first, so authorship and category can be checked. Tests look at the store's styles and
 * drafts, what the driver shows, and ShareSDK's recorded posts. A few instead call
 * LifeStyleImageUploader directly, or route a server path to count requests.
 */
package cn.cyvobex.android_reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import cn.cyvobex.android_reminder.entry.UploadLifeStyleImageEntry;
import cn.cyvobex.android_reminder.json.LifeStyleImageUploader;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import server.Call;
import server.Store;

/** Job 7: a signed-in user creates a life style from the home page's create tab, and edits it again. */
public class CreateStyleTest extends AppTestBase {

    /**
     * Set by signIn and read to check a style's author; it stays null in a test that never calls
     * signIn.
     */
    private Store.User alice;

    private void signIn() {
        alice = user("alice", "secret", "Alice");
        // Category 3 is stored before launch, so it is already there when the app first loads. The
        // styles seeded by later tests use categoryId 3.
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
        app.menu("home");
        app.click("Create");
        // Reaches the form's first step: the home menu, then its Create tab, then the create
        // button.
        app.click("create_style_button");
    }

    /**
     * Returns a task pointing at a freshly stored habit; the caller adds it to a style. The time
     * and rule are fixed values shared by every task built here.
     */
    private Store.StyleTask task(String habitName) {
        Store.Habit habit = new Store.Habit();
        habit.id = store.newId();
        habit.name = habitName;
        store.habits.add(habit);
        Store.StyleTask task = new Store.StyleTask();
        task.id = store.newId();
        task.habitId = habit.id;
        task.time = "07:30";
        task.rule = new int[][] { { -1 }, { -1 }, { -2 }, { 7 }, { 30 } };
        return task;
    }

    /**
     * Looks up each task's habit through store.habit and keeps the tasks' order, so a result can
     * be compared with List.of.
     */
    private List<String> habitNames(List<Store.StyleTask> tasks) {
        List<String> names = new ArrayList<>();
        for (Store.StyleTask task : tasks) {
            names.add(store.habit(task.habitId).name);
        }
        return names;
    }

    @Test
    public void styleWithTwoTasksAndACoverIsCommittedSharedAndOpensInItsDetail() throws Exception {
        // The template's $title$ and $total_days$ are filled from the form, so "Early riser" and
        // 21 give the post text asserted below. The Weibo account added next lets that share
        // option post.
        store.info.put("tasks", Map.of("create_style_template", "I started $title$ for $total_days$ days"));
        ShareSDK.addAccount(SinaWeibo.NAME, "1001", "Ann", "");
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
        // Add habit adds a second input with the same id, so the driver's #2 suffix picks the
        // second one.
        app.click("Add habit");
        app.type("habit_name_input#2", "Morning run");
        app.click("style_next_button");
        app.click("Sina Weibo");
        app.click("style_submit_layout");

        assertEquals(1, store.styles.size());
        Store.Style style = store.styles.get(0);
        assertEquals("Early riser", style.name);
        assertEquals(21, style.days);
        assertEquals(alice.id, style.authorId);
        assertFalse(style.isPrivate);
        // The cover was uploaded, so the style stores a URL under the server's upload path rather
        // than the photo's local path.
        assertTrue(style.img, style.img.startsWith("http://cdn-app.example/upload/"));
        assertEquals(List.of("Get up at six", "Morning run"), habitNames(style.tasks));
        assertEquals("I started Early riser for 21 days", ShareSDK.getPosts(SinaWeibo.NAME).get(0).get("text"));
        assertEquals("LifeStyleDetailActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screen(), app.screen().contains("Early riser"));
    }

    @Test
    public void aDraftKeptOverARotationLeavesNoCursorOpen() {
        openCreateStyle();
        app.type("name_edit", "Early riser");
        // recreate() replays a configuration change on the top activity. The typed name must
        // survive it, and unclosed must report no open ObjectCacheHelper cursor, shown by an empty
        // string.
        app.stack.get(app.stack.size() - 1).recreate();
        assertEquals("Early riser", ((TextView) app.view("name_edit")).getText().toString());
        assertEquals("", unclosed("ObjectCacheHelper"));
    }

    @Test
    public void aCoverPickedAfterLeavingDuringAnUploadIsUploaded() throws Exception {
        signIn();
        // Uses the uploader singleton directly. The handler plays the activity's part: it records
        // each finished upload's localpath and calls onUploadFinished.
        LifeStyleImageUploader uploader = LifeStyleImageUploader.getInstance();
        List<String> photos = new ArrayList<>();
        List<String> uploaded = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            uploaded.add(msg.getData().getString("localpath"));
            uploader.onUploadFinished();
            return true;
        });
        // Two photos are queued in turn, and clear() runs right after the first is queued, as when
        // the page is left. The assertion expects both paths in order, so neither the first photo
        // nor the one picked afterwards may be lost.
        for (int i = 0; i < 2; i++) {
            File photo = File.createTempFile("cover", ".jpg");
            photo.deleteOnExit();
            Files.write(photo.toPath(), new byte[] { 1 });
            photos.add(photo.getPath());
            // As CreateStyleActivity does: a picked photo is queued; leaving the page clears the queue.
            uploader.setHandler(handler);
            uploader.enqueue(new UploadLifeStyleImageEntry(-1, -1, "style", photo.getPath()));
            if (i == 0) {
                uploader.clear();
            }
        }
        app.settle();
        assertEquals(photos, uploaded);
    }

    @Test
    public void aHabitNameTypedAfterTheListIsRedrawnSearchesOnce() {
        AtomicInteger searches = new AtomicInteger();
        // Counts requests to the habit search path and answers each with an empty list.
        server.route("/app-ugc/ajax-get-habits", call -> {
            searches.incrementAndGet();
            return Call.ok("list", List.of());
        });
        openCreateStyle();
        app.type("name_edit", "Early riser");
        app.click("style_next_button");
        app.click("Add habit");
        // Typing into the input added after the list was redrawn must send exactly one search; a
        // count of 2 fails the test.
        app.type("habit_name_input", "Run");
        assertEquals(1, searches.get());
    }

    @Test
    public void emptyNameIsRefusedWithTheCodesMessage() {
        openCreateStyle();
        app.click("style_next_button");

        // Going next with an empty name puts the error on the field and keeps the flipper on child
        // 0. No style reaches the store.
        assertEquals("This cannot be empty", String.valueOf(((TextView) app.view("name_edit")).getError()));
        assertEquals(0, ((ViewFlipper) app.view("style_create_flipper")).getDisplayedChild());
        assertTrue(store.styles.isEmpty());
    }

    @Test
    public void aStyleWithoutAGoalEditedOverATurnShowsNoNullAndClosesToItsDetail() {
        signIn();
        // This style has no goal, so its goal stays null. The edit form must show it as empty
        // text, and after a recreate and close the detail page must not print "null".
        Store.Style style = new Store.Style();
        style.id = store.newId();
        style.name = "Early riser";
        style.categoryId = 3;
        style.authorId = alice.id;
        store.styles.add(style);
        app.menu("home");
        app.click("Square");
        app.click("Early riser");
        // On one's own style, delete_button on the detail page opens the edit form, where
        // goal_edit is then read.
        app.click("delete_button");
        assertEquals("", ((TextView) app.view("goal_edit")).getText().toString());
        app.stack.get(app.stack.size() - 1).recreate();
        app.settle();
        app.click("style_close_layout");
        String screen = app.screen();
        // The screen text starts with the top activity's name in brackets, so startsWith tells
        // which activity is showing.
        assertTrue(screen, screen.startsWith("[LifeStyleDetailActivity]") && screen.contains("nameText: Early riser") && !screen.contains("null"));
    }

    @Test
    public void editingAgainAndRemovingATaskReachesTheServer() {
        signIn();
        Store.Style style = new Store.Style();
        style.id = store.newId();
        style.name = "Early riser";
        style.goal = "Up at six every day";
        style.img = "http://cdn-app.example/upload/cover.png";
        style.days = 21;
        style.categoryId = 3;
        style.authorId = alice.id;
        style.tasks.add(task("Get up at six"));
        style.tasks.add(task("Morning run"));
        store.styles.add(style);
        app.menu("home");
        app.click("Square");
        app.click("Early riser");
        app.click("delete_button");
        app.click("style_next_button");
        // The control is picked from the second task row, and OK confirms. Afterwards the draft
        // holds only the first task while the stored style keeps both, so the removal waits in the
        // draft until submit.
        app.click("arrow_icon_two#2");
        app.click("OK");

        assertEquals(List.of("Get up at six"), habitNames(store.drafts.get(0).tasks));
        assertEquals(2, style.tasks.size());
        app.click("style_next_button");
        // Submitting sends the edited list: the style loses the task and the draft is removed.
        app.click("style_submit_layout");
        assertEquals(List.of("Get up at six"), habitNames(style.tasks));
        assertTrue(store.drafts.isEmpty());
    }

    @Test
    public void aNameTakenOnTheServerSendsTheUserBackToTheName() {
        // A style with this name already exists, so the submit is refused. The server's message
        // must land on name_edit, the flipper must return to the first step, and no second style
        // may be stored.
        Store.Style taken = new Store.Style();
        taken.id = store.newId();
        taken.name = "Early riser";
        store.styles.add(taken);
        openCreateStyle();
        app.type("name_edit", "Early riser");
        app.click("style_next_button");
        app.type("habit_name_input", "Get up at six");
        app.click("style_next_button");
        app.click("style_submit_layout");

        assertEquals("生活方式名称被占用", String.valueOf(((TextView) app.view("name_edit")).getError()));
        assertEquals(0, ((ViewFlipper) app.view("style_create_flipper")).getDisplayedChild());
        assertEquals(1, store.styles.size());
    }
}
