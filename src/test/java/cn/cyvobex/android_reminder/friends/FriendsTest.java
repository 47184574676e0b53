/*
 * Drives the friends screens as a signed-in user against the replacement server's Store, and
 * checks both the screen and what the server recorded. Tests seed users and one-way friendships,
 * sign in, open the Friends page, then use the find-friends pages: user search, contacts supplied
 * by ContactsProvider, and Sina or Tencent Weibo accounts registered with ShareSDK. signIn is
 * static and takes the driver so that NotificationsTest can reuse it.
 */
package cn.cyvobex.android_reminder.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import cn.cyvobex.android_reminder.AppDriver;
import cn.cyvobex.android_reminder.AppTestBase;
import cn.cyvobex.android_reminder.ui.FindFriendsActivity;
import cn.cyvobex.android_reminder.widget.PullListView;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import server.Store;

import java.util.Map;

/** The friend list, finding users by name and adding them, deleting a friend, friends from contacts. */
public class FriendsTest extends AppTestBase {
    /**
     * Launches the app, waits for the first screen and submits the login form. It only succeeds
     * for users created with the same password it types.
     */
    static void signIn(AppDriver app, String account) {
        app.launch();
        app.settle();
        app.type("login_account_input", account);
        app.type("login_password_input", "secret");
        app.click("login_button");
    }

    private void openFriends() {
        app.menu("home");
        app.click("Friends");
    }

    /**
     * Adds one Friendship row from one to other. The tests call befriend(friend, ann), and ann's
     * list still shows the friend, so the list counts rows in either direction.
     */
    private void befriend(Store.User one, Store.User other) {
        Store.Friendship friendship = new Store.Friendship();
        friendship.userId = one.id;
        friendship.friendId = other.id;
        store.friendships.add(friendship);
    }

    @Test
    public void findAnotherUserByNameAndAdd() {
        user("ann@example.com", "secret", "Ann");
        Store.User bob = user("bob@example.com", "secret", "Bob");
        user("cy@example.com", "secret", "Cyril");
        signIn(app, "ann@example.com");
        openFriends();
        app.menu("home_menu_find_friends");
        assertEquals(FindFriendsActivity.class, app.current().getClass());
        app.click("用户搜索");
        // Typing "bo" must list Bob but not Cyril, without pressing any search button.
        app.type("contact_search_input", "bo");
        assertTrue(app.screen(), app.screen().contains("Bob") && !app.screen().contains("Cyril"));
        // Inviting must show a toast and leave a FRIEND notice to bob, the first notice in the
        // Store.
        app.click("search_item_invite");
        assertEquals("Friend request sent", ShadowToast.getTextOfLatestToast());
        assertEquals(bob.id, store.notices.get(0).toUserId);
        assertEquals("FRIEND", store.notices.get(0).type);
    }

    @Test
    public void aSearchWithNoMatchSaysSo() {
        user("ann@example.com", "secret", "Ann");
        user("bob@example.com", "secret", "Bob");
        signIn(app, "ann@example.com");
        openFriends();
        app.menu("home_menu_find_friends");
        app.click("用户搜索");
        // No name matches "zed", so a toast quotes the word and no user is listed.
        app.type("contact_search_input", "zed");
        assertEquals("No user is named like \"zed\"", ShadowToast.getTextOfLatestToast());
        assertFalse(app.screen(), app.screen().contains("Bob"));
    }

