// A replacement for the app's own server, which can't be had: a small program written from the
// app's calls, on the JDK's built-in HTTP server, with all data in memory. Every call is a POST to
// "/?s=V1.X.Y" with a JSON map as body; answers are {"ret":200,"msg":"success","data":...}.
// SMS codes are written to the log (System.out) in place of a text message.
// Run alone: java -cp gson.jar:. stubserver.StubServer [port]   (default 8080, binds 127.0.0.1)
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

public final class StubServer {
    static final String SIGN_SALT = "YOUR_SIGN_SALT";
    static final String LOGIN_LOST = "登录已失效，请重新登录";
    /** Calls that carry no token. */
    private static final Set<String> OPEN = Set.of("V1.PublicApi.VipSwitch", "V1.Qq.Index", "V1.Ad.AdList",
            "V1.Ad.MaskSwitch", "V1.Login.SendSms", "V1.Login.LoginByCode", "V1.Login.ThreeLogin", "V1.Login.BindPhone");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public record Position(long userId, String lat, String lon, String address, long addTime) {}

    public record Feedback(long userId, int type, String content, String phone, long time) {}

    public record Order(String orderNo, int goodsId, int payType, long userId, boolean paid) {}

    static final class User {
        long id;
        String mobile = "";
        String nickname = "";
        String avatar = "";
        String token = "";
        long regTime;
        long vipExpires;
        int onTrial;
        String deviceToken = "";
        int threeType;
        String openid = "";
    }

    /** One side of a friendship: owner sees friend, with the owner's remark for the friend. */
    static final class Guard {
        int id;
        long owner;
        long friend;
        String remark = "";
    }

    static final class Notice {
        int id;
        long userId;
        String title;
        String content;
        long sendTime;
        int status;
        boolean read;
        long fromUserId;  // for a pending invitation: the inviter
        int pairId;       // for an invitation: the notice on the other side
    }

    static final class ApiError extends RuntimeException {
        final int ret;

