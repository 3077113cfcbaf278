package com.quadeza.shoppingguide.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's API server, on this machine. It reads stubs/server/data.json and
 * computes every answer from it: one GET at the root, the route in query parameter r, each
 * request signed as the app's ApiParams signs it (a wrong sign answers status 1). GET /img/...
 * answers the placeholder PNG; image paths (/img/...) in the data go out as absolute URLs of
 * this server. Run it with its main (port argument, default 8080) or start(port) from a test.
 */
public class ApiStandInServer {
    private static final String APP_KEY = "b7c2e5f09a41d3e8";
    private static final int PAGE_SIZE = 10;
    private static final Path DIR = Paths.get("stubs", "server");

    private final HttpServer server;
    private final JsonObject data;
    private final byte[] placeholder;
    private final AtomicInteger requests = new AtomicInteger();
    private final Map<String, JsonArray> collects = new HashMap<>();

    private ApiStandInServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(DIR.resolve("data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        placeholder = Files.readAllBytes(DIR.resolve("placeholder.png"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts the server on the port (0 takes a free one).
     */
    public static ApiStandInServer start(int port) throws IOException {
        ApiStandInServer standIn = new ApiStandInServer(port);
        standIn.server.start();
        return standIn;
    }

    public static void main(String[] args) throws IOException {
        ApiStandInServer standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in server at " + standIn.getBaseUrl());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /**
     * How many requests the server has answered.
     */
    public int getRequestCount() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(exchange, "image/png", placeholder);
                return;
            }
            Map<String, String> raw = new TreeMap<>();
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    raw.put(key, value);
                    query.put(key, URLDecoder.decode(value, "UTF-8"));
                }
            }
            // a copy, so the data in memory keeps its image paths
            JsonObject answer = (signOk(raw) ? route(query) : fail(1, "sign error")).deepCopy();
            absolutize(answer);
            send(exchange, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            requests.incrementAndGet();
        }
    }

    private JsonObject route(Map<String, String> query) {
        String r = query.get("r");
        if ("list/brand-detail".equals(r)) {
            JsonObject brand = find(data.getAsJsonArray("brands"), "brand_id", query.get("brand_id"));
            if (brand == null) {
                return fail(3, "no such brand");
            }
            JsonObject info = brand.deepCopy();
            info.remove("goods");
            return ok(info);
        }
        if ("rank/tabs".equals(r)) {
            return ok(withoutGoods(data.getAsJsonArray("rank_tabs")));
        }
        if ("rank/goods".equals(r)) {
            JsonObject tab = find(data.getAsJsonArray("rank_tabs"), "id", query.get("id"));
            return tab == null ? fail(3, "no such tab") : page(tab.getAsJsonArray("goods"), query.get("page"));
        }
        if ("nine/home".equals(r)) {
            return ok(data.getAsJsonObject("nine_home"));
        }
        if ("nine/goods".equals(r)) {
            // by tab id, or by tag for the gathered list
            JsonArray goods = query.containsKey("tag") ? where(data.getAsJsonArray("nine_goods"), "tag", query.get("tag"))
                    : where(data.getAsJsonArray("nine_goods"), "tab", query.get("id"));
            return page(goods, query.get("page"));
        }
        if ("home/tabs".equals(r)) {
            return ok(data.get("home_tabs"));
        }
        if ("home/goods".equals(r)) {
            return page(where(data.getAsJsonArray("home_goods"), "tab", query.get("id")), query.get("page"));
        }
        if ("search/hot-words".equals(r)) {
            return ok(data.get("home_hot_words"));
        }
        if ("home/sign-state".equals(r)) {
            JsonObject state = new JsonObject();
            state.addProperty("signed", signed(query.get("token")));
            state.addProperty("remind", data.getAsJsonObject("home_sign").get("remind").getAsString());
            return ok(state);
        }
        if ("home/float-ad".equals(r)) {
            return ok(data.get("home_float_ad"));
        }
        if ("collect/list".equals(r)) {
            return page(collects(query.get("token")), query.get("page"));
        }
        if ("collect/delete".equals(r)) {
            List<String> ids = Arrays.asList(query.get("ids").split(","));
            JsonArray goods = collects(query.get("token"));
            for (int i = goods.size() - 1; i >= 0; i--) {
                if (ids.contains(goods.get(i).getAsJsonObject().get("id").getAsString())) {
                    goods.remove(i);
                }
            }
            return ok(null);
        }
        if ("personal/info".equals(r)) {
            JsonObject info = data.getAsJsonObject("personal_info").deepCopy();
            info.addProperty("signed", signed(query.get("token")));
            return ok(info);
        }
        if ("personal/modules".equals(r)) {
            return ok(data.get("personal_modules"));
        }
        if ("home/agg-class".equals(r)) {
            JsonArray categories = data.getAsJsonObject("agg_class").getAsJsonArray(query.get("type"));
            return categories == null ? fail(3, "no such type") : ok(categories);
        }
        if ("mrbj/rounds".equals(r)) {
            return ok(data.getAsJsonArray("mrbj_rounds"));
        }
        if ("mrbj/goods".equals(r)) {
            return page(where(data.getAsJsonArray("mrbj_goods"), "round", query.get("round")), query.get("page"));
        }
        if ("list/brand-detail-goods".equals(r)) {
            JsonObject brand = find(data.getAsJsonArray("brands"), "brand_id", query.get("brand_id"));
            if (brand == null) {
                return fail(3, "no such brand");
            }
            JsonObject answer = page(brand.getAsJsonArray("goods"), query.get("page"));
            answer.addProperty("cac_id", "brand-" + query.get("brand_id"));
            return answer;
        }
        if ("search/goods".equals(r)) {
            String keyword = query.get("keyword").toLowerCase();
            JsonObject search = data.getAsJsonObject("search");
            JsonElement matched = JsonNull.INSTANCE;
            JsonArray goods = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("brands")) {
                JsonObject brand = element.getAsJsonObject();
                if (matched.isJsonNull() && brand.get("brand_name").getAsString().toLowerCase().contains(keyword)) {
                    matched = brand.deepCopy();
                    matched.getAsJsonObject().remove("goods");
                }
                for (JsonElement item : brand.getAsJsonArray("goods")) {
                    JsonObject one = item.getAsJsonObject();
                    if (one.get("title").getAsString().toLowerCase().contains(keyword)
                            && (!"1".equals(query.get("activity")) || one.get("huodong_type").getAsInt() == 1)) {
                        goods.add(one);
                    }
                }
            }
            JsonObject answer = page(goods, query.get("page"));
            JsonObject result = new JsonObject();
            result.add("brand", matched);
            result.add("words", search.getAsJsonObject("words").get(keyword));
            result.add("act_text", search.get("act_text"));
            result.add("goods", answer.get("data"));
            answer.add("data", result);
            return answer;
        }
        if ("ddq/rounds".equals(r)) {
            return ok(withoutGoods(data.getAsJsonArray("ddq_rounds")));
        }
        if ("ddq/goods".equals(r)) {
            JsonObject round = find(data.getAsJsonArray("ddq_rounds"), "round_show", query.get("round"));
            return round == null ? fail(3, "no such round") : page(round.getAsJsonArray("goods"), query.get("page"));
        }
        return fail(2, "unknown route " + r);
    }

    /**
     * The user's favourites: a copy of data.json's per token, kept in memory.
     */
    private JsonArray collects(String token) {
        return collects.computeIfAbsent(token, t -> data.getAsJsonArray("collect").deepCopy());
    }

    /**
     * 1 when the user of the token has signed in today (data.json's home_sign.signed_tokens), else 0.
     */
    private int signed(String token) {
        return data.getAsJsonObject("home_sign").getAsJsonArray("signed_tokens").contains(new JsonPrimitive(token)) ? 1 : 0;
    }

    // ----------------------------------------------------------------- helpers for the routes

    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", "");
        answer.add("data", data == null ? JsonNull.INSTANCE : data);
        return answer;
    }

    static JsonObject fail(int status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }

    /**
     * Page (1-based, 10 a page) of a list, with the list's size as total.
     */
    static JsonObject page(JsonArray list, String page) {
        int number = page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
        JsonArray slice = new JsonArray();
        for (int i = (number - 1) * PAGE_SIZE; i < Math.min(list.size(), number * PAGE_SIZE); i++) {
            slice.add(list.get(i));
        }
        JsonObject answer = ok(slice);
        answer.addProperty("total", list.size());
        return answer;
    }

    /**
     * The objects of the list whose field has the value.
     */
    static JsonArray where(JsonArray list, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : list) {
            JsonElement own = element.getAsJsonObject().get(field);
            if (own != null && own.getAsString().equals(value)) {
                found.add(element);
            }
        }
        return found;
    }

    /**
     * Copies of the list's objects without their "goods".
     */
    static JsonArray withoutGoods(JsonArray list) {
        JsonArray copies = new JsonArray();
        for (JsonElement element : list) {
            JsonObject copy = element.getAsJsonObject().deepCopy();
            copy.remove("goods");
            copies.add(copy);
        }
        return copies;
    }

    /**
     * The object of the list whose field has the value, or null.
     */
    static JsonObject find(JsonArray list, String field, String value) {
        JsonArray found = where(list, field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private boolean signOk(Map<String, String> raw) {
        String sign = raw.remove("sign");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : raw.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append(APP_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)).equals(sign);
        } catch (Exception e) {
            return false;
        }
    }

    private void absolutize(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (isImagePath(array.get(i))) {
                    array.set(i, new JsonPrimitive(getBaseUrl() + array.get(i).getAsString().substring(1)));
                } else {
                    absolutize(array.get(i));
                }
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (isImagePath(entry.getValue())) {
                    entry.setValue(new JsonPrimitive(getBaseUrl() + entry.getValue().getAsString().substring(1)));
                } else {
                    absolutize(entry.getValue());
                }
            }
        }
    }

    private static boolean isImagePath(JsonElement element) {
        return element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("/img/");
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
