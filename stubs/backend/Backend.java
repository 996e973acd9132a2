// A small working replacement of the app's HTTP backend, which is not reachable here. It listens
// on loopback, and Backend.start() points the app at it (the setting preeducation.apiBaseUrl).
// Like the real one it takes POSTs under /<env>/..., signed by the app's gateway, with the JSON
// parameters in a form field "params"; it answers {"code", "message", "returnValue"}. It keeps
// the accounts, their tokens and what the app reports, and serves the files under data/files and
// the agreement pages under data/h5.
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
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
        /** The days checked in, "yyyy-MM-dd". */
        public final List<String> checkIns = new ArrayList<>();
        /** The reading map: the series studied last, and the lesson studied last in each series. */
        public String readingSeries;
        public final Map<String, Long> readingRecent = new HashMap<>();
        /** The mall: the purchase data of each order that the child's app submitted. */
        public final List<JsonObject> mallOrders = new ArrayList<>();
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
    private static JsonObject checkIn;
    private static JsonObject reading;
    private static JsonObject mall;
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
        routes.put("/children/parentCenter/queryClockStudyDetail", Backend::clockStudyDetail);
        routes.put("/children/parentCenter/queryClockCalendarList", Backend::clockCalendarList);
        routes.put("/children/parentCenter/getPunchInAppReport", Backend::punchInReport);
        routes.put("/children/parentCenter/addPointsPunchIn", Backend::punchIn);
        routes.put("/children/parentCenter/checkUserAssetPermissions", Backend::assetPermissions);
        // The study pages: lesson grids by tab, lessons, their videos, parts and questions.
        routes.put("/children/gs/getGsMapByPage", request -> lessonPage(request, "gs" + request.params.get("stage")));
        routes.put("/children/szj/getSzjMapByPage", request -> lessonPage(request, "szj"));
        routes.put("/children/tone/getToneMapByPage", request -> lessonPage(request, "tone" + request.params.get("type")));
        for (String kind : new String[]{"gs", "szj", "tone"}) {
            String name = Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
            routes.put("/children/" + kind + "/get" + name + "ResourceData", request -> lesson(kind, request.params.get("id").getAsString()));
            routes.put("/children/" + kind + "/save" + name + "PartForStudy", request -> savePart(request, kind));
            routes.put("/children/" + kind + "/save" + name + "Question", request -> saveQuestion(request, kind));
            routes.put("/children/" + kind + "/check" + name + "ShareFirst", Backend::firstShare);
            routes.put("/children/" + kind + "/addBambooByShare" + name, Backend::shareBamboo);
            routes.put("/children/" + kind + "/save" + name + "CourseShareSound", request -> {
                Backend.shareSounds.put(lessonOfChild(request), request.params.get("soundUrl").getAsString());
                return null;
            });
        }
        routes.put("/children/video/getVideoIdPlayAuth", Backend::playAuth);
        // The object storage's temporary credentials, from the object storage replacement's STS.
        routes.put("/children/configCenter/getTempAk", request -> oss.OssServer.issue());
        // The reading map: its series, a series' lessons, a lesson's parts, the lesson studied last.
        routes.put("/children/hzs4/getHzS4SeriesList", Backend::readingSeries);
        routes.put("/children/hzs4/getHzS4LessonListBySeriesCode", Backend::readingLessons);
        routes.put("/children/hzs4/getHzS4CoursePartStatus", request -> readingState(request.account,
                request.params.get("periodId").getAsString()));
        routes.put("/children/hzs4/saveRecent", Backend::saveReadingRecent);
        // The mall: combos, assets, coupons, the leave popup, the Huawei account and orders.
        routes.put("/children/pay/queryComboList", request -> mallCombos(request, "combos"));
        routes.put("/children/pay/queryComboListForLyApp", request -> mallCombos(request, "lyCombos"));
        routes.put("/children/pay/queryAssets", request -> mallAssets(request.account));
        routes.put("/children/userAsset/queryCheapestCoupon", Backend::cheapestCoupon);
        routes.put("/children/activity/getCouponActivityStatus", Backend::couponActivityStatus);
        routes.put("/children/pay/getPopInfo", Backend::popInfo);
        routes.put("/children/Login/queryThirdAccount", Backend::thirdAccounts);
        routes.put("/children/pay/submitChildOrderForLyApp", Backend::submitHuaweiOrder);
        routes.put("/children/pay/batchSubmitOrderHuaWei", Backend::batchSubmitHuaweiOrders);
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
            // The files, and the agreement pages, which a web view loads without the gateway's signature.
            if (path.startsWith("/files/") || path.startsWith("/h5/")) {
                File file = new File(data, path.substring(1));
                if (!file.getCanonicalPath().startsWith(new File(data, path.split("/")[1]).getCanonicalPath()) || !file.isFile()) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("/h5/")) {
                    send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(file.toPath()));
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

    /** The child's study calendar in data/checkin.json: today's study, its report, the points a check-in earns. */
    private static synchronized JsonObject checkInOf(Account account) {
        if (checkIn == null) {
            try {
                checkIn = JsonParser.parseString(read(new File(data, "checkin.json"))).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return checkIn.getAsJsonObject(account.childId);
    }

    /** Today's study, and where its check-in stands: "0" nothing learnt, "1" learnt, "2" checked in. */
    private static Object clockStudyDetail(Request request) {
        JsonObject child = checkInOf(request.account);
        JsonObject today = child != null ? child.getAsJsonObject("today").deepCopy() : new JsonObject();
        today.addProperty("clockStatus", request.account.checkIns.contains(today()) ? "2" : child != null ? "1" : "0");
        return today;
    }

    /** The days checked in from startDate to endDate. */
    private static Object clockCalendarList(Request request) {
        String start = request.params.get("startDate").getAsString();
        String end = request.params.get("endDate").getAsString();
        List<Map<String, String>> days = new ArrayList<>();
        synchronized (request.account.checkIns) {
            for (String day : request.account.checkIns) {
                if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                    Map<String, String> checkedIn = new HashMap<>();
                    checkedIn.put("clockDate", day);
                    checkedIn.put("clockStatus", "2");
                    days.add(checkedIn);
                }
            }
        }
        return days;
    }

    /** Today's report of a child who has learnt today; the days count today. */
    private static Object punchInReport(Request request) {
        JsonObject child = checkInOf(request.account);
        if (child == null) {
            throw new Failure(1, "今天还没有学习");
        }
        JsonObject report = child.getAsJsonObject("report").deepCopy();
        Set<String> days = new HashSet<>(request.account.checkIns);
        days.add(today());
        report.addProperty("szClockInDays", days.size());
        return report;
    }

    /** Checks today in, once, for the term of today's report; it earns the child's points. */
    private static Object punchIn(Request request) {
        JsonObject child = checkInOf(request.account);
        String periodId = request.params.has("periodId") ? request.params.get("periodId").getAsString() : "";
        if (child == null || !child.getAsJsonObject("report").get("periodId").getAsString().equals(periodId)) {
            throw new Failure(1, "今天还没有学习");
        }
        synchronized (request.account.checkIns) {
            if (request.account.checkIns.contains(today())) {
                throw new Failure(2, "今天已经打过卡了");
            }
            request.account.checkIns.add(today());
            request.account.points += child.get("points").getAsInt();
        }
        return request.account.points;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** "ok" when the child holds no course yet, so the page offers the trial course. */
    private static Object assetPermissions(Request request) {
        JsonObject child = checkInOf(request.account);
        return child != null && child.get("hasCourse").getAsBoolean() ? "no" : "ok";
    }

    private static JsonObject study;
    /** The parts of a lesson that each child saved, by "childId/lessonId". */
    public static final Map<String, Set<String>> studied = new HashMap<>();
    /** The questions that each child got bamboo for, as "childId/lessonId/part/question". */
    private static final Set<String> rewarded = new HashSet<>();
    /** The lessons whose poster each child shared, "childId/lessonId". */
    private static final Set<String> shared = java.util.Collections.synchronizedSet(new HashSet<>());
    /** The address of the recitation's recording that each child's share plays, by "childId/lessonId". */
    public static final Map<String, String> shareSounds = new java.util.concurrent.ConcurrentHashMap<>();

    /** The lessons of data/study.json by list: "gs1" and "gs2" (stages), "szj", "tone0" to "tone2" (types). */
    private static synchronized JsonObject lessons() {
        if (study == null) {
            try {
                study = JsonParser.parseString(read(new File(data, "study.json"))).getAsJsonObject().getAsJsonObject("lists");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return study;
    }

    private static JsonObject lesson(String kind, String id) {
        for (Map.Entry<String, JsonElement> list : lessons().entrySet()) {
            for (JsonElement lesson : list.getValue().getAsJsonArray()) {
                if (list.getKey().startsWith(kind) && lesson.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return lesson.getAsJsonObject();
                }
            }
        }
        throw new Failure(404, "no such lesson: " + id);
    }

    private static Set<String> parts(Request request, String lessonId) {
        synchronized (studied) {
            return studied.computeIfAbsent(request.account.childId + "/" + lessonId, k -> new HashSet<>());
        }
    }

    /** A page of a list's lessons, each with the child's stars (parts saved) and a lock when paid. */
    private static Object lessonPage(Request request, String list) {
        JsonArray all = lessons().has(list) ? lessons().getAsJsonArray(list) : new JsonArray();
        int pageNum = request.params.get("pageNum").getAsInt();
        int pageSize = request.params.get("pageSize").getAsInt();
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < Math.min(all.size(), pageNum * pageSize); i++) {
            JsonObject lesson = all.get(i).getAsJsonObject();
            JsonObject feed = new JsonObject();
            for (String field : new String[]{"id", "name", "authorContent", "sort", "zipUrl", "zipSize", "version", "cover"}) {
                feed.add(field, lesson.get(field));
            }
            feed.addProperty("stars", parts(request, lesson.get("id").getAsString()).size());
            feed.addProperty("status", 0);
            feed.addProperty("showType", lesson.get("isPay").getAsInt());
            page.add(feed);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", all.size());
        answer.addProperty("pageNum", pageNum);
        answer.addProperty("pageSize", pageSize);
        answer.addProperty("size", page.size());
        answer.add("list", page);
        return answer;
    }

    /** Keeps a finished part ("1" learn, "2" practice, "3" recitation); the stars are the parts done. */
    private static Object savePart(Request request, String kind) {
        String id = lesson(kind, request.params.get("periodId").getAsString()).get("id").getAsString();
        Set<String> parts = parts(request, id);
        synchronized (studied) {
            parts.add(request.params.get("partSort").getAsString());
            return String.valueOf(parts.size());
        }
    }

    /**
     * A question read: a bamboo for a score of 60 or more plus its extra points, once per question;
     * asked again, it gives none and says the lesson's bamboo is all taken.
     */
    private static Object saveQuestion(Request request, String kind) {
        String id = lesson(kind, request.params.get("periodId").getAsString()).get("id").getAsString();
        String question = request.account.childId + "/" + id + "/" + request.params.get("partSort").getAsString()
                + "/" + request.params.get("questionSort").getAsString();
        Map<String, Object> bamboo = new HashMap<>();
        synchronized (rewarded) {
            boolean first = rewarded.add(question);
            int add = !first ? 0 : (request.params.get("score").getAsFloat() >= 60 ? 1 : 0)
                    + request.params.get("extraPoints").getAsInt();
            request.account.points += add;
            bamboo.put("addPoints", add);
            bamboo.put("totalPoints", request.account.points);
            bamboo.put("ifMax", !first);
        }
        return bamboo;
    }

    /** The request's child and lesson, "childId/lessonId". */
    private static String lessonOfChild(Request request) {
        return request.account.childId + "/" + request.params.get("periodId").getAsString();
    }

    /** Whether the child has not shared the lesson's poster yet. */
    private static Object firstShare(Request request) {
        return !shared.contains(lessonOfChild(request));
    }

    /** A lesson's poster shared: a bamboo the first time, none after. */
    private static Object shareBamboo(Request request) {
        int add = shared.add(lessonOfChild(request)) ? 1 : 0;
        request.account.points += add;
        return add;
    }

    /** The play auth of a lesson's video, for the child that asks. */
    private static Object playAuth(Request request) {
        String video = request.params.has("videoId") ? request.params.get("videoId").getAsString() : "";
        for (Map.Entry<String, JsonElement> list : lessons().entrySet()) {
            for (JsonElement lesson : list.getValue().getAsJsonArray()) {
                if (lesson.getAsJsonObject().get("aliyunUrl").getAsString().equals(video)) {
                    return Base64.getEncoder().encodeToString((video + ":" + request.account.childId).getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        throw new Failure(404, "no such video: " + video);
    }

    /** A file, or its end from the byte that a "Range: bytes=N-" header asks for; a HEAD, its length. */
    private static void sendFile(HttpExchange exchange, byte[] bytes) throws IOException {
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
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
                throw new UncheckedIOException(e);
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

    /** The mall's combos and each child's assets, coupons and bound accounts, from data/mall.json. */
    private static synchronized JsonObject mall() {
        if (mall == null) {
            try {
                mall = JsonParser.parseString(read(new File(data, "mall.json"))).getAsJsonObject();
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return mall;
    }

    /** What data/mall.json gives the child under that key: assets, coupons or bound accounts. */
    private static JsonArray mallChild(Account account, String key) {
        JsonObject child = mall().getAsJsonObject("children").getAsJsonObject(account.childId);
        return child != null && child.has(key) ? child.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    /** The combo of that code or id in either list, or null. */
    private static JsonObject mallCombo(String field, String value) {
        for (String list : new String[] {"combos", "lyCombos"}) {
            for (JsonElement combo : mall().getAsJsonArray(list)) {
                if (combo.getAsJsonObject().get(field).getAsString().equals(value)) {
                    return combo.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A list's combos; a subscription (price type 2) that the child holds is marked subscribed. */
    private static Object mallCombos(Request request, String list) {
        JsonArray combos = mall().getAsJsonArray(list).deepCopy();
        JsonArray assets = mallAssets(request.account);
        for (JsonElement one : combos) {
            JsonObject combo = one.getAsJsonObject();
            boolean subscription = JsonParser.parseString(combo.get("extendInfo").getAsString()).getAsJsonObject()
                    .get("priceType").getAsString().equals("2");
            for (JsonElement asset : assets) {
                if (subscription && asset.getAsJsonObject().get("serviceCode").equals(combo.get("comboCode"))) {
                    combo.addProperty("subscribeStatus", 1);
                }
            }
        }
        return combos;
    }

    /** The child's assets: those of data/mall.json, then one for each combo that the child bought. */
    private static JsonArray mallAssets(Account account) {
        JsonArray assets = mallChild(account, "assets");
        synchronized (account.mallOrders) {
            for (JsonObject order : account.mallOrders) {
                JsonObject combo = mallCombo("comboCode", order.get("productId").getAsString());
                int days = combo.get("days").getAsInt();
                JsonObject asset = new JsonObject();
                asset.add("serviceCode", combo.get("comboCode"));
                asset.add("serviceName", combo.get("comboName"));
                asset.addProperty("expirationTime", days == 0 ? "" : java.time.LocalDate.now().plusDays(days).toString());
                asset.addProperty("remainDays", days);
                asset.addProperty("assetsStatus", "1");
                asset.addProperty("permanentFlag", days == 0);
                assets.add(asset);
            }
        }
        return assets;
    }

    /** The child's largest coupon below the combo's price, and what the child pays with it. */
    private static Object cheapestCoupon(Request request) {
        JsonObject combo = mallCombo("comboId", request.params.get("comboId").getAsString());
        if (combo == null) {
            throw new Failure(404, "套餐不存在");
        }
        int price = combo.get("presentPrice").getAsInt();
        JsonObject best = null;
        for (JsonElement coupon : mallChild(request.account, "coupons")) {
            int amount = coupon.getAsJsonObject().get("amount").getAsInt();
            if (amount < price && (best == null || amount > best.get("amount").getAsInt())) {
                best = coupon.getAsJsonObject();
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("assetCouponId", best == null ? null : best.get("assetCouponId"));
        answer.addProperty("discount", best == null ? 0 : best.get("amount").getAsInt());
        answer.addProperty("payPrice", price - answer.get("discount").getAsInt());
        return answer;
    }

    /** 1: the child holds coupons; 0: a new child, who may take the new users' coupons; 2: neither. */
    private static Object couponActivityStatus(Request request) {
        int status = mallChild(request.account, "coupons").size() > 0 ? 1 : mallAssets(request.account).size() == 0 ? 0 : 2;
        return Collections.singletonMap("couponActivityStatus", status);
    }

    /** The leave popup, which holds a child who has no asset yet with the campaign's offer. */
    private static Object popInfo(Request request) {
        JsonObject pop = new JsonObject();
        pop.add("popType", mall().get("popType"));
        pop.addProperty("ifPop", mallAssets(request.account).size() == 0);
        return pop;
    }

    private static Object thirdAccounts(Request request) {
        JsonArray bound = new JsonArray();
        for (JsonElement account : mallChild(request.account, "thirdAccounts")) {
            if (account.getAsJsonObject().get("platformCode").equals(request.params.get("platformCode"))) {
                bound.add(account);
            }
        }
        return bound;
    }

    /** The purchase data of one of Huawei's orders; nothing when it is not JSON. */
    private static JsonObject purchaseData(JsonObject order) {
        try {
            return JsonParser.parseString(order.get("inAppPurchaseData").getAsString()).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /**
     * Whether the order's purchase data is signed with the IAP private key whose public key, base64
     * X.509, the setting backend.iapPublicKey gives, by the order's signatureAlgorithm (SHA256WithRSA
     * when it names none, or SHA256WithRSA/PSS). With no key set no order is signed.
     */
    private static boolean signedByIap(JsonObject order) {
        String key = System.getProperty("backend.iapPublicKey");
        String algorithm = order.has("signatureAlgorithm") ? order.get("signatureAlgorithm").getAsString() : "";
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(key)));
            Signature signature;
            if (algorithm.endsWith("/PSS")) {
                String digest = algorithm.substring(0, algorithm.indexOf("With")).replace("SHA", "SHA-");
                signature = Signature.getInstance("RSASSA-PSS");
                signature.setParameter(new PSSParameterSpec(digest, "MGF1", new MGF1ParameterSpec(digest),
                        MessageDigest.getInstance(digest).getDigestLength(), 1));
            } else {
                signature = Signature.getInstance(algorithm.isEmpty() ? "SHA256WithRSA" : algorithm);
            }
            signature.initVerify(publicKey);
            signature.update(order.get("inAppPurchaseData").getAsString().getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(order.get("appDataSignature").getAsString()));
        } catch (GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }

    /**
     * Takes one of Huawei's purchases for the child: it must be signed by the IAP key, name a combo
     * and be purchased (purchaseState 0); a purchase token is taken once. Returns its purchase data.
     */
    private static JsonObject takeHuaweiOrder(Account account, JsonObject order) {
        JsonObject purchase = purchaseData(order);
        if (!signedByIap(order)
                || !purchase.has("purchaseToken") || !purchase.has("productId")
                || mallCombo("comboCode", purchase.get("productId").getAsString()) == null
                || !purchase.has("purchaseState") || purchase.get("purchaseState").getAsInt() != 0) {
            throw new Failure(400, "订单未支付");
        }
        synchronized (account.mallOrders) {
            for (JsonObject taken : account.mallOrders) {
                if (taken.get("purchaseToken").equals(purchase.get("purchaseToken"))) {
                    return purchase;
                }
            }
            account.mallOrders.add(purchase);
        }
        return purchase;
    }

    private static Object submitHuaweiOrder(Request request) {
        JsonObject purchase = takeHuaweiOrder(request.account, request.params.getAsJsonObject("huaWeiChildOrderDetailDTO"));
        return Collections.singletonMap("purchaseToken", purchase.get("purchaseToken").getAsString());
    }

    /** The orders taken, and those that could not be, each with its kind and purchase token. */
    private static Object batchSubmitHuaweiOrders(Request request) {
        JsonObject answer = new JsonObject();
        answer.add("submitOrderList", new JsonArray());
        answer.add("exceptionOrderList", new JsonArray());
        for (JsonElement order : request.params.getAsJsonArray("huaWeiChildOrderDetailDTOS")) {
            JsonObject purchase = purchaseData(order.getAsJsonObject());
            JsonObject bean = new JsonObject();
            bean.add("kind", purchase.get("kind"));
            bean.add("purchaseToken", purchase.get("purchaseToken"));
            String list = "submitOrderList";
            try {
                takeHuaweiOrder(request.account, order.getAsJsonObject());
            } catch (Failure failure) {
                list = "exceptionOrderList";
            }
            answer.getAsJsonArray(list).add(bean);
        }
        return answer;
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
