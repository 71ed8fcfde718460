/*
 * Stand-in of the tracking service (stubs/, not the real service): a small HTTP and HTTPS server
 * (the JDK's com.sun.net.httpserver) with the API the app calls. Form POST in, JSON
 * {status, msg, items...} out. Its data is stubs/tracking-data.json (accounts, users, fleets,
 * devices...); it checks credentials, filters by account and keeps what the app sends (push tokens).
 * The test JVM resolves the app's host names to the address it binds (-Dstubs.bind, 127.0.0.1 by
 * default) and trusts its self-signed certificate (-Dstubs.keystore, made by keytool in the build).
 */
package stubs.server;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class TrackingServer {

    private static final String PASSWORD = "changeit";

    private final JsonObject accounts;
    /** Push tokens per "account/user": token to notification status ("1" on, "0" off). */
    private final Map<String, Map<String, String>> tokens = new ConcurrentHashMap<>();
    /** How many requests each endpoint had. */
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private HttpServer http;
    private HttpsServer https;

    private TrackingServer(JsonObject data) {
        this.accounts = data.getAsJsonObject("accounts");
    }

    /** Starts the server on ports 80 and 443 of -Dstubs.bind with the data in stubs/tracking-data.json. */
    public static TrackingServer start() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/tracking-data.json")), StandardCharsets.UTF_8);
        TrackingServer server = new TrackingServer(JsonParser.parseString(json).getAsJsonObject());
        InetAddress bind = InetAddress.getByName(System.getProperty("stubs.bind", "127.0.0.1"));
        server.http = HttpServer.create(new InetSocketAddress(bind, 80), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        server.https = HttpsServer.create(new InetSocketAddress(bind, 443), 0);
        server.https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.https.createContext("/", server::serve);
        server.https.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    /** The push tokens the app registered for a user, with their notification status. */
    public Map<String, String> tokens(String account, String user) {
        return tokens.getOrDefault(account + "/" + user, Map.of());
    }

    /** How many requests an endpoint (its file name, e.g. "getListFleets.php") had. */
    public int hits(String endpoint) {
        return hits.getOrDefault(endpoint, 0);
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stubs.keystore", "target/tls/server.p12"))) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, PASSWORD.toCharArray());
        // the JDK's own TLS: the app's JVM (Robolectric) puts Conscrypt first, which this server must not use
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject answer;
        try {
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            hits.merge(endpoint, 1, Integer::sum);
            answer = handle(endpoint, form);
        } catch (RuntimeException e) {
            answer = error("Error interno: " + e.getMessage());
        }
        byte[] body = (answer == null ? "" : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject handle(String endpoint, Map<String, String> form) {
        switch (endpoint) {
            case "doLogin.php":
                return login(form);
            case "getAndroidToken.php":
                return token(form);
            case "getListFleets.php":
                return fleets(form);
            default:
                return null;
        }
    }

    private JsonObject login(Map<String, String> form) {
        JsonObject user = user(form);
        if (user == null) {
            return error("Cuenta, usuario o contraseña incorrectos");
        }
        JsonObject answer = ok("Bienvenido");
        answer.addProperty("description", user.get("description").getAsString());
        answer.addProperty("account", form.get("account"));
        return answer;
    }

    /** type save (registers the token, notifications on), delete, notification (status 1 or 0). */
    private JsonObject token(Map<String, String> form) {
        JsonObject account = accounts.getAsJsonObject(form.getOrDefault("account", ""));
        String token = form.getOrDefault("token", "");
        if (account == null || !account.getAsJsonObject("users").has(form.getOrDefault("user", "")) || token.isEmpty()) {
            return error("Usuario o token no válido");
        }
        Map<String, String> userTokens = tokens.computeIfAbsent(form.get("account") + "/" + form.get("user"), k -> new ConcurrentHashMap<>());
        switch (form.getOrDefault("type", "")) {
            case "save":
                userTokens.put(token, "1");
                return ok("Token guardado");
            case "delete":
                return userTokens.remove(token) != null ? ok("Token eliminado") : error("Token no registrado");
            case "notification":
                if (!userTokens.containsKey(token)) {
                    return error("Token no registrado");
                }
                userTokens.put(token, "1".equals(form.get("status")) ? "1" : "0");
                return ok("Notificaciones actualizadas");
            default:
                return error("Tipo no válido");
        }
    }

    /** The account's fleets; withCount=1 adds each fleet's number of devices. */
    private JsonObject fleets(Map<String, String> form) {
        if (user(form) == null) {
            return error("Cuenta, usuario o contraseña incorrectos");
        }
        JsonObject account = accounts.getAsJsonObject(form.get("account"));
        JsonArray items = new JsonArray();
        for (JsonElement element : account.getAsJsonArray("fleets")) {
            JsonObject fleet = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", fleet.get("id").getAsString());
            item.addProperty("desc", fleet.get("desc").getAsString());
            if ("1".equals(form.get("withCount"))) {
                int count = 0;
                for (JsonElement device : account.getAsJsonArray("devices")) {
                    if (device.getAsJsonObject().get("fleet").getAsString().equals(fleet.get("id").getAsString())) {
                        count++;
                    }
                }
                item.addProperty("deviceCount", String.valueOf(count));
            }
            items.add(item);
        }
        JsonObject answer = ok("OK");
        answer.add("items", items);
        return answer;
    }

    /** The user that form's account, user and password name, or null when they don't match. */
    private JsonObject user(Map<String, String> form) {
        JsonObject account = accounts.getAsJsonObject(form.getOrDefault("account", ""));
        if (account == null) {
            return null;
        }
        JsonObject user = account.getAsJsonObject("users").getAsJsonObject(form.getOrDefault("user", ""));
        return user != null && user.get("password").getAsString().equals(form.get("password")) ? user : null;
    }

    private static JsonObject ok(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject error(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ERROR");
        answer.addProperty("msg", msg);
        return answer;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
