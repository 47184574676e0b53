/*
 * Robolectric tests of the realize page against the server Store: each test seeds the store, signs
 * in through the login screen, drives the page by view id through the app helper and then checks
 * both the screen and what reached the store. signIn must run first in every test, since it
 * creates the user, the two styles and their tasks that the other helpers and asserts rely on. The
 * fields ann and reading keep what signIn made, so later steps can add tasks to the followed style
 * or compare its id. state() reads the first task state the server recorded after a done or a
 * skip.
 */
package cn.cyvobex.android_reminder.realize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

import cn.cyvobex.android_reminder.AppTestBase;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.database.TaskDatabase;
import cn.cyvobex.android_reminder.entry.TaskBase;
import cn.cyvobex.android_reminder.json.UploadItem;
import cn.cyvobex.android_reminder.json.UploadQueue;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import server.Store;

/** The realize page: today's tasks of the followed styles, done, deleted, refreshed and shared. */
public class RealizePageTest extends AppTestBase {
    private Store.User ann;
    private Store.Style reading;

    /** Ann follows "Reading" (task "Read a chapter" now); "Running" has a task but she does not follow it. */
    private void signIn() {
        ann = user("ann", "secret", "Ann");
        reading = style("Reading", "Read a chapter");
        // Adding ann's id to the followers is what puts Reading's task on her page.
        reading.followers.add(ann.id);
        // Seeded but not followed, so its task must stay off Ann's list in
        // listsTodaysTasksOfFollowedStylesOnly.
        style("Running", "Run 5 km");
        app.launch();
        app.settle();
        app.type("login_account_input", "ann");
        app.type("login_password_input", "secret");
        app.click("login_button");
    }

    private Store.Style style(String name, String habitName) {
        Store.Habit habit = new Store.Habit();
        habit.id = store.newId();
        habit.name = habitName;
        store.habits.add(habit);
        Store.Style style = new Store.Style();
        style.id = store.newId();
        style.name = name;
        style.tasks.add(task(habit));
        store.styles.add(style);
        return style;
    }

    private Store.StyleTask task(Store.Habit habit) {
        Store.StyleTask task = new Store.StyleTask();
        task.id = store.newId();
        task.habitId = habit.id;
        // The task time is the current minute, e.g. "14:05" when this runs at 14:05:37, so the
        // page finds a task due now right after sign-in.
        task.time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        return task;
    }

    private Store.TaskState state() {
        // Null when the server has recorded no state; the tests dereference it at once, so that
        // case ends in a NullPointerException rather than a failed assert.
        return store.taskStates.isEmpty() ? null : store.taskStates.get(0);
    }

    /** Takes a photo for the open row with its camera button. */
    private void takePhoto() throws Exception {
        // Callers press options_btn_1, the photo option, before this button.
        app.click("realize_choose_data_camera_btn");
        app.camera();
    }

    @Test
    public void listsTodaysTasksOfFollowedStylesOnly() {
        signIn();
        String screen = app.screen();
        // The whole screen is the failure message, so a failing run shows what was listed.
        assertTrue(screen, screen.contains("Read a chapter"));
        assertFalse(screen, screen.contains("Run 5 km"));
    }

    @Test
    public void storedTasksCloseTheirCursorsAndSurviveATaskOfAnotherKind() {
        signIn();
        // No cursor opened by TaskDatabase may still be open after signIn.
        assertEquals("", unclosed("TaskDatabase"));
        LinkedList<TaskBase> tasks = new LinkedList<>(TaskDatabase.loadHabitTasks());
        assertEquals(1, tasks.size());
        TaskDatabase.clearAll();
        // A bare TaskBase is appended after the one habit task; saving both must not fail, and
        // reloading must still give only the habit task.
        tasks.add(new TaskBase());
        TaskDatabase.saveTasks(tasks);
        assertEquals(1, TaskDatabase.loadHabitTasks().size());
    }

    @Test
    public void doneWithWordAndPhotoReachesServer() throws Exception {
        signIn();
        // The order is: open the row, choose the word option and write, choose the photo option
        // and take a photo, then finish; the server then holds the done state with the comment and
        // an uploaded image address.
        app.click("realize_item_open_button");
        app.click("realize_choose_data_options_btn_2");
        app.type("realize_choose_data_share_edit", "Chapter 3");
        app.click("realize_choose_data_options_btn_1");
        takePhoto();
        app.click("realize_choose_data_button_finish");

        assertEquals("done", state().status);
        assertEquals("Chapter 3", state().comment);
        assertTrue(state().img, state().img.startsWith("http://cdn-app.example/upload/"));
        // A done task leaves the list.
        assertFalse(app.screen().contains("Read a chapter"));
    }

