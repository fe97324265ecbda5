// Stand-in for the AWS services that the web remote deposit's picture upload reaches through the AWS
// SDK (RDCWebViewFragment's CognitoCredentialsProvider and TransferManager): Cognito identity and STS,
// plain sign-in stand-ins that hand out an identity, a token and temporary credentials made per request,
// and S3, which keeps the objects put into it in memory. Also for the way there: a CONNECT proxy on
// 127.0.0.1 (StubServers names it in https.proxyHost/https.proxyPort while it runs) that tunnels the AWS
// hosts to the stand-ins' TLS endpoint, whose certificate is the Cachet stand-in's, and refuses any other
// host. HTTP is spoken by hand, as the SDK reads the header names ETag and x-amz-bucket-region as they
// are written, which the JDK's HttpServer would change.
package stubs.server;

import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import javax.net.ssl.SSLContext;

public class AwsServer {

    public static final int DEFAULT_PROXY_PORT = 8091;
    /** The hosts served, as the certificate names them: "*." stands for any bucket. */
    static final String[] HOSTS = {"cognito-identity.us-east-1.amazonaws.com", "sts.amazonaws.com",
            "*.s3.amazonaws.com", "*.s3-us-west-1.amazonaws.com"};

    private static final String REGION = "us-east-1";

    private final int proxyPort;
    private final SSLContext context;
    private ServerSocket endpoint;
    private ServerSocket proxy;
    private ExecutorService executor;
    private final Map<String, byte[]> objects = new LinkedHashMap<>();

    private interface Connection {
        void handle(Socket socket) throws IOException;
    }

    /** @param context the TLS endpoint's, whose certificate names the HOSTS */
    public AwsServer(int proxyPort, SSLContext context) {
        this.proxyPort = proxyPort;
        this.context = context;
    }

