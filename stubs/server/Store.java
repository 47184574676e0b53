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
        public String shout;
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
        public List<StyleTask> tasks = new ArrayList<>();
        public List<Integer> followers = new ArrayList<>();
    }

    /** One task of a life style: a habit done at a time of day, with a stuff. */
    public static final class StyleTask {
        public int id;
        public int habitId;
        public int stuffId;
        public String time;
        public String desc;
    }

    /** A habit that users put in their styles. */
    public static final class Habit {
        public int id;
        public String name;
        public String avatar;
        public String intro;
        public int authorId;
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
}
