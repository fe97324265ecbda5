// Stand-in for the Cachet remote deposit capture service (the Cachet mobile services API that the
// manifest's remote_deposit.cachet_url_mobile host and the string cachet_mobile_services_api point
// at): HTTPS with HTTP Basic, keeping its own users, accounts and cheque deposits in memory. The
// CMS stand-in signs users up and adds accounts here, and its BluePoint pages deposit here too.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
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
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CachetServer {

    public static final int DEFAULT_PORT = 8443;
    public static final String DEFAULT_BASE_PATH = "/CachetMobileServices/api";

    static final String STATUS_NEEDS_REVIEW = "NeedsReview";
    static final String STATUS_ACCEPTED = "Accepted";
    static final String STATUS_REJECTED = "Rejected";

    private static final String DATE_FORMAT = "MM/dd/yyyy hh:mm:ss a";
    private static final long MAX_AMOUNT_PER_DEPOSIT_CENTS = 500000;
    private static final long DATA_AUTO_REMOVE_TIME = 300;
    private static final Pattern IMAGE_PATH = Pattern.compile("/transactions/(\\d+)/image");

    private final int port;
    private final String basePath;
    private HttpsServer server;
    private ExecutorService executor;
    private SSLContext serverContext;
    private X509Certificate certificate;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Deposit> deposits = new ArrayList<>();
    private long nextUserId = 1;
    private int nextAccountId = 1;
    private long nextTransactionId = 1;

    public static class User {
        public long id;
        public String userName;
        public String password;
        public String firstName;
        public String lastName;
        public String phoneNumber;
        public String email;
        public final List<Account> accounts = new ArrayList<>();
    }

    public static class Account {
        public int id;
        public String name;
        public String number;
        public String typeId;
    }

    public static class Deposit {
        public long id;
        public String userName;
        public String accountName;
        public String checkNumber;
        public long amountInCents;
        public long approvedInCents;
        public long feeInCents;
        public Date submitted;
        public Date modified;
        public String status;
        public String detailedStatus;
        public String memo;
        public byte[] front;
        public byte[] rear;
    }

    public CachetServer() {
        this(DEFAULT_PORT, DEFAULT_BASE_PATH);
    }

    public CachetServer(int port) {
        this(port, DEFAULT_BASE_PATH);
    }

    public CachetServer(int port, String basePath) {
        this.port = port;
        this.basePath = basePath;
        seed();
    }

    // A member with two accounts and two cheques already reviewed, so history has something to show
    private void seed() {
        User user = addUser("demo", "Demo1234!", "Pat", "Member", "5551234567", "pat.member@example.com");
        addAccount(user, "Checking", "100200300", "DDA");
        addAccount(user, "Savings", "100200301", "SAV");
        long day = 24L * 60 * 60 * 1000;
        addDeposit(user, "Checking", 12550, new Date(System.currentTimeMillis() - 9 * day), STATUS_ACCEPTED, null);
        addDeposit(user, "Savings", 4000, new Date(System.currentTimeMillis() - 2 * day), STATUS_REJECTED,
                "Image of the back is not readable");
    }

    public synchronized void start() throws IOException {
        try {
            makeCertificate();
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException("Could not make the TLS certificate", e);
        }
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext(basePath, this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "cachet-stub");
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

    public String getBasePath() {
        return basePath;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    /** The TLS context of this server's certificate, which the AWS stand-in serves with too. */
    SSLContext getServerContext() {
        return serverContext;
    }

    // region TLS

    // A fresh self-signed certificate for 127.0.0.1 and the AWS stand-in's hosts, made by the JDK's keytool
    // into a temporary keystore
    private void makeCertificate() throws IOException, GeneralSecurityException, InterruptedException {
        File dir = new File(System.getProperty("java.io.tmpdir"), "cachet-stub-" + UUID.randomUUID());
        if (!dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
        File keystore = new File(dir, "cachet.p12");
        char[] password = UUID.randomUUID().toString().toCharArray();
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "cachet", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "365", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=IP:127.0.0.1,DNS:localhost,DNS:" + String.join(",DNS:", AwsServer.HOSTS), "-keystore", keystore.getPath(),
                "-storetype", "PKCS12", "-storepass", new String(password), "-keypass", new String(password))
                .redirectErrorStream(true).start();
        byte[] output = readAll(process.getInputStream());
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + new String(output, StandardCharsets.UTF_8));
        }

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keyStore.load(in, password);
        }
        keystore.delete();
        dir.delete();
        certificate = (X509Certificate) keyStore.getCertificate("cachet");

        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keyManagers.getKeyManagers(), null, null);
    }

    /**
     * Makes this JVM's default SSL context and HttpsURLConnection trust this server's certificate
     * besides the usual authorities. For the start command and tests; the app never calls it.
     */
    public void trustCertificate() throws IOException {
        try {
            TrustManagerFactory defaults = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            defaults.init((KeyStore) null);
            X509TrustManager platform = (X509TrustManager) defaults.getTrustManagers()[0];

            KeyStore own = KeyStore.getInstance(KeyStore.getDefaultType());
            own.load(null, null);
            own.setCertificateEntry("cachet-stub", certificate);
            TrustManagerFactory ownFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            ownFactory.init(own);
            X509TrustManager stub = (X509TrustManager) ownFactory.getTrustManagers()[0];

            X509TrustManager both = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platform.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    try {
                        stub.checkServerTrusted(chain, authType);
                    } catch (CertificateException e) {
                        platform.checkServerTrusted(chain, authType);
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    X509Certificate[] platformIssuers = platform.getAcceptedIssuers();
                    X509Certificate[] issuers = new X509Certificate[platformIssuers.length + 1];
                    System.arraycopy(platformIssuers, 0, issuers, 0, platformIssuers.length);
                    issuers[platformIssuers.length] = certificate;
                    return issuers;
                }
            };

            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{both}, null);
            SSLContext.setDefault(context);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (GeneralSecurityException e) {
            throw new IOException("Could not trust the Cachet stand-in's certificate", e);
        }
    }

    // endregion

    // region HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            User user = authenticate(exchange);
            if (user == null) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Cachet\"");
                StubServers.sendMessage(exchange, 401, "Message", "Invalid user name or password");
                return;
            }

            String path = exchange.getRequestURI().getPath().substring(basePath.length());
            String method = exchange.getRequestMethod();
            Matcher image = IMAGE_PATH.matcher(path);
            if (path.equals("/deviceSettings") && method.equals("GET")) {
                StubServers.sendJson(exchange, 200, deviceSettings(user));
            } else if (path.equals("/transactions") && method.equals("GET")) {
                StubServers.sendJson(exchange, 200, transactions(user));
            } else if (path.equals("/transactions") && method.equals("POST")) {
                deposit(exchange, user);
            } else if (image.matches() && method.equals("GET")) {
                image(exchange, user, Long.parseLong(image.group(1)));
            } else {
                StubServers.sendMessage(exchange, 404, "Message", "No such resource: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            StubServers.sendMessage(exchange, 500, "Message", String.valueOf(e));
        }
    }

    private User authenticate(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = decoded.indexOf(':');
        if (colon < 0) {
            return null;
        }
        return checkPassword(decoded.substring(0, colon), decoded.substring(colon + 1));
    }

    private synchronized JsonObject deviceSettings(User user) {
        JsonObject settings = new JsonObject();
        settings.addProperty("DataAutoRemoveTime", DATA_AUTO_REMOVE_TIME);
        settings.addProperty("AllowSavePassword", true);
        settings.addProperty("EnablePasswordChange", false);
        JsonArray accounts = new JsonArray();
        for (Account account : user.accounts) {
            accounts.add(account.name);
        }
        settings.add("Accounts", accounts);
        settings.addProperty("DefaultAccount", user.accounts.isEmpty() ? 0 : user.accounts.get(0).id);
        settings.addProperty("IsFeeRequired", false);
        settings.addProperty("IsLocationTrackingRequired", false);
        settings.addProperty("TermsAndConditionsRequired", false);
        settings.addProperty("TermsAndConditionsUrl", "");
        settings.addProperty("EulaUrl", "");
        settings.addProperty("EnrollmentUrl", "");
        settings.addProperty("TermsAndConditionsMessage", "");
        settings.addProperty("StatusCode", 0);
        settings.addProperty("Message", user.accounts.isEmpty() ? "No accounts" : "Success");
        return settings;
    }

    private synchronized JsonObject transactions(User user) {
        JsonArray list = new JsonArray();
        for (int i = deposits.size() - 1; i >= 0; i--) {
            if (deposits.get(i).userName.equals(user.userName)) {
                list.add(toJson(deposits.get(i)));
            }
        }
        JsonObject body = new JsonObject();
        body.add("Transactions", list);
        body.addProperty("StatusCode", 0);
        body.addProperty("Message", "Success");
        return body;
    }

    private void deposit(HttpExchange exchange, User user) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = parseMultipart(contentType, StubServers.readBody(exchange));
        JsonObject json = parts.containsKey("json")
                ? StubServers.parseObject(new String(parts.get("json"), StandardCharsets.UTF_8)) : null;
        String accountName = StubServers.string(json, "AccountNickName");
        String amountText = StubServers.string(json, "AmountInCents");
        long amount;
        try {
            amount = amountText == null ? 0 : Long.parseLong(amountText.trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }

        String error = null;
        if (json == null) {
            error = "The deposit details are missing";
        } else if (findAccount(user, accountName) == null) {
            error = "Unknown account: " + accountName;
        } else if (amount <= 0) {
            error = "The amount must be greater than zero";
        } else if (amount > MAX_AMOUNT_PER_DEPOSIT_CENTS) {
            error = String.format(Locale.US, "The amount is over the limit of $%.2f per deposit",
                    MAX_AMOUNT_PER_DEPOSIT_CENTS / 100.0);
        } else if (!isImage(parts.get("frontImage"))) {
            error = "The front image is missing or not a picture";
        } else if (!isImage(parts.get("rearImage"))) {
            error = "The rear image is missing or not a picture";
        }
        if (error != null) {
            StubServers.sendMessage(exchange, 400, "Message", error);
            return;
        }

        Deposit deposit = submit(user.userName, accountName, amount, parts.get("frontImage"), parts.get("rearImage"));
        JsonObject body = new JsonObject();
        body.add("Transaction", toJson(deposit));
        body.addProperty("StatusCode", 0);
        body.addProperty("Message", "Deposit received");
        StubServers.sendJson(exchange, 200, body);
    }

    private void image(HttpExchange exchange, User user, long transactionId) throws IOException {
        String side = StubServers.query(exchange).get("side");
        Deposit deposit = findDeposit(user.userName, transactionId);
        byte[] image = deposit == null ? null : "REAR".equals(side) ? deposit.rear : "FRONT".equals(side) ? deposit.front : null;
        if (image == null) {
            StubServers.sendMessage(exchange, 404, "Message", "No " + side + " image for transaction " + transactionId);
        } else {
            StubServers.send(exchange, 200, "image/jpeg", image);
        }
    }

    private static boolean isImage(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return false;
        }
        try {
            return ImageIO.read(new java.io.ByteArrayInputStream(bytes)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** The named parts of a multipart/form-data body. */
    static Map<String, byte[]> parseMultipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break;
            }
            headersStart += 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                int contentEnd = next - 2;
                if (name.find() && contentEnd >= headersEnd + 4) {
                    byte[] content = new byte[contentEnd - (headersEnd + 4)];
                    System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                    parts.put(name.group(1), content);
                }
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    // endregion

    // region Users, accounts and deposits (also used by the CMS stand-in)

    public synchronized User checkPassword(String userName, String password) {
        User user = userName == null ? null : users.get(userName.toLowerCase(Locale.US));
        return user != null && user.password.equals(password) ? user : null;
    }

    public synchronized User findUser(String userName) {
        return userName == null ? null : users.get(userName.toLowerCase(Locale.US));
    }

    /** The user with this phone number or e-mail address, or null. */
    public synchronized User findUserByContact(String phoneOrEmail) {
        if (phoneOrEmail == null) {
            return null;
        }
        String digits = phoneOrEmail.replaceAll("[^0-9]", "");
        for (User user : users.values()) {
            if (phoneOrEmail.trim().equalsIgnoreCase(user.email)
                    || (!digits.isEmpty() && digits.equals(user.phoneNumber.replaceAll("[^0-9]", "")))) {
                return user;
            }
        }
        return null;
    }

    /**
     * Signs a user up from the app's {"user": {...}} body. Answers the Cachet status: StatusCode 0
     * and the User, or a non-zero StatusCode and a Message.
     */
    public synchronized JsonObject registerUser(JsonObject body) {
        JsonObject json = body != null && body.has("user") && body.get("user").isJsonObject()
                ? body.getAsJsonObject("user") : body;
        String userName = StubServers.string(json, "UserName");
        String password = StubServers.string(json, "Password");
        if (userName == null || userName.trim().isEmpty() || password == null || password.isEmpty()) {
            return status(2, "A user name and a password are required", null);
        }
        if (findUser(userName.trim()) != null) {
            return status(1, "The user name " + userName.trim() + " is already taken", null);
        }
        User user = addUser(userName.trim(), password, StubServers.string(json, "FirstName"),
                StubServers.string(json, "LastName"), nonNull(StubServers.string(json, "PhoneNumber")),
                StubServers.string(json, "Email"));
        if (json.has("Accounts") && json.get("Accounts").isJsonArray()) {
            for (int i = 0; i < json.getAsJsonArray("Accounts").size(); i++) {
                JsonObject account = json.getAsJsonArray("Accounts").get(i).getAsJsonObject();
                String problem = accountProblem(user, account);
                if (problem == null) {
                    addAccount(user, StubServers.string(account, "AccountName").trim(),
                            StubServers.string(account, "AccountNumber"), StubServers.string(account, "AccountTypeId"));
                }
            }
        }
        return status(0, "User created", user);
    }

    /** Adds an account ({AccountName, AccountNumber, AccountTypeId}) to a user; answers like registerUser. */
    public synchronized JsonObject addAccount(String userName, JsonObject account) {
        User user = findUser(userName);
        if (user == null) {
            return status(3, "Unknown user " + userName, null);
        }
        String problem = accountProblem(user, account);
        if (problem != null) {
            return status(4, problem, null);
        }
        addAccount(user, StubServers.string(account, "AccountName").trim(),
                StubServers.string(account, "AccountNumber"), StubServers.string(account, "AccountTypeId"));
        return status(0, "Account added", user);
    }

    private String accountProblem(User user, JsonObject account) {
        String name = StubServers.string(account, "AccountName");
        String number = StubServers.string(account, "AccountNumber");
        if (name == null || name.trim().isEmpty() || number == null || number.trim().isEmpty()) {
            return "An account needs a name and a number";
        }
        if (findAccount(user, name.trim()) != null) {
            return "There is already an account named " + name.trim();
        }
        return null;
    }

    /** Sets a new random password for the user and answers it. */
    public synchronized String resetPassword(User user) {
        user.password = UUID.randomUUID().toString().substring(0, 8);
        return user.password;
    }

    public synchronized List<String> accountNames(User user) {
        List<String> names = new ArrayList<>();
        for (Account account : user.accounts) {
            names.add(account.name);
        }
        return names;
    }

    public synchronized List<Deposit> depositsOf(String userName) {
        List<Deposit> list = new ArrayList<>();
        for (Deposit deposit : deposits) {
            if (deposit.userName.equals(userName)) {
                list.add(deposit);
            }
        }
        return list;
    }

    /** Stores a new deposit awaiting review. */
    public synchronized Deposit submit(String userName, String accountName, long amountInCents, byte[] front, byte[] rear) {
        Deposit deposit = new Deposit();
        deposit.id = nextTransactionId++;
        deposit.userName = userName;
        deposit.accountName = accountName;
        deposit.checkNumber = String.valueOf(1000 + deposit.id);
        deposit.amountInCents = amountInCents;
        deposit.submitted = new Date();
        deposit.modified = deposit.submitted;
        deposit.status = STATUS_NEEDS_REVIEW;
        deposit.front = front;
        deposit.rear = rear;
        deposits.add(deposit);
        return deposit;
    }

    public synchronized Deposit findDeposit(String userName, long transactionId) {
        for (Deposit deposit : deposits) {
            if (deposit.id == transactionId && deposit.userName.equals(userName)) {
                return deposit;
            }
        }
        return null;
    }

    private User addUser(String userName, String password, String firstName, String lastName, String phone, String email) {
        User user = new User();
        user.id = nextUserId++;
        user.userName = userName;
        user.password = password;
        user.firstName = firstName;
        user.lastName = lastName;
        user.phoneNumber = phone;
        user.email = email;
        users.put(userName.toLowerCase(Locale.US), user);
        return user;
    }

    private void addAccount(User user, String name, String number, String typeId) {
        Account account = new Account();
        account.id = nextAccountId++;
        account.name = name;
        account.number = number;
        account.typeId = typeId;
        user.accounts.add(account);
    }

    private static Account findAccount(User user, String name) {
        for (Account account : user.accounts) {
            if (account.name.equalsIgnoreCase(name == null ? "" : name.trim())) {
                return account;
            }
        }
        return null;
    }

    private void addDeposit(User user, String account, long amount, Date date, String status, String detail) {
        Deposit deposit = submit(user.userName, account, amount, chequeImage(user, amount, true), chequeImage(user, amount, false));
        deposit.submitted = date;
        deposit.modified = new Date(date.getTime() + 3600 * 1000);
        deposit.status = status;
        deposit.detailedStatus = detail;
        deposit.approvedInCents = STATUS_ACCEPTED.equals(status) ? amount : 0;
    }

    // A drawn cheque (front) or its endorsed back, as JPEG bytes
    private static byte[] chequeImage(User user, long amount, boolean front) {
        BufferedImage image = new BufferedImage(800, 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF4E8));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.DARK_GRAY);
        g.drawRect(10, 10, image.getWidth() - 21, image.getHeight() - 21);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 28));
        if (front) {
            g.drawString("PAY TO THE ORDER OF  " + user.firstName + " " + user.lastName, 40, 120);
            g.drawString(String.format(Locale.US, "$ %.2f", amount / 100.0), 560, 200);
            g.drawString("\u2446 123456789 \u2446 000123 \u2448", 40, 320);
        } else {
            g.drawString("For deposit only", 40, 120);
            g.drawString(user.firstName + " " + user.lastName, 40, 170);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpeg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    JsonObject toJson(Deposit deposit) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        JsonObject json = new JsonObject();
        json.addProperty("TransactionId", deposit.id);
        json.addProperty("CheckNumber", deposit.checkNumber);
        json.addProperty("AccountNickName", deposit.accountName);
        json.addProperty("SubmittedDate", format.format(deposit.submitted));
        json.addProperty("ModifiedDate", format.format(deposit.modified));
        json.addProperty("EnteredAmountInCents", deposit.amountInCents);
        json.addProperty("ApprovedAmountInCents", deposit.approvedInCents);
        json.addProperty("RecognizedAmountInCents", deposit.amountInCents);
        json.addProperty("TransactionFeeInCents", deposit.feeInCents);
        json.addProperty("SummaryStatus", deposit.status);
        json.addProperty("DetailedStatus", deposit.detailedStatus);
        json.addProperty("Memo", deposit.memo);
        return json;
    }

    JsonObject toJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("UserId", user.id);
        json.addProperty("IsActiveUser", true);
        json.addProperty("UserName", user.userName);
        json.addProperty("FirstName", user.firstName);
        json.addProperty("LastName", user.lastName);
        json.addProperty("PhoneNumber", user.phoneNumber);
        json.addProperty("Email", user.email);
        json.addProperty("MobileDataAutoremoveTime", DATA_AUTO_REMOVE_TIME);
        json.addProperty("ProfileMaxAmountPerDeposit", MAX_AMOUNT_PER_DEPOSIT_CENTS / 100.0);
        JsonArray accounts = new JsonArray();
        for (int i = 0; i < user.accounts.size(); i++) {
            Account account = user.accounts.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("Id", account.id);
            item.addProperty("IsDefault", i == 0);
            item.addProperty("AccountName", account.name);
            item.addProperty("AccountNumber", account.number);
            item.addProperty("RoutingNumber", "123456789");
            item.addProperty("AccountTypeId", account.typeId);
            accounts.add(item);
        }
        json.add("Accounts", accounts);
        return json;
    }

    private JsonObject status(int code, String message, User user) {
        JsonObject json = new JsonObject();
        json.addProperty("StatusCode", code);
        json.addProperty("Message", message);
        if (user != null) {
            json.add("User", toJson(user));
        }
        return json;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    // endregion
}
