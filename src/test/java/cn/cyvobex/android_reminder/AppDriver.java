/*
 * Plays the device and the user for Robolectric tests. Each public action does its gesture and
 * then calls settle, which drains the main looper and calls follow until nothing changes. follow
 * turns the intents the app started into activities pushed on stack and services kept in services,
 * and pops the activities that finished. callers, requests and forResult link an activity started
 * for a result to its caller, so the result reaches the caller when that activity finishes.
 * Lookups search the showing dialog first, then a shown popup window, then the current activity.
 */
package cn.cyvobex.android_reminder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Does the host's part for the tests and the start (Start): launches the manifest's launcher
 * activity, follows the activities the app starts and finishes, lets the main looper and the
 * app's background requests run, and finds and reads views as a user sees them.
 */
public final class AppDriver {
    /**
     * Ordered bottom to top, with the last controller as the current activity; start pushes, while
     * follow, toSingleTask and relaunch pop with pause, stop and destroy.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Keyed by class name, so starting a running service again reuses its controller and only
     * delivers another startCommand.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Maps an activity started for a result to the activity that asked for it; follow fills it,
     * and the entry goes when the child finishes.
     */
    private final Map<Activity, Activity> callers = new HashMap<>();
    /**
     * The intent each such child was started with, handed back to receiveResult as the caller's
     * request.
     */
    private final Map<Activity, Intent> requests = new HashMap<>();
    /**
     * Intents started with a request code of 0 or more, kept until follow starts them; List.remove
     * uses equals, which Intent does not override, so only the very object nextStarted returned is
     * found.
     */
    private final List<Intent> forResult = new ArrayList<>();
    /**
     * The latest implicit request for a result; camera takes it and clears it, and a newer one
     * overwrites it.
     */
    private Intent unanswered;

