/*
 * The replacement server's state (see ReplacementServer). Loaded from a JSON data file with the same
 * field names (users and the rest); nothing is built in. Each area of the app keeps its records in
 * fields here.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public final class Store {
    static final String SESSION_COOKIE = "DUOC_SESSION";

    public static final class User {
        public int id;
        public String account;
        public String password;
        public String name;
        public String avatar;
        public String gender;
        public String birthday;
        public String shout = "";
        /** Open ids this user signs in with, by platform name (SinaWeibo, QZone). */
        public Map<String, String> openIds = new HashMap<>();
        /** Points to spend on following styles. */
        public int points;
    }

    public static final class Session {
        String id;
        int userId;
        long expires;

        String expiresHeader() {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format.format(new Date(expires));
        }
    }

    /** A square category. */
    public static final class Category {
        public int id;
        public String name;
    }

    /** A life style: its meta, its tasks and who follows it. */
    public static final class Style {
        public int id;
        public String name;
        public String goal;
        public String img;
        public int days;
        public int categoryId;
        public int authorId;
        public boolean isPrivate;
        public long created;
        public boolean published = true;
        /** Its tags, comma separated. */
        public String keywords;
        public List<StyleTask> tasks = new ArrayList<>();
        public List<Integer> followers = new ArrayList<>();
        /** Points a user pays to follow it; 0 is free. */
        public int costPoints;
        /** When each follower began, by user id (ms). */
        public Map<Integer, Long> followedAt = new HashMap<>();
    }

    /** One task of a life style: a habit done at a time of day, with a stuff. */
    public static final class StyleTask {
        public int id;
        public int habitId;
        public int stuffId;
        public String time;
        public String desc;
        /** The task's own picture. */
        public String img;
        /** The repeat rule as the app edits it: days, weeks, months, hour, minute. */
        public int[][] rule;
        /** Every stuff of the task; stuffId is the first of them. */
        public List<Integer> stuffIds = new ArrayList<>();
    }

    /** A style a user is creating or editing, until it is committed (UgcApi). */
    public static final class StyleDraft {
        public String actionId;
        public int userId;
        /** The style being edited, 0 for a new one. */
        public int styleId;
        public boolean metaSet;
        public String name;
        public String goal;
        public String avatar;
        public String keywords;
        public int totalDays;
        public int categoryId;
        public boolean isPrivate;
        public List<StyleTask> tasks = new ArrayList<>();
    }

    /** A habit that users put in their styles. */
    public static final class Habit {
        public int id;
        public String name;
        public String avatar;
        public String intro;
        public int authorId;
        /** Avatars users gave this habit, shown in its gallery. */
        public List<GalleryImage> gallery = new ArrayList<>();
    }

    /** An avatar in a habit's or stuff's gallery, with the user who gave it. */
    public static final class GalleryImage {
        public int id;
        public String avatar;
        public int userId;
    }

    /** A stuff (a thing or an app) that helps with a habit. */
    public static final class Stuff {
        public int id;
        public String name;
        public String brand;
        public String type;
        public String avatar;
        public String intro;
        public int authorId;
        /** For an app: its package name (app id and bundle), version and links. */
        public String appId;
        public String bundle;
        public String version;
        public String downloadUrl;
        public String openUrl;
        /** Each user's score for this stuff (1 to 5 stars), by user id. */
        public Map<Integer, Integer> scores = new HashMap<>();
        public List<GalleryImage> gallery = new ArrayList<>();
    }

    /**
     * A notification for toUserId about what fromUserId did. FRIEND (a friend request) and
     * FOLLOW_INVITE (an invitation to follow the style subjectId) are answered with accept or
     * refuse (handled then); any other type (FOLLOW, COMMENT, ...) is read only. subjectType (STYLE, CMT, USER, HABIT or STUFF) and subjectId
     * name what it is about.
     */
    public static final class Notice {
        public int id;
        public int toUserId;
        public int fromUserId;
        public String type;
        public String text;
        public String subjectType;
        public int subjectId;
        public long time;
        public boolean handled;
    }

    /** Two users who are friends (one record for both). */
    public static final class Friendship {
        public int userId;
        public int friendId;
    }

    /** The push token a user's app reported (/reg_token). */
    public static final class PushToken {
        public int userId;
        public String tokenType;
        public String token;
        public String timeZone;
    }

    /** What a user did with one of today's tasks (by its pub_id), as the app sent it. */
    public static final class TaskState {
        public int userId;
        public String pubId;
        public String status;
        public String comment;
        public String img;
        public long doneTime;
    }

    /** A share of an item that the app reported. */
    public static final class Share {
        public int userId;
        public int itemId;
        public String itemType;
        public String shareType;
        public long time;
    }

    /** A comment on a subject (ptype "style", "habit", "stuff"... with its pid), maybe a reply to another. */
    public static final class Comment {
        public int id;
        public String ptype;
        public int pid;
        public int authorId;
        public String content;
        /** Seconds since the epoch. */
        public long time;
        public int referId;
        public int referUid;
        public String referContent;
        public List<Integer> goods = new ArrayList<>();
    }

    /** The recharge prices: a base rate in points per yuan and suites that lift it from a start amount. */
    public static final class Price {
        public int baseRate;
        public List<Suite> suites = new ArrayList<>();
    }

    public static final class Suite {
        public int start;
        public int end;
        public float liftRate;
        public String productId;
    }

    /** A feedback text a user sent. */
    public static final class Feedback {
        public int userId;
        public String content;
        public String appVersion;
        public long time;
    }

    /** A recharge order handed to the payment service; paid stays false until a payment says otherwise. */
    public static final class Order {
        public int id;
        public int userId;
        public int totalFee;
        public boolean paid;
    }

    public List<User> users = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Style> styles = new ArrayList<>();
    public List<Habit> habits = new ArrayList<>();
    public List<Stuff> stuffs = new ArrayList<>();
    /** What /app-utils/info answers: the share and invite templates ("tasks", "style"), from the data file. */
    public Map<String, Map<String, String>> info = new HashMap<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Friendship> friendships = new ArrayList<>();
    public List<PushToken> pushTokens = new ArrayList<>();
    public List<StyleDraft> drafts = new ArrayList<>();
    public List<TaskState> taskStates = new ArrayList<>();
    public List<Share> shares = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public Price price;
    /** The hiring line shown on the about page. */
    public String hrInfo;
    /** The help page: html whose lines alternate question and answer. */
    public String helpHtml;
    public List<Feedback> feedbacks = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    /** How long a session lives, in seconds. */
    public long sessionSeconds = 7 * 24 * 3600;
    public int nextId = 1000;

    transient Map<String, Session> sessions = new HashMap<>();
    transient Map<String, byte[]> files = new HashMap<>();

    public static Store load(String json) {
        Store store = ReplacementServer.GSON.fromJson(json, Store.class);
        store.sessions = new HashMap<>();
        store.files = new HashMap<>();
        return store;
    }

    public synchronized int newId() {
        return ++nextId;
    }

    public User user(int id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    public User userByAccount(String account) {
        for (User user : users) {
            if (account != null && account.equals(user.account)) {
                return user;
            }
        }
        return null;
    }

    public User userByOpenId(String platform, String openId) {
        for (User user : users) {
            if (openId != null && user.openIds != null && openId.equals(user.openIds.get(platform))) {
                return user;
            }
        }
        return null;
    }

    public Style style(int id) {
        for (Style style : styles) {
            if (style.id == id) {
                return style;
            }
        }
        return null;
    }

    public Habit habit(int id) {
        for (Habit habit : habits) {
            if (habit.id == id) {
                return habit;
            }
        }
        return null;
    }

    public Stuff stuff(int id) {
        for (Stuff stuff : stuffs) {
            if (stuff.id == id) {
                return stuff;
            }
        }
        return null;
    }

    public TaskState taskState(int userId, String pubId) {
        for (TaskState state : taskStates) {
            if (state.userId == userId && state.pubId.equals(pubId)) {
                return state;
            }
        }
        return null;
    }

    public Comment comment(int id) {
        for (Comment comment : comments) {
            if (comment.id == id) {
                return comment;
            }
        }
        return null;
    }

    Session newSession(User user) {
        Session session = new Session();
        session.id = UUID.randomUUID().toString();
        session.userId = user.id;
        session.expires = System.currentTimeMillis() + sessionSeconds * 1000;
        sessions.put(session.id, session);
        return session;
    }

    User sessionUser(String sessionId) {
        Session session = sessionId == null ? null : sessions.get(sessionId);
        if (session == null || session.expires < System.currentTimeMillis()) {
            return null;
        }
        return user(session.userId);
    }

    /** Ends every session, as when they all expire on the server. */
    public void expireSessions() {
        sessions.clear();
    }

    /** Keeps an uploaded file and returns the path it is served back under. */
    public String saveFile(String name, byte[] data) {
        String path = "/upload/" + newId() + "-" + name;
        files.put(path, data);
        return path;
    }

    /**
     * Makes a notification for toUserId about what fromUserId did (see Notice); text is what it
     * says, e.g. "commented on". Returns it.
     */
    public synchronized Notice notify(int toUserId, int fromUserId, String type, String text,
            String subjectType, int subjectId) {
        Notice notice = new Notice();
        notice.id = newId();
        notice.toUserId = toUserId;
        notice.fromUserId = fromUserId;
        notice.type = type;
        notice.text = text;
        notice.subjectType = subjectType;
        notice.subjectId = subjectId;
        notice.time = System.currentTimeMillis();
        notices.add(notice);
        return notice;
    }

    /** The ids of userId's friends. */
    public List<Integer> friendIds(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (Friendship friendship : friendships) {
            if (friendship.userId == userId) {
                ids.add(friendship.friendId);
            } else if (friendship.friendId == userId) {
                ids.add(friendship.userId);
            }
        }
        return ids;
    }

    public boolean areFriends(int userId, int otherId) {
        for (Friendship friendship : friendships) {
            if (friendship.userId == userId && friendship.friendId == otherId
                    || friendship.userId == otherId && friendship.friendId == userId) {
                return true;
            }
        }
        return false;
    }
}
