// A stand-in for the app's backend (not the real one): a small HTTP server on 127.0.0.1 that answers the
// app's REST calls, the map-search calls and the payment web pages from state kept in memory (seeded from
// seed.json). This file holds the server, the routing and the plumbing; the routes live in *Routes.java.
package backend.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs an HTTP server bound to the loopback address, using a fixed pool of eight daemon threads,
 * and sends every request through dispatch(). The constructor lets the route classes register
 * their handlers, and dispatch() tries the routes in registration order: path segments are
 * URL-decoded with '+' kept literal, the first route whose pattern and method both match wins, and
 * a path that matches only under other methods gets 405 rather than 404. Authentication looks up
 * the bearer token under its own short hold of the store's monitor. The handler then runs under a
 * second hold, after every order is ticked when the path begins with the AccountRoutes.P prefix.
 * Failures become JSON error replies: an ApiError keeps its status and code, anything else becomes
 * a 500, and every 401 also carries a WWW-Authenticate header. The public test hooks lock the same
 * monitor, so they never interleave with a request's work on the store.
 */
public final class StubBackend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final boolean LOG = Boolean.getBoolean("stub.log");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private StubBackend(HttpServer server, ExecutorService executor, Store store) {
        this.server = server;
        this.executor = executor;
        this.store = store;
        AccountRoutes.register(this, store);
        InfraRoutes.register(this, store);
        OrderRoutes.register(this, store);
        WebPages.register(this, store);
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port), with fresh state from seed.json. */
    public static StubBackend start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "stub-backend");
                t.setDaemon(true);
                return t;
            });
            StubBackend backend = new StubBackend(server, executor, Store.fromSeed());
            server.createContext("/", backend::dispatch);
            server.setExecutor(executor);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- test-only hooks (state is otherwise reached over HTTP only) ----

    /** Makes every access token of this login expire now, so the next call answers 401 and the app refreshes. */
    public void expireAccessTokens(String login) {
        synchronized (store) { store.expireAccessTokens(login); }
    }

    /** Moves the stub's clock on: charges meter more energy, reservations and access tokens run out. */
    public void advanceClock(java.time.Duration by) {
        synchronized (store) { store.advance(by); }
    }

    /** Publishes a new version of a terms document (by reference, e.g. "CGU"), so that it is pending again for everyone. */
    public void publishTermsVersion(String reference) {
        synchronized (store) { store.publishTerms(reference); }
    }

    /** The bank asks again for the authentication of this login's saved cards: their next payment goes through 3-D Secure. */
    public void requireCardAuthentication(String login) {
        synchronized (store) {
            store.accountByLogin(login).ifPresent(a -> a.paymentMeans.stream().filter(p -> "CARD".equals(Json.str(p, "type")))
                    .forEach(p -> p.addProperty("recurrence", "AUTHENTICATION_NEEDED")));
        }
    }

    /** The last code "sent by e-mail" to an address (activation, password reset, employer e-mail check), or null. */
    public String lastCodeSentTo(String email) {
        synchronized (store) { return store.outbox.get(email.toLowerCase()); }
    }

    /** The activation code sent (by "e-mail") to a login that signed up, or null. */
    public String activationCode(String login) {
        synchronized (store) { return store.accountByLogin(login).map(a -> a.activationCode).orElse(null); }
    }

    /** The secret of the last password-reset link sent to a login, or null. */
    public String passwordResetCode(String login) {
        synchronized (store) { return store.accountByLogin(login).map(a -> a.resetCode).orElse(null); }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubBackend backend = start(port);
        System.out.println(backend.baseUrl());
        Thread.currentThread().join();
    }

    // ---- routing ----

    enum Auth { PUBLIC, OPTIONAL, USER }

    interface Handler { Reply handle(Req req) throws Exception; }

    private record Route(String method, String[] parts, Auth auth, Handler handler) {}

    /** Registers a route; pattern segments "{name}" (optionally with a literal suffix, "{name}.json") bind path values. */
    void route(String method, String pattern, Auth auth, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), auth, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        Req req = null;
        try {
            String raw = ex.getRequestURI().getRawPath();
            String[] parts = (raw.startsWith("/") ? raw.substring(1) : raw).split("/", -1);
            for (int i = 0; i < parts.length; i++) parts[i] = URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            Route found = null;
            Map<String, String> params = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> m = match(r.parts, parts);
                if (m == null) continue;
                pathKnown = true;
                if (r.method.equals(ex.getRequestMethod())) { found = r; params = m; break; }
            }
            if (found == null) {
                throw new ApiError(pathKnown ? 405 : 404, null, (pathKnown ? "method not allowed: " : "no such endpoint: ") + ex.getRequestMethod() + " " + raw);
            }
            req = new Req(ex, params, baseUrl());
            authenticate(req, found.auth);
            synchronized (store) {
                // the card tokenizer and the 3-D Secure, mandate and hosted-form pages are other hosts': only the backend's own calls move its orders on
                if (raw.startsWith("/" + AccountRoutes.P)) store.orders.values().forEach(o -> o.tick(store));
                reply = found.handler.handle(req);
            }
        } catch (ApiError e) {
            reply = Reply.error(e);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(new ApiError(500, null, "stub failure: " + e));
        }
        if (LOG) System.err.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status());
        send(ex, reply);
    }

    private static Map<String, String> match(String[] pattern, String[] parts) {
        boolean rest = pattern.length > 0 && pattern[pattern.length - 1].equals("**");
        if (rest ? parts.length < pattern.length : parts.length != pattern.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (rest && i == pattern.length - 1) {
                params.put("**", String.join("/", java.util.Arrays.copyOfRange(parts, i, parts.length)));
                break;
            }
            if (p.startsWith("{")) {
                int close = p.indexOf('}');
                String suffix = p.substring(close + 1);
                if (!parts[i].endsWith(suffix) || parts[i].length() == suffix.length()) return null;
                params.put(p.substring(1, close), parts[i].substring(0, parts[i].length() - suffix.length()));
            } else if (!p.equals(parts[i])) {
                return null;
            }
        }
        return params;
    }

    /** A present bearer token must be valid (else 401, which makes the app refresh); USER routes need one. */
    private void authenticate(Req req, Auth auth) {
        if (auth == Auth.PUBLIC) return;
        String header = req.header("Authorization");
        if (header == null) {
            if (auth == Auth.USER) throw new ApiError(401, "account.user.access_denied", "authentication required");
            return;
        }
        String token = header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : "";
        synchronized (store) {
            req.user = store.accountForAccessToken(token);
        }
        if (req.user == null) throw new ApiError(401, "account.user.access_denied", "invalid or expired access token");
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", reply.type());
        reply.headers().forEach(h::set);
        byte[] body = reply.body();
        boolean noBody = body.length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(reply.status(), noBody ? -1 : body.length);
        if (!noBody) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        ex.close();
    }

    // ---- request, reply, error ----

    static final class Req {
        final String method;
        final String base;
        final Map<String, String> params;
        final Map<String, List<String>> query;
        final Headers headers;
        final byte[] body;
        Store.Account user;

        Req(HttpExchange ex, Map<String, String> params, String base) throws IOException {
            this.method = ex.getRequestMethod();
            this.base = base;
            this.params = params;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.headers = ex.getRequestHeaders();
            this.body = ex.getRequestBody().readAllBytes();
        }

        String p(String name) { return params.get(name); }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) { return query.getOrDefault(name, List.of()); }

        boolean flag(String name) { return Boolean.parseBoolean(q(name)); }

        String header(String name) { return headers.getFirst(name); }

        /** The language of Content-Language (two letters), defaulting to English. */
        String lang() {
            String l = header("Content-Language");
            return l == null || l.length() < 2 ? "en" : l.substring(0, 2).toLowerCase();
        }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(text());
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // falls through to the 400 below
            }
            throw new ApiError(400, null, "a JSON object body is required");
        }

        /** A JSON body, or else a form body turned into an object of strings. */
        JsonObject jsonOrForm() {
            String type = header("Content-Type");
            if (type != null && type.contains("json")) return json();
            JsonObject o = new JsonObject();
            form().forEach(o::addProperty);
            return o;
        }

        Map<String, String> form() {
            Map<String, String> out = new LinkedHashMap<>();
            parseForm(text()).forEach((k, v) -> out.put(k, v.isEmpty() ? null : v.get(0)));
            return out;
        }

        /** The signed-in account, which must be the one the path names (when it names one). */
        Store.Account me(String pathId) {
            if (user == null) throw new ApiError(401, "account.user.access_denied", "authentication required");
            if (pathId != null && !pathId.equals(user.id)) throw new ApiError(403, "account.user.access_denied", "not your account: " + pathId);
            return user;
        }
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    static String enc(String s) { return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8); }

    /** Appends query pairs (null values left out) to a URL. */
    static String withQuery(String url, String... kv) {
        StringBuilder sb = new StringBuilder(url);
        char sep = url.contains("?") ? '&' : '?';
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] == null) continue;
            sb.append(sep).append(enc(kv[i])).append('=').append(enc(kv[i + 1]));
            sep = '&';
        }
        return sb.toString();
    }

    record Reply(int status, String type, byte[] body, Map<String, String> headers) {
        static Reply json(int status, Object value) {
            String text = value instanceof JsonElement e ? GSON.toJson(e) : GSON.toJson(value);
            return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), Map.of());
        }

        static Reply ok(Object value) { return json(200, value); }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), Map.of());
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), Map.of());
        }

        static Reply redirect(String location) {
            return new Reply(302, "text/plain; charset=utf-8", location.getBytes(StandardCharsets.UTF_8), Map.of("Location", location));
        }

        static Reply empty() { return new Reply(204, "text/plain", new byte[0], Map.of()); }

        static Reply error(ApiError e) {
            JsonObject body = Json.obj("message", e.getMessage(), "code", e.code, "timestamp", Store.timestamp(java.time.Instant.now()));
            Reply r = json(e.status, body);
            return e.status == 401 ? new Reply(401, r.type, r.body, Map.of("WWW-Authenticate", "Bearer")) : r;
        }
    }

    /** An error answered as ErrorServerModel {message, code, timestamp}; code is a wire value of ErrorServerCodeModel or null. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
