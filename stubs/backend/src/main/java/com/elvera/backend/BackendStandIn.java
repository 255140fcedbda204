// Stand-in for the app's REST backend, which can't be had here: a small in-memory HTTP server
// (JDK HttpServer + Gson) that implements the endpoints of the app's Retrofit interfaces UserApi,
// NewsApi and PlacesApi with real logic, starting from the data in seed.json on every start.
package com.elvera.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Start with {@link #start(int)} (or {@link #main} from a shell); every start gets fresh data from
 * seed.json. Errors are answered as status code + {"message": "..."}. Requests are handled one at a
 * time. Set -Dbackend.log=true to log one line per request to stderr.
 */
public final class BackendStandIn {
    private static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;
    private static final long RESET_CODE_TTL = 15 * MINUTE, DELETION_DELAY = 30 * DAY;
    private static final int DEFAULT_TAKE = 15;
    private static final int[] PALETTE = {0xE57373, 0x64B5F6, 0x81C784, 0xFFD54F, 0xBA68C8, 0x4DB6AC, 0xFF8A65, 0x90A4AE};
    private static final boolean LOG = Boolean.getBoolean("backend.log");

    // ---- data (field names of the seed classes are the keys of seed.json) ----
    static final class Policies { String termsTitle = "", termsContent = "", termsVersion = "", privacyTitle = "", privacyContent = "", privacyVersion = ""; }
    static final class User {
        String id, name = "", email = "", password, profileImage = "", facebookToken, googleToken, acceptedTerms, acceptedPrivacy;
        boolean toBeDeleted;
        long deletionDate = -1;
        List<String> favoriteDogs = new ArrayList<>();
    }
    static final class Comment { String id, commenterId, commentText = ""; long commentDate; }
    static final class Post {
        String id, publisherId, title = "", text = "", shortDescription = "";
        boolean approved, isAppliable;
        long createdAt;
        List<String> photo = new ArrayList<>(), likedBy = new ArrayList<>(), reportedBy = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }
    static final class Dog {
        String id, name = "", nickname = "", gender = "", age = "", size = "", shortDescription = "", longDescription = "";
        long createdAt;
        List<String> photo = new ArrayList<>();
    }
    static final class Address { String street = "", number = "", city = ""; }
    static final class Place { String id, name = "", type = "", locationId = ""; double latitude, longitude; Address address = new Address(); }
    static final class Seed { Policies policies = new Policies(); List<User> users = new ArrayList<>(); List<Post> news = new ArrayList<>(); List<Dog> dogs = new ArrayList<>(); List<Place> places = new ArrayList<>(); }
    static final class Image { final String type; final byte[] data; Image(String type, byte[] data) { this.type = type; this.data = data; } }
    static final class ResetCode { final String code; final long createdAt; ResetCode(String code, long createdAt) { this.code = code; this.createdAt = createdAt; } }

    /** An error answer: HTTP status code and message. */
    static final class Fail extends RuntimeException {
        final int code;
        private static final long serialVersionUID = 1L;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private Policies policies;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Post> posts = new ArrayList<>();           // newest first
    private final Map<String, Dog> dogs = new LinkedHashMap<>();
    private final Map<String, Place> places = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();   // token -> user id
    private final Map<String, ResetCode> resetCodes = new HashMap<>(); // lower-case email -> code
    private final Map<String, Image> uploads = new HashMap<>();     // uploaded image name -> image
    private final Set<String> seedImages = new HashSet<>();
    private final List<Map<String, Object>> pushTokens = new ArrayList<>();
    private final List<Map<String, Object>> adoptions = new ArrayList<>();
    private int nextId = 1000;
    private HttpServer server;

    private BackendStandIn() {}

    // ---- public surface ----

    /** Starts a server on 127.0.0.1:port (0 = any free port) with fresh data from seed.json. */
    public static BackendStandIn start(int port) {
        BackendStandIn b = new BackendStandIn();
        b.load();
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** The stored push tokens: maps with deviceId, acceptsNewsNotifications and userId (null when sent without a user). */
    public synchronized List<Map<String, Object>> pushTokens() {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> t : pushTokens) copy.add(new LinkedHashMap<>(t));
        return copy;
    }

    /** The adoption requests received so far (copies). */
    public synchronized List<Map<String, Object>> adoptions() {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> a : adoptions) copy.add(new LinkedHashMap<>(a));
        return copy;
    }

    /** The password reset code last issued for that email (it would be emailed), or null. */
    public synchronized String resetCodeFor(String email) {
        ResetCode c = email == null ? null : resetCodes.get(email.trim().toLowerCase(Locale.ROOT));
        return c == null ? null : c.code;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        BackendStandIn b = start(port);
        System.err.println("Backend stand-in listening on http://127.0.0.1:" + b.port() + "/");
    }

    // ---- seed ----

    private void load() {
        InputStream in = BackendStandIn.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("seed.json not on the class path");
        Seed seed;
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(r, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        policies = seed.policies;
        for (User u : seed.users) { users.put(u.id, u); noteSeedImage(u.profileImage); }
        for (Dog d : seed.dogs) { dogs.put(d.id, d); for (String p : d.photo) noteSeedImage(p); }
        for (Place p : seed.places) places.put(p.id, p);
        for (Post p : seed.news) { posts.add(p); for (String i : p.photo) noteSeedImage(i); }
        posts.sort(Comparator.comparingLong((Post p) -> p.createdAt).reversed());
    }

    private void noteSeedImage(String path) {
        if (path != null && path.startsWith("/images/")) seedImages.add(path.substring("/images/".length()));
    }

    // ---- HTTP plumbing ----

    /** One request: method, decoded path segments, query, body, host and (if any) the bearer's user. */
    final class Req {
        final HttpExchange ex;
        final String method, host, contentType;
        final String[] segs;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        final List<String> args = new ArrayList<>();
        final User user;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null || h.isEmpty() ? "127.0.0.1:" + port() : h;
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            List<String> s = new ArrayList<>();
            for (String seg : ex.getRequestURI().getRawPath().split("/")) if (!seg.isEmpty()) s.add(decode(seg, false));
            segs = s.toArray(new String[0]);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                query.put(decode(i < 0 ? kv : kv.substring(0, i), true), i < 0 ? "" : decode(kv.substring(i + 1), true));
            }
            body = readAll(ex.getRequestBody());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? null : auth.trim().regionMatches(true, 0, "Bearer ", 0, 7) ? auth.trim().substring(7).trim() : auth.trim();
            String uid = token == null ? null : sessions.get(token);
            user = uid == null ? null : users.get(uid);
        }

        /** Whether method and path match; "*" in the pattern matches one segment, collected into args. */
        boolean is(String m, String pattern) {
            String[] p = pattern.split("/");
            if (!m.equals(method) || p.length != segs.length) return false;
            args.clear();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) args.add(segs[i]);
                else if (!p[i].equals(segs[i])) return false;
            }
            return true;
        }

        String arg(int i) { return args.get(i); }

        String q(String name) { String v = query.get(name); return v == null ? "" : v.trim(); }

        int qInt(String name, int def) {
            try { return Integer.parseInt(q(name)); } catch (NumberFormatException e) { return def; }
        }

        User needUser() {
            if (user == null) throw new Fail(417, "Session expired: missing or unknown token");
            return user;
        }

        JsonObject json() { return parseJson(new String(body, StandardCharsets.UTF_8)); }

        /** Parts of a multipart body; a plain JSON body counts as a single "data" part. */
        List<Media.Part> parts() {
            String b = Media.boundary(contentType);
            if (b == null) return Collections.singletonList(new Media.Part("data", null, "application/json", body));
            try { return Media.parse(body, b); } catch (IllegalArgumentException e) { throw new Fail(400, "Malformed multipart body: " + e.getMessage()); }
        }

        /** Absolute URL for a path served by this server ("/images/x"); other values are passed through. */
        String url(String path) { return path == null ? "" : path.startsWith("/") ? "http://" + host + path : path; }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object result;
            synchronized (this) { result = dispatch(new Req(ex)); }
            if (result instanceof Image) {
                type = ((Image) result).type;
                out = ((Image) result).data;
            } else {
                out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.code;
            out = gson.toJson(map("message", f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = gson.toJson(map("message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        if (LOG) System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object dispatch(Req r) {
        // users and auth
        if (r.is("POST", "auth/sign-up")) return signUp(r);
        if (r.is("POST", "auth/sign-in")) return signIn(r);
        if (r.is("GET", "auth/find-user")) return findUser(r);
        if (r.is("GET", "auth/recover-password")) return requestResetCode(r);
        if (r.is("POST", "auth/recover-password")) return resetPassword(r);
        if (r.is("POST", "auth/facebook")) return socialLogin(r, true);
        if (r.is("POST", "auth/google")) return socialLogin(r, false);
        if (r.is("POST", "auth/change-password")) return changePassword(r);
        if (r.is("GET", "me")) return user(r, r.needUser());
        if (r.is("PUT", "me")) return updateMe(r);
        if (r.is("GET", "me/delete")) return scheduleDeletion(r);
        if (r.is("GET", "me/revoke")) { User u = r.needUser(); u.toBeDeleted = false; u.deletionDate = -1; return ok(); }
        // policies
        if (r.is("GET", "policies/current")) return currentPolicies();
        if (r.is("GET", "policies/status")) return policyStatus(r);
        if (r.is("POST", "policies/accept")) return acceptPolicy(r);
        // news
        if (r.is("GET", "news")) return newsPage(r, filterNews(r.q("filter")), r.user);
        if (r.is("GET", "me/news")) return newsPage(r, ownPosts(r.needUser()), r.user);
        if (r.is("POST", "news")) return addPost(r);
        if (r.is("POST", "news/report")) return report(r);
        if (r.is("POST", "news/comments")) return addComment(r);
        if (r.is("PUT", "news/comments")) return editComment(r);
        if (r.is("DELETE", "news/*/comments/*")) return deleteComment(r);
        if (r.is("GET", "news/*")) return newsItem(r, post(r.arg(0)), r.user);
        if (r.is("DELETE", "news/*")) return deletePost(r);
        if (r.is("POST", "news/*/like")) return toggleLike(r);
        if (r.is("POST", "push/token")) return pushToken(r);
        // places and dogs
        if (r.is("GET", "places")) return placesPage(r);
        if (r.is("GET", "places/*")) return place(places.get(r.arg(0)));
        if (r.is("GET", "dogs")) return dogsPage(r);
        if (r.is("GET", "dogs/*")) return dog(r, dogOr417(r.arg(0)), r.user);
        if (r.is("POST", "dogs/*/favorite")) return toggleFavorite(r);
        if (r.is("GET", "me/dogs")) return myDogs(r);
        if (r.is("POST", "dogs/adopt")) return adopt(r);
        // images
        if (r.is("GET", "images/*")) return image(r.arg(0));
        throw new Fail(404, "No such endpoint: " + r.method + " /" + String.join("/", r.segs));
    }

    // ---- users and auth ----

    private Object signUp(Req r) {
        List<Media.Part> parts = r.parts();
        JsonObject d = parseJson(textPart(parts, "data"));
        String name = str(d, "name"), email = str(d, "email"), password = str(d, "password");
        if (blank(name) || blank(email) || password == null || !email.contains("@")) throw new Fail(400, "name, email and password are required");
        if (userByEmail(email) != null) throw new Fail(400, "A user with this email already exists");
        if (password.length() < 6) throw new Fail(424, "Password must have at least 6 characters");
        User u = new User();
        u.id = newId("u");
        u.name = name.trim();
        u.email = email.trim();
        u.password = password;
        u.acceptedTerms = emptyToNull(str(d, "lastAcceptedTerms"));
        u.acceptedPrivacy = emptyToNull(str(d, "lastAcceptedPrivacyPolicy"));
        Media.Part image = part(parts, "image");
        if (image != null && image.data.length > 0) u.profileImage = storeUpload(image);
        users.put(u.id, u);
        return login(r, u);
    }

    private Object signIn(Req r) {
        JsonObject d = r.json();
        User u = userByEmail(str(d, "email"));
        String password = str(d, "password");
        if (u == null || u.password == null) throw new Fail(400, "No user with this email and a password");
        if (!u.password.equals(password)) throw new Fail(424, "Wrong password");
        return login(r, u);
    }

    private Object findUser(Req r) {
        User u = userByEmail(r.q("email"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userExists", u != null);
        m.put("isFacebookUser", u != null && u.facebookToken != null);
        m.put("isGoogleUser", u != null && u.googleToken != null);
        return m;
    }

    private Object requestResetCode(Req r) {
        User u = userByEmail(r.q("email"));
        if (u == null) throw new Fail(400, "No user with this email");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        resetCodes.put(u.email.toLowerCase(Locale.ROOT), new ResetCode(code, System.currentTimeMillis()));
        return ok();
    }

    private Object resetPassword(Req r) {
        JsonObject d = r.json();
        String email = str(d, "email"), code = str(d, "code"), password = str(d, "password");
        ResetCode c = email == null ? null : resetCodes.get(email.trim().toLowerCase(Locale.ROOT));
        User u = userByEmail(email);
        if (c == null || u == null || code == null || !c.code.equals(code.trim())) throw new Fail(406, "Wrong code");
        if (System.currentTimeMillis() - c.createdAt > RESET_CODE_TTL) throw new Fail(422, "The code has expired");
        if (password == null || password.length() < 6) throw new Fail(424, "Password must have at least 6 characters");
        u.password = password;
        resetCodes.remove(u.email.toLowerCase(Locale.ROOT));
        return ok();
    }

    private Object socialLogin(Req r, boolean facebook) {
        String token = str(r.json(), "token");
        if (blank(token)) throw new Fail(400, "token is required");
        token = token.trim();
        for (User u : users.values()) {
            if (token.equals(facebook ? u.facebookToken : u.googleToken)) return login(r, u);
        }
        String provider = facebook ? "facebook" : "google";
        User u = new User();
        u.id = newId("u");
        u.email = provider + "-" + token.replaceAll("[^A-Za-z0-9._-]", "_") + "@social.example";
        u.name = (facebook ? "Facebook" : "Google") + " user";
        if (facebook) u.facebookToken = token; else u.googleToken = token;
        users.put(u.id, u);
        return login(r, u);
    }

    private Object changePassword(Req r) {
        User u = r.needUser();
        JsonObject d = r.json();
        String old = str(d, "oldPassword"), pw = str(d, "newPassword");
        if (u.password == null || !u.password.equals(old)) throw new Fail(400, "Wrong old password");
        if (pw == null || pw.length() < 6) throw new Fail(424, "Password must have at least 6 characters");
        u.password = pw;
        return ok();
    }

    private Object updateMe(Req r) {
        User u = r.needUser();
        List<Media.Part> parts = r.parts();
        String name = str(parseJson(textPart(parts, "data")), "name");
        if (blank(name)) throw new Fail(400, "name is required");
        u.name = name.trim();
        Media.Part image = part(parts, "image");
        if (image != null && image.data.length > 0) u.profileImage = storeUpload(image);
        return user(r, u);
    }

    private Object scheduleDeletion(Req r) {
        User u = r.needUser();
        u.toBeDeleted = true;
        u.deletionDate = System.currentTimeMillis() + DELETION_DELAY;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", "Your account will be deleted in 30 days unless you sign in and cancel it.");
        m.put("deletionDate", u.deletionDate);
        return m;
    }

    private Object login(Req r, User u) {
        String token = new BigInteger(130, random).toString(32);
        sessions.put(token, u.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("email", u.email);
        m.put("userId", u.id);
        m.put("profileImage", r.url(u.profileImage));
        m.put("name", u.name);
        return m;
    }

    /** A user as UserResponse ("_id") and as UserData ("id") at once, since responses embed both. */
    private Map<String, Object> user(Req r, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_id", u.id);
        m.put("id", u.id);
        m.put("name", u.name);
        m.put("email", u.email);
        m.put("profileImage", r.url(u.profileImage));
        m.put("isFacebookUser", u.facebookToken != null);
        m.put("toBeDeleted", u.toBeDeleted);
        m.put("deletionDate", u.deletionDate);
        return m;
    }

    private User userByEmail(String email) {
        if (blank(email)) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    // ---- policies ----

    private Map<String, Object> currentPolicies() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("currentTermsTitle", policies.termsTitle);
        m.put("currentTermsContent", policies.termsContent);
        m.put("currentTermsVersion", policies.termsVersion);
        m.put("currentPrivacyTitle", policies.privacyTitle);
        m.put("currentPrivacyContent", policies.privacyContent);
        m.put("currentPrivacyVersion", policies.privacyVersion);
        return m;
    }

    private Object policyStatus(Req r) {
        User u = r.needUser();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shouldAcceptNewTerms", !policies.termsVersion.equals(u.acceptedTerms));
        m.put("shouldAcceptNewPrivacyPolicy", !policies.privacyVersion.equals(u.acceptedPrivacy));
        m.putAll(currentPolicies());
        return m;
    }

    private Object acceptPolicy(Req r) {
        User u = r.needUser();
        JsonObject d = r.json();
        String terms = str(d, "termsVersion"), privacy = str(d, "privacyVersion");
        if (terms != null && !terms.equals(policies.termsVersion)) throw new Fail(400, "Not the current terms version");
        if (privacy != null && !privacy.equals(policies.privacyVersion)) throw new Fail(400, "Not the current privacy policy version");
        if (terms != null) u.acceptedTerms = terms;
        if (privacy != null) u.acceptedPrivacy = privacy;
        return ok();
    }

    // ---- news ----

    /**
     * Feed filter: "" or "all" = every post; "appliable" = posts one can apply to (isAppliable);
     * "photos" = posts with images; "shelter" = posts by the shelter account (u0); "users" = posts by
     * everyone else; any other value = posts whose title or text contains it (case-insensitive).
     */
    private List<Post> filterNews(String filter) {
        String f = filter.toLowerCase(Locale.ROOT);
        List<Post> out = new ArrayList<>();
        for (Post p : posts) {
            boolean keep;
            switch (f) {
                case "": case "all": keep = true; break;
                case "appliable": keep = p.isAppliable; break;
                case "photos": keep = !p.photo.isEmpty(); break;
                case "shelter": keep = "u0".equals(p.publisherId); break;
                case "users": keep = !"u0".equals(p.publisherId); break;
                default: keep = (p.title + "\n" + p.text).toLowerCase(Locale.ROOT).contains(f);
            }
            if (keep) out.add(p);
        }
        return out;
    }

    private List<Post> ownPosts(User u) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts) if (u.id.equals(p.publisherId)) out.add(p);
        return out;
    }

    private Object newsPage(Req r, List<Post> all, User caller) {
        List<Object> data = new ArrayList<>();
        for (Post p : page(r, all)) data.add(newsItem(r, p, caller));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", data);
        m.put("total_count", all.size());
        return m;
    }

    private Map<String, Object> newsItem(Req r, Post p, User caller) {
        List<Object> likedBy = new ArrayList<>(), photos = new ArrayList<>();
        for (String id : p.likedBy) if (users.containsKey(id)) likedBy.add(user(r, users.get(id)));
        for (String i : p.photo) photos.add(r.url(i));
        User pub = users.get(p.publisherId);
        Map<String, Object> publisher = new LinkedHashMap<>();
        publisher.put("_id", pub == null ? "" : pub.id);
        publisher.put("name", pub == null ? "" : pub.name);
        publisher.put("profileImage", pub == null ? "" : r.url(pub.profileImage));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_id", p.id);
        m.put("title", p.title);
        m.put("text", p.text);
        m.put("likedBy", likedBy);
        m.put("likeCount", likedBy.size());
        m.put("shortDescription", p.shortDescription);
        m.put("comments", comments(r, p));
        m.put("photo", photos);
        m.put("coverImages", photos);
        m.put("approved", p.approved);
        m.put("isAppliable", p.isAppliable);
        m.put("isMyPost", caller != null && caller.id.equals(p.publisherId));
        m.put("publisher", publisher);
        m.put("createdAt", p.createdAt);
        m.put("isLiked", caller != null && p.likedBy.contains(caller.id));
        m.put("reportedBy", p.reportedBy);
        m.put("coverImage", photos.isEmpty() ? "" : photos.get(0));
        return m;
    }

    private List<Object> comments(Req r, Post p) {
        List<Object> out = new ArrayList<>();
        for (Comment c : p.comments) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("_id", c.id);
            User u = users.get(c.commenterId);
            m.put("commenter", u == null ? ok() : user(r, u));
            m.put("commentDate", c.commentDate);
            m.put("commentText", c.commentText);
            out.add(m);
        }
        return out;
    }

    private Object commentsResponse(Req r, Post p) {
        return map("comments", comments(r, p));
    }

    private Post post(String id) {
        for (Post p : posts) if (p.id.equals(id)) return p;
        throw new Fail(417, "No such post");
    }

    private Object addPost(Req r) {
        User u = r.needUser();
        List<Media.Part> parts = r.parts();
        String text = str(parseJson(textPart(parts, "data")), "text");
        Post p = new Post();
        p.id = newId("n");
        p.publisherId = u.id;
        p.text = text == null ? "" : text;
        p.shortDescription = p.text.length() > 100 ? p.text.substring(0, 100) : p.text;
        p.approved = true;
        p.createdAt = System.currentTimeMillis();
        for (Media.Part part : parts) if (!part.name.equals("data") && part.data.length > 0) p.photo.add(storeUpload(part));
        posts.add(0, p);
        return ok();
    }

    private Object deletePost(Req r) {
        User u = r.needUser();
        Post p = post(r.arg(0));
        if (!u.id.equals(p.publisherId)) throw new Fail(400, "Only the author can delete this post");
        posts.remove(p);
        return ok();
    }

    private Object toggleLike(Req r) {
        User u = r.needUser();
        Post p = post(r.arg(0));
        if (!p.likedBy.remove(u.id)) p.likedBy.add(u.id);
        List<Object> likes = new ArrayList<>();
        for (String id : p.likedBy) if (users.containsKey(id)) likes.add(user(r, users.get(id)));
        return map("likes", likes);
    }

    private Object report(Req r) {
        User u = r.needUser();
        String id = str(r.json(), "newsItemId");
        if (blank(id)) throw new Fail(400, "newsItemId is required");
        Post p = post(id);
        if (p.reportedBy.contains(u.id)) throw new Fail(422, "You already reported this post");
        p.reportedBy.add(u.id);
        return ok();
    }

    private Object addComment(Req r) {
        User u = r.needUser();
        JsonObject d = r.json();
        String text = str(d, "commentText");
        Post p = post(str(d, "newsItemId"));
        if (blank(text)) throw new Fail(400, "commentText is required");
        Comment c = new Comment();
        c.id = newId("c");
        c.commenterId = u.id;
        c.commentText = text.trim();
        c.commentDate = System.currentTimeMillis();
        p.comments.add(c);
        return commentsResponse(r, p);
    }

    private Object editComment(Req r) {
        User u = r.needUser();
        JsonObject d = r.json();
        String text = str(d, "commentText"), postId = str(d, "newsItemId"), commentId = str(d, "commentId");
        Post p = null;
        Comment c = null;
        for (Post candidate : blank(postId) ? posts : Collections.singletonList(post(postId))) {
            for (Comment k : candidate.comments) if (k.id.equals(commentId)) { p = candidate; c = k; }
        }
        if (c == null) throw new Fail(417, "No such comment");
        if (!u.id.equals(c.commenterId)) throw new Fail(400, "Only the author can edit this comment");
        if (blank(text)) throw new Fail(400, "commentText is required");
        c.commentText = text.trim();
        return commentsResponse(r, p);
    }

    private Object deleteComment(Req r) {
        User u = r.needUser();
        Post p = post(r.arg(0));
        for (Iterator<Comment> it = p.comments.iterator(); it.hasNext(); ) {
            Comment c = it.next();
            if (!c.id.equals(r.arg(1))) continue;
            if (!u.id.equals(c.commenterId)) throw new Fail(400, "Only the author can delete this comment");
            it.remove();
            return commentsResponse(r, p);
        }
        throw new Fail(417, "No such comment");
    }

    private Object pushToken(Req r) {
        JsonObject d = r.json();
        String device = str(d, "deviceId");
        if (blank(device)) throw new Fail(400, "deviceId is required");
        JsonElement flag = d.get("acceptsNewsNotifications");
        boolean accepts = flag == null || flag.isJsonNull() || flag.getAsBoolean();
        Map<String, Object> entry = null;
        for (Map<String, Object> t : pushTokens) if (device.equals(t.get("deviceId"))) entry = t;
        if (entry == null) { entry = new LinkedHashMap<>(); pushTokens.add(entry); }
        entry.put("deviceId", device);
        entry.put("acceptsNewsNotifications", accepts);
        entry.put("userId", r.user == null ? null : r.user.id);
        return ok();
    }

    // ---- places ----

    private Object placesPage(Req r) {
        Set<String> types = csv(r.q("type"));
        List<Place> all = new ArrayList<>();
        for (Place p : places.values()) if (types.isEmpty() || types.contains(p.type.toLowerCase(Locale.ROOT))) all.add(p);
        List<Object> data = new ArrayList<>();
        for (Place p : page(r, all)) data.add(place(p));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", data);
        m.put("total_count", all.size());
        return m;
    }

    private Object place(Place p) {
        if (p == null) throw new Fail(417, "No such place");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_id", p.id);
        m.put("name", p.name);
        m.put("address", p.address);
        m.put("longitude", p.longitude);
        m.put("latitude", p.latitude);
        m.put("locationId", p.locationId);
        m.put("type", p.type);
        return m;
    }

    // ---- dogs ----

    /** search: name/nickname substring; gender, age, size: comma lists; sort: date | alphabetical | number (random seed). */
    private Object dogsPage(Req r) {
        String search = r.q("search").toLowerCase(Locale.ROOT);
        Set<String> gender = csv(r.q("gender")), age = csv(r.q("age")), size = csv(r.q("size"));
        List<Dog> all = new ArrayList<>();
        for (Dog d : dogs.values()) {
            if (!search.isEmpty() && !d.name.toLowerCase(Locale.ROOT).contains(search) && !d.nickname.toLowerCase(Locale.ROOT).contains(search)) continue;
            if (!gender.isEmpty() && !gender.contains(d.gender)) continue;
            if (!age.isEmpty() && !age.contains(d.age)) continue;
            if (!size.isEmpty() && !size.contains(d.size)) continue;
            all.add(d);
        }
        boolean filtered = !gender.isEmpty() || !age.isEmpty() || !size.isEmpty();
        if (filtered && all.isEmpty()) throw new Fail(417, "No dogs match the filters");
        String sort = r.q("sort");
        if (sort.equalsIgnoreCase("alphabetical")) {
            all.sort(Comparator.comparing((Dog d) -> d.name.toLowerCase(Locale.ROOT)).thenComparing(d -> d.id));
        } else {
            all.sort(Comparator.comparingLong((Dog d) -> d.createdAt).reversed().thenComparing(d -> d.id));
            if (sort.matches("-?\\d+")) {
                all.sort(Comparator.comparing((Dog d) -> d.id));
                Collections.shuffle(all, new Random(Long.parseLong(sort)));
            }
        }
        List<Object> data = new ArrayList<>();
        for (Dog d : page(r, all)) data.add(dog(r, d, r.user));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", data);
        m.put("total_count", dogs.size());
        m.put("numberOfMatchingPets", all.size());
        return m;
    }

    private Dog dogOr417(String id) {
        Dog d = dogs.get(id);
        if (d == null) throw new Fail(417, "No such dog");
        return d;
    }

    private Map<String, Object> dog(Req r, Dog d, User caller) {
        List<String> photos = new ArrayList<>();
        for (String p : d.photo) photos.add(r.url(p));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_id", d.id);
        m.put("name", d.name);
        m.put("nickname", d.nickname);
        m.put("age", d.age);
        m.put("gender", d.gender);
        m.put("size", d.size);
        m.put("shortDescription", d.shortDescription);
        m.put("longDescription", d.longDescription);
        m.put("photo", photos);
        m.put("isFavorite", caller != null && caller.favoriteDogs.contains(d.id));
        m.put("coverImage", photos.isEmpty() ? "" : photos.get(0));
        return m;
    }

    private Object toggleFavorite(Req r) {
        User u = r.needUser();
        Dog d = dogOr417(r.arg(0));
        if (!u.favoriteDogs.remove(d.id)) u.favoriteDogs.add(d.id);
        return ok();
    }

    private Object myDogs(Req r) {
        User u = r.needUser();
        List<Dog> favs = new ArrayList<>();
        for (String id : u.favoriteDogs) if (dogs.containsKey(id)) favs.add(dogs.get(id));
        List<Object> out = new ArrayList<>();
        for (Dog d : page(r, favs)) out.add(dog(r, d, u));
        return out;
    }

    private Object adopt(Req r) {
        JsonObject d = r.json();
        String name = str(d, "name"), email = str(d, "email"), petId = str(d, "petId");
        if (blank(name) || blank(email) || blank(petId)) throw new Fail(400, "name, email and petId are required");
        if (!dogs.containsKey(petId)) throw new Fail(400, "No such dog");
        JsonElement brochure = d.get("isAcceptBrochure");
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("name", name);
        a.put("email", email);
        a.put("message", str(d, "message"));
        a.put("petId", petId);
        a.put("isAcceptBrochure", brochure != null && !brochure.isJsonNull() && brochure.getAsBoolean());
        a.put("userId", r.user == null ? null : r.user.id);
        adoptions.add(a);
        return ok();
    }

    // ---- images ----

    private Object image(String name) {
        Image up = uploads.get(name);
        if (up != null) return up;
        if (!seedImages.contains(name)) throw new Fail(404, "No such image");
        return new Image("image/png", Media.solidPng(PALETTE[(name.hashCode() & 0x7fffffff) % PALETTE.length], 64));
    }

    /** Keeps an uploaded file in memory and answers its path on this server ("/images/<name>"). */
    private String storeUpload(Media.Part part) {
        String ext = "";
        if (part.filename != null && part.filename.lastIndexOf('.') >= 0) ext = part.filename.substring(part.filename.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "");
        else if (part.contentType != null && part.contentType.startsWith("image/")) ext = "." + part.contentType.substring(6).replaceAll("[^A-Za-z0-9]", "");
        String name = newId("upload-") + ext.toLowerCase(Locale.ROOT);
        uploads.put(name, new Image(part.contentType == null ? "application/octet-stream" : part.contentType, part.data));
        return "/images/" + name;
    }

    // ---- small helpers ----

    /** An empty JSON object ("{}"); plain LinkedHashMaps only, as Gson can't reflect into JDK-internal maps on newer JDKs. */
    private static Map<String, Object> ok() { return new LinkedHashMap<>(); }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private String newId(String prefix) { return prefix + (nextId++); }

    private static <T> List<T> page(Req r, List<T> all) {
        int page = Math.max(1, r.qInt("page", 1)), take = r.qInt("take", DEFAULT_TAKE);
        if (take <= 0) take = DEFAULT_TAKE;
        long from = (long) (page - 1) * take;
        if (from >= all.size()) return Collections.emptyList();
        return all.subList((int) from, (int) Math.min(all.size(), from + take));
    }

    private static Set<String> csv(String value) {
        Set<String> out = new LinkedHashSet<>();
        for (String v : value.split(",")) if (!v.trim().isEmpty()) out.add(v.trim().toLowerCase(Locale.ROOT));
        return out;
    }

    private JsonObject parseJson(String text) {
        try {
            JsonElement e = gson.fromJson(text, JsonElement.class);
            if (e == null || !e.isJsonObject()) throw new Fail(400, "A JSON object is expected");
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new Fail(400, "Malformed JSON");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Media.Part part(List<Media.Part> parts, String name) {
        for (Media.Part p : parts) if (p.name.equals(name)) return p;
        return null;
    }

    private static String textPart(List<Media.Part> parts, String name) {
        Media.Part p = part(parts, name);
        if (p == null) throw new Fail(400, "Missing multipart part \"" + name + "\"");
        return p.text();
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static String emptyToNull(String s) { return blank(s) ? null : s.trim(); }

    /** Percent-decodes; "+" means a space only in the query. */
    private static String decode(String s, boolean plusIsSpace) {
        try { return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), "UTF-8"); } catch (UnsupportedEncodingException | IllegalArgumentException e) { return s; }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
