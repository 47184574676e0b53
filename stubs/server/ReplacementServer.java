/*
 * Stand-in for the app's own HTTPS server (https://app1.api.example) and its image host
 * (http://cdn-app.example), which cannot be had here. A small JDK HTTP server that keeps real state in
 * a Store and answers each path the app calls in the JSON shapes that the app's parsers read:
 * {"done":"OK","stat":"DONE","info":null, ...} on success, done "FAIL" with a stat and an info message
 * otherwise, stat "NEED_LOGIN" when the session cookie is missing or expired. Each area of the app
 * adds its paths through an Api class registered in the constructor.
 *
 * Run alone: java server.ReplacementServer [--port 80] [--data data.json]. The app reaches it through
 * the hosts file stubs/hosts (-Djdk.net.hosts.file=stubs/hosts). The same paths are also answered over
 * TLS on port 443 with the JVM's default key store (javax.net.ssl.keyStore, which the build makes for
 * app1.api.example; the app's JVM trusts it as javax.net.ssl.trustStore).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

public final class ReplacementServer {
    /** Answers one path; returns the object sent back as JSON (a Map or any Gson-able object). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by a handler to answer done FAIL with the given stat and info. */
    public static final class Fail extends RuntimeException {
        final String stat;

        public Fail(String stat, String info) {
            super(info);
            this.stat = stat;
        }
    }

    public static final String HOST = "app1.api.example";
    public static final int HTTPS_PORT = 443;
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;
    private HttpsServer https;

    public ReplacementServer(Store store) {
        this.store = store;
        UserApi.register(this);
        UploadApi.register(this);
        TaskApi.register(this);
        StyleApi.register(this);
        CommentApi.register(this);
        UgcApi.register(this);
        PersonalApi.register(this);
        FriendApi.register(this);
        NotifyApi.register(this);
        SettingApi.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static ReplacementServer start(int port, Store store) throws Exception {
        ReplacementServer server = new ReplacementServer(store);
        // Binds where the hosts file points the app's host name (127.0.0.1 in stubs/hosts).
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 50);
        server.https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOST), HTTPS_PORT), 50);
        server.https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        for (HttpServer listener : new HttpServer[] { server.http, server.https }) {
            listener.createContext("/", server::serve);
            listener.setExecutor(Executors.newFixedThreadPool(4));
            listener.start();
        }
        return server;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Call call = new Call(this, ex);
            String path = ex.getRequestURI().getPath();
            byte[] file = store.files.get(path);
            if (file != null) {
                send(ex, 200, "application/octet-stream", file);
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object result;
            try {
                synchronized (store) {
                    result = handler.handle(call);
                }
            } catch (Fail f) {
                result = Call.answer("FAIL", f.stat, f.getMessage());
            }
            for (String cookie : call.setCookies) {
                ex.getResponseHeaders().add("Set-Cookie", cookie);
            }
            byte[] body = (result instanceof String ? (String) result : GSON.toJson(result))
                    .getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json; charset=utf-8", body);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws Exception {
        int port = 80;
        Path data = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--data")) {
                data = Paths.get(args[i + 1]);
            }
        }
        Store store = data == null ? new Store() : Store.load(new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
        start(port, store);
        System.out.println("replacement server on " + InetAddress.getByName(HOST).getHostAddress() + ":" + port + " and :" + HTTPS_PORT);
    }
}
