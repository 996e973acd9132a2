// A small working replacement of Aliyun's object storage (OSS) and of the STS that hands out its
// temporary credentials, which are not reachable here. It listens on loopback and keeps the
// objects in memory, in one bucket. issue() makes a temporary key pair with its security token,
// as STS does for the app's backend; a PutObject must be signed with one of them (the
// Authorization header "OSS keyId:signature", HMAC-SHA1 over the request's verb, Content-MD5,
// Content-Type, Date, x-oss- headers and resource, and the x-oss-security-token header). A GET
// of /bucket/key serves the object back, as a public-read bucket does. start() points the app at
// it: the settings preeducation.ossEndPoint and preeducation.ossFileUrlPrefix.
package oss;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class OssServer {
    /** The one bucket, which the app's address prefix names. */
    public static final String BUCKET = "preeducation";

    private static HttpServer server;
    /** The temporary credentials issued: secret and security token by key id. */
    private static final Map<String, String[]> issued = new ConcurrentHashMap<>();
    /** The objects by key: their content type and bytes. */
    private static final Map<String, Object[]> objects = new ConcurrentHashMap<>();

    private OssServer() {
    }

    /** Starts the object storage once and points the app at it; returns its address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", OssServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "oss");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("preeducation.ossEndPoint", address);
        System.setProperty("preeducation.ossFileUrlPrefix", address + "/" + BUCKET);
        return address;
    }

    /** New temporary credentials for the bucket: accessKey, secretKey, accessToken and bucketName. */
    public static Map<String, String> issue() {
        Map<String, String> credentials = new HashMap<>();
        credentials.put("accessKey", "STS." + UUID.randomUUID().toString().replace("-", ""));
        credentials.put("secretKey", UUID.randomUUID().toString().replace("-", ""));
        credentials.put("accessToken", Base64.getEncoder().encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)));
        credentials.put("bucketName", BUCKET);
        issued.put(credentials.get("accessKey"), new String[]{credentials.get("secretKey"), credentials.get("accessToken")});
        return credentials;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String[] names = exchange.getRequestURI().getPath().substring(1).split("/", 2);
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (!names[0].equals(BUCKET) || names.length < 2 || names[1].isEmpty()) {
                reply(exchange, 404, error("NoSuchBucket"));
            } else if ("PUT".equals(method)) {
                String refused = refused(exchange, names[1]);
                if (refused != null) {
                    reply(exchange, 403, error(refused));
                    return;
                }
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                objects.put(names[1], new Object[]{type == null ? "application/octet-stream" : type, body});
                exchange.getResponseHeaders().set("ETag", "\"" + hex(MessageDigest.getInstance("MD5").digest(body)) + "\"");
                reply(exchange, 200, "");
            } else if ("GET".equals(method) && objects.containsKey(names[1])) {
                Object[] object = objects.get(names[1]);
                exchange.getResponseHeaders().set("Content-Type", (String) object[0]);
                exchange.sendResponseHeaders(200, ((byte[]) object[1]).length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write((byte[]) object[1]);
                }
            } else {
                reply(exchange, 404, error("NoSuchKey"));
            }
        } catch (Exception e) {
            reply(exchange, 400, error("InvalidRequest"));
        }
    }

    /** Why the put is refused, or null when it is signed with credentials that were issued. */
    private static String refused(HttpExchange exchange, String key) throws Exception {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("OSS ") || !authorization.contains(":")) {
            return "AccessDenied";
        }
        String keyId = authorization.substring(4, authorization.lastIndexOf(':'));
        String[] credentials = issued.get(keyId);
        if (credentials == null) {
            return "InvalidAccessKeyId";
        }
        if (!credentials[1].equals(exchange.getRequestHeaders().getFirst("x-oss-security-token"))) {
            return "InvalidSecurityToken";
        }
        StringBuilder signed = new StringBuilder(exchange.getRequestMethod()).append('\n');
        for (String header : new String[]{"Content-MD5", "Content-Type", "Date"}) {
            String value = exchange.getRequestHeaders().getFirst(header);
            signed.append(value == null ? "" : value.trim()).append('\n');
        }
        Map<String, String> ossHeaders = new TreeMap<>();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            String name = header.getKey().toLowerCase();
            if (name.startsWith("x-oss-")) {
                ossHeaders.put(name, header.getValue().get(0).trim());
            }
        }
        ossHeaders.forEach((name, value) -> signed.append(name).append(':').append(value).append('\n'));
        signed.append('/').append(BUCKET).append('/').append(key);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(credentials[0].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(signed.toString().getBytes(StandardCharsets.UTF_8)));
        return signature.equals(authorization.substring(authorization.lastIndexOf(':') + 1)) ? null : "SignatureDoesNotMatch";
    }

    private static String error(String code) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + code
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId><HostId>127.0.0.1</HostId></Error>";
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static void reply(HttpExchange exchange, int status, String xml) throws IOException {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
        if (bytes.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", "application/xml");
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
