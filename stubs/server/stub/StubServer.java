/*
 * Stand-in for the app's server (api.example and its sibling hosts), which can't be had here: a
 * small working replacement on the JDK's HTTP server, keeping its state in memory, seeded from
 * stubs/server-data.json, answering each endpoint that the app calls from that state and the
 * request's parameters, in the JSON shapes of the beans the app parses.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    static final String NOT_LOGGED_IN = "请先登录";

    /** One request's parameters: query string and form body together. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private static StubServer instance;

    final Gson gson = new Gson();
    /** The whole state: seeded from the data file, changed by the requests. */
    public final JsonObject data;
    /** Login tokens to the account they were issued for. */
    public final Map<String, JsonObject> tokens = new HashMap<>();
    /** SMS codes sent, keyed by mobile and type. */
    public final Map<String, String> codes = new HashMap<>();
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    /** The state as it stood once every endpoint group had set up. */
    private JsonObject seeded;

    private StubServer(JsonObject data) {
        this.data = data;
        AccountApi.register(this);
        WechatApi.register(this);
        HomeApi.register(this);
        OrderApi.register(this);
        TalentApi.register(this);
        WalletApi.register(this);
        StoreApi.register(this);
        CourseApi.register(this);
        WebApi.register(this);
        seeded = data.deepCopy();
    }

    /** Starts the server once per JVM (HTTPS on port 443, HTTP on port 80 of server.ip, 127.0.0.2). */
    public static synchronized StubServer start() throws Exception {
        if (instance != null) {
            return instance;
        }
        String dataFile = System.getProperty("server.data", "stubs/server-data.json");
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        StubServer server = new StubServer(seed);
        String ip = System.getProperty("server.ip", "127.0.0.2");
        InetSocketAddress host = new InetSocketAddress(ip, 443);
        HttpsServer https = HttpsServer.create(host, 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", server::handle);
        https.start();
        HttpServer http = HttpServer.create(new InetSocketAddress(ip, 80), 0);
        http.createContext("/", server::handle);
        http.start();
        instance = server;
        return server;
    }

    private static SSLContext sslContext() throws Exception {
        char[] pass = System.getProperty("server.pass").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("server.keystore"))) {
            keyStore.load(in, pass);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, pass);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Puts the state back as seeded, forgetting tokens and codes (each test starts from it). */
    public synchronized void reset() {
        for (String key : new java.util.ArrayList<>(data.keySet())) {
            data.remove(key);
        }
        for (String key : seeded.keySet()) {
            data.add(key, seeded.get(key).deepCopy());
        }
        tokens.clear();
        codes.clear();
    }

    /** Adds an endpoint; the path is matched without its leading slash. */
    void route(String path, Function<Request, Object> handler) {
        routes.put(path.replaceFirst("^/", ""), handler);
    }

    /** Adds an endpoint for a signed-in store: without the token's account it answers NOT_LOGGED_IN. */
    void routeSignedIn(String path, BiFunction<Request, JsonObject, Object> handler) {
        route(path, r -> {
            JsonObject account = account(r.get("token"));
            return account == null ? result(false, NOT_LOGGED_IN, null) : handler.apply(r, account);
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseParts(new String(body, StandardCharsets.UTF_8), type.substring(type.indexOf("boundary=") + 9), params);
        }
        Function<Request, Object> handler = routes.get(path);
        int status = 200;
        Object answer;
        if (handler == null) {
            status = 404;
            answer = "no such endpoint: " + path;
        } else {
            synchronized (this) {
                answer = handler.apply(new Request(path, params));
            }
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[]
                ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The text parts of a multipart form (the app sends its pictures as base64 text). */
    private static void parseParts(String raw, String boundary, Map<String, String> into) {
        for (String part : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split >= 0 && name.find() && name.start() < split) {
                into.put(name.group(1), part.substring(split + 4).replaceFirst("\r\n$", ""));
            }
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ---- helpers shared by the endpoint groups ----

    /** The account a token was issued for, or null. */
    public JsonObject account(String token) {
        return tokens.get(token);
    }

    public String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    /** The first object of a seeded array whose field equals the value, or null. */
    public JsonObject find(String arrayName, String field, String value) {
        for (JsonElement e : array(arrayName)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The status/info/param answer shape. */
    static Map<String, Object> status(boolean ok, String info, Object param) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("status", ok ? "y" : "n");
        answer.put("info", info);
        if (param != null) {
            answer.put("param", param);
        }
        return answer;
    }

    /** A picture the server names: a small PNG of one colour. */
    static byte[] png(int width, int height, java.awt.Color color) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The result/msg/data answer shape. */
    static Map<String, Object> result(boolean ok, String msg, Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("result", ok);
        answer.put("msg", msg);
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }
}
