/*
 * Drives the life-style square as the signed-in user amy, against a replacement server whose Store
 * each test fills directly. The @Before method seeds three users, a friendship from amy to cid,
 * twelve Health styles and one Study style called Reader, which has a follower and a timed task.
 * Each test signs in through square(), often opens Reader's detail through openReader(), and then
 * checks the screen text, the fragment's lists or the Store records that the app's requests
 * changed.
 */
package cn.cyvobex.android_reminder.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;

import cn.cyvobex.android_reminder.AppDriver;
import cn.cyvobex.android_reminder.AppTestBase;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.LifeStyle;
import cn.cyvobex.android_reminder.widget.PullListView;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import server.ReplacementServer;
import server.Store;

/** The square by category and page, a style's detail, follow, search and invite. */
public class LifeStyleSquareTest extends AppTestBase {
    /**
     * amy is signed in for every test. cid is amy's only friend unless a test adds more, so cid is
     * the expected target of an invite.
     */
    private Store.User amy;
    private Store.User cid;
    /**
     * Reader is the one Study style. Tests change its followers and costPoints straight in the
     * Store and then watch how the app reacts.
     */
    private Store.Style reader;

    @Before
    public void data() {
        amy = user("amy", "pw", "Amy");
        Store.User bob = user("bob", "pw", "Bob");
        cid = user("cid", "pw", "Cid");
        // This is a single Friendship row from amy to cid, and it is what puts cid on amy's invite
        // list.
        Store.Friendship friendship = new Store.Friendship();
        friendship.userId = amy.id;
        friendship.friendId = cid.id;
        store.friendships.add(friendship);
        Store.Category health = category("Health");
        // Twelve Health styles plus Reader make thirteen, more than the ten rows the square's
        // first page shows. Each Health style gets a distinct created value from 1 to 12.
        for (int i = 1; i <= 12; i++) {
            style("Health style " + i, "Keep fit", health, bob).created = i;
        }
        reader = style("Reader", "A book a week", category("Study"), bob);
        // bob's follow makes Reader the only style with a follower. The square test expects Reader
        // at the top of the hot list, and the pull test expects its count to go from one to two.
        reader.followers.add(bob.id);
        Store.Habit habit = new Store.Habit();
        habit.id = store.newId();
        habit.name = "Read twenty pages";
        store.habits.add(habit);
        // The task reaches its habit only through habitId. The detail screen is expected to show
        // the habit's name from that link.
        Store.StyleTask task = new Store.StyleTask();
        task.habitId = habit.id;
        task.time = "21:30";
        reader.tasks.add(task);
    }

    /**
     * Stores a category under a fresh Store id and returns it, so that styles can point at it
     * through categoryId.
     */
    private Store.Category category(String name) {
        Store.Category category = new Store.Category();
        category.id = store.newId();
        category.name = name;
        store.categories.add(category);
        return category;
    }

    /**
     * Adds a 21-day style under the given category and author and returns it. Callers then set
     * further fields such as created, followers, tasks or costPoints.
     */
    private Store.Style style(String name, String goal, Store.Category category, Store.User author) {
        Store.Style style = new Store.Style();
        style.id = store.newId();
        style.name = name;
        style.goal = goal;
        style.days = 21;
        style.categoryId = category.id;
        style.authorId = author.id;
        store.styles.add(style);
        return style;
    }