    public synchronized void start() throws IOException {
        endpoint = context.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getLoopbackAddress());
        proxy = new ServerSocket(proxyPort, 50, InetAddress.getLoopbackAddress());
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "aws-stub");
            thread.setDaemon(true);
            return thread;
        });
        executor.execute(() -> accept(endpoint, this::serve));
        executor.execute(() -> accept(proxy, this::tunnel));
    }

    public synchronized void stop() {
        if (executor != null) {
            try {
                proxy.close();
                endpoint.close();
            } catch (IOException e) {
                // closed already
            }
            executor.shutdownNow();
            executor = null;
        }
    }

    public int getProxyPort() {
        return proxy != null ? proxy.getLocalPort() : proxyPort;
    }

    /** The object put into the bucket under the key, when its ETag is etag; else null. */
    public synchronized byte[] object(String bucket, String key, String etag) {
        byte[] bytes = objects.get(bucket + "/" + key);
        return bytes != null && md5Hex(bytes).equals(etag) ? bytes : null;
    }

    private void accept(ServerSocket server, Connection connection) {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                executor.execute(() -> {
                    try (Socket open = socket) {
                        connection.handle(open);
                    } catch (IOException | RuntimeException e) {
                        // the client went away or spoke no HTTP
                    }
                });
            } catch (IOException | RejectedExecutionException e) {
                return;
            }
        }
    }

    // region Proxy

    // CONNECT host:443 of a served host is answered 200, then the bytes go both ways to the TLS endpoint
    private void tunnel(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        String[] request = readLine(in).split(" ");
        while (!readLine(in).isEmpty()) {
            // the proxy needs no header
        }
        String host = request[0].equals("CONNECT") && request[1].endsWith(":443") ? request[1].substring(0, request[1].length() - 4) : "";
        if (!served(host)) {
            respond(client.getOutputStream(), 403, "", new byte[0]);
            return;
        }
        try (Socket server = new Socket(InetAddress.getLoopbackAddress(), endpoint.getLocalPort())) {
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            executor.execute(() -> pipe(server, client));
            pipe(client, server);
        }
    }

    private static boolean served(String host) {
        for (String name : HOSTS) {
            if (name.startsWith("*.") ? host.endsWith(name.substring(1)) : host.equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                to.getOutputStream().write(buffer, 0, read);
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // one side closed
        }
    }

    // endregion

    // region Cognito identity, STS and S3

    private void serve(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        String[] request = readLine(in).split(" ");
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            headers.put(line.substring(0, line.indexOf(':')).trim(), line.substring(line.indexOf(':') + 1).trim());
        }
        byte[] body = new byte[Integer.parseInt(headers.getOrDefault("Content-Length", "0"))];
        in.readFully(body);
        String host = headers.getOrDefault("Host", "").replaceFirst(":443$", "");
        String target = headers.getOrDefault("X-Amz-Target", "");
        OutputStream out = socket.getOutputStream();
        if (host.startsWith("cognito-identity.")) {
            JsonObject json = StubServers.parseObject(new String(body, StandardCharsets.UTF_8));
            JsonObject answer = new JsonObject();
            if (target.equals("AWSCognitoIdentityService.GetId") && StubServers.string(json, "IdentityPoolId") != null) {
                answer.addProperty("IdentityId", REGION + ":" + UUID.randomUUID());
            } else if (target.equals("AWSCognitoIdentityService.GetOpenIdToken") && StubServers.string(json, "IdentityId") != null) {
                answer.addProperty("IdentityId", StubServers.string(json, "IdentityId"));
                answer.addProperty("Token", UUID.randomUUID().toString());
            } else {
                respond(out, 400, "", ("Not a Cognito identity request: " + target).getBytes(StandardCharsets.UTF_8));
                return;
            }
            respond(out, 200, "Content-Type: application/x-amz-json-1.1\r\n", StubServers.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } else if (host.startsWith("sts.")) {
            assumeRoleWithWebIdentity(out, StubServers.form(new String(body, StandardCharsets.UTF_8)));
        } else if (served(host) && request[0].equals("HEAD") && request[1].equals("/")) {
            respond(out, 200, "x-amz-bucket-region: " + REGION + "\r\n", new byte[0]);
        } else if (served(host) && request[0].equals("PUT") && request[1].length() > 1) {
            byte[] bytes = "STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(headers.get("x-amz-content-sha256")) ? decodeChunks(body) : body;
            synchronized (this) {
                objects.put(host.substring(0, host.indexOf(".s3")) + "/" + URI.create(request[1]).getPath().substring(1), bytes);
            }
            respond(out, 200, "ETag: \"" + md5Hex(bytes) + "\"\r\n", new byte[0]);
        } else {
            respond(out, 400, "", ("Not served: " + request[0] + " " + host + request[1]).getBytes(StandardCharsets.UTF_8));
        }
    }

    // Temporary credentials for a web identity token, an hour long, in STS's XML
    private static void assumeRoleWithWebIdentity(OutputStream out, Map<String, String> form) throws IOException {
        if (!"AssumeRoleWithWebIdentity".equals(form.get("Action")) || form.get("WebIdentityToken") == null) {
            respond(out, 400, "", ("Not an AssumeRoleWithWebIdentity request: " + form.get("Action")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String xml = "<AssumeRoleWithWebIdentityResponse xmlns=\"https://sts.amazonaws.com/doc/2011-06-15/\">"
                + "<AssumeRoleWithWebIdentityResult><Credentials>"
                + "<AccessKeyId>ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase() + "</AccessKeyId>"
                + "<SecretAccessKey>" + UUID.randomUUID() + "</SecretAccessKey>"
                + "<SessionToken>" + UUID.randomUUID() + "</SessionToken>"
                + "<Expiration>" + Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS) + "</Expiration>"
                + "</Credentials></AssumeRoleWithWebIdentityResult></AssumeRoleWithWebIdentityResponse>";
        respond(out, 200, "Content-Type: text/xml\r\n", xml.getBytes(StandardCharsets.UTF_8));
    }

    // aws-chunked: "<size in hex>;chunk-signature=<signature>\r\n<bytes>\r\n" up to a chunk of size 0
    private static byte[] decodeChunks(byte[] body) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int size; (size = Integer.parseInt(readLine(in).split(";")[0], 16)) > 0; readLine(in)) {
            byte[] chunk = new byte[size];
            in.readFully(chunk);
            bytes.write(chunk);
        }
        return bytes.toByteArray();
    }

    private static String md5Hex(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion

    // A line up to CRLF, without it
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int read = in.read(); read != '\n'; read = in.read()) {
            if (read < 0) {
                throw new EOFException();
            }
            line.write(read);
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1).replaceFirst("\r$", "");
    }

    private static void respond(OutputStream out, int status, String headers, byte[] body) throws IOException {
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : status == 403 ? " Forbidden" : " Bad Request") + "\r\n" + headers
                + "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }
}
