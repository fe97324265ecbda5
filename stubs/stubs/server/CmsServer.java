// Stand-in for the credit union's content server (the CMS at string base_url, whose requests carry
// the Organization-Identifier or Username header) and for the BluePoint web deposit pages it serves
// under base_url without /api. The manifest comes from a content JSON file (default
// stubs/stubs/server/content.json, or the file named by a constructor argument or the system
// property stubs.cms.content): {"version", "app_variants", "content": the manifest,
// "variant_content": {variant id: what that variant changes, objects merged}, "location_options",
// "web_pages": {slug: {title, body}}}; "{cms}" in it stands for this server's http://host:port.
// Devices, user data, analytics, form responses and notification settings are kept in memory;
// remote deposit users live in the Cachet stand-in; the BluePoint pages take the cheque pictures
// from the AWS stand-in's S3 and deposit them in the Cachet stand-in.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class CmsServer {

    public static final int DEFAULT_PORT = 8089;
    public static final String API_PATH = "/api";
    public static final String CONTENT_PROPERTY = "stubs.cms.content";
    public static final String DEFAULT_CONTENT = "stubs/stubs/server/content.json";

    private static final String BLUEPOINT = "/bluepoint_mobile";
    private static final String SESSION_COOKIE = "bluepoint_session";
    private static final double SEARCH_RADIUS_MILES = 100;
    private static final Pattern FORM_RESPONSES = Pattern.compile("/organization_plugins/forms/(\\d+)/responses");
    private static final Pattern IMAGE = Pattern.compile("/images/([A-Za-z0-9_-]+)\\.png");

    private final int port;
    private final File contentFile;
    private final CachetServer cachet;
    private final AwsServer aws;
    private HttpServer server;
    private ExecutorService executor;
    private JsonObject content;

    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final List<JsonObject> userData = new ArrayList<>();
    private final List<JsonObject> analytics = new ArrayList<>();
    private final List<JsonObject> formResponses = new ArrayList<>();
    private final List<String> sentMessages = new ArrayList<>();
    private final Map<String, String> notificationTokens = new LinkedHashMap<>();
    private final Map<String, String> notificationDevices = new LinkedHashMap<>();
    private final Map<String, BluePointSession> sessions = new LinkedHashMap<>();

    private static class BluePointSession {
        String userName;
        byte[] frontImage;
        byte[] backImage;
    }

    public CmsServer() {
        this(DEFAULT_PORT, null, null, null);
    }

    /**
     * @param contentFile the content JSON file; null for the one named by the system property
     *                    {@value #CONTENT_PROPERTY}, else {@value #DEFAULT_CONTENT}
     * @param cachet      where remote deposit users and deposits live; null answers those calls 503
     * @param aws         whose S3 holds the BluePoint pages' cheque pictures; null has none
     */
    public CmsServer(int port, String contentFile, CachetServer cachet, AwsServer aws) {
        this.port = port;
        String file = contentFile != null ? contentFile : System.getProperty(CONTENT_PROPERTY, DEFAULT_CONTENT);
        this.contentFile = new File(file);
        this.cachet = cachet;
        this.aws = aws;
    }

    public synchronized void start() throws IOException {
        JsonObject parsed = StubServers.parseObject(new String(Files.readAllBytes(contentFile.toPath()), StandardCharsets.UTF_8));
        if (parsed == null || !parsed.has("content")) {
            throw new IOException(contentFile + " is not a content file: it has no \"content\" object");
        }
        content = parsed;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "cms-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server != null ? server.getAddress().getPort() : port;
    }

    // region What the app sent, for tests

    public synchronized List<JsonObject> devices() {
        return new ArrayList<>(devices.values());
    }

    public synchronized List<JsonObject> userData() {
        return new ArrayList<>(userData);
    }

    public synchronized List<JsonObject> analytics() {
        return new ArrayList<>(analytics);
    }

    public synchronized List<JsonObject> formResponses() {
        return new ArrayList<>(formResponses);
    }

    /** The push token that the user's remote deposit notifications go to, or null when they are off. */
    public synchronized String notificationDevice(String userName) {
        return notificationDevices.get(userName);
    }

    /** The e-mails the CMS would have sent (password resets, user names), newest last. */
    public synchronized List<String> sentMessages() {
        return new ArrayList<>(sentMessages);
    }

    // endregion

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals(API_PATH) || path.startsWith(API_PATH + "/")) {
                api(exchange, path.substring(API_PATH.length()));
            } else if (path.equals(BLUEPOINT) || path.startsWith(BLUEPOINT + "/")) {
                bluePoint(exchange, path.substring(BLUEPOINT.length()));
            } else if (IMAGE.matcher(path).matches()) {
                image(exchange, path);
            } else if (path.startsWith("/web/")) {
                webPage(exchange, path.substring("/web/".length()));
            } else {
                StubServers.sendMessage(exchange, 404, "error", "Not found: " + path);
            }
        } catch (RuntimeException e) {
            StubServers.sendMessage(exchange, 500, "error", String.valueOf(e));
        }
    }

    // region API

    private void api(HttpExchange exchange, String path) throws IOException {
        String organization = exchange.getRequestHeaders().getFirst("Organization-Identifier");
        String userName = exchange.getRequestHeaders().getFirst("Username");
        if (isBlank(organization) && isBlank(userName)) {
            StubServers.sendMessage(exchange, 401, "error", "An Organization-Identifier or Username header is required");
            return;
        }
        String method = exchange.getRequestMethod();
        Matcher formResponse = FORM_RESPONSES.matcher(path);

        if (method.equals("GET") && path.equals("/app/version")) {
            version(exchange);
        } else if (method.equals("GET") && path.equals("/app/content")) {
            manifest(exchange);
        } else if (method.equals("POST") && path.equals("/devices")) {
            registerDevice(exchange, organization, userName);
        } else if (method.equals("POST") && path.equals("/mobile_user_data")) {
            mobileUserData(exchange);
        } else if (method.equals("POST") && path.equals("/analytics")) {
            analytics(exchange);
        } else if (method.equals("POST") && formResponse.matches()) {
            formResponse(exchange, Integer.parseInt(formResponse.group(1)));
        } else if (method.equals("GET") && path.equals("/organization_plugins/locations/options")) {
            JsonObject body = new JsonObject();
            body.add("location_options", locationOptions());
            StubServers.sendJson(exchange, 200, body);
        } else if (method.equals("GET") && path.equals("/organization_plugins/locations/search")) {
            locationSearch(exchange);
        } else if (path.startsWith("/rdc/")) {
            if (cachet == null) {
                StubServers.sendMessage(exchange, 503, "message", "Remote deposit is not available");
            } else {
                remoteDeposit(exchange, method, path);
            }
        } else {
            StubServers.sendMessage(exchange, 404, "error", "No such resource: " + method + " " + path);
        }
    }

    private synchronized void version(HttpExchange exchange) throws IOException {
        JsonObject body = new JsonObject();
        body.add("version", content.get("version"));
        body.add("app_variants", content.has("app_variants") ? content.get("app_variants") : new JsonArray());
        StubServers.sendJson(exchange, 200, body);
    }

    private void manifest(HttpExchange exchange) throws IOException {
        String variant = StubServers.query(exchange).get("app_variant_id");
        JsonObject manifest;
        synchronized (this) {
            manifest = content.getAsJsonObject("content").deepCopy();
            if (variant != null && !isVariant(variant)) {
                StubServers.sendMessage(exchange, 404, "error", "No app variant " + variant);
                return;
            }
            JsonObject variants = content.getAsJsonObject("variant_content");
            if (variant != null && variants != null && variants.has(variant)) {
                merge(manifest, variants.getAsJsonObject(variant));
            }
        }
        String text = StubServers.GSON.toJson(manifest).replace("{cms}", "http://127.0.0.1:" + getPort());
        StubServers.send(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    // Objects are merged member by member; anything else the variant has replaces the manifest's
    private static void merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            JsonElement current = target.get(entry.getKey());
            if (current != null && current.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(current.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else {
                target.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    private boolean isVariant(String id) {
        JsonArray variants = content.has("app_variants") ? content.getAsJsonArray("app_variants") : new JsonArray();
        for (JsonElement variant : variants) {
            if (id.equals(StubServers.string(variant.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    // A device is known by its push token: the first registration answers 200, a repeated one 201
    private void registerDevice(HttpExchange exchange, String organization, String userName) throws IOException {
        JsonObject body = StubServers.readJson(exchange);
        JsonObject device = body != null && body.has("device") && body.get("device").isJsonObject() ? body.getAsJsonObject("device") : null;
        String pushToken = StubServers.string(device, "push_token");
        if (isBlank(pushToken)) {
            StubServers.sendMessage(exchange, 422, "error", "device.push_token is required");
            return;
        }
        JsonObject stored = device.deepCopy();
        stored.addProperty("organization_id", organization);
        stored.addProperty("username", userName);
        boolean known;
        synchronized (this) {
            known = devices.containsKey(pushToken);
            devices.put(pushToken, stored);
        }
        StubServers.sendJson(exchange, known ? 201 : 200, stored);
    }

    private void mobileUserData(HttpExchange exchange) throws IOException {
        JsonObject body = StubServers.readJson(exchange);
        JsonObject data = body != null && body.has("mobile_user_data") && body.get("mobile_user_data").isJsonObject()
                ? body.getAsJsonObject("mobile_user_data") : null;
        if (data == null || isBlank(StubServers.string(data, "first_name")) || isBlank(StubServers.string(data, "last_name"))
                || isBlank(StubServers.string(data, "email"))) {
            StubServers.sendMessage(exchange, 422, "error", "first_name, last_name and email are required");
            return;
        }
        JsonObject stored = data.deepCopy();
        synchronized (this) {
            userData.add(stored);
            stored.addProperty("id", userData.size());
        }
        StubServers.sendJson(exchange, 201, stored);
    }

    private void analytics(HttpExchange exchange) throws IOException {
        JsonObject body = StubServers.readJson(exchange);
        if (body == null || !body.has("sessions") || !body.get("sessions").isJsonArray()) {
            StubServers.sendMessage(exchange, 422, "error", "sessions are required");
            return;
        }
        synchronized (this) {
            analytics.add(body);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("sessions_received", body.getAsJsonArray("sessions").size());
        StubServers.sendJson(exchange, 201, answer);
    }

    private void formResponse(HttpExchange exchange, int formId) throws IOException {
        JsonObject form = null;
        synchronized (this) {
            JsonArray forms = content.getAsJsonObject("content").getAsJsonArray("forms");
            for (int i = 0; forms != null && i < forms.size(); i++) {
                if (StubServers.string(forms.get(i).getAsJsonObject(), "id").equals(String.valueOf(formId))) {
                    form = forms.get(i).getAsJsonObject();
                }
            }
        }
        if (form == null) {
            StubServers.sendMessage(exchange, 404, "error", "No form " + formId);
            return;
        }
        JsonObject body = StubServers.readJson(exchange);
        JsonObject response = body != null && body.has("form_response") && body.get("form_response").isJsonObject()
                ? body.getAsJsonObject("form_response") : null;
        if (response == null || !response.has("components") || !response.get("components").isJsonArray()) {
            StubServers.sendMessage(exchange, 422, "error", "form_response.components is required");
            return;
        }
        String missing = missingRequired(form, response.getAsJsonArray("components"));
        if (missing != null) {
            StubServers.sendMessage(exchange, 422, "error", missing + " is required");
            return;
        }
        JsonObject stored = response.deepCopy();
        synchronized (this) {
            formResponses.add(stored);
            stored.addProperty("id", formResponses.size());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", stored.get("id").getAsInt());
        answer.addProperty("form_id", formId);
        StubServers.sendJson(exchange, 201, answer);
    }

    // The label of a required component of the form that the response leaves empty, or null
    private static String missingRequired(JsonObject form, JsonArray answers) {
        String components = StubServers.string(form, "components");
        JsonArray list = components == null ? new JsonArray() : StubServers.GSON.fromJson(components, JsonArray.class);
        for (JsonElement element : list) {
            JsonObject component = element.getAsJsonObject();
            if (!component.has("required") || !component.get("required").getAsBoolean()) {
                continue;
            }
            String label = StubServers.string(component, "label");
            boolean answered = false;
            for (JsonElement answer : answers) {
                JsonObject item = answer.getAsJsonObject();
                JsonElement value = item.get("value");
                if (label != null && label.equals(StubServers.string(item, "label")) && value != null && !value.isJsonNull()
                        && !(value.isJsonPrimitive() && value.getAsString().trim().isEmpty())
                        && !(value.isJsonArray() && value.getAsJsonArray().size() == 0)) {
                    answered = true;
                }
            }
            if (!answered) {
                return label;
            }
        }
        return null;
    }

    private synchronized JsonArray locationOptions() {
        return content.has("location_options") ? content.getAsJsonArray("location_options").deepCopy() : new JsonArray();
    }

    // Branches and ATMs within the radius of the position that offer any of the options, nearest first
    private void locationSearch(HttpExchange exchange) throws IOException {
        Map<String, String> query = StubServers.query(exchange);
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(query.get("latitude"));
            longitude = Double.parseDouble(query.get("longitude"));
        } catch (NullPointerException | NumberFormatException e) {
            StubServers.sendMessage(exchange, 422, "error", "latitude and longitude are required");
            return;
        }
        List<String> options = new ArrayList<>();
        for (String option : query.getOrDefault("options", "").split(",")) {
            if (!option.trim().isEmpty()) {
                options.add(option.trim());
            }
        }

        List<JsonObject> found = new ArrayList<>();
        synchronized (this) {
            JsonObject manifest = content.getAsJsonObject("content");
            for (String key : new String[]{"branch_locations", "atm_locations"}) {
                JsonArray locations = manifest.has(key) ? manifest.getAsJsonArray(key) : new JsonArray();
                for (JsonElement element : locations) {
                    JsonObject location = element.getAsJsonObject().deepCopy();
                    JsonObject address = location.getAsJsonObject("address");
                    if (address == null || !address.has("lat") || !address.has("lng")) {
                        continue;
                    }
                    double distance = AtmSearchServer.miles(latitude, longitude,
                            address.get("lat").getAsDouble(), address.get("lng").getAsDouble());
                    if (distance <= SEARCH_RADIUS_MILES && offersAny(location, options)) {
                        location.addProperty("distance", Math.round(distance * 100) / 100.0);
                        found.add(location);
                    }
                }
            }
        }
        found.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        JsonArray locations = new JsonArray();
        for (JsonObject location : found) {
            locations.add(location);
        }
        JsonObject body = new JsonObject();
        body.add("locations", locations);
        String text = StubServers.GSON.toJson(body).replace("{cms}", "http://127.0.0.1:" + getPort());
        StubServers.send(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static boolean offersAny(JsonObject location, List<String> options) {
        if (options.isEmpty()) {
            return true;
        }
        JsonArray services = location.has("services") ? location.getAsJsonArray("services") : new JsonArray();
        for (JsonElement service : services) {
            if (options.contains(service.getAsString())) {
                return true;
            }
        }
        return false;
    }

    // endregion

    // region Remote deposit users and notifications (users are Cachet's)

    private void remoteDeposit(HttpExchange exchange, String method, String path) throws IOException {
        if (method.equals("POST") && path.equals("/rdc/user")) {
            StubServers.sendJson(exchange, 200, cachet.registerUser(StubServers.readJson(exchange)));
        } else if (method.equals("PUT") && (path.equals("/rdc/user/") || path.equals("/rdc/user"))) {
            JsonObject body = StubServers.readJson(exchange);
            JsonObject account = body != null && body.has("account") && body.get("account").isJsonObject()
                    ? body.getAsJsonObject("account") : new JsonObject();
            StubServers.sendJson(exchange, 200, cachet.addAccount(StubServers.string(body, "username"), account));
        } else if (method.equals("POST") && path.equals("/rdc/user/password_reset")) {
            passwordReset(exchange);
        } else if (method.equals("POST") && path.equals("/rdc/user/username_request")) {
            usernameRequest(exchange);
        } else if (method.equals("POST") && path.equals("/rdc/notifications/token")) {
            JsonObject body = StubServers.readJson(exchange);
            CachetServer.User user = cachet.checkPassword(StubServers.string(body, "username"), StubServers.string(body, "password"));
            if (user == null) {
                StubServers.sendMessage(exchange, 401, "message", "Invalid user name or password");
                return;
            }
            String token = UUID.randomUUID().toString();
            synchronized (this) {
                notificationTokens.put(user.userName, token);
            }
            StubServers.sendMessage(exchange, 201, "token", token);
        } else if (path.equals("/rdc/notifications") && (method.equals("GET") || method.equals("DELETE") || method.equals("PUT"))) {
            notifications(exchange, method);
        } else {
            StubServers.sendMessage(exchange, 404, "message", "No such resource: " + method + " " + path);
        }
    }

    private void passwordReset(HttpExchange exchange) throws IOException {
        String userName = StubServers.string(StubServers.readJson(exchange), "username");
        if (isBlank(userName)) {
            StubServers.sendMessage(exchange, 400, "message", "A user name is required");
            return;
        }
        CachetServer.User user = cachet.findUser(userName.trim());
        if (user == null) {
            StubServers.sendMessage(exchange, 404, "message", "There is no user named " + userName.trim());
            return;
        }
        String password = cachet.resetPassword(user);
        synchronized (this) {
            sentMessages.add("To " + user.email + ": the temporary password of " + user.userName + " is " + password);
        }
        StubServers.sendMessage(exchange, 200, "message", "A temporary password was sent to " + mask(user.email));
    }

    private void usernameRequest(HttpExchange exchange) throws IOException {
        String contact = StubServers.string(StubServers.readJson(exchange), "email");
        if (isBlank(contact)) {
            StubServers.sendMessage(exchange, 400, "message", "An e-mail address or phone number is required");
            return;
        }
        CachetServer.User user = cachet.findUserByContact(contact);
        if (user == null) {
            StubServers.sendMessage(exchange, 404, "message", "No user has the e-mail address or phone number " + contact.trim());
            return;
        }
        synchronized (this) {
            sentMessages.add("To " + user.email + ": your user name is " + user.userName);
        }
        StubServers.sendMessage(exchange, 200, "message", "Your user name was sent to " + mask(user.email));
    }

    private void notifications(HttpExchange exchange, String method) throws IOException {
        JsonObject body = method.equals("PUT") ? StubServers.readJson(exchange) : null;
        Map<String, String> query = StubServers.query(exchange);
        String userName = body != null ? StubServers.string(body, "username") : query.get("username");
        String token = body != null ? StubServers.string(body, "token") : query.get("token");
        CachetServer.User user = cachet.findUser(userName);
        JsonObject answer = new JsonObject();
        synchronized (this) {
            if (user == null || token == null || !token.equals(notificationTokens.get(user.userName))) {
                StubServers.sendMessage(exchange, 401, "message", "The notification token is not valid for " + userName);
                return;
            }
            if (method.equals("PUT")) {
                String pushToken = StubServers.string(body, "push_token");
                if (isBlank(pushToken)) {
                    StubServers.sendMessage(exchange, 422, "message", "push_token is required");
                    return;
                }
                notificationDevices.put(user.userName, pushToken);
            } else if (method.equals("DELETE")) {
                notificationDevices.remove(user.userName);
            }
            answer.addProperty("username", user.userName);
            answer.addProperty("push_token", notificationDevices.get(user.userName));
        }
        StubServers.sendJson(exchange, 200, answer);
    }

    private static String mask(String email) {
        if (email == null || email.indexOf('@') < 1) {
            return "your e-mail address";
        }
        return email.charAt(0) + "***" + email.substring(email.indexOf('@'));
    }

    // endregion

    // region BluePoint web deposit pages

    private void bluePoint(HttpExchange exchange, String path) throws IOException {
        if (cachet == null) {
            StubServers.sendHtml(exchange, 503, page("Unavailable", "<p>Web deposit is not available.</p>"));
            return;
        }
        String method = exchange.getRequestMethod();
        BluePointSession session = session(exchange);
        if (method.equals("POST") && path.equals("/session")) {
            Map<String, String> form = StubServers.form(new String(StubServers.readBody(exchange), StandardCharsets.UTF_8));
            CachetServer.User user = cachet.checkPassword(form.get("bluepoint_user[username]"), form.get("bluepoint_user[password]"));
            if (user == null) {
                StubServers.sendHtml(exchange, 401, loginPage("Invalid user name or password."));
                return;
            }
            BluePointSession created = new BluePointSession();
            created.userName = user.userName;
            String id = UUID.randomUUID().toString();
            synchronized (this) {
                sessions.put(id, created);
            }
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; Path=" + BLUEPOINT + "; HttpOnly");
            redirect(exchange, BLUEPOINT + "/transactions/new");
        } else if (session == null) {
            if (path.isEmpty() || path.equals("/") || method.equals("GET")) {
                StubServers.sendHtml(exchange, path.isEmpty() || path.equals("/") ? 200 : 401, loginPage(null));
            } else {
                StubServers.sendHtml(exchange, 401, loginPage("Please sign in."));
            }
        } else if (method.equals("GET") && (path.isEmpty() || path.equals("/"))) {
            redirect(exchange, BLUEPOINT + "/transactions/new");
        } else if (method.equals("GET") && path.equals("/transactions/new")) {
            Map<String, String> query = StubServers.query(exchange);
            byte[] image = aws == null ? null : aws.object(query.get("bucket"), query.get("key"), query.get("etag"));
            if (image != null && "front".equals(query.get("check_side"))) {
                session.frontImage = image;
            } else if (image != null && "back".equals(query.get("check_side"))) {
                session.backImage = image;
            }
            boolean refused = query.containsKey("key") && image == null;
            StubServers.sendHtml(exchange, refused ? 422 : 200,
                    depositPage(session, refused ? "The picture was not received: take it again." : null));
        } else if (method.equals("GET") && (path.equals("/transactions/front_image") || path.equals("/transactions/back_image"))) {
            String side = path.endsWith("front_image") ? "front" : "back";
            StubServers.sendHtml(exchange, 200, page("Capture the " + side,
                    "<p>Take a picture of the " + side + " of the cheque with the app's camera.</p>"
                            + "<p><a href=\"" + BLUEPOINT + "/transactions/new\">Back to the deposit</a></p>"));
        } else if (method.equals("POST") && path.equals("/transactions")) {
            submitWebDeposit(exchange, session);
        } else if (method.equals("GET") && path.equals("/transactions")) {
            StubServers.sendHtml(exchange, 200, historyPage(session));
        } else if (method.equals("POST") && path.equals("/session/delete")) {
            synchronized (this) {
                sessions.values().remove(session);
            }
            StubServers.sendHtml(exchange, 200, loginPage("You are signed out."));
        } else {
            StubServers.sendHtml(exchange, 404, page("Not found", "<p>No page " + StubServers.html(path) + ".</p>"));
        }
    }

    private void submitWebDeposit(HttpExchange exchange, BluePointSession session) throws IOException {
        Map<String, String> form = StubServers.form(new String(StubServers.readBody(exchange), StandardCharsets.UTF_8));
        String account = form.get("account");
        long cents;
        try {
            cents = new BigDecimal(form.getOrDefault("amount", "").trim()).movePointRight(2).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            cents = 0;
        }
        CachetServer.User user = cachet.findUser(session.userName);
        String error = null;
        if (user == null || !cachet.accountNames(user).contains(account)) {
            error = "Choose one of your accounts.";
        } else if (cents <= 0) {
            error = "Enter the amount of the cheque.";
        } else if (session.frontImage == null || session.backImage == null) {
            error = "Capture the front and the back of the cheque first.";
        }
        if (error != null) {
            StubServers.sendHtml(exchange, 422, depositPage(session, error));
            return;
        }
        CachetServer.Deposit deposit = cachet.submit(user.userName, account, cents, session.frontImage, session.backImage);
        deposit.memo = "Web deposit";
        session.frontImage = null;
        session.backImage = null;
        StubServers.sendHtml(exchange, 200, page("Deposit received",
                String.format(Locale.US, "<p>Your deposit of $%.2f to %s was received and awaits review.</p>", cents / 100.0,
                        StubServers.html(account))
                        + "<p>Reference " + deposit.id + "</p>"
                        + "<p><a href=\"" + BLUEPOINT + "/transactions/new\">Make another deposit</a> | "
                        + "<a href=\"" + BLUEPOINT + "/transactions\">History</a></p>"));
    }

    private BluePointSession session(HttpExchange exchange) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies == null) {
            return null;
        }
        for (String header : cookies) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) {
                    synchronized (this) {
                        return sessions.get(pair[1]);
                    }
                }
            }
        }
        return null;
    }

    private static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        StubServers.send(exchange, 303, null, new byte[0]);
    }

    private static String loginPage(String message) {
        return page("Mobile deposit sign in", (message == null ? "" : "<p class=\"message\">" + StubServers.html(message) + "</p>")
                + "<form method=\"post\" action=\"" + BLUEPOINT + "/session\">"
                + "<p><label>User name <input type=\"text\" name=\"bluepoint_user[username]\" id=\"bluepoint_user_username\"></label></p>"
                + "<p><label>Password <input type=\"password\" name=\"bluepoint_user[password]\" id=\"bluepoint_user_password\"></label></p>"
                + "<p><input type=\"submit\" value=\"Sign in\"></p></form>");
    }

    private String depositPage(BluePointSession session, String message) {
        StringBuilder accounts = new StringBuilder();
        CachetServer.User user = cachet.findUser(session.userName);
        for (String name : cachet.accountNames(user)) {
            accounts.append("<option value=\"").append(StubServers.html(name)).append("\">")
                    .append(StubServers.html(name)).append("</option>");
        }
        return page("New deposit", (message == null ? "" : "<p class=\"message\">" + StubServers.html(message) + "</p>")
                + "<form method=\"post\" action=\"" + BLUEPOINT + "/transactions\">"
                + "<p><label>Account <select name=\"account\">" + accounts + "</select></label></p>"
                + "<p><label>Amount $ <input type=\"number\" step=\"0.01\" name=\"amount\"></label></p>"
                + "<p>Front: " + (session.frontImage != null ? "captured" : "not captured")
                + " <a href=\"" + BLUEPOINT + "/transactions/front_image\">Capture front</a></p>"
                + "<p>Back: " + (session.backImage != null ? "captured" : "not captured")
                + " <a href=\"" + BLUEPOINT + "/transactions/back_image\">Capture back</a></p>"
                + "<p><input type=\"submit\" value=\"Deposit\"></p></form>"
                + "<p><a href=\"" + BLUEPOINT + "/transactions\">History</a></p>"
                + "<form method=\"post\" action=\"" + BLUEPOINT + "/session/delete\"><input type=\"submit\" value=\"Sign out\"></form>");
    }

    private String historyPage(BluePointSession session) {
        StringBuilder rows = new StringBuilder();
        List<CachetServer.Deposit> deposits = cachet.depositsOf(session.userName);
        Collections.reverse(deposits);
        for (CachetServer.Deposit deposit : deposits) {
            rows.append(String.format(Locale.US, "<tr><td>%tF</td><td>%s</td><td>$%.2f</td><td>%s</td></tr>",
                    deposit.submitted, StubServers.html(deposit.accountName), deposit.amountInCents / 100.0,
                    StubServers.html(deposit.status)));
        }
        return page("Deposit history", "<table><tr><th>Date</th><th>Account</th><th>Amount</th><th>Status</th></tr>"
                + rows + "</table><p><a href=\"" + BLUEPOINT + "/transactions/new\">New deposit</a></p>");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + StubServers.html(title) + "</title></head><body><h1>" + StubServers.html(title) + "</h1>"
                + body + "</body></html>";
    }

    // endregion

    // region Images and web pages that the content links to

    // A picture for any name the content uses: a colour of its own with the name written on it
    private static void image(HttpExchange exchange, String path) throws IOException {
        Matcher matcher = IMAGE.matcher(path);
        matcher.matches();
        String name = matcher.group(1);
        Map<String, String> query = StubServers.query(exchange);
        int width = size(query.get("w"), 256);
        int height = size(query.get("h"), 256);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, Math.min(width, height) / 8)));
        g.drawString(name.replace('_', ' '), Math.max(4, width / 16), height / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        StubServers.send(exchange, 200, "image/png", out.toByteArray());
    }

    private static int size(String text, int fallback) {
        try {
            return Math.max(1, Math.min(2048, Integer.parseInt(text)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void webPage(HttpExchange exchange, String slug) throws IOException {
        JsonObject page;
        synchronized (this) {
            JsonObject pages = content.getAsJsonObject("web_pages");
            page = pages != null && pages.has(slug) ? pages.getAsJsonObject(slug) : null;
        }
        if (page == null) {
            StubServers.sendHtml(exchange, 404, page("Not found", "<p>No page " + StubServers.html(slug) + ".</p>"));
        } else {
            StubServers.sendHtml(exchange, 200, page(StubServers.string(page, "title"),
                    StubServers.string(page, "body").replace("{cms}", "http://127.0.0.1:" + getPort())));
        }
    }

    // endregion

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
