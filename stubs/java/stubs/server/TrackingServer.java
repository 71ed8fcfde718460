/*
 * Stand-in of the tracking service (stubs/, not the real service): a small HTTPS server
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class TrackingServer {

    private static final String PASSWORD = "changeit";

    private final JsonObject accounts;
    /** Push tokens per "account/user": token to notification status ("1" on, "0" off). */
    private final Map<String, Map<String, String>> tokens = new ConcurrentHashMap<>();
    /** How many requests each endpoint had. */
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    /** The commands sent, as "device command" in order. */
    private final List<String> commands = new CopyOnWriteArrayList<>();
    /** Shared-location links: token to "device expiry millis". */
    private final Map<String, String[]> shares = new ConcurrentHashMap<>();
    private HttpsServer https;

    private TrackingServer(JsonObject data) {
        this.accounts = data.getAsJsonObject("accounts");
    }

    /** Starts the server on port 443 of -Dstubs.bind with the data in stubs/tracking-data.json. */
    public static TrackingServer start() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/tracking-data.json")), StandardCharsets.UTF_8);
        TrackingServer server = new TrackingServer(JsonParser.parseString(json).getAsJsonObject());
        InetAddress bind = InetAddress.getByName(System.getProperty("stubs.bind", "127.0.0.1"));
        server.https = HttpsServer.create(new InetSocketAddress(bind, 443), 0);
        server.https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.https.createContext("/", server::serve);
        server.https.start();
        return server;
    }

    public void stop() {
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

    /** The commands the app sent, as "device command", oldest first. */
    public List<String> commands() {
        return commands;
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
            String endpoint = path.startsWith("/share/") ? "share" : path.substring(path.lastIndexOf('/') + 1);
            hits.merge(endpoint, 1, Integer::sum);
            answer = "share".equals(endpoint) ? shared(path.substring("/share/".length())) : handle(endpoint, form);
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
            case "getDataFleet.php":
                return fleetDevices(form);
            case "getDataVehicle.php":
                return positions(form);
            case "getListAlerts.php":
                return alerts(form);
            case "getCommandsVehicle.php":
                return deviceCommands(form);
            case "sendCommandVehicle.php":
                return sendCommand(form);
            case "getSharedLocation.php":
                return share(form);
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

    /** The latest position of each device of a fleet ("all": of the account). */
    private JsonObject fleetDevices(Map<String, String> form) {
        if (user(form) == null) {
            return error("Cuenta, usuario o contraseña incorrectos");
        }
        String fleet = form.getOrDefault("fleet", "all");
        JsonArray items = new JsonArray();
        for (JsonElement element : accounts.getAsJsonObject(form.get("account")).getAsJsonArray("devices")) {
            JsonObject device = element.getAsJsonObject();
            JsonArray positions = device.getAsJsonArray("positions");
            if (("all".equals(fleet) || fleet.equals(device.get("fleet").getAsString())) && positions.size() > 0) {
                JsonObject item = position(device, positions.get(positions.size() - 1).getAsJsonObject());
                item.addProperty("deviceId", device.get("id").getAsString());
                item.addProperty("deviceDesc", device.get("desc").getAsString());
                items.add(item);
            }
        }
        JsonObject answer = ok("OK");
        answer.add("items", items);
        return answer;
    }

    /** A device's positions, newest last: between date_start and date_end when given, the last limit ones. */
    private JsonObject positions(Map<String, String> form) {
        JsonObject device = device(form, "device");
        if (device == null) {
            return error("Dispositivo no encontrado");
        }
        long from = form.containsKey("date_start") ? millis(form.get("date_start"), "yyyy-MM-dd HH:mm:ss") : Long.MIN_VALUE;
        long to = form.containsKey("date_end") ? millis(form.get("date_end"), "yyyy-MM-dd HH:mm:ss") : Long.MAX_VALUE;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : device.getAsJsonArray("positions")) {
            long time = minutesAgo(element.getAsJsonObject());
            if (time >= from && time <= to) {
                found.add(position(device, element.getAsJsonObject()));
            }
        }
        int limit = form.containsKey("limit") ? Integer.parseInt(form.get("limit")) : found.size();
        JsonArray items = new JsonArray();
        found.subList(Math.max(0, found.size() - limit), found.size()).forEach(items::add);
        JsonObject answer = ok("OK");
        answer.add("items", items);
        return answer;
    }

    /** The alerts of the account's devices, newest first. */
    private JsonObject alerts(Map<String, String> form) {
        if (user(form) == null) {
            return error("Cuenta, usuario o contraseña incorrectos");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : accounts.getAsJsonObject(form.get("account")).getAsJsonArray("devices")) {
            JsonObject device = element.getAsJsonObject();
            for (JsonElement alertElement : device.getAsJsonArray("alerts")) {
                JsonObject alert = alertElement.getAsJsonObject();
                long time = minutesAgo(alert);
                JsonObject item = new JsonObject();
                item.addProperty("id", alert.get("id").getAsString());
                item.addProperty("accountID", form.get("account"));
                item.addProperty("deviceID", device.get("id").getAsString());
                item.addProperty("licensePlate", device.get("desc").getAsString());
                for (String key : new String[] {"ruleID", "statusCode", "priority", "subject", "message", "latitude", "longitude", "address"}) {
                    item.addProperty(key, alert.get(key).getAsString());
                }
                item.addProperty("messageID", "msg-" + alert.get("id").getAsString());
                item.addProperty("sender", "alertas@tracking.example");
                item.addProperty("recipients", form.get("user"));
                item.addProperty("timestamp", String.valueOf(time / 1000));
                item.addProperty("creationTime", String.valueOf(time / 1000));
                item.addProperty("lastUpdateTime", String.valueOf(time / 1000));
                item.addProperty("timestamp_date", format(time, "dd/MM/yyyy"));
                item.addProperty("timestamp_time", format(time, "HH:mm:ss"));
                items.add(item);
            }
        }
        items.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        JsonObject answer = ok("OK");
        answer.add("items", array);
        return answer;
    }

    /** The commands a device takes. */
    private JsonObject deviceCommands(Map<String, String> form) {
        JsonObject device = device(form, "device");
        if (device == null) {
            return error("Dispositivo no encontrado");
        }
        JsonObject answer = ok("OK");
        answer.add("items", device.getAsJsonArray("commands"));
        return answer;
    }

    /** Records a command the device takes; any other is refused. */
    private JsonObject sendCommand(Map<String, String> form) {
        JsonObject device = device(form, "device");
        if (device == null) {
            return error("Dispositivo no encontrado");
        }
        for (JsonElement element : device.getAsJsonArray("commands")) {
            JsonObject command = element.getAsJsonObject();
            if (command.get("name").getAsString().equals(form.get("command"))) {
                commands.add(device.get("id").getAsString() + " " + form.get("command"));
                return ok("Comando \"" + command.get("description").getAsString() + "\" enviado a "
                        + device.get("desc").getAsString() + " a las " + format(System.currentTimeMillis(), "HH:mm:ss"));
            }
        }
        return error("El comando " + form.get("command") + " no está disponible para " + device.get("desc").getAsString());
    }

    /** A link to the vehicle's location that works until the date and time given. */
    private JsonObject share(Map<String, String> form) {
        JsonObject device = device(form, "vehicle");
        if (device == null) {
            return error("Dispositivo no encontrado");
        }
        long expiry = millis(form.get("date") + " " + form.get("time"), "yyyy-MM-dd HH:mm:ss");
        if (expiry <= System.currentTimeMillis()) {
            return error("La fecha y hora de vencimiento ya pasaron");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        shares.put(token, new String[] {form.get("account"), device.get("id").getAsString(), String.valueOf(expiry)});
        JsonObject answer = ok("Enlace generado");
        answer.addProperty("url", "https://www.tracker.example/share/" + token);
        return answer;
    }

    /** What a shared link shows: the vehicle's latest position, until the link expires. */
    private JsonObject shared(String token) {
        String[] share = shares.get(token);
        if (share == null || Long.parseLong(share[2]) <= System.currentTimeMillis()) {
            return error("Enlace no válido o vencido");
        }
        JsonObject device = findDevice(share[0], share[1]);
        JsonArray positions = device.getAsJsonArray("positions");
        JsonObject answer = ok(device.get("desc").getAsString());
        answer.add("items", new JsonArray());
        answer.getAsJsonArray("items").add(position(device, positions.get(positions.size() - 1).getAsJsonObject()));
        return answer;
    }

    /** A position as the app reads it, dated from the server's clock. */
    private static JsonObject position(JsonObject device, JsonObject position) {
        long time = minutesAgo(position);
        long minutes = Math.round((System.currentTimeMillis() - time) / 60000.0);
        JsonObject item = new JsonObject();
        for (String key : new String[] {"latitude", "longitude", "altitude", "heading", "speed", "address", "estado"}) {
            item.addProperty(key, position.get(key).getAsString());
        }
        for (String key : new String[] {"battery", "odometer", "number", "vehicleType"}) {
            item.addProperty(key, device.get(key).getAsString());
        }
        item.addProperty("speed_units", "km/h");
        item.addProperty("odometer_units", "km");
        item.addProperty("temperature_sensor", device.get("temperature").getAsString());
        item.addProperty("temperature_units", "C");
        item.addProperty("timestamp", String.valueOf(time / 1000));
        item.addProperty("timestamp_date", format(time, "dd/MM/yyyy"));
        item.addProperty("timestamp_time", format(time, "HH:mm:ss"));
        item.addProperty("relative", minutes < 60 ? "hace " + minutes + " min" : "hace " + minutes / 60 + " h");
        item.addProperty("ignition_status", position.get("ignition").getAsBoolean());
        item.addProperty("is_excess_speed", position.get("speed").getAsDouble() > 80);
        return item;
    }

    /** The device of the account that form's field names, when the credentials match. */
    private JsonObject device(Map<String, String> form, String field) {
        return user(form) == null ? null : findDevice(form.get("account"), form.get(field));
    }

    private JsonObject findDevice(String account, String id) {
        for (JsonElement element : accounts.getAsJsonObject(account).getAsJsonArray("devices")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static long minutesAgo(JsonObject timed) {
        return System.currentTimeMillis() / 60000 * 60000 - timed.get("minutesAgo").getAsLong() * 60000;
    }

    private static long millis(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ROOT).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("fecha no válida: " + text);
        }
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(millis));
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
