/*
 * Walks the settings reached from the home menu for one signed-in user. Each screen's effect is
 * checked on the store, on ShareSDK's recorded accounts and posts, and on what the driver shows.
 * openSettings seeds the user's shout and avatar and the share template before launch, so every
 * screen has data to show.
 */
package cn.cyvobex.android_reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import server.Store;

/** The settings reached from the home menu: personal info, public accounts, sharing the app, about, feedback, help; the purchase. */
public class SettingTest extends AppTestBase {
    private void openSettings() {
        Store.User alice = user("alice", "secret", "Alice");
        alice.shout = "Early bird";
        alice.avatar = "/upload/alice.png";
        store.info.put("tasks", Map.of("app_recommend_template", "Try Smart Reminder"));
        app.launch();
        app.settle();
        app.type("login_account_input", "alice");
        app.type("login_password_input", "secret");
        app.click("login_button");
        app.menu("home_menu_settings");
    }

    @Test
    public void personalInfoAccountsShareAboutFeedbackAndHelp() {
        openSettings();
        app.click("personal_center_item");
        app.click("name_row");
        app.type("edit", "Alice Smith");
        app.click("button0");
        assertEquals("Alice Smith", store.userByAccount("alice").name);
        // relaunch restarts the app, so the new name must survive a restart and not only the edit.
        app.relaunch();
        app.menu("home_menu_settings");
        app.click("personal_center_item");
        assertTrue(app.screen(), app.screen().contains("name_textview: Alice Smith"));
        app.back();

        // Accounts are cleared first, so only the one added here is bound. The first click on
        // sina_layout shows it; the second unbinds it.
        ShareSDK.clearAccounts();
        ShareSDK.addAccount(SinaWeibo.NAME, "s1", "alice_weibo", null);
        app.click("subscription_item");
        app.click("sina_layout");
        assertTrue(app.screen(), app.screen().contains("sina_name: alice_weibo"));
        app.click("sina_layout");
        assertTrue(app.screen(), !app.screen().contains("alice_weibo"));
        app.back();

        app.click("share_application_item");
        app.click("发送给好友");
        assertEquals("Try Smart Reminder", ShareSDK.getPosts(SinaWeibo.NAME).get(0).get("text"));

        store.hrInfo = "We are hiring";
        app.click("about_share_item");
        assertTrue(app.screen(), app.screen().contains("(We are hiring)"));
        app.click("feedback_label");
        // "too short" is refused and nothing is stored; the longer text is saved and thanked for.
        app.type("msg_etv", "too short");
        app.click("menu_button");
        assertEquals(0, store.feedbacks.size());
        app.type("msg_etv", "Please add a dark theme");
        app.click("menu_button");
        assertEquals("Please add a dark theme", store.feedbacks.get(0).content);
        assertTrue(app.screen(), app.screen().contains("toast: Thank you for your feedback"));
        app.back();
        app.back();

        // In the help HTML, <br> ends an entry. In the answer, each (N) marker becomes a new line
        // starting "N.", as the expected text shows.
        store.helpHtml = "How to start?<br>Pick a style(1)follow it(2)do its tasks<br>";
        app.click("help_item");
        app.click("How to start?");
        assertTrue(app.screen(), app.screen().contains("Pick a style\n1.follow it\n2.do its tasks"));
    }

    @Test
    public void purchaseGoesToAlipayAndShowsUnpaid() {
        store.price = new Store.Price();
        // With baseRate 10 and a suite from 10 to 50 at liftRate 1.2, 10 yuan gives 10 × 10 × 1.2
        // = 120 points.
        store.price.baseRate = 10;
        Store.Suite suite = new Store.Suite();
        suite.start = 10;
        suite.end = 50;
        suite.liftRate = 1.2f;
        store.price.suites.add(suite);
        openSettings();
        app.click("rmb_recharge_item");
        assertTrue(app.screen(), app.screen().contains("10元") && app.screen().contains("120积分"));
        app.click("enable_switch");
        // An 11-digit amount is cut to its first 9 digits.
        app.type("amount_input", "12345678901");
        assertTrue(app.screen(), app.screen().contains("amount_input: 123456789\n"));
        // 60 is past the suite's end of 50, yet 720 is 60 × 10 × 1.2, so the lift rate still
        // applies.
        app.type("amount_input", "60");
        assertTrue(app.screen(), app.screen().contains("desc_textview: 720"));
        // The order is stored with totalFee 60. Payment never completes here, so the unpaid toast
        // must show.
        app.click("submit_button");
        assertEquals(60, store.orders.get(0).totalFee);
        assertTrue(app.screen(), app.screen().contains("toast: Payment not completed"));
    }
}