    @Test
    public void removedPhotoIsNotSentWithTheDoneTask() throws Exception {
        signIn();
        app.click("realize_item_open_button");
        app.click("realize_choose_data_options_btn_1");
        takePhoto();
        assertTrue(app.view("realize_choose_data_second_bottom_layout").isShown());
        // Tapping the photo preview removes the photo and hides the layout; the done state then
        // carries an empty img, not null.
        app.click("realize_choose_data_second_bottom_layout");
        assertFalse(app.view("realize_choose_data_second_bottom_layout").isShown());
        app.click("realize_choose_data_button_finish");

        assertEquals("done", state().status);
        assertEquals("", state().img);
    }

    @Test
    public void photosTakenWhileOneUploadsAreEachUploadedOnce() throws Exception {
        signIn();
        List<String> photos = new ArrayList<>();
        List<String> uploaded = new ArrayList<>();
        // A one-slot array, so the handler lambda can reach the queue that is built in the same
        // statement.
        UploadQueue[] queue = new UploadQueue[1];
        // As HomeRealizeFragment does: each photo is queued and processNext called, each result ends the upload.
        queue[0] = new UploadQueue(new Handler(Looper.getMainLooper(), msg -> {
            uploaded.add(msg.getData().getString("localpath"));
            queue[0].onUploadFinished();
            return true;
        }));
        // Each photo is a new one-byte file, queued and followed by processNext while earlier
        // uploads may still be running; the list equality after settle demands the enqueue order,
        // with no photo repeated or lost.
        for (int i = 0; i < 3; i++) {
            File photo = File.createTempFile("photo", ".jpg");
            photo.deleteOnExit();
            Files.write(photo.toPath(), new byte[] { 1 });
            photos.add(photo.getPath());
            UploadQueue.enqueue(new UploadItem(queue[0], "pub" + i, photo.getPath()));
            queue[0].processNext();
        }
        // Runs the main looper, so the handler's messages arrive before the assert.
        app.settle();
        assertEquals(photos, uploaded);
    }

    @Test
    public void emptyWordShowsTheWriteIcon() {
        signIn();
        app.click("realize_item_open_button");
        app.click("realize_choose_data_options_btn_2");
        app.type("realize_choose_data_share_edit", "Chapter 3");
        // Clearing the text after typing must bring back the write icon on the word option button.
        app.type("realize_choose_data_share_edit", "");
        ImageButton word = (ImageButton) app.view("realize_choose_data_options_btn_2");
        // Robolectric's shadow tells which drawable resource the button's image was made from.
        assertEquals(R.drawable.v31_habit_write, shadowOf(word.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void skipDeletesOnScreenAndServer() {
        signIn();
        app.click("realize_item_open_button");
        app.click("realize_choose_data_button_skip");
        // A skip is recorded on the server as "deleted", and the row leaves the screen.
        assertEquals("deleted", state().status);
        assertFalse(app.screen().contains("Read a chapter"));
    }

    @Test
    public void refreshShowsTasksAddedOnServer() {
        signIn();
        Store.Habit habit = new Store.Habit();
        habit.id = store.newId();
        habit.name = "Write a page";
        store.habits.add(habit);
        // The new habit task joins the followed style after sign-in, so only a refresh from the
        // menu can show it.
        reading.tasks.add(task(habit));
        app.menu("home_menu_refresh");
        assertTrue(app.screen(), app.screen().contains("Write a page"));
    }

    @Test
    public void doneTaskIsSharedToCheckedPlatform() {
        // Added before signIn, so it is the first Wechat account and therefore the one the app
        // signs in as.
        ShareSDK.addAccount(Wechat.NAME, "wx-ann", "Ann", null);
        signIn();
        app.click("realize_item_open_button");
        app.click("home_realize_fragment_item_flipper_share_btn");
        // Checkbox d is the one this test expects to send the share to Wechat.
        app.click("realize_choose_data_share_checkbox_d");
        app.click("realize_choose_data_button_finish");

        assertEquals(1, ShareSDK.getPosts(Wechat.NAME).size());
        assertEquals(1, store.shares.size());
        // The share record names the style, not its task, as itemId.
        assertEquals("WECHAT", store.shares.get(0).shareType);
        assertEquals(reading.id, store.shares.get(0).itemId);
    }
}
