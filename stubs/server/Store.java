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

    public List<User> users = new ArrayList<>();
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
