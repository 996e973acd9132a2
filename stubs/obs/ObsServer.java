// A small working replacement of Huawei Cloud's object storage (OBS), which is not reachable here,
// for its multipart upload: it listens on loopback and keeps the objects in memory. It takes the
// bucket from the path or from the host name, starts an upload, keeps each part under its number
// with its MD5 as ETag, joins the parts that the completion names in their order into the object,
// and aborts an upload.
package obs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ObsServer {
    private static final Pattern PART = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>([^<]*)</ETag>");

    private final HttpServer server;
    /** The objects by "bucket/key". */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** The open uploads' parts by upload id, then part number. */
    private final Map<String, Map<Integer, byte[]>> uploads = new ConcurrentHashMap<>();

    private ObsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.start();
    }

    public static ObsServer start() throws IOException {
        return new ObsServer();
    }

    /** The address that clients are pointed at. */
    public String endPoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public byte[] object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Unlike the service, requests are not authenticated here: the Authorization header is never
     * read, so an unsigned or wrongly signed request succeeds all the same.
     */
    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            String host = exchange.getRequestHeaders().getFirst("Host");
            String hostBucket = host == null ? "" : host.split(":")[0];
            String objectName = hostBucket.matches("[\\d.]+|localhost") ? path : hostBucket + "/" + path;
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String method = exchange.getRequestMethod();
            String uploadId = query.get("uploadId");
            if ("POST".equals(method) && query.containsKey("uploads")) {
                String id = UUID.randomUUID().toString().replace("-", "");
                uploads.put(id, new TreeMap<>());
                String[] names = objectName.split("/", 2);
                reply(exchange, 200, "<InitiateMultipartUploadResult><Bucket>" + names[0] + "</Bucket><Key>" + names[1]
                        + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
            } else if ("PUT".equals(method) && uploadId != null && uploads.containsKey(uploadId)) {
                uploads.get(uploadId).put(Integer.parseInt(query.get("partNumber")), body);
                exchange.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                reply(exchange, 200, "");
            } else if ("POST".equals(method) && uploadId != null && uploads.containsKey(uploadId)) {
                complete(exchange, objectName, uploads.get(uploadId), new String(body, StandardCharsets.UTF_8));
                uploads.remove(uploadId);
            } else if ("DELETE".equals(method) && uploadId != null && uploads.remove(uploadId) != null) {
                reply(exchange, 204, "");
            } else {
                // Every other request gets NoSuchUpload here, a plain PUT or GET of an object
                // among them, which the service would store or serve; objects are read back only
                // through object().
                reply(exchange, 404, error("NoSuchUpload"));
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, error("InvalidRequest"));
        }
    }

    private void complete(HttpExchange exchange, String objectName, Map<Integer, byte[]> parts, String request) throws IOException {
        java.io.ByteArrayOutputStream joined = new java.io.ByteArrayOutputStream();
        Matcher matcher = PART.matcher(request);
        // Parts are joined in the order listed, with no check that their numbers ascend or that
        // parts before the last reach a minimum size, as the service checks.
        while (matcher.find()) {
            byte[] part = parts.get(Integer.parseInt(matcher.group(1)));
            if (part == null || !matcher.group(2).replace("\"", "").equals(md5(part))) {
                reply(exchange, 400, error("InvalidPart"));
                return;
            }
            joined.write(part);
        }
        byte[] object = joined.toByteArray();
        objects.put(objectName, object);
        String[] names = objectName.split("/", 2);
        reply(exchange, 200, "<CompleteMultipartUploadResult><Location>" + endPoint() + "/" + objectName
                + "</Location><Bucket>" + names[0] + "</Bucket><Key>" + names[1] + "</Key><ETag>\"" + md5(object)
                + "\"</ETag></CompleteMultipartUploadResult>");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        return query;
    }

    private static String error(String code) {
        return "<Error><Code>" + code + "</Code><Message>" + code + "</Message></Error>";
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, int status, String xml) throws IOException {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 0) {
            exchange.getResponseHeaders().add("Content-Type", "application/xml");
        }
        exchange.sendResponseHeaders(status, status == 204 || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