    /** The next activity the app started, noting whether the current one asked it for a result. */
    private Intent nextStarted() {
        // Peeks without consuming, so the request stays recorded unless it turns out to belong to
        // the intent found below.
        ShadowActivity.IntentForResult request = current() == null ? null : shadowOf(current()).peekNextStartedActivityForResult();
        // The application's record is read first and the activity's second, so a start from either
        // context is seen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null && current() != null) {
            next = shadowOf(current()).getNextStartedActivity();
        }
        // filterEquals ignores extras, so a request with the same action, data, type, class and
        // categories is taken as the one for next, and only then is it popped.
        if (next != null && request != null && request.intent.filterEquals(next)) {
            shadowOf(current()).getNextStartedActivityForResult();
            // A negative request code asks for no result, as with startActivity, so such an intent
            // is never linked to its caller.
            if (request.requestCode >= 0) {
                forResult.add(next);
            }
            if (next.getComponent() == null) {
                // No app here answers it (such as the camera); a step answers it (camera()).
                unanswered = next;
            }
        }
        return next;
    }

    /** Starts the launcher activity that the manifest names, as Android does. */
    public Activity launch() {
        // The same main/launcher query the system uses, limited to this package.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match wins; a manifest with no launcher activity makes get(0) throw.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // An explicit class is needed because start loads the activity by that name.
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // The phone's shared storage is mounted, where the camera saves its photos.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return start(main);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        try {
            // Only explicit intents reach here: follow skips those without a component, and launch
            // sets one.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible before the push, so during
            // the new activity's onCreate current() still returns its caller.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper and waits for background work until nothing has happened for a while;
     * then lets the clock run on to messages the app posted for up to 2 s later (a splash delay),
     * a few times at most, so repeating timers don't keep it busy.
     */
    public Activity settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        // A hard cap of 15 s of real time, whatever the app keeps doing.
        long end = quietSince + 15000;
        // Counts the clock jumps taken while quiet, which the check below limits.
        int clockSteps = 0;
        while (System.currentTimeMillis() < end) {
            // Short-circuit: while the looper has pending work, follow and requestsRunning are
            // skipped this round and run on a later one, after idle has drained it.
            boolean busy = !looper.isIdle() || follow() || requestsRunning();
            looper.idle();
            // Messages the app posts a short delay ahead run as they would once that time passes.
            long due = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
            // A message 300 ms ahead gives due 300 and runs at once; one 1500 ms ahead waits for
            // the quiet branch below.
            if (!busy && looper.getNextScheduledTaskTime().toMillis() > 0 && due <= 500) {
                looper.idleFor(Duration.ofMillis(Math.max(due, 0)));
                busy = true;
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                long wait = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
                // The post-increment lets clockSteps 0 to 4 pass, so there are at most five jumps;
                // a timer 60 s away, or an empty queue, ends the loop at once.
                if (clockSteps++ >= 5 || looper.getNextScheduledTaskTime().toMillis() == 0 || wait > 2000) {
                    break;
                }
                looper.idleFor(Duration.ofMillis(Math.max(wait, 0)));
                quietSince = System.currentTimeMillis();
            }
            try {
                // The real sleep gives the HTTP threads and the server time to run between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        return current();
    }

    /** True while the app's HTTP client (FinalHttpClient's executor) has requests queued or running. */
    private static boolean requestsRunning() {
        try {
            Field field = Class.forName("cn.cyvobex.android_reminder.http.FinalHttpClient").getDeclaredField("executor");
            field.setAccessible(true);
            ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(null);
            // Queued tasks count as well as running ones, so a request still waiting for a thread
            // keeps settle busy.
            return executor.getActiveCount() > 0 || !executor.getQueue().isEmpty();
        } catch (ReflectiveOperationException e) {
            // Without that class or field the app counts as idle, and settle does not wait for
            // HTTP at all.
            return false;
        }
    }

    /** Starts what the app asked to start and drops what it finished; true when anything changed. */
    private boolean follow() {
        boolean changed = false;
        Intent next;
        // Drains every start recorded since the last round, so several starts from one action are
        // followed in order.
        while ((next = nextStarted()) != null) {
            // Implicit intents, such as the camera request kept in unanswered, open nothing here.
            if (next.getComponent() == null) {
                continue;
            }
            if (toSingleTask(next)) {
                changed = true;
                continue;
            }
            Activity caller = current();
            if (current() != null) {
                stack.get(stack.size() - 1).pause().stop();
            }
            start(next);
            // remove succeeds only for an intent that nextStarted listed as for-result, and that
            // success links the new activity to its caller.
            if (caller != null && forResult.remove(next)) {
                callers.put(current(), caller);
                requests.put(current(), next);
            }
            changed = true;
        }
        changed |= followServices();
        // Walks from the top down, so removing entry i leaves the entries still to be visited in
        // place.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                boolean top = i == stack.size() - 1;
                Activity finished = stack.get(i).get();
                stack.remove(i).pause().stop().destroy();
                // An activity started for a result answers its caller as it finishes, as Android does.
                Activity caller = callers.remove(finished);
                // A caller that is finishing itself gets no result.
                if (caller != null && !caller.isFinishing()) {
                    // The result reaches the caller before it is restarted and resumed below,
                    // matching the device order of onActivityResult before onResume.
                    shadowOf(caller).receiveResult(requests.remove(finished), shadowOf(finished).getResultCode(),
                            shadowOf(finished).getResultIntent());
                }
                // Only a finished top brings the one below back to the front; a finished lower
                // entry leaves the current activity as it is.
                if (top && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    /**
     * An activity that the manifest launches singleTask and that is in the stack already gets the
     * intent itself (onNewIntent), the activities above it finishing, as Android does; true then.
     */
    private boolean toSingleTask(Intent next) {
        ActivityInfo info;
        try {
            // An activity missing from the manifest throws NameNotFoundException, rethrown
            // unchecked.
            info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
            return false;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> task = stack.get(i);
            if (task.get().getClass().getName().equals(next.getComponent().getClassName())) {
                boolean top = i == stack.size() - 1;
                // Activities above it are destroyed directly rather than finished, so none of them
                // delivers a result.
                while (stack.size() - 1 > i) {
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                }
                // A top activity is resumed, so it pauses before onNewIntent; a lower one was
                // stopped, so it gets the intent and then restarts.
                if (top) {
                    task.pause().newIntent(next).resume();
                } else {
                    task.newIntent(next).restart().resume();
                }
                return true;
            }
        }
        // The activity is not in the stack yet, so follow starts a new instance as for any other
        // launch mode.
        return false;
    }

    /** Starts (or hands the new intent to) the services the app started; drops those that stopped. */
    @SuppressWarnings("unchecked")
    private boolean followServices() {
        boolean changed = false;
        Intent next;
        // Only services started through the application's record are seen, and each intent must
        // name its component, which is read right below.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = next.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            try {
                if (controller == null) {
                    // Created once per class; later starts skip onCreate, as a running service
                    // would.
                    controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), next).create();
                    services.put(name, controller);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // Every delivery passes flags 0 and start id 1.
            controller.withIntent(next).startCommand(0, 1);
            changed = true;
        }
        for (String name : new ArrayList<>(services.keySet())) {
            // Only a service that stopped itself is dropped and destroyed.
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                services.remove(name).destroy();
                changed = true;
            }
        }
        return changed;
    }

    /** The view with the given id name in the current activity or the dialog on top of it. */
    public View view(String idName) {
        // The text after # must parse as an int, or parseInt throws.
        if (idName.contains("#")) {
            return nth(idName.substring(0, idName.indexOf('#')), Integer.parseInt(idName.substring(idName.indexOf('#') + 1)));
        }
        // An unknown name gives id 0; click relies on the lookup then coming back null, so it can
        // try the text instead.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        View found = null;
        // Only the latest dialog is checked, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            found = dialog.getWindow().getDecorView().findViewById(id);
        }
        if (found == null && popup() != null) {
            found = popup().findViewById(id);
        }
        return found != null ? found : current().findViewById(id);
    }

    /** The n-th (from 1) view with that id name in the current activity, for rows that repeat ids: "habit_name_input#2". */
    private View nth(String idName, int n) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        List<View> found = new ArrayList<>();
        // Searches only the activity's window, depth first, so n counts matches in layout order;
        // dialogs and popups are not searched.
        withId(current().getWindow().getDecorView(), id, found);
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private static void withId(View view, int id, List<View> found) {
        // Visibility is not checked, so hidden views count too.
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withId(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Acts as the camera app for the photo the current activity asked for: saves a picture where it asked and answers OK. */
    public void camera() throws IOException {
        // Needs a pending implicit request; it is cleared so that each request is answered once.
        Intent request = unanswered;
        unanswered = null;
        // The request must carry EXTRA_OUTPUT as a file URI, since its path is opened as a file.
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3A7BD5);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answered with an empty data intent, because the photo exists only in the file; the
        // result goes straight to the current activity.
        shadowOf(current()).receiveResult(request, Activity.RESULT_OK, new Intent());
        settle();
    }

    /** The root of the popup window shown last over the activity (a PopupWindow, such as a rating popup), or null. */
    private View popup() {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            // A prefix match, because the root is a class nested in PopupWindow, and such a
            // class's name starts with PopupWindow's own name.
            if (roots.get(i).getClass().getName().startsWith(PopupWindow.class.getName()) && roots.get(i).isShown()) {
                return roots.get(i);
            }
        }
        return null;
    }

    /** The visible view whose text is the given one, searched from the top dialog down. */
    public View viewWithText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = null;
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            found = withText(dialog.getWindow().getDecorView(), text);
        }
        if (found == null && popup() != null) {
            found = withText(popup(), text);
        }
        return found != null ? found : withText(current().getWindow().getDecorView(), text);
    }

    private static View withText(View view, String text) {
        // A hidden view hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact match on the plain text, so "Save" does not find "Save " or a label that merely
        // contains it.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void type(String idName, String text) {
        View view = view(idName);
        // A RatingBar takes the text as a number, for example "3.5"; any other view must be a
        // TextView, such as an EditText, or the cast fails.
        if (view instanceof RatingBar) {
            ((RatingBar) view).setRating(Float.parseFloat(text));
        } else {
            ((TextView) view).setText(text);
        }
        settle();
    }

    /** Clicks the view with that id name, or else the one showing that text (or its clickable parent). */
    public void click(String idOrText) {
        // The id name is tried first, so text that happens to equal an id name clicks that view.
        View view = view(idOrText);
        if (view == null) {
            view = viewWithText(idOrText);
            // Climbs to the nearest clickable ancestor but stops at a direct child of an
            // AdapterView, so a list row stays a row.
            while (view != null && !view.isClickable() && view.getParent() instanceof View
                    && !(view.getParent() instanceof AdapterView)) {
                view = (View) view.getParent();
            }
        }
        if (view == null) {
            throw new IllegalStateException("nothing to click: " + idOrText);
        }
        // A list's own header or footer with a click listener takes the tap itself, as on a device.
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            // In a ListView, positions count header rows, so with one header the first data row is
            // position 1.
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        settle();
    }

    /**
     * Taps the options-menu item with that id name as the action bar shows it, or the action bar's
     * home button for Android's "home"; refuses one that is not shown.
     */
    public void menu(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        Menu menu = shadowOf(current()).getOptionsMenu();
        // getIdentifier gives 0 for any name that is not one of the app's ids, such as Android's
        // "home", and every such name takes the home-button path.
        if (id == 0) {
            View home = current().getWindow().getDecorView().findViewById(android.R.id.home);
            // The home icon itself may not be clickable, so the click goes to the nearest shown
            // ancestor that is.
            while (home != null && home.isShown() && !home.isClickable() && home.getParent() instanceof View) {
                home = (View) home.getParent();
            }
            if (home == null || !home.isShown() || !home.performClick()) {
                throw new IllegalStateException("not in the action bar: " + idName);
            }
        } else if (menu == null || menu.findItem(id) == null || !menu.findItem(id).isVisible()) {
            throw new IllegalStateException("not in the action bar: " + idName);
        } else {
            menu.performIdentifierAction(id, 0);
        }
        settle();
    }

    /** The titles of the action bar's items that are shown (in the bar or its overflow). */
    private String menuItems() {
        Menu menu = shadowOf(current()).getOptionsMenu();
        List<String> shown = new ArrayList<>();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                shown.add(String.valueOf(item.getTitle()));
            }
        }
        return String.join(" | ", shown);
    }

    /** Drags the list (or scroll view) with that id name down from its top as a finger does, to pull it to refresh. */
    public void pull(String idName) {
        View list = view(idName);
        // Of the lists with that id (a pager's pages), the one on the screen.
        List<View> found = new ArrayList<>();
        // Pages of a pager can share the list's id, so every match under the root is collected.
        withId(list.getRootView(), list.getId(), found);
        // Walking down from the end, each visible match overwrites the choice, so the first
        // visible one in tree order wins; if none is visible, view()'s result stays.
        for (int i = found.size() - 1; i >= 0; i--) {
            list = found.get(i).getGlobalVisibleRect(new Rect()) ? found.get(i) : list;
        }
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + 5;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves of 60 px each drag the finger 600 px down from 5 px below the list's top, all
        // with one downTime so they form a single gesture.
        for (int step = 1; step <= 10; step++) {
            touch(list, down, MotionEvent.ACTION_MOVE, x, y + step * 60);
        }
        touch(list, down, MotionEvent.ACTION_UP, x, y + 600);
        settle();
    }

    private static void touch(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        // Dispatched at the root so that parent views can intercept the gesture as they would on a
        // device.
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
        // Runs what the event posted before the next event is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets that many seconds pass on the phone, in real time: its timers run (the notification poll each minute) while another device may use the server. */
    public void waitFor(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            // Real time passes for other threads and the server while the looper's clock moves by
            // the same second; waitFor(60) crosses one minute-long timer.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        settle();
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The notifications the app has posted, newest last. */
    private static List<StatusBarNotification> notifications() {
        List<StatusBarNotification> posted = new ArrayList<>(List.of(notificationManager().getActiveNotifications()));
        // List.sort is stable, so notifications with equal post times keep the order the manager
        // returned.
        posted.sort((a, b) -> Long.compare(a.getPostTime(), b.getPostTime()));
        return posted;
    }

    /** Taps the newest posted notification: sends its content intent, clears it if it cancels itself, and follows what it opens. */
    public void notification() throws Exception {
        List<StatusBarNotification> posted = notifications();
        // Needs at least one posted notification; get throws on an empty list.
        StatusBarNotification newest = posted.get(posted.size() - 1);
        // The PendingIntent's start is recorded, and settle's follow then opens it.
        newest.getNotification().contentIntent.send();
        // send does not clear the notification, so auto-cancel is applied here.
        if ((newest.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            notificationManager().cancel(newest.getTag(), newest.getId());
        }
        settle();
    }

    /** Puts an app with that package name on the phone, as if the user had installed it. */
    public static void installApp(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** Scrolls the list with that id name to its last row, as a user swiping up to its end. */
    public void scroll(String idName) {
        AbsListView list = (AbsListView) view(idName);
        // The last row that can take the selection: a list's own footer below it cannot.
        list.setSelection(list.getCount() - 1 - (list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0));
        settle();
    }

    public void back() {
        // When back finishes the activity, settle's follow pops it and resumes the one below.
        current().onBackPressed();
        settle();
    }

    /** Finishes every activity and launches the app again, as a user reopening it. */
    public Activity relaunch() {
        // Torn down directly, so no results are delivered and the services stay as they are.
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
        }
        // launch pushes the new activity, and settle follows what it starts, such as the next
        // screen after a splash delay.
        launch();
        return settle();
    }

    /** The texts a user sees: the latest toast, the top dialog and the current activity's views. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append("[").append(current() == null ? "no activity" : current().getClass().getSimpleName()).append("]\n");
        if (ShadowToast.getLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        if (popup() != null) {
            out.append("popup:\n");
            texts(popup(), out);
        }
        if (current() != null) {
            out.append(menuItems().isEmpty() ? "" : "action bar: " + menuItems() + "\n");
            texts(current().getWindow().getDecorView(), out);
        }
        // The app's notifications show in its own layout (NotiService's notification_custom).
        for (StatusBarNotification posted : notifications()) {
            out.append("notification:\n");
            // Each notification's custom content view is inflated afresh with no parent, so the
            // app's notifications must set contentView.
            texts(posted.getNotification().contentView.apply(RuntimeEnvironment.getApplication(), null), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Entry names are looked up only for ids whose top byte is 0x7f, the app's own
            // package, so framework and generated ids print an empty name instead of making
            // getResourceEntryName throw.
            String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                    ? view.getResources().getResourceEntryName(view.getId()) : "";
            out.append("  ").append(name).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** Saves a PNG of the current activity's window. */
    public void savePng(String path) throws IOException {
        View root = current().getWindow().getDecorView();
        // At least 1 px each way, since createBitmap rejects a zero width or height, as for a
        // window that is not laid out yet.
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
