// A small working replacement of the app's HTTP backend, which is not reachable here. It listens
// on loopback, and Backend.start() points the app at it (the setting preeducation.apiBaseUrl).
// Like the real one it takes POSTs under /<env>/..., signed by the app's gateway, with the JSON
// parameters in a form field "params"; it answers {"code", "message", "returnValue"}. It keeps
// the accounts, their tokens and what the app reports, and serves the files under data/files.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Backend {
    public static final int TOKEN_EXPIRED = -110301;
    public static final int INVALID_ID = 3001;

    /** A request the backend took: its path without the env, its headers and its parameters. */
    public static final class Request {
        public final String path;
        public final Map<String, String> headers = new HashMap<>();
        public final JsonObject params;
        public Account account;

        Request(String path, JsonObject params) {
            this.path = path;
            this.params = params;
        }
    }

    /** A child's account: its tokens and its learning state. */
    public static final class Account {
        public String childId;
        public String token = UUID.randomUUID().toString();
        public String refreshToken = UUID.randomUUID().toString();
        public int points;
        public int nowScore;
        public int level;
        public int maxScore;
        /** The reading map: the series studied last, and the lesson studied last in each series. */
        public String readingSeries;
        public final Map<String, Long> readingRecent = new HashMap<>();
    }

    /** An answer other than success: the code and message the app gets. */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static HttpServer server;
    private static File data;
    private static JsonObject app;
    private static JsonObject reading;
    private static JsonObject challenge;
    public static final List<Account> accounts = Collections.synchronizedList(new ArrayList<>());
    public static final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** The ad conversions reported: oaid, convType, platformType, convTime. */
    public static final List<JsonObject> conversions = Collections.synchronizedList(new ArrayList<>());
    /** The speech evaluation errors that the app reported. */
    public static final List<JsonObject> evaluationErrors = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Function<Request, Object>> open = new HashMap<>();
    private static final Map<String, Function<Request, Object>> routes = new HashMap<>();

    static {
        open.put("/usercenter/v3/token/refresh", Backend::refreshToken);
        open.put("/children/advertise/uploadData", Backend::uploadConversion);
        routes.put("/children/achievement/getAchievements", Backend::achievements);
        // The reading map (B5): its series, a series' lessons, a lesson's parts, the lesson studied last.
        routes.put("/children/hzs4/getHzS4SeriesList", Backend::readingSeries);
        routes.put("/children/hzs4/getHzS4LessonListBySeriesCode", Backend::readingLessons);
        routes.put("/children/hzs4/getHzS4CoursePartStatus", request -> readingState(request.account,
                request.params.get("periodId").getAsString()));
        routes.put("/children/hzs4/saveRecent", Backend::saveReadingRecent);
        routes.put("/children/game/getRandomPoemList", request -> challengeQuestions("poems"));
        routes.put("/children/game/getRandomIdiomList", request -> challengeQuestions("idioms"));
        routes.put("/children/common/saveEvaluateError", request -> {
            evaluationErrors.add(request.params);
            return null;
        });
    }

    private Backend() {
    }

    /** Starts the backend once and points the app at it; returns its address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            data = new File(System.getProperty("backend.data", "stubs/backend/data"));
            JsonObject state = JsonParser.parseString(read(new File(data, "backend.json"))).getAsJsonObject();
            app = state.getAsJsonObject("app");
            for (JsonElement account : state.getAsJsonArray("accounts")) {
                accounts.add(new Gson().fromJson(account, Account.class));
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", Backend::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "backend");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("preeducation.apiBaseUrl", address);
        System.setProperty("preeducation.fileBaseUrl", address + "files");
        return address;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                File file = new File(data, path.substring(1));
                if (!file.getCanonicalPath().startsWith(new File(data, "files").getCanonicalPath()) || !file.isFile()) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    sendFile(exchange, Files.readAllBytes(file.toPath()));
                }
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!signed(exchange, path)) {
                send(exchange, 401, "application/json", answer(401, "bad gateway signature", null));
                return;
            }
            String json = body.startsWith("params=") ? URLDecoder.decode(body.substring(7), "UTF-8") : body;
            JsonObject params = json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
            // The first segment is the environment, e.g. /test/children/... .
            Request request = new Request(path.replaceFirst("^/[^/]+", ""), params);
            exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name, values.get(0)));
            requests.add(request);
            byte[] out;
            try {
                out = answer(0, "success", route(request));
            } catch (Failure failure) {
                out = answer(failure.code, failure.getMessage(), null);
            }
            send(exchange, 200, "application/json", out);
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Object route(Request request) {
        Function<Request, Object> handler = open.get(request.path);
        if (handler != null) {
            return handler.apply(request);
        }
        handler = routes.get(request.path);
        if (handler == null) {
            throw new Failure(404, "no such api: " + request.path);
        }
        String token = request.params.has("token") ? request.params.get("token").getAsString() : "";
        synchronized (accounts) {
            for (Account account : accounts) {
                if (account.token.equals(token)) {
                    request.account = account;
                }
            }
        }
        if (request.account == null) {
            throw new Failure(TOKEN_EXPIRED, "登录已过期");
        }
        return handler.apply(request);
    }

    /** The gateway's signature: HmacSHA256 over "path|nonce|timestamp|appId" with the app's secret. */
    private static boolean signed(HttpExchange exchange, String path) {
        String nonce = exchange.getRequestHeaders().getFirst("S-Auth-Nonce");
        String timestamp = exchange.getRequestHeaders().getFirst("S-Auth-Timestamp");
        String appId = exchange.getRequestHeaders().getFirst("S-Auth-AppId");
        String signature = exchange.getRequestHeaders().getFirst("S-Auth-Signature");
        if (nonce == null || timestamp == null || signature == null || !app.get("appId").getAsString().equals(appId)) {
            return false;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(app.get("appSecret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal(String.join("|", path, nonce, timestamp, appId).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(expected).equals(signature);
        } catch (Exception e) {
            return false;
        }
    }

    private static Object refreshToken(Request request) {
        String refreshToken = request.params.has("refreshToken") ? request.params.get("refreshToken").getAsString() : "";
        synchronized (accounts) {
            for (Account account : accounts) {
                if (account.refreshToken.equals(refreshToken)) {
                    account.token = UUID.randomUUID().toString();
                    account.refreshToken = UUID.randomUUID().toString();
                    JsonObject tokens = new JsonObject();
                    tokens.addProperty("token", account.token);
                    tokens.addProperty("refreshToken", account.refreshToken);
                    return tokens;
                }
            }
        }
        throw new Failure(INVALID_ID, "请重新登录");
    }

    /** Keeps each conversion once per device and type; true when this one is new. */
    private static Object uploadConversion(Request request) {
        String oaid = request.params.has("oaid") ? request.params.get("oaid").getAsString() : "";
        String type = request.params.has("convType") ? request.params.get("convType").getAsString() : "";
        synchronized (conversions) {
            for (JsonObject seen : conversions) {
                if (seen.get("oaid").getAsString().equals(oaid) && seen.get("convType").getAsString().equals(type)) {
                    return false;
                }
            }
            conversions.add(request.params);
        }
        return true;
    }

    private static Object achievements(Request request) {
        Map<String, Integer> bamboo = new HashMap<>();
        bamboo.put("points", request.account.points);
        bamboo.put("nowScore", request.account.nowScore);
        bamboo.put("level", request.account.level);
        bamboo.put("maxScore", request.account.maxScore);
        return bamboo;
    }

    /** A file, or its end from the byte that a "Range: bytes=N-" header asks for. */
    private static void sendFile(HttpExchange exchange, byte[] bytes) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.replaceAll("\\D", "")) : 0;
        if (from == 0) {
            send(exchange, 200, "application/octet-stream", bytes);
        } else if (from >= bytes.length) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
            send(exchange, 416, "text/plain", new byte[0]);
        } else {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
            send(exchange, 206, "application/octet-stream", java.util.Arrays.copyOfRange(bytes, from, bytes.length));
        }
    }

    /** The reading map's series and lessons, and each child's progress, from data/reading.json. */
    private static synchronized JsonObject reading() {
        if (reading == null) {
            try {
                reading = JsonParser.parseString(read(new File(data, "reading.json"))).getAsJsonObject();
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return reading;
    }

    /** The series, each naming the one that the child studied last (else the first). */
    private static Object readingSeries(Request request) {
        JsonArray series = reading().getAsJsonArray("series").deepCopy();
        String current = request.account.readingSeries;
        for (JsonElement one : series) {
            current = current != null ? current : one.getAsJsonObject().get("seriesCode").getAsString();
            one.getAsJsonObject().addProperty("currentSeriesCode", current);
        }
        return series;
    }

    /** A series' lessons with the child's stars and the lesson that the child studied last in it. */
    private static Object readingLessons(Request request) {
        String code = request.params.get("seriesCode").getAsString();
        JsonArray lessons = new JsonArray();
        for (JsonElement one : reading().getAsJsonArray("lessons")) {
            JsonObject lesson = one.getAsJsonObject().deepCopy();
            if (lesson.get("seriesCode").getAsString().equals(code)) {
                lesson.add("stars", readingState(request.account, lesson.get("id").getAsString()).get("stars"));
                lesson.addProperty("recentLesson", request.account.readingRecent.get(code));
                lessons.add(lesson);
            }
        }
        return lessons;
    }

    /** A lesson's stars and the last of its parts that is open (finSort, from 0). */
    private static JsonObject readingState(Account account, String lessonId) {
        JsonObject child = reading().getAsJsonObject("progress").getAsJsonObject(account.childId);
        JsonObject state = child != null ? child.getAsJsonObject(lessonId) : null;
        return state != null ? state : JsonParser.parseString("{\"stars\":0,\"finSort\":0}").getAsJsonObject();
    }

    private static Object saveReadingRecent(Request request) {
        String code = request.params.get("seriesCode").getAsString();
        request.account.readingSeries = code;
        request.account.readingRecent.put(code, request.params.get("lessonId").getAsLong());
        return null;
    }

    /**
     * The challenge's questions from data/challenge.json in a random order; an idiom's question
     * content goes as a JSON string.
     */
    private static synchronized Object challengeQuestions(String kind) {
        if (challenge == null) {
            try {
                challenge = JsonParser.parseString(read(new File(data, "challenge.json"))).getAsJsonObject();
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        List<JsonElement> questions = new ArrayList<>();
        for (JsonElement question : challenge.getAsJsonArray(kind).deepCopy()) {
            JsonObject content = question.getAsJsonObject().getAsJsonObject("questionContent");
            if (content != null) {
                question.getAsJsonObject().addProperty("questionContent", content.toString());
            }
            questions.add(question);
        }
        Collections.shuffle(questions);
        JsonArray answer = new JsonArray();
        questions.forEach(answer::add);
        return answer;
    }

    private static byte[] answer(int code, String message, Object value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("returnValue", new Gson().toJsonTree(value));
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