    /**
     * Launches the app, signs amy in through the login form, picks Square from the home menu and
     * returns the fragment in content_frame. The cast fails if another fragment sits there.
     */
    private HomeSquareFragment square() {
        app.launch();
        app.settle();
        app.type("login_account_input", "amy");
        app.type("login_password_input", "pw");
        app.click("login_button");
        app.menu("home");
        app.click("Square");
        return (HomeSquareFragment) ((FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
    }

    /**
     * Appends each name followed by a comma, so Reader alone gives "Reader," and an empty list
     * gives an empty string. Tests compare the result or search it.
     */
    private static String names(java.util.List<LifeStyle> styles) {
        StringBuilder names = new StringBuilder();
        for (LifeStyle style : styles) {
            names.append(style.getName()).append(',');
        }
        return names.toString();
    }

    /**
     * Filters the square to the Study category, checks that Reader is the only row, then taps it.
     * This leaves the detail screen of Reader open.
     */
    private void openReader() {
        HomeSquareFragment square = square();
        app.menu("square_menu_category");
        app.click("Study");
        assertEquals("Reader,", names(square.hotItems));
        app.click("Reader");
    }

    @Test
    public void squareShowsHotStylesByCategoryAndPagesOn() {
        HomeSquareFragment square = square();
        // The first page holds ten of the thirteen styles.
        assertEquals(10, square.hotItems.size());
        assertEquals("Reader", square.hotItems.get(0).getName());
        // Tapping the hot list with a null view loads the next page. After settling, the three
        // remaining styles have been added: 10 + 3 = 13.
        square.hotList.onClick(null);
        app.settle();
        assertEquals(13, square.hotItems.size());
        // Choosing Health reloads the list from its first page: ten of its twelve styles, and no
        // Reader.
        app.menu("square_menu_category");
        app.click("Health");
        assertEquals(10, square.hotItems.size());
        assertFalse(names(square.hotItems).contains("Reader"));
    }

    @Test
    public void pullingTheListDownShowsNewFollowers() {
        square();
        // The new follower exists only in the Store, so the screen keeps showing the old count
        // until the pull reloads the list.
        reader.followers.add(cid.id);
        assertFalse(app.screen().contains("follow_num: 2"));
        app.pull("styleListView");
        assertTrue(app.screen(), app.screen().contains("follow_num: 2"));
    }

    @Test
    public void styleSharedToWechatReachesThePlatformAndTheServer() {
        // Marks the WeChat app as installed. The server's info supplies the style share template
        // that the share uses.
        AppDriver.installApp("com.tencent.mm");
        store.info.put("style", java.util.Map.of("share_template", "$name$: $goal$"));
        openReader();
        app.click("camera_button");
        // Picking this option must post once to WeChat through ShareSDK and record a share of item
        // type style for Reader on the server.
        app.click("发送给朋友");
        assertEquals(1, ShareSDK.getPosts(Wechat.NAME).size());
        assertEquals(reader.id, store.shares.get(0).itemId);
        assertEquals("style", store.shares.get(0).itemType);
    }

    @Test
    public void detailShowsHeaderAndTasks() {
        openReader();
        String screen = app.screen();
        assertTrue(screen, screen.contains("[LifeStyleDetailActivity]"));
        assertTrue(screen, screen.contains("ownerText: Bob"));
        assertTrue(screen, screen.contains("goalText: A book a week"));
        assertTrue(screen, screen.contains("msg_name: Read twenty pages"));
    }

    @Test
    public void detailOffersRetryWhenItCouldNotLoad() throws Exception {
        square();
        // With the server down, the detail request fails and the retry view shows. A new server on
        // port 80 over the same Store lets the retry load the style.
        server.stop();
        app.click("Reader");
        assertTrue(app.screen(), app.view("retry_view").isShown());
        server = ReplacementServer.start(80, store);
        app.click("retry_view");
        assertFalse(app.view("retry_view").isShown());
        assertTrue(app.screen(), app.screen().contains("nameText: Reader"));
    }

    @Test
    public void followAndCancelFollowChangeTheServer() {
        openReader();
        // followButton and then editButton are tapped, in that order. After the pair, amy is a
        // follower and the button reads Unfollow; the same pair again removes amy.
        app.click("followButton");
        app.click("editButton");
        assertTrue(reader.followers.contains(amy.id));
        assertTrue(app.screen().contains("followButton: Unfollow"));
        app.click("followButton");
        app.click("editButton");
        assertFalse(reader.followers.contains(amy.id));
    }

    @Test
    public void searchFindsByWordAndSaysWhenNothingMatches() {
        square();
        app.menu("square_menu_search");
        // Typing alone runs the search. "book" appears only in Reader's goal, not its name, so the
        // search also matches goals.
        app.type("keyword_input", "book");
        String screen = app.screen();
        assertTrue(screen, screen.contains("life_style_name: Reader"));
        app.type("keyword_input", "piano");
        screen = app.screen();
        assertTrue(screen, screen.contains("No life style matches your search"));
        assertFalse(screen, screen.contains("life_style_name: Reader"));
        // "Health" matches the twelve Health styles. After the next page loads, the list's
        // getCount is two more than the twelve matches.
        app.type("keyword_input", "Health");
        ((PullListView) app.view("result_list")).onClick(null);
        app.settle();
        assertEquals(12 + 2, ((PullListView) app.view("result_list")).getCount());
    }

    @Test
    public void invitedFriendGetsTheInvitation() {
        openReader();
        // Ticking cid and submitting must leave a FOLLOW_INVITE notice to cid about Reader. It
        // must not make amy a follower, so the button still reads Follow.
        app.click("inviteButton");
        app.click("invite_checkbox");
        app.click("submitButton");
        Store.Notice notice = store.notices.get(store.notices.size() - 1);
        assertEquals("FOLLOW_INVITE", notice.type);
        assertEquals(cid.id, notice.toUserId);
        assertEquals(reader.id, notice.subjectId);
        assertFalse(reader.followers.contains(amy.id));
        assertTrue(app.screen(), app.screen().contains("followButton: Follow"));
    }

    @Test
    public void aRowScrolledOntoAnotherFriendShowsThatFriendsInvite() {
        // Twenty extra friends make the friend list longer than the screen, so the list reuses
        // rows as it scrolls.
        for (int i = 1; i <= 20; i++) {
            Store.Friendship friendship = new Store.Friendship();
            friendship.userId = amy.id;
            friendship.friendId = user("f" + i, "pw", "Friend " + i).id;
            store.friendships.add(friendship);
        }
        openReader();
        app.click("inviteButton");
        // Only the first friend is ticked.
        app.click("invite_checkbox#1");
        // Scrolled down to the last friend, then back up to the middle, on rows that the list reuses.
        app.scroll("myFriendList");
        ((ListView) app.view("myFriendList")).setSelection(10);
        app.settle();
        // Checks every checkbox on screen, from #1 upward until one is missing. No reused row may
        // carry over the tick that belongs to the first friend.
        for (int n = 1; app.view("invite_checkbox#" + n) != null; n++) {
            assertFalse(app.screen(), ((CheckBox) app.view("invite_checkbox#" + n)).isChecked());
        }
    }

    @Test
    public void theInvitePageUsedBeforeTheFriendsLoadedAsksToChooseOne() {
        openReader();
        // The server stops after the detail has loaded, so the invite page opens without its
        // friends. Ticking together_follow_box and submitting must keep InviteFollowActivity open
        // and show the toast asserted below.
        server.stop();
        app.click("inviteButton");
        app.click("together_follow_box");
        assertTrue(app.screen(), app.screen().contains("[InviteFollowActivity]"));
        app.click("submitButton");
        assertTrue(app.screen(), app.screen().contains("toast: 你还没有选择好友，请选择"));
    }

    @Test
    public void aPaymentRefusedForLackOfPointsIsLeftOutOfTheInvite() {
        // amy has 50 points and Reader costs 30. Paying for one friend fits, but paying for two
        // would need 60, so the second pay tick is refused with a toast. Submitting charges once:
        // 50 - 30 = 20.
        amy.points = 50;
        reader.costPoints = 30;
        Store.Friendship friendship = new Store.Friendship();
        friendship.userId = amy.id;
        friendship.friendId = user("dan", "pw", "Dan").id;
        store.friendships.add(friendship);
        openReader();
        app.click("inviteButton");
        app.click("invite_checkbox#1");
        app.click("pay_checkbox#1");
        app.click("invite_checkbox#2");
        app.click("pay_checkbox#2");
        assertTrue(app.screen(), app.screen().contains("toast: 你的积分不够代付"));
        app.click("submitButton");
        assertEquals(20, amy.points);
        assertEquals("FOLLOW_INVITE", store.notices.get(store.notices.size() - 1).type);
    }
}
