/*
 * Runs the app from the command line. main passes its steps to the nested Run test through a
 * system property and runs that test with JUnit, so Robolectric hosts the app. Run builds the
 * store and ShareSDK state from the data file, installs the phone's contacts and apps, and starts
 * the replacement server. It then performs each step with AppDriver and prints the screen after
 * it. The server is stopped in a finally block, and the exit code is 0 only when the run
 * succeeded.
 */
package cn.cyvobex.android_reminder;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.cyvobex.android_reminder.friends.ContactsProvider;
import cn.sharesdk.framework.ShareSDK;
import server.ReplacementServer;
import server.Store;

/**
 * The app's start: runs the replacement server, launches the app in its host (Robolectric) the way
 * Android does, carries out the steps given as arguments and prints what each screen shows.
 * Steps, separated by ";": type:ID=TEXT, click:ID-or-TEXT (ID#N: the N-th view with that id), menu:ID (a shown action-bar
 * item), camera (answers the app's photo request as a camera app), scroll:ID (a list to its end), pull:ID (drags a list down
 * to refresh), wait:SECONDS (time passes), notification (taps the newest posted one), back, relaunch, expire (ends the server's sessions).
 * System properties: data (the server's JSON data file, which also gives the phone's contacts and installedApps),
 * png (where to save the last screen).
 */
public final class Start {
    public static void main(String[] args) {
        // Arguments are joined with ";" and every ";" becomes a newline. One argument may
        // therefore hold several steps, and the whole list travels as one property value that run
        // splits on newlines.
        System.setProperty("start.steps", String.join(";", args).replace(';', '\n'));
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void run() throws Exception {
            String data = System.getProperty("data", "");
            // Without the data property the store starts empty and ShareSDK loads "{}". Otherwise
            // both read the same file, decoded as UTF-8.
            String json = data.isEmpty() ? "{}" : new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8);
            Store store = data.isEmpty() ? new Store() : Store.load(json);
            ShareSDK.load(json);
            // The phone's part from the data file: its contacts (a name and a number each) and the apps installed on it.
            JSONArray contacts = new JSONObject(json).optJSONArray("contacts");
            // phones alternates name and number, two entries per contact. Two contacts give length
            // 4, with names at 0 and 2 and numbers at 1 and 3; no contacts array gives length 0.
            String[] phones = new String[contacts == null ? 0 : contacts.length() * 2];
            for (int i = 0; i < phones.length / 2; i++) {
                phones[2 * i] = contacts.getJSONObject(i).getString("name");
                phones[2 * i + 1] = contacts.getJSONObject(i).getString("number");
            }
            ContactsProvider.install(phones);
            JSONArray apps = new JSONObject(json).optJSONArray("installedApps");
            // A missing installedApps array installs nothing.
            for (int i = 0; apps != null && i < apps.length(); i++) {
                AppDriver.installApp(apps.getString(i));
            }
            ReplacementServer server = ReplacementServer.start(80, store);
            try {
                AppDriver app = new AppDriver();
                app.launch();
                app.settle();
                System.out.println(app.screen());
                for (String step : System.getProperty("start.steps").split("\n")) {
                    if (step.isEmpty()) {
                        continue;
                    }
                    // verb is the text before the first ":", or the whole step if there is none.
                    // arg is the rest, so "click:login_button" gives click and login_button, while
                    // "back" gives an empty arg.
                    String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
                    String arg = step.substring(verb.length() + (step.contains(":") ? 1 : 0));
                    switch (verb) {
                        case "type":
                            // The split is at the first "=", so the typed text may itself contain
                            // "=".
                            app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                            break;
                        case "click":
                            app.click(arg);
                            break;
                        case "menu":
                            app.menu(arg);
                            break;
                        case "camera":
                            app.camera();
                            break;
                        case "scroll":
                            app.scroll(arg);
                            break;
                        case "pull":
                            app.pull(arg);
                            break;
                        case "wait":
                            // A non-numeric arg makes parseInt throw, which fails the run.
                            app.waitFor(Integer.parseInt(arg));
                            break;
                        case "notification":
                            app.notification();
                            break;
                        case "back":
                            app.back();
                            break;
                        case "relaunch":
                            app.relaunch();
                            break;
                        case "expire":
                            // expire acts on the store, not the driver.
                            store.expireSessions();
                            break;
                        default:
                            // An unknown verb fails the run at that step, after the earlier steps'
                            // screens were printed.
                            throw new IllegalArgumentException("unknown step " + step);
                    }
                    System.out.println("> " + step + "\n" + app.screen());
                    // A toast is shown once, on the screen of the step that made it.
                    ShadowToast.reset();
                }
                // Only the last screen is saved, to target/screen.png unless the png property
                // names another path.
                app.savePng(System.getProperty("png", "target/screen.png"));
            } finally {
                server.stop();
            }
        }
    }
}
