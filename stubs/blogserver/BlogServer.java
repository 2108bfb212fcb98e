/*
 * A stand-in for the blog server (its WordPress-style REST routes under /wp-json/custom/) and for
 * the app store page, for tests and the start command. It answers only the routes the app calls,
 * and computes every answer from a data object (by default the class-path resource /blog.json).
 * Image paths in the data come back as absolute URLs on this server; the images themselves are
 * not served.
 */
package blogserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BlogServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String HOST = "127.0.0.1";

    private final HttpServer server;
    private final JsonObject data;

    private BlogServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Reads the default data file, the class-path resource /blog.json. */
    public static JsonObject loadData() {
        try (InputStream in = BlogServer.class.getResourceAsStream("/blog.json")) {
            if (in == null) throw new IllegalStateException("/blog.json is not on the class path");
            return GSON.fromJson(new InputStreamReader(in, UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts on 127.0.0.1 on a free port. The data is read on every request. */
    public static BlogServer start(JsonObject data) {
        return start(data, 0);
    }

    private static BlogServer start(JsonObject data, int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(HOST, port), 0);
            BlogServer blog = new BlogServer(http, data);
            http.createContext("/", blog::handle);
            http.start();
            return blog;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return root() + "wp-json/";
    }

    public String storeUrl() {
        return root() + "store/apps/details?id=com.example.blogapp";
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts on a free port, or on the port given as the first argument. */
    public static void main(String[] args) {
        BlogServer s = start(loadData(), args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("baseUrl  " + s.baseUrl());
        System.out.println("storeUrl " + s.storeUrl());
    }

    private String root() {
        return "http://" + HOST + ":" + server.getAddress().getPort() + "/";
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, "application/json; charset=utf-8", error("method_not_allowed", "Only GET is supported", 405));
            } else if (path.equals("/store/apps/details")) {
                send(ex, 200, "text/html; charset=utf-8", storePage());
            } else {
                String prefix = "/wp-json/custom/";
                JsonElement body = path.startsWith(prefix) ? route(path.substring(prefix.length()), q) : null;
                if (body == null) {
                    // Unknown routes get the same code and status as in WordPress, but with the
                    // short message "Not found" where WordPress says "No route was found matching
                    // the URL and request method.". Every path outside the custom namespace also
                    // gets this 404 here, including the /wp-json/ index, which WordPress answers
                    // with a description of the site and its routes.
                    send(ex, 404, "application/json; charset=utf-8", error("rest_no_route", "Not found", 404));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body));
                }
            }
        } catch (NumberFormatException e) {
            send(ex, 400, "application/json; charset=utf-8", error("rest_invalid_param", e.getMessage(), 400));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", error("internal_error", String.valueOf(e), 500));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static String error(String code, String message, int status) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        JsonObject d = new JsonObject();
        d.addProperty("status", status);
        o.add("data", d);
        return GSON.toJson(o);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.putIfAbsent(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return m;
    }

    private String storePage() {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>App details</title></head>\n"
                + "<body><h1>App details</h1>\n<div>Current Version <span itemprop=\"softwareVersion\">"
                + str(data, "store_version") + "</span></div>\n</body></html>\n";
    }

    // ---- routes ----

    /** The answer for a route under wp-json/custom/, or null for 404. */
    private JsonElement route(String name, Map<String, String> q) {
        String id = q.get("id");
        String s = q.getOrDefault("s", "");
        return switch (name) {
            case "getHomepagePosts" -> paged(newest(items("posts")), q, this::listItem, "total_posts");
            case "getKnowledgeBase" -> paged(newest(items("knowledge_base")), q, this::listItem, "total_posts");
            case "getMostViewedPost" -> paged(mostViewed(items("posts")), q, this::postItem, "total_count");
            case "getMostViewedKnowledgeBase" -> paged(mostViewed(items("knowledge_base")), q, this::postItem, "total_count");
            case "getPost" -> post(id);
            case "getCategories" -> categories();
            case "getCategoryPost" -> paged(newest(filter(items("posts"), p -> eq(p, "category_id", id))), q, this::listItem, "total_post");
            case "getAuthorList" -> authorList(q);
            case "authorSearch" -> authorSearch(s);
            case "getAuthorPosts" -> authorPosts("posts", id, q);
            case "getAuthorKnowledageBase" -> authorPosts("knowledge_base", id, q);
            case "Search" -> search("posts", s);
            case "searchOnKnowledgeBase" -> search("knowledge_base", s);
            default -> null;
        };
    }

    private JsonObject post(String id) {
        List<JsonObject> all = items("posts");
        all.addAll(items("knowledge_base"));
        JsonObject p = find(all, id);
        if (p == null) return null;
        JsonObject author = find(items("authors"), str(p, "author_id"));
        JsonObject category = find(items("categories"), str(p, "category_id"));
        JsonObject o = new JsonObject();
        o.addProperty("title", str(p, "title"));
        o.addProperty("content", str(p, "content"));
        o.addProperty("date", str(p, "date"));
        o.addProperty("author", str(author, "name"));
        o.addProperty("author_id", str(p, "author_id"));
        o.addProperty("author_image", image(author));
        o.addProperty("category_name", str(category, "name"));
        o.addProperty("image", image(p));
        o.addProperty("views", str(p, "views"));
        return o;
    }

    private JsonArray categories() {
        JsonArray a = new JsonArray();
        for (JsonObject c : items("categories")) {
            JsonObject o = new JsonObject();
            o.addProperty("category_id", str(c, "id"));
            o.addProperty("category_name", str(c, "name"));
            o.addProperty("category_image", image(c));
            o.addProperty("total_posts", filter(items("posts"), p -> eq(p, "category_id", str(c, "id"))).size());
            a.add(o);
        }
        return a;
    }

    private JsonObject authorList(Map<String, String> q) {
        List<JsonObject> all = items("authors");
        JsonArray a = new JsonArray();
        List<JsonObject> page = page(all, q);
        for (JsonObject au : page) {
            JsonObject o = new JsonObject();
            o.addProperty("author_id", str(au, "id"));
            o.addProperty("author_email", str(au, "email"));
            o.addProperty("image", image(au));
            o.addProperty("author_name", str(au, "name"));
            o.addProperty("author_posts", blogCount(au));
            a.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("author", a);
        r.addProperty("authors", page.size());
        r.addProperty("total_author", all.size());
        return r;
    }

    private JsonObject authorSearch(String s) {
        String needle = s.toLowerCase(Locale.ROOT);
        JsonArray a = new JsonArray();
        for (JsonObject au : items("authors")) {
            if (!lower(au, "name").contains(needle)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("author_id", str(au, "id"));
            o.addProperty("display_name", str(au, "name"));
            o.addProperty("author_posts", String.valueOf(blogCount(au)));
            o.addProperty("author_email", str(au, "email"));
            o.addProperty("image", image(au));
            a.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("authors", a);
        r.addProperty("totals", a.size());
        return r;
    }

    private JsonObject authorPosts(String kind, String id, Map<String, String> q) {
        JsonObject r = paged(newest(filter(items(kind), p -> eq(p, "author_id", id))), q, this::postItem, "total_count");
        JsonObject author = find(items("authors"), id);
        r.addProperty("author_name", str(author, "name"));
        r.addProperty("author_image", image(author));
        return r;
    }

    private JsonObject search(String kind, String s) {
        String needle = s.toLowerCase(Locale.ROOT);
        Predicate<JsonObject> hit = p -> lower(p, "title").contains(needle)
                || lower(p, "content").replaceAll("<[^>]*>", " ").contains(needle);
        JsonArray a = new JsonArray();
        newest(filter(items(kind), hit)).forEach(p -> a.add(postItem(p)));
        JsonObject r = new JsonObject();
        r.add("posts", a);
        return r;
    }

    // ---- item shapes ----

    /** HomePage / CategoryPost item: id, title, content, date, author, author_id, image. */
    private JsonObject listItem(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        o.addProperty("title", str(p, "title"));
        o.addProperty("content", str(p, "content"));
        o.addProperty("date", str(p, "date"));
        o.addProperty("author", authorName(p));
        o.addProperty("author_id", str(p, "author_id"));
        o.addProperty("image", image(p));
        return o;
    }

    /** MostViewed / Search / AuthorPosts item: the post_-prefixed keys and author_name. */
    private JsonObject postItem(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        o.addProperty("title", str(p, "title"));
        o.addProperty("post_content", str(p, "content"));
        o.addProperty("post_date", str(p, "date"));
        o.addProperty("author_name", authorName(p));
        o.addProperty("author_id", str(p, "author_id"));
        o.addProperty("image", image(p));
        return o;
    }

    /** {"post": items on the page, "posts": [...], totalKey: all items}. */
    private static JsonObject paged(List<JsonObject> all, Map<String, String> q,
                                    Function<JsonObject, JsonObject> shape, String totalKey) {
        JsonArray a = new JsonArray();
        page(all, q).forEach(p -> a.add(shape.apply(p)));
        JsonObject r = new JsonObject();
        r.addProperty("post", a.size());
        r.add("posts", a);
        r.addProperty(totalKey, all.size());
        return r;
    }

    // ---- data helpers ----

    /** Items [(page-1)*limit, page*limit) with a 1-based page; all items if page or limit is missing. */
    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        if (!q.containsKey("page") || !q.containsKey("limit")) return all;
        long page = Integer.parseInt(q.get("page")), limit = Integer.parseInt(q.get("limit"));
        int from = (int) Math.max(0, Math.min(all.size(), (page - 1) * limit));
        int to = (int) Math.max(from, Math.min(all.size(), page * limit));
        return all.subList(from, to);
    }

    private List<JsonObject> items(String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = data.get(key);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject()));
        return list;
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        list.removeIf(keep.negate());
        return list;
    }

    /** Newest date first, ties by id descending. */
    private static List<JsonObject> newest(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject p) -> str(p, "date"))
                .thenComparingLong(p -> p.get("id").getAsLong()).reversed());
        return list;
    }

    /** Most views first, ties by id ascending. */
    private static List<JsonObject> mostViewed(List<JsonObject> list) {
        list.sort(Comparator.comparingLong((JsonObject p) -> -p.get("views").getAsLong())
                .thenComparingLong(p -> p.get("id").getAsLong()));
        return list;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (eq(o, "id", id)) return o;
        return null;
    }

    private static boolean eq(JsonObject o, String key, String value) {
        return value != null && value.equals(str(o, key));
    }

    private int blogCount(JsonObject author) {
        return filter(items("posts"), p -> eq(p, "author_id", str(author, "id"))).size();
    }

    private String authorName(JsonObject post) {
        return str(find(items("authors"), str(post, "author_id")), "name");
    }

    /** The object's image path as an absolute URL on this server, or null. */
    private String image(JsonObject o) {
        String path = str(o, "image");
        return path == null ? null : root() + path;
    }

    /** The value in lower case; "" if missing. */
    private static String lower(JsonObject o, String key) {
        String v = str(o, key);
        return v == null ? "" : v.toLowerCase(Locale.ROOT);
    }

    /** The value as a string; null if the object or the key is missing. */
    private static String str(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
