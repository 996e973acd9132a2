// A plain stand-in for WeChat's web API of its OAuth login (the service is not reachable here). It
// listens on loopback, and start() points the app at it (the setting preeducation.wechatApiUrl).
// It answers from the request alone: the code "X" of a login gives the openid "o-X", the access
// token "at-X" and the refresh token "rt-X"; a token is valid for the openid it was made for.
package wechatapi;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class WechatWebApi {
    private static HttpServer server;

    private WechatWebApi() {
    }

    /** Starts the stand-in once and points the app at it; returns its address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/sns/", WechatWebApi::handle);
            server.start();
        }
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("preeducation.wechatApiUrl", address);
        return address;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        JsonObject answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/sns/oauth2/access_token":
                answer = tokens(query.getOrDefault("code", ""), 40029, "invalid code");
                break;
            case "/sns/oauth2/refresh_token":
                String refresh = query.getOrDefault("refresh_token", "");
                answer = tokens(refresh.startsWith("rt-") ? refresh.substring(3) : "", 40030, "invalid refresh_token");
                break;
            case "/sns/auth":
                answer = valid(query) ? error(0, "ok") : error(42001, "access_token expired");
                break;
            case "/sns/userinfo":
                if (valid(query)) {
                    String user = query.get("openid").substring(2);
                    answer = new JsonObject();
                    answer.addProperty("openid", query.get("openid"));
                    answer.addProperty("nickname", "微信用户" + user);
                    answer.addProperty("sex", 0);
                    answer.addProperty("province", "");
                    answer.addProperty("city", "");
                    answer.addProperty("country", "");
                    answer.addProperty("headimgurl", "");
                    answer.addProperty("unionid", "u-" + user);
                } else {
                    answer = error(42001, "access_token expired");
                }
                break;
            default:
                answer = error(40066, "invalid url");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject tokens(String user, int errcode, String errmsg) {
        if (user.isEmpty()) {
            return error(errcode, errmsg);
        }
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", "at-" + user);
        tokens.addProperty("expires_in", 7200);
        tokens.addProperty("refresh_token", "rt-" + user);
        tokens.addProperty("openid", "o-" + user);
        tokens.addProperty("scope", "snsapi_userinfo");
        return tokens;
    }

    /** Whether the access token was made for the openid. */
    private static boolean valid(Map<String, String> query) {
        String openid = query.getOrDefault("openid", "");
        return openid.startsWith("o-") && ("at-" + openid.substring(2)).equals(query.get("access_token"));
    }

    private static JsonObject error(int errcode, String errmsg) {
        JsonObject error = new JsonObject();
        error.addProperty("errcode", errcode);
        error.addProperty("errmsg", errmsg);
        return error;
    }
}