        ApiError(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    private interface Api {
        Object call(User user, JsonObject p);
    }

    private final Settings settings = new Settings();
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final List<Guard> guards = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Position> positions = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private long nextUserId = 10001;
    private int nextGuardId = 1;
    private int nextNoticeId = 1;
    private int nextOrderSeq = 1;
    private HttpServer http;
    private ExecutorService pool;

    // ---------------------------------------------------------------- start / stop

    public static StubServer start(int port) {
        StubServer server = new StubServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        server.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.pool);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening on " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---------------------------------------------------------------- hooks for tests

    public Settings settings() {
        return settings;
    }

    /** The last code sent to this mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Registers a user by mobile as a first code login would (or finds it); answers its id. */
    public synchronized long addUser(String mobile) {
        User u = userByMobile(mobile);
        return u != null ? u.id : newUser(mobile).id;
    }

    /** Logs the user in as a code login would: a new token, which is answered. */
    public synchronized String newToken(long userId) {
        User u = users.get(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }

    /** Makes the token invalid: the user's next call is answered ret 401. */
    public synchronized void revokeToken(long userId) {
        User u = users.get(userId);
        if (u != null) u.token = "";
    }

    public synchronized void makeFriends(long a, long b) {
        if (!areFriends(a, b)) {
            addGuard(a, b);
            addGuard(b, a);
        }
    }

    public synchronized void addPosition(long userId, String lat, String lon, String address, long timeSeconds) {
        positions.add(new Position(userId, lat, lon, address, timeSeconds));
    }

    public synchronized List<Position> positions(long userId) {
        return positions.stream().filter(x -> x.userId() == userId)
                .sorted(Comparator.comparingLong(Position::addTime)).toList();
    }

    /** Puts a plain notice (status 0, unread) with the user; answers its id. */
    public synchronized int addNotice(long userId, String title, String content) {
        return addNotice(userId, title, content, 0).id;
    }

    public synchronized List<Feedback> feedback() {
        return List.copyOf(feedback);
    }

    public synchronized List<Order> orders() {
        return List.copyOf(orders);
    }

    /** The push device token bound to the user ("" when none). */
    public synchronized String deviceToken(long userId) {
        User u = users.get(userId);
        return u == null ? "" : u.deviceToken;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            if (!"POST".equals(ex.getRequestMethod())) throw new ApiError(400, "POST only");
            String s = queryParam(ex.getRequestURI().getRawQuery(), "s");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement json;
            try {
                json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
            } catch (RuntimeException e) {
                throw new ApiError(400, "bad request");
            }
            if (!json.isJsonObject()) throw new ApiError(400, "bad request");
            Object data = dispatch(s, json.getAsJsonObject());
            answer.put("ret", 200);
            answer.put("msg", "success");
            answer.put("data", data);
        } catch (ApiError e) {
            answer.put("ret", e.ret);
            answer.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.put("ret", 500);
            answer.put("msg", "server error");
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Object dispatch(String s, JsonObject p) {
        Api api = s == null ? null : apis.get(s);
        if (api == null) throw new ApiError(400, "unknown api");
        if (!md5(str(p, "timestamp") + SIGN_SALT).equals(str(p, "sign"))) throw new ApiError(400, "sign error");
        User user = null;
        if (!OPEN.contains(s)) {
            user = users.get(lng(p, "user_id", 0));
            String token = str(p, "token");
            if (user == null || token.isEmpty() || !token.equals(user.token)) throw new ApiError(401, LOGIN_LOST);
        }
        return api.call(user, p);
    }

    private static String queryParam(String query, String key) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A string parameter, "" when absent. */
    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A number parameter (1, 1.0 or "1"); def when absent, ret 400 when not a number. */
    private static long lng(JsonObject p, String key, long def) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull() || (e.isJsonPrimitive() && e.getAsString().isEmpty())) return def;
        try {
            return (long) e.getAsDouble();
        } catch (RuntimeException ex) {
            throw new ApiError(400, "参数错误: " + key);
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static ApiError bad(String msg) {
        return new ApiError(400, msg);
    }

    private static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- data helpers

    private User userByMobile(String mobile) {
        for (User u : users.values()) if (!mobile.isEmpty() && mobile.equals(u.mobile)) return u;
        return null;
    }

    private User newUser(String mobile) {
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.nickname = mobile;
        u.regTime = now();
        users.put(u.id, u);
        return u;
    }

    private boolean isVip(User u) {
        return u.vipExpires > now();
    }

    private Map<String, Object> userInfo(User u, boolean loggedIn) {
        return obj("user_id", u.id, "token", loggedIn ? u.token : "", "is_login", loggedIn,
                "is_bind", !u.mobile.isEmpty(), "user_type", isVip(u) ? 1 : 0, "on_trial", u.onTrial);
    }

    private Map<String, Object> logIn(User u) {
        newToken(u.id);
        return userInfo(u, true);
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw bad("验证码错误");
    }

    private Guard guardOf(User owner, long id) {
        for (Guard g : guards) if (g.id == id && g.owner == owner.id) return g;
        throw bad("好友不存在");
    }

    private boolean areFriends(long a, long b) {
        for (Guard g : guards) if (g.owner == a && g.friend == b) return true;
        return false;
    }

    private void addGuard(long owner, long friend) {
        Guard g = new Guard();
        g.id = nextGuardId++;
        g.owner = owner;
        g.friend = friend;
        guards.add(g);
    }

    private Notice addNotice(long userId, String title, String content, int status) {
        Notice n = new Notice();
        n.id = nextNoticeId++;
        n.userId = userId;
        n.title = title;
        n.content = content;
        n.sendTime = now();
        n.status = status;
        notices.add(n);
        return n;
    }

    private Notice noticeOf(User u, long id) {
        for (Notice n : notices) if (n.id == id && n.userId == u.id) return n;
        throw bad("通知不存在");
    }

    private Notice noticeById(int id) {
        for (Notice n : notices) if (n.id == id) return n;
        return null;
    }

    private static Map<String, Object> noticeBean(Notice n) {
        return obj("id", n.id, "title", n.title, "content", n.content, "sendTime", n.sendTime,
                "status", n.status, "is_read", n.read ? 1 : 0);
    }

    private Position lastPosition(long userId) {
        Position last = null;
        for (Position x : positions) if (x.userId() == userId && (last == null || x.addTime() >= last.addTime())) last = x;
        return last;
    }

    private Map<String, Object> friendRow(long id, User u, String nickname) {
        Position last = lastPosition(u.id);
        return obj("id", id, "user_id", u.id, "nickname", nickname, "mobile", u.mobile, "avatar", u.avatar,
                "address", last == null ? "" : last.address(), "add_time", last == null ? 0L : last.addTime());
    }

    private static String displayName(User u) {
        return u.nickname.isEmpty() ? u.mobile : u.nickname;
    }

    private long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime() / 1000;
        } catch (ParseException e) {
            throw bad("时间格式错误");
        }
    }

    // ---------------------------------------------------------------- the API

    private StubServer() {
        // 登录
        apis.put("V1.Login.SendSms", (u, p) -> {
            String mobile = str(p, "mobile");
            if (!mobile.matches("1\\d{10}")) throw bad("手机号格式错误");
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
            smsCodes.put(mobile, code);
            System.out.println("SMS code for " + mobile + ": " + code);
            return true;
        });
        apis.put("V1.Login.LoginByCode", (u, p) -> {
            String mobile = str(p, "mobile");
            checkCode(mobile, str(p, "code"));
            User user = userByMobile(mobile);
            return logIn(user != null ? user : newUser(mobile));
        });
        apis.put("V1.Login.ThreeLogin", (u, p) -> {
            int type = (int) lng(p, "type", 0);
            String openid = str(p, "openid");
            if (openid.isEmpty()) throw bad("参数错误: openid");
            User user = null;
            for (User x : users.values()) if (x.threeType == type && openid.equals(x.openid)) user = x;
            if (user == null) {
                user = newUser("");
                user.threeType = type;
                user.openid = openid;
                user.nickname = str(p, "nickname");
                user.avatar = str(p, "avatar");
            }
            return user.mobile.isEmpty() ? userInfo(user, false) : logIn(user);
        });
        apis.put("V1.Login.BindPhone", (u, p) -> {
            String mobile = str(p, "mobile");
            checkCode(mobile, str(p, "code"));
            User user = users.get(lng(p, "user_id", 0));
            if (user == null) throw bad("该用户不存在");
            User owner = userByMobile(mobile);
            if (owner != null && owner != user) {
                // The mobile already has an account: the third-party login moves over to it.
                owner.threeType = user.threeType;
                owner.openid = user.openid;
                users.remove(user.id);
                return logIn(owner);
            }
            user.mobile = mobile;
            if (user.nickname.isEmpty()) user.nickname = mobile;
            return logIn(user);
        });

        // 用户
        apis.put("V1.User.Profile", (u, p) -> {
            long unread = notices.stream().filter(n -> n.userId == u.id && !n.read).count();
            Map<String, Object> profile = obj("id", u.id, "uid", u.id, "username", u.mobile.isEmpty() ? u.nickname : u.mobile,
                    "nickname", u.nickname, "reg_time", u.regTime, "avatar", u.avatar, "mobile", u.mobile,
                    "sex", 0, "age", 0, "like_num", 0, "like", List.of(), "hobby", "", "hobbyStr", "", "email", "",
                    "user_type", isVip(u) ? 1 : 0, "vip_expires_time", u.vipExpires,
                    "discount_expires_time", u.regTime + settings.newUserSeconds, "on_trial", u.onTrial,
                    "noread", unread);
            return obj("profile", profile);
        });
        apis.put("V1.User.UmengBind", (u, p) -> {
            // The token is only stored. A bound token is what a push through Umeng is addressed
            // to, but nothing here sends one, so a new notice such as an invitation reaches the
            // app only when it next asks for its notices or its unread count.
            u.deviceToken = str(p, "device_token");
            return true;
        });
        apis.put("V1.User.UmengUnbound", (u, p) -> {
            u.deviceToken = "";
            return true;
        });
        apis.put("V1.User.Cancellation", (u, p) -> {
            users.remove(u.id);
            guards.removeIf(g -> g.owner == u.id || g.friend == u.id);
            notices.removeIf(n -> n.userId == u.id);
            positions.removeIf(x -> x.userId() == u.id);
            return true;
        });
        apis.put("V1.User.ReceiveTrailVip", (u, p) -> {
            if (!settings.trialOn) throw bad("试用活动已结束");
            if (u.onTrial == 1) throw bad("已领取过试用会员");
            int day = settings.trialDays;
            u.onTrial = 1;
            u.vipExpires = Math.max(now(), u.vipExpires) + day * 86400L;
            return day;
        });

        // 好友
        apis.put("V1.Guard.Invitation", (u, p) -> {
            User friend = userByMobile(str(p, "mobile"));
            if (friend == null) throw bad("该用户未注册");
            if (friend.id == u.id) throw bad("不能邀请自己");
            if (areFriends(u.id, friend.id)) throw bad("对方已是你的好友");
            Notice sent = addNotice(u.id, "好友邀请", "你已向" + displayName(friend) + "发送好友邀请", 1);
            Notice pending = addNotice(friend.id, "好友邀请", displayName(u) + "邀请你成为好友", 4);
            pending.fromUserId = u.id;
            pending.pairId = sent.id;
            sent.pairId = pending.id;
            return true;
        });
        apis.put("V1.Notice.AgreeInvitation", (u, p) -> answerInvitation(u, lng(p, "id", 0), true));
        apis.put("V1.Notice.RefuseInvitation", (u, p) -> answerInvitation(u, lng(p, "id", 0), false));
        apis.put("V1.Guard.GuardList", (u, p) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(friendRow(0, u, u.nickname));
            for (Guard g : guards) {
                User f = users.get(g.friend);
                if (g.owner == u.id && f != null) list.add(friendRow(g.id, f, g.remark.isEmpty() ? f.nickname : g.remark));
            }
            return list;
        });
        apis.put("V1.Guard.GuardNickname", (u, p) -> {
            guardOf(u, lng(p, "id", 0)).remark = str(p, "nickname");
            return true;
        });
        apis.put("V1.Guard.DeleteGuard", (u, p) -> {
            Guard g = guardOf(u, lng(p, "id", 0));
            guards.removeIf(x -> (x.owner == g.owner && x.friend == g.friend) || (x.owner == g.friend && x.friend == g.owner));
            return true;
        });

        // 轨迹
        apis.put("V1.Trajectory.AddTrajectory", (u, p) -> {
            String lat = str(p, "lat");
            String lon = str(p, "lon");
            if (lat.isEmpty() || lon.isEmpty()) throw bad("参数错误: lat/lon");
            positions.add(new Position(u.id, lat, lon, str(p, "address"), now()));
            return true;
        });
        apis.put("V1.Trajectory.TrajectoryList", (u, p) -> {
            long toUid = lng(p, "to_uid", 0);
            if (toUid != u.id && !areFriends(u.id, toUid)) throw bad("无权查看该用户的位置");
            long start = parseTime(str(p, "start_time"));
            long end = parseTime(str(p, "end_time"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Position x : positions(toUid)) {
                if (x.addTime() >= start && x.addTime() <= end) {
                    list.add(obj("lat", x.lat(), "lon", x.lon(), "address", x.address(), "add_time", x.addTime()));
                }
            }
            return list;
        });

        // 通知
        apis.put("V1.Notice.NoticeList", (u, p) -> {
            int page = (int) Math.max(1, lng(p, "page", 1));
            int limit = (int) Math.max(1, lng(p, "limit", 10));
            List<Notice> mine = notices.stream().filter(n -> n.userId == u.id)
                    .sorted(Comparator.comparingLong((Notice n) -> n.sendTime).thenComparingInt(n -> n.id).reversed())
                    .toList();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) list.add(noticeBean(mine.get(i)));
            return obj("list", list, "page", page, "total", mine.size());
        });
        apis.put("V1.Notice.Detail", (u, p) -> {
            Notice n = noticeOf(u, lng(p, "id", 0));
            n.read = true;
            return noticeBean(n);
        });
        apis.put("V1.Notice.CheckNotice", (u, p) -> (int) notices.stream().filter(n -> n.userId == u.id && !n.read).count());
        apis.put("V1.Notice.Delete", (u, p) -> {
            notices.remove(noticeOf(u, lng(p, "id", 0)));
            return true;
        });

        // 客服, 反馈
        apis.put("V1.Qq.Index", (u, p) -> obj("isQq", settings.isQq, "qq", settings.qq, "weiXin", settings.weiXin));
        apis.put("V1.Feedback.AddFeedback", (u, p) -> {
            String content = str(p, "content").trim();
            if (content.isEmpty()) throw bad("反馈内容不能为空");
            feedback.add(new Feedback(u.id, (int) lng(p, "type", 0), content, str(p, "phone"), now()));
            return true;
        });

        // 广告
        apis.put("V1.Ad.AdList", (u, p) -> settings.ads.stream().map(a -> obj("number", a.number(), "show", a.show())).toList());
        apis.put("V1.Ad.MaskSwitch", (u, p) -> obj("status", settings.maskStatus));

        // 会员
        apis.put("V1.PublicApi.VipSwitch", (u, p) -> obj("status", settings.trialOn ? 1 : 0, "day", settings.trialDays,
                "rights", settings.rights.stream().map(name -> obj("name", name)).toList()));
        apis.put("V1.Vip.PriceList", (u, p) -> {
            long remain = Math.max(0, u.regTime + settings.newUserSeconds - now());
            return settings.prices.stream().map(x -> obj("id", x.id(), "title", x.title(), "money", x.money(),
                    "cost", x.cost(), "remark", x.remark(), "marker", x.marker(),
                    "remain_time", x.newUser() ? remain : 0L)).toList();
        });
        apis.put("V1.Vip.CreateOrder", (u, p) -> {
            int goodsId = (int) lng(p, "goods_id", 0);
            int payType = (int) lng(p, "pay_type", 0);
            Settings.Price price = settings.prices.stream().filter(x -> x.id() == goodsId).findFirst()
                    .orElseThrow(() -> bad("商品不存在"));
            if (payType != 1 && payType != 2) throw bad("支付方式错误");
            String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrderSeq++);
            orders.add(new Order(orderNo, goodsId, payType, u.id, false));
            // pay_info is a plain, unsigned query string built here, and no order is ever marked
            // paid. The Alipay and WeChat Pay SDKs take parameters prepared and signed through
            // those services, so a payment started with this string does not go through.
            String payInfo = "order_no=" + orderNo + "&goods_id=" + goodsId + "&total_amount=" + price.money()
                    + "&pay_type=" + (payType == 1 ? "alipay" : "wxpay");
            return obj("order_no", orderNo, "pay_info", payInfo);
        });
        apis.put("V1.Vipcode.WriteOff", (u, p) -> {
            throw bad("兑换码无效");
        });
    }

    private Object answerInvitation(User u, long id, boolean agree) {
        Notice n = noticeOf(u, id);
        if (n.status != 4) throw bad("该邀请已处理");
        Notice sent = noticeById(n.pairId);
        if (agree) {
            if (!users.containsKey(n.fromUserId)) throw bad("该用户不存在");
            makeFriends(u.id, n.fromUserId);
        }
        n.status = agree ? 5 : 6;
        if (sent != null) sent.status = agree ? 3 : 2;
        return true;
    }
}
