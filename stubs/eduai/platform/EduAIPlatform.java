// Stands in for the EduAI platform that the AI SDK talks to (its token, SDK config, route and HTTP AI
// services, and its gRPC evaluation, transfer and synthesis streams): a plain stand-in on loopback
// that answers from what it receives. Started by the tests and the start command; start() points
// the app at it through the settings preeducation.aiHttpUrl and preeducation.aiGrpcAddress.
package eduai.platform;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import io.grpc.Server;
import io.grpc.netty.NettyServerBuilder;

public final class EduAIPlatform {
    static final String SUCCESS = "000000";
    static final String TOKEN_INVALID = "000004";
    //评测、转写流里 token 过期
    static final String TOKEN_EXPIRED = "700001";

    private static EduAIPlatform running;

    /**
     * The access tokens handed out; a request with any other token is refused.
     */
    final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /**
     * How many tokens were handed out.
     */
    public final AtomicInteger tokensIssued = new AtomicInteger();
    private final HttpServer http;
    private final Server grpc;

    private EduAIPlatform() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::serve);
        http.start();
        grpc = NettyServerBuilder.forAddress(new InetSocketAddress(loopback, 0))
                .addService(new EduAIStreams.Ise(this))
                .addService(new EduAIStreams.Ist(this))
                .addService(new EduAIStreams.Tts(this))
                .build()
                .start();
        String host = loopback.getHostAddress();
        System.setProperty("preeducation.aiHttpUrl", "http://" + host + ":" + http.getAddress().getPort() + "/");
        System.setProperty("preeducation.aiGrpcAddress", host + ":" + grpc.getPort());
    }

    /**
     * Starts the platform once for this process and sets the two settings.
     */
    public static synchronized EduAIPlatform start() throws IOException {
        if (running == null) {
            running = new EduAIPlatform();
        }
        return running;
    }

    String issueToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        tokensIssued.incrementAndGet();
        return token;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject answer;
        if (path.endsWith("/token")) {
            answer = token(exchange.getRequestHeaders().getFirst("sign"), body);
        } else if (path.endsWith("/sdk/config")) {
            answer = sdkConfig(exchange.getRequestHeaders().getFirst("Authorization"));
        } else {
            answer = service(path, exchange.getRequestHeaders().getFirst("Authorization"), body);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * 获取 token: a request with its base signed (an md5 in hex) gets a new token.
     */
    private JsonObject token(String sign, String body) {
        JsonObject base = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("base");
        JsonObject answer = new JsonObject();
        if (sign == null || !sign.matches("[0-9a-f]{32}") || base == null || !base.has("appId") || !base.has("timestamp")) {
            answer.addProperty("retCode", "000002");
            return answer;
        }
        answer.addProperty("retCode", SUCCESS);
        answer.addProperty("accessToken", issueToken());
        return answer;
    }

    /**
     * SDK 配置: the gRPC settings of evaluation, transfer and synthesis (pcm in frames of 3840
     * bytes), for a token handed out here.
     */
    private JsonObject sdkConfig(String token) {
        if (token == null || !tokens.contains(token)) {
            return result(TOKEN_INVALID, "token 无效", "");
        }
        JsonObject answer = result(SUCCESS, "success", "");
        answer.add("data", JsonParser.parseString("{\"sdkConfig\":{\"grpc\":{\"androidConf\":[{\"abilityName\":"
                + "[\"evaluate\",\"transfer\",\"tts\"],\"audioType\":\"pcm\",\"audioBuf\":3840}]},"
                + "\"other\":{\"log\":{\"upload\":true,\"level\":3}}}}"));
        return answer;
    }

    /**
     * Every other service (OCR, handwriting, correction, face, voiceprint, ...): a request whose
     * base carries a token handed out here succeeds; its trace id is the request's id, and data
     * tells what was received, or for the route lookup the gRPC address that serves it.
     */
    private JsonObject service(String path, String authorization, String body) {
        JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject base = request.has("base") ? request.getAsJsonObject("base") : new JsonObject();
        String token = base.has("accessToken") ? base.get("accessToken").getAsString() : authorization;
        String requestId = base.has("requestId") ? base.get("requestId").getAsString() : "";
        if (token == null || !tokens.contains(token)) {
            return result(TOKEN_INVALID, "token 无效", requestId);
        }
        JsonObject answer = result(SUCCESS, "success", requestId);
        JsonObject data = new JsonObject();
        if (path.endsWith("/v2/route")) {
            // 路由: every scene is served by this platform's gRPC address.
            data.addProperty("domain", InetAddress.getLoopbackAddress().getHostAddress() + ":" + grpc.getPort());
            answer.add("data", data);
            return answer;
        }
        data.addProperty("service", path);
        data.addProperty("fields", request.keySet().size() - (request.has("base") ? 1 : 0));
        answer.add("data", data);
        return answer;
    }

    private static JsonObject result(String code, String desc, String traceId) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("desc", desc);
        answer.addProperty("traceId", traceId);
        return answer;
    }
}