    @Test
    public void theListShowsAFriendAndDeleteRemovesThem() {
        Store.User ann = user("ann@example.com", "secret", "Ann");
        Store.User bob = user("bob@example.com", "secret", "Bob");
        user("cy@example.com", "secret", "Cyril");
        befriend(bob, ann);
        signIn(app, "ann@example.com");
        openFriends();
        assertTrue(app.screen(), app.screen().contains("Bob") && !app.screen().contains("Cyril"));
        // Deleting removes the only Friendship row. The test then goes through Today and back to
        // Friends, to check that the reloaded list no longer has Bob.
        app.click("Bob");
        app.click("Delete friend");
        app.click("删除");
        assertEquals("Friend deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(store.friendships.isEmpty());
        app.back();
        app.menu("home");
        app.click("Today");
        openFriends();
        assertFalse(app.screen(), app.screen().contains("Bob"));
    }

    @Test
    public void theFilterFindsAFriendByTheNameAsShown() {
        Store.User ann = user("ann@example.com", "secret", "Ann");
        befriend(user("oona@example.com", "secret", "Oona Pike"), ann);
        befriend(user("bob@example.com", "secret", "Bob"), ann);
        signIn(app, "ann@example.com");
        openFriends();
        // The filter matches part of the name as shown, so "Oona" finds "Oona Pike" and hides Bob.
        app.type("search_edit", "Oona");
        assertTrue(app.screen(), app.screen().contains("Oona Pike") && !app.screen().contains("Bob"));
    }

    @Test
    public void aContactShowsAndIsInvitedBySms() {
        user("ann@example.com", "secret", "Ann");
        // The SMS text comes from the server's tasks template, with the signed-in user's name
        // filled in.
        store.info.put("tasks", Map.of("invite_sms_template", "$user_name$ asks you along"));
        // Two contacts are installed. The filter "Do" leaves only Dora, so call_button on the one
        // remaining row texts Dora's number.
        ContactsProvider.install("Dora", "555-0101", "Ed", "555-0102");
        signIn(app, "ann@example.com");
        openFriends();
        app.menu("home_menu_find_friends");
        app.click("add_button");
        assertTrue(app.screen(), app.screen().contains("Dora") && app.screen().contains("Ed"));
        app.type("input_et", "Do");
        assertFalse(app.screen(), app.screen().contains("Ed"));
        app.click("call_button");
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("555-0101", sms.getDestinationAddress());
        assertEquals("Ann asks you along", sms.getText());
    }

    @Test
    public void weiboFriendsOnTheAppAreAddedAndTheOthersInvited() {
        user("ann@example.com", "secret", "Ann");
        Store.User bob = user("bob@example.com", "secret", "Bob");
        // bob is linked to Weibo uid 202. ann's Weibo friends are 202 and 303, so the page should
        // offer to add 202, who is bob on the app, and to invite 303, who is not on the app.
        bob.openIds.put(SinaWeibo.NAME, "202");
        store.info.put("tasks", Map.of("invite_weibo_template", "@$friend_name$ come along, $user_name$"));
        ShareSDK.addAccount(SinaWeibo.NAME, "101", "ann_w", null)
                .addFriend(ShareSDK.addAccount(SinaWeibo.NAME, "202", "bob_w", "http://cdn-app.example/b.png"))
                .addFriend(ShareSDK.addAccount(SinaWeibo.NAME, "303", "cy_w", "http://cdn-app.example/c.png"));
        signIn(app, "ann@example.com");
        openFriends();
        app.menu("home_menu_find_friends");
        app.click("button_weibo_auth");
        assertTrue(app.screen(), app.screen().contains("bob_w") && app.screen().contains("cy_w"));
        app.click("Add friend");
        assertEquals(bob.id, store.notices.get(0).toUserId);
        app.click("Invite");
        // The invite is posted to Weibo with the friend's Weibo name and ann's name filled into
        // the template.
        assertEquals("@cy_w come along, Ann", ShareSDK.getPosts(SinaWeibo.NAME).get(0).get("text"));
    }

    @Test
    public void weiboFollowersShowOnceWhenTheirPageComesBack() {
        user("ann@example.com", "secret", "Ann");
        ShareSDK.addAccount(SinaWeibo.NAME, "101", "ann_w", null)
                .addFriend(ShareSDK.addAccount(SinaWeibo.NAME, "202", "bob_w", ""));
        signIn(app, "ann@example.com");
        openFriends();
        app.menu("home_menu_find_friends");
        app.click("button_weibo_auth");
        // Swiped to the search page, whose neighbours leave the pager, and back.
        ViewPager pager = (ViewPager) app.view("findfriend_Pager");
        // Jumping to page 2 takes page 0 out of the pager, and jumping back re-creates it.
        pager.setCurrentItem(2, false);
        app.settle();
        pager.setCurrentItem(0, false);
        app.settle();
        String screen = app.screen();
        assertTrue(screen, screen.contains("bob_w"));
        // The first and last positions of bob_w match only if the name appears exactly once.
        assertEquals(screen, screen.indexOf("bob_w"), screen.lastIndexOf("bob_w"));
    }

    @Test
    public void aFollowerPageRefusedForAnExpiredTokenEndsLoadingAndSaysSo() {
        user("ann@example.com", "secret", "Ann");
        ShareSDK.Account own = ShareSDK.addAccount(TencentWeibo.NAME, "101", "ann_t", null);
        // ann's Tencent Weibo account gets thirty-one followers.
        for (int i = 1; i <= 31; i++) {
            own.addFriend(ShareSDK.addAccount(TencentWeibo.NAME, "t" + i, "fan" + i, ""));
        }
        signIn(app, "ann@example.com");
        openFriends();
        app.menu("home_menu_find_friends");
        app.click("腾讯微博");
        app.click("Sign in with Tencent Weibo");
        // Clearing the accounts after sign-in makes the next follower-page request fail, the way
        // an expired token would.
        ShareSDK.clearAccounts();
        PullListView list = (PullListView) app.view("weibo_friend_list#2");
        list.onClick(null);
        app.settle();
        assertEquals("粉丝列表加载失败", ShadowToast.getTextOfLatestToast());
        // Loading has ended, so the next tap asks again.
        int shown = ShadowToast.shownToastCount();
        // A second tap gives one more toast only if the failure reset the list's loading state.
        list.onClick(null);
        app.settle();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }
}
