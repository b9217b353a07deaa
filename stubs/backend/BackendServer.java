/*
 * Backend stand-in for the curing-barn app (the real server can't be had): a small HTTP server on
 * 127.0.0.1 that answers every path the app calls, keeping its state in memory, loaded from
 * stubs/backend-seed.json. It plays the account service (SMS and password login, register, reset,
 * tokens), the barn registry (groups, bindings, follows, areas, workshops, products with their
 * pictures from stubs/upload/product/, news with their pages, app version) and the curing-task
 * records. The barns' controllers are devices, played plainly: each answers its seeded readings
 * (and its biomass furnace's, where the seed gives one), keeps the curve, targets and stage the
 * app sets, and refuses as a device would (offline: state "0", someone at its panel: state "2").
 * The SMS gateway is not rebuilt: each code it "sends" is printed on standard output as
 * "SMS <mobile> <code>".
 * Start: main(port [, tokenSeconds]) starts the server and returns; a new start stops the last one.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

public class BackendServer implements HttpHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final List<String> SCALES = Arrays.asList("fiveminutes", "fifteenminutes", "halfhour", "hour");
    private static final int[] SCALE_MINUTES = {5, 15, 30, 60};
    private static BackendServer running;

    private HttpServer http;
    private String base;
    private final long tokenMillis;
    private final Random random = new Random();
    private int nextId = 1000;
    private final Seed seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Group> groups = new ArrayList<>();
    private final Map<String, Ctl> ctls = new LinkedHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Map<String, Tok> tokens = new HashMap<>(), refreshTokens = new HashMap<>(), smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        long seconds = args.length > 1 ? Long.parseLong(args[1]) : 3600;
        synchronized (BackendServer.class) {
            if (running != null) {
                running.http.stop(0);
            }
            running = new BackendServer(seconds);
            running.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            running.http.createContext("/", running);
            running.http.start();
            running.base = "http://127.0.0.1:" + port + "/";
        }
        System.out.println("BackendServer listening on " + port);
    }

    BackendServer(long tokenSeconds) throws IOException {
        tokenMillis = tokenSeconds * 1000;
        seed = GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/backend-seed.json")), StandardCharsets.UTF_8), Seed.class);
        for (User u : seed.users) {
            addUser(u);
        }
        for (Ctl c : seed.controllers) {
            Map<String, String> readings = new LinkedHashMap<>(seed.readings);
            if (c.readings != null) {
                readings.putAll(c.readings);
            }
            c.readings = readings;
            c.dryCurve = new ArrayList<>(c.dryCurve != null ? c.dryCurve : seed.dryCurve);
            c.humidCurve = new ArrayList<>(c.humidCurve != null ? c.humidCurve : seed.humidCurve);
            c.phaseTime = new ArrayList<>(c.phaseTime != null ? c.phaseTime : seed.phaseTime);
            ctls.put(c.serialNo, c);
            if (c.barn != null) {
                c.barn.factoryName = workshop(c.barn.factoryId).name;
                group(c.barn.userId, "1", null).serials.add(c.serialNo);
            }
        }
        for (Map<String, String> p : seed.products) {
            files.put(p.get("url"), Files.readAllBytes(Paths.get("stubs", p.get("url"))));
        }
        for (int i = 0; i < seed.news.size(); i++) {
            Map<String, String> n = seed.news.get(i);
            files.put("news/" + (i + 1) + ".html", ("<html><meta charset=\"utf-8\"><body><h3>" + n.get("title") + "</h3><p>"
                    + n.get("author") + " " + n.get("date") + "</p><p>" + n.get("text") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        for (User u : seed.users) {
            if (u.follow != null) {
                group(u.id, "2", null).serials.addAll(u.follow);
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, Object> answer;
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] file;
                synchronized (this) {
                    file = files.get(path);
                }
                if (file != null) {
                    send(ex, 200, path.endsWith(".html") ? "text/html; charset=utf-8" : "image/jpeg", file);
                    return;
                }
                answer = answer(404, "文件不存在", null);
            } else {
                Req q = new Req(ex);
                synchronized (this) {
                    String uid = path.startsWith("auth/app/") ? "" : userOf(ex.getRequestHeaders().getFirst("Authorization"));
                    answer = uid == null ? answer(401, "token expired", null) : route(path, q, uid);
                }
            }
        } catch (Refuse r) {
            answer = answer(r.code, r.getMessage(), map("state", "0"));
        } catch (Exception e) {
            e.printStackTrace();
            answer = answer(500, "服务器异常", null);
        }
        int code = (Integer) answer.get("code");
        send(ex, code == 401 || code == 404 ? code : 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private Map<String, Object> route(String path, Req q, String uid) throws ParseException {
        switch (path) {
            // 账号
            case "auth/app/sendSMS":
                return sendSms(q.s("mobile"), "login", true);
            case "auth/app/send_sms":
                return sendSms(q.s("mobile"), "register", false);
            case "auth/app/sendAssignSMS":
                return sendSms(q.s("mobile"), "reset", true);
            case "auth/app/login":
                return login(q);
            case "auth/app/register": {
                String mobile = q.s("mobile");
                check(mobile.matches("1\\d{10}"), "手机号格式不正确");
                check(byMobile(mobile) == null, "该手机号已注册");
                check(!q.s("password").isEmpty(), "密码不能为空");
                useSms("register", mobile, q.s("smsCode"));
                User u = new User();
                u.id = "" + nextId++;
                u.mobile = mobile;
                u.name = q.s("name").isEmpty() ? mobile : q.s("name");
                u.password = q.s("password");
                addUser(u);
                return state("1", "注册成功");
            }
            case "auth/app/refreshPassword": {
                User u = byMobile(q.s("mobile"));
                check(u != null, "该手机号未注册");
                check(!q.s("password").isEmpty(), "密码不能为空");
                useSms("reset", u.mobile, q.s("code"));
                u.password = q.s("password");
                return state("1", "密码重置成功");
            }
            case "auth/app/refreshToken": {
                Tok t = refreshTokens.remove(q.s("refreshToken"));
                if (t == null || t.until < now() || !users.containsKey(t.value)) {
                    return answer(401, "refreshToken无效，请重新登录", null);
                }
                return ok(session(t.value));
            }
            case "auth/app/version":
                return ok(seed.version);
            case "tobacco/app/newsList": {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < seed.news.size(); i++) {
                    Map<String, String> n = seed.news.get(i);
                    list.add(map("title", n.get("title"), "author", n.get("author"), "date", n.get("date"), "url", base + "news/" + (i + 1) + ".html"));
                }
                return ok(list);
            }
            case "tobacco/app/updateUserPassword": {
                User u = users.get(uid);
                check(u.password != null && u.password.equals(q.s("oldPass")), "原密码错误");
                check(!q.s("newPass").isEmpty(), "新密码不能为空");
                u.password = q.s("newPass");
                return state("1", "修改成功");
            }
            case "tobacco/app/cancellation":
                return cancel(q, uid);
            // 分组、绑定、关注
            case "tobacco/app/groupList": {
                List<Object> list = new ArrayList<>();
                for (Group g : groups(uid, q.s("groupType"))) {
                    list.add(map("groupId", g.groupId, "groupName", g.groupName, "isDefault", g.isDefault));
                }
                return ok(list);
            }
            case "tobacco/app/groupRoomList": {
                List<Object> list = new ArrayList<>();
                for (Group g : groups(uid, q.s("groupType"))) {
                    List<Object> rooms = new ArrayList<>();
                    for (String serial : g.serials) {
                        Ctl c = ctls.get(serial);
                        Barn b = c.barn != null ? c.barn : new Barn();
                        rooms.add(map("serialNo", serial, "localRoomNo", b.localRoomNo, "smokeBaseNo", b.idTBI,
                                "factoryName", b.factoryName, "contactName", b.contactName));
                    }
                    list.add(map("groupId", g.groupId, "groupName", g.groupName, "isDefault", g.isDefault, "list", rooms));
                }
                return ok(list);
            }
            case "tobacco/app/addGroup": {
                String type = q.s("type"), name = q.s("name");
                check(!name.isEmpty(), "请输入组名称");
                uniqueName(uid, type, name);
                groups.add(new Group("" + nextId++, uid, type, name, "2", Integer.parseInt(q.s("groupCapacity"))));
                return state("1", "添加成功");
            }
            case "tobacco/app/updateGroup": {
                Group g = ownGroup(uid, q.s("groupId"));
                check(!"1".equals(g.isDefault), "默认分组不能修改");
                check(!q.s("groupName").isEmpty(), "请输入组名称");
                uniqueName(uid, g.type, q.s("groupName"));
                g.groupName = q.s("groupName");
                return state("1", "修改成功");
            }
            case "tobacco/app/deleteGroup": {
                Group g = ownGroup(uid, q.s("groupId"));
                check(!"1".equals(g.isDefault), "默认分组不能删除");
                check(g.serials.isEmpty(), "当前分组还有自控仪，请先切换到其他分组或" + ("1".equals(g.type) ? "解绑" : "取消关注") + "后重试");
                groups.remove(g);
                return state("1", "删除成功");
            }
            case "tobacco/app/switchGroup": {
                Group from = ownGroup(uid, q.s("groupId")), to = ownGroup(uid, q.s("newGroupId"));
                String serial = q.s("serialNo");
                if (from != to) {
                    check(to.serials.size() < to.capacity, "分组已满");
                    from.serials.remove(serial);
                    to.serials.add(serial);
                }
                return state("1", "切换成功");
            }
            case "tobacco/app/scanCodeValidator": {
                Ctl c = ctls.get(q.s("serial"));
                check(c != null, "自控仪编号不存在");
                if ("bind".equals(q.s("type"))) {
                    check(c.barn == null, "该自控仪已被绑定");
                } else if ("follow".equals(q.s("type"))) {
                    check(holder(uid, "2", c.serialNo) == null, "您已关注该自控仪");
                }
                return ok(map("serialNo", c.serialNo));
            }
            case "tobacco/app/bindBakery":
                return bind(q, uid);
            case "tobacco/app/unbindBakery": {
                Ctl c = ctls.get(q.s("serialNo"));
                check(c != null && c.barn != null && uid.equals(c.barn.userId), "您未绑定该自控仪");
                check(c.barn.idTBI.equals(q.s("bakeries")), "烤房烟基号不符");
                c.barn = null;
                for (Group g : groups(uid, "1")) {
                    g.serials.remove(c.serialNo);
                }
                return state("1", "解绑成功");
            }
            case "tobacco/app/followBakery": {
                Ctl c = ctls.get(q.s("serialNo"));
                check(c != null, "自控仪编号不存在");
                check(holder(uid, "2", c.serialNo) == null, "您已关注该自控仪");
                Group g = group(uid, "2", q.s("groupId").isEmpty() ? null : q.s("groupId"));
                check(g != null, "分组不存在");
                check(g.serials.size() < g.capacity, "分组已满");
                g.serials.add(c.serialNo);
                return state("1", "关注成功");
            }
            case "tobacco/app/unfollowBakery": {
                Group g = holder(uid, "2", q.s("serialNo"));
                check(g != null, "您未关注该自控仪");
                g.serials.remove(q.s("serialNo"));
                return state("1", "取消关注成功");
            }
            case "tobacco/app/sysAreaList": {
                String type = q.s("type");
                List<Object> list = new ArrayList<>();
                for (Area a : seed.areas) {
                    if (a.parent.equals(q.s("code")) && ("" + depth(a.code)).equals(type)) {
                        list.add(map("code", a.code, "name", a.name));
                    }
                }
                return ok(map("list", list));
            }
            case "tobacco/app/workshopQuery": {
                List<Object> list = new ArrayList<>();
                for (Workshop w : seed.workshops) {
                    if (within(w.area, q.s("area")) && w.name.contains(q.s("factory"))) {
                        list.add(map("id", w.id, "name", w.name));
                    }
                }
                return ok(map("list", list));
            }
            // 实时、信息、历史
            case "tobacco/realtimeQuery": {
                List<Object> list = new ArrayList<>();
                for (Ctl c : mine(q, uid)) {
                    list.add(realtime(c));
                }
                return ok(map("list", list));
            }
            case "tobacco/infoQuery": {
                List<Object> list = new ArrayList<>();
                for (Ctl c : mine(q, uid)) {
                    Barn b = c.barn != null ? c.barn : new Barn();
                    User bound = users.get(b.userId);
                    list.add(map("serialNo", c.serialNo, "idTBI", b.idTBI, "idLocal", b.localRoomNo, "factoryName", b.factoryName,
                            "contactName", b.contactName, "contactMobile", b.contactMobile, "bindUser", bound == null ? "" : bound.name,
                            "userId", b.userId, "roomType", b.roomType, "areaName", areaName(b.factoryId.isEmpty() ? "" : workshop(b.factoryId).area)));
                }
                return ok(map("list", list));
            }
            case "tobacco/historyQuery":
                return history(q, uid);
            // 自控仪（设备）
            case "dev/autoControlCurve": {
                Ctl c = barnCtl(q.s("bakery"));
                return ok(map("bakePhase", "" + c.bakePhase, "curve", c.curve, "dryCurve", c.dryCurve, "humidCurve", c.humidCurve, "phaseTime", c.phaseTime));
            }
            case "dev/autoControlParamsUpdate": {
                Ctl c = ownBarn(q.s("bakery"), uid);
                int n = (int) number(q.s("bakePhase"));
                double dry = number(q.s("targetDryTemp")), wet = number(q.s("targetWetTemp")), hours = number(q.s("timeOfPhase"));
                check(n >= 1 && n <= c.phaseTime.size() && wet > 0 && wet <= dry && dry <= 80 && hours >= 0 && hours <= 200, "参数错误");
                Map<String, Object> refused = refusal(c);
                if (refused != null) {
                    return refused;
                }
                c.dryCurve.set(n / 2, plain(dry));
                c.humidCurve.set(n / 2, plain(wet));
                c.phaseTime.set(n - 1, plain(hours));
                return state("1", "设置成功");
            }
            case "dev/autoControlPhaseUpdate": {
                Ctl c = ownBarn(q.s("bakery"), uid);
                int n = (int) number(q.s("bakePhase"));
                check(n >= 1 && n <= c.phaseTime.size(), "参数错误");
                Map<String, Object> refused = refusal(c);
                if (refused != null) {
                    return refused;
                }
                c.bakePhase = n;
                c.readings.put("phaseTime", "0");
                return state("1", "运行成功");
            }
            case "dev/autoControlUpdate":
                return replace(q, uid);
            case "dev/biomassFurnace": {
                // 只有带生物质炉的自控仪有炉子数据；这个接口的提示字段叫 message
                Ctl c = ctls.get(q.s("serialNo"));
                if (c == null || c.furnace == null) {
                    return map("code", 400, "message", "该烤房没有生物质炉");
                }
                return map("code", 200, "message", "成功", "data", c.furnace);
            }
            case "dev/productList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, String> p : seed.products) {
                    if (q.s("type").equals(p.get("type"))) {
                        list.add(p);
                    }
                }
                Map<String, Object> answer = ok(null);
                answer.put("list", list);
                return answer;
            }
            // 烘烤任务
            case "tobacco/taskQuery": {
                barnCtl(q.s("bakery"));
                Task t = latest(q.s("bakery"));
                return ok(map("task", t == null ? "" : t.task, "step", t == null ? "-1" : "" + t.step));
            }
            case "tobacco/app/taskNew": {
                ownBarn(q.s("bakery"), uid);
                Task last = latest(q.s("bakery"));
                check(last == null || last.step == 4, "当前烤房有未完成的任务");
                Task t = new Task();
                t.task = "" + nextId++;
                t.bakery = q.s("bakery");
                t.year = q.s("year");
                tasks.add(t);
                return ok(map("task", t.task, "step", "0"));
            }
            case "tobacco/app/taskCheckNew": {
                Task t = task(q, uid, 0);
                return record(t, q, "check");
            }
            case "tobacco/taskFreshNew": {
                Task t = task(q, uid, 1);
                return record(t, q, "fresh");
            }
            case "tobacco/taskLoadNew": {
                Task t = task(q, uid, 2);
                return record(t, q, "load");
            }
            case "tobacco/taskDryNew": {
                Task t = task(q, uid, 3);
                return record(t, q, "dry");
            }
            case "tobacco/taskCheckQuery":
                return taskRecord(q, "check");
            case "tobacco/taskFreshQuery":
                return taskRecord(q, "fresh");
            case "tobacco/taskLoadQuery":
                return taskRecord(q, "load");
            default:
                return answer(404, "接口不存在", null);
        }
    }

    // ---------------------------------------------------------------- 账号

    private Map<String, Object> sendSms(String mobile, String purpose, boolean registered) {
        check(mobile.matches("1\\d{10}"), "手机号格式不正确");
        check((byMobile(mobile) != null) == registered, registered ? "该手机号未注册" : "该手机号已注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(purpose + " " + mobile, new Tok(code, now() + 5 * 60000));
        System.out.println("SMS " + mobile + " " + code);
        return state("1", "发送成功");
    }

    private void useSms(String purpose, String mobile, String code) {
        Tok t = smsCodes.get(purpose + " " + mobile);
        check(t != null && t.until > now(), "验证码已失效，请重新获取");
        check(t.value.equals(code), "验证码错误");
        smsCodes.remove(purpose + " " + mobile);
    }

    private Map<String, Object> login(Req q) {
        User u;
        if ("0".equals(q.s("type"))) {
            u = byMobile(q.s("mobile"));
            check(u != null, "该手机号未注册");
            useSms("login", u.mobile, q.s("code"));
        } else {
            check("1".equals(q.s("type")), "参数错误");
            u = byMobile(q.s("username"));
            check(u != null && u.password != null && u.password.equals(q.s("password")), "用户名或密码错误");
        }
        Map<String, Object> data = session(u.id);
        data.put("userId", u.id);
        return answer(200, "登录成功", data);
    }

    /** A new token pair; the refresh token lives twice as long as the token and is used once. */
    private Map<String, Object> session(String uid) {
        String token = UUID.randomUUID().toString().replace("-", ""), refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Tok(uid, now() + tokenMillis));
        refreshTokens.put(refresh, new Tok(uid, now() + 2 * tokenMillis));
        return map("token", token, "refreshToken", refresh);
    }

    private String userOf(String header) {
        Tok t = header == null ? null : tokens.get(header.replaceFirst("^Bearer ", "").trim());
        return t == null || t.until < now() || !users.containsKey(t.value) ? null : t.value;
    }

    private Map<String, Object> cancel(Req q, String uid) {
        User u = users.get(uid);
        check(u.password != null && u.password.equals(q.s("password")), "密码错误");
        users.remove(uid);
        for (Ctl c : ctls.values()) {
            if (c.barn != null && uid.equals(c.barn.userId)) {
                c.barn = null;
            }
        }
        groups.removeAll(groups(uid, "1"));
        groups.removeAll(groups(uid, "2"));
        for (Map<String, Tok> m : Arrays.asList(tokens, refreshTokens)) {
            m.values().removeIf(t -> t.value.equals(uid));
        }
        return state("1", "注销成功");
    }

    /** Every new user starts with the default groups 默认绑定组 and 默认关注组. */
    private void addUser(User u) {
        users.put(u.id, u);
        groups.add(new Group("" + nextId++, u.id, "1", "默认绑定组", "1", 50));
        groups.add(new Group("" + nextId++, u.id, "2", "默认关注组", "1", 50));
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- 分组、绑定

    private List<Group> groups(String uid, String type) {
        List<Group> list = new ArrayList<>();
        for (Group g : groups) {
            if (g.userId.equals(uid) && g.type.equals(type)) {
                list.add(g);
            }
        }
        return list;
    }

    /** The user's group of the type with that id, or the default one when groupId is null. */
    private Group group(String uid, String type, String groupId) {
        for (Group g : groups(uid, type)) {
            if (groupId == null ? "1".equals(g.isDefault) : g.groupId.equals(groupId)) {
                return g;
            }
        }
        return null;
    }

    private Group ownGroup(String uid, String groupId) {
        Group g = group(uid, "1", groupId);
        return g != null ? g : group(uid, "2", groupId);
    }

    private Group holder(String uid, String type, String serial) {
        for (Group g : groups(uid, type)) {
            if (g.serials.contains(serial)) {
                return g;
            }
        }
        return null;
    }

    private void uniqueName(String uid, String type, String name) {
        for (Group g : groups(uid, type)) {
            check(!g.groupName.equals(name), "组名称不能重复");
        }
    }

    private Map<String, Object> bind(Req q, String uid) {
        Ctl c = ctls.get(q.s("serialNo"));
        String bakery = q.s("bakeries");
        check(c != null, "自控仪编号不存在");
        check(c.barn == null, "该自控仪已被绑定");
        for (Ctl other : ctls.values()) {
            check(other.barn == null || !other.barn.idTBI.equals(bakery), "该烤房已绑定其他自控仪");
        }
        Workshop w = workshop(q.s("factoryId"));
        Group g = group(uid, "1", q.s("groupId"));
        check(g.serials.size() < g.capacity, "分组已满");
        Barn b = new Barn();
        b.idTBI = bakery;
        b.localRoomNo = q.s("localRoomNo");
        b.factoryId = w.id;
        b.factoryName = q.s("factoryName").isEmpty() ? w.name : q.s("factoryName");
        b.contactName = q.s("name");
        b.contactMobile = q.s("mobile");
        b.userId = uid;
        c.barn = b;
        g.serials.add(c.serialNo);
        return state("1", "绑定成功");
    }

    /** Moves the barn to a new controller; every group that held the old serial now holds the new one. */
    private Map<String, Object> replace(Req q, String uid) {
        Ctl old = ownBarn(q.s("bakery"), uid), c = ctls.get(q.s("newAutomatic"));
        check(c != null, "新自控仪编号不存在");
        check(c.barn == null, "新自控仪已被绑定");
        c.barn = old.barn;
        old.barn = null;
        for (Group g : groups) {
            int i = g.serials.indexOf(old.serialNo);
            if (i >= 0 && g.serials.contains(c.serialNo)) {
                g.serials.remove(i);
            } else if (i >= 0) {
                g.serials.set(i, c.serialNo);
            }
        }
        return state("1", "更换成功");
    }

    // ---------------------------------------------------------------- 区域

    private Workshop workshop(String id) {
        for (Workshop w : seed.workshops) {
            if (w.id.equals(id)) {
                return w;
            }
        }
        return null;
    }

    private Area area(String code) {
        for (Area a : seed.areas) {
            if (a.code.equals(code)) {
                return a;
            }
        }
        return null;
    }

    /** 1 province, 2 city, 3 county; 0 for an unknown code. */
    private int depth(String code) {
        int depth = 0;
        for (Area a = area(code); a != null; a = area(a.parent)) {
            depth++;
        }
        return depth;
    }

    private boolean within(String code, String ancestor) {
        for (Area a = area(code); a != null; a = area(a.parent)) {
            if (a.code.equals(ancestor)) {
                return true;
            }
        }
        return false;
    }

    /** The names from the province down, e.g. 湖南省长沙市长沙县. */
    private String areaName(String code) {
        String name = "";
        for (Area a = area(code); a != null; a = area(a.parent)) {
            name = a.name + name;
        }
        return name;
    }

    // ---------------------------------------------------------------- 自控仪

    /** The user's bound (type bind) or followed (type follow) controllers, limited to serialNo when it lists any. */
    private List<Ctl> mine(Req q, String uid) {
        String type = q.s("type");
        List<String> asked = q.list("serialNo");
        List<Ctl> list = new ArrayList<>();
        for (Group g : groups(uid, type.equals("bind") ? "1" : "2")) {
            for (String serial : g.serials) {
                if (asked.isEmpty() || asked.contains(serial)) {
                    list.add(ctls.get(serial));
                }
            }
        }
        return list;
    }

    private Map<String, Object> realtime(Ctl c) {
        Map<String, Object> row = new LinkedHashMap<String, Object>(c.readings);
        Barn b = c.barn != null ? c.barn : new Barn();
        boolean running = c.bakePhase > 0;
        row.putAll(map("serialNo", c.serialNo, "idTBI", b.idTBI, "localRoomNo", b.localRoomNo, "factoryName", b.factoryName,
                "contactName", b.contactName, "heatingType", c.heatingType, "curve", c.curve, "bakePhase", "" + c.bakePhase,
                "targetDryTemp", running ? c.dryCurve.get(c.bakePhase / 2) : "", "targetWetTemp", running ? c.humidCurve.get(c.bakePhase / 2) : "",
                "phaseTimeTotal", running ? c.phaseTime.get(c.bakePhase - 1) : "", "bakeRunning", c.offline ? "0" : "1",
                "lastUpdateTime", c.offline ? c.lastUpdateTime : new SimpleDateFormat(TIME).format(now())));
        return row;
    }

    private Ctl barnCtl(String bakery) {
        for (Ctl c : ctls.values()) {
            if (c.barn != null && c.barn.idTBI.equals(bakery)) {
                return c;
            }
        }
        throw new Refuse(400, "烤房不存在");
    }

    private Ctl ownBarn(String bakery, String uid) {
        Ctl c = barnCtl(bakery);
        check(uid.equals(c.barn.userId), "您没有该烤房的操作权限");
        return c;
    }

    /** How a controller refuses a command: offline it doesn't answer, busy someone works it at its panel. */
    private static Map<String, Object> refusal(Ctl c) {
        return c.offline ? state("0", "请求超时，设备无应答") : c.busy ? state("2", "有人操作中，请稍后再试") : null;
    }

    /**
     * The controllers record a reading every 5 minutes from bakeStart until now (an offline one
     * until its lastUpdateTime), following their curve over and over; each bucket of the asked
     * scale answers its last reading, timed at the bucket's start.
     */
    private Map<String, Object> history(Req q, String uid) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat(TIME);
        long from = time(f, q.s("from")), to = time(f, q.s("to"));
        check(from <= to, "开始时间不能大于结束时间");
        int scale = SCALES.indexOf(q.s("scale"));
        long step = SCALE_MINUTES[scale] * 60000L, five = 5 * 60000L;
        List<String> serials = q.list("serialNo");
        if (serials.isEmpty()) {
            for (Group g : groups) {
                if (g.userId.equals(uid)) {
                    serials.addAll(g.serials);
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String serial : new LinkedHashSet<>(serials)) {
            Ctl c = ctls.get(serial);
            long start = f.parse(c.bakeStart).getTime(), end = Math.min(to, c.offline ? f.parse(c.lastUpdateTime).getTime() : now());
            for (long b = from / step * step; b <= end; b += step) {
                long last = Math.min(b + step - 1, end) / five * five;
                if (last < Math.max(b, Math.max(from, start))) {
                    continue;
                }
                double[] r = reading(c, last - start);
                list.add(map("serialNo", serial, "time", f.format(b), "dryTemp", plain(r[0]), "wetTemp", plain(r[1])));
            }
        }
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return ((String) a.get("time")).compareTo((String) b.get("time"));
            }
        });
        return ok(map("list", list));
    }

    /** {dry, wet} at ms after bakeStart: held on odd stages, rising on even ones. */
    private static double[] reading(Ctl c, long ms) {
        double total = 0;
        for (String t : c.phaseTime) {
            total += Double.parseDouble(t);
        }
        double h = total > 0 ? ms / 3600000.0 % total : 0;
        int n = 1;
        for (; n < c.phaseTime.size() && h >= Double.parseDouble(c.phaseTime.get(n - 1)); n++) {
            h -= Double.parseDouble(c.phaseTime.get(n - 1));
        }
        int p = Math.min(n / 2, c.dryCurve.size() - 1);
        double share = n % 2 == 1 || p == 0 ? 1 : Math.min(1, h / Math.max(Double.parseDouble(c.phaseTime.get(n - 1)), 0.01));
        return new double[]{between(c.dryCurve, p, share), between(c.humidCurve, p, share)};
    }

    private static double between(List<String> curve, int p, double share) {
        double a = Double.parseDouble(curve.get(Math.max(p - 1, 0))), b = Double.parseDouble(curve.get(p));
        return a + share * (b - a);
    }

    // ---------------------------------------------------------------- 任务

    private Task latest(String bakery) {
        Task found = null;
        for (Task t : tasks) {
            if (t.bakery.equals(bakery)) {
                found = t;
            }
        }
        return found;
    }

    private Task find(String task) {
        for (Task t : tasks) {
            if (t.task.equals(task)) {
                return t;
            }
        }
        throw new Refuse(400, "任务不存在");
    }

    /** The task whose record may be written now: the user's barn, and the task at the record's step. */
    private Task task(Req q, String uid, int step) {
        Task t = find(q.s("task"));
        ownBarn(t.bakery, uid);
        check(t.step == step, "当前任务阶段不能提交该记录");
        return t;
    }

    /** Keeps the uploaded files under upload/task/<task>/ and moves the task to its next step. */
    private Map<String, Object> record(Task t, Req q, String kind) {
        Map<String, String> rec = q.all();
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < q.fileNames.size(); i++) {
            String name = q.fileNames.get(i);
            String url = "upload/task/" + t.task + "/" + kind + (i + 1) + (name.matches(".*\\.\\w{1,5}") ? name.substring(name.lastIndexOf('.')) : ".jpg");
            files.put(url, q.fileData.get(i));
            urls.add(url);
        }
        rec.put("picUrls", String.join(",", urls));
        t.records.put(kind, rec);
        t.step++;
        return ok(map("step", "" + t.step));
    }

    private Map<String, Object> taskRecord(Req q, String kind) {
        Task t = find(q.s("task"));
        List<Object> list = new ArrayList<>();
        if (t.records.containsKey(kind)) {
            list.add(t.records.get(kind));
        }
        return ok(map("list", list));
    }

    // ---------------------------------------------------------------- 工具

    private static long now() {
        return System.currentTimeMillis();
    }

    private static long time(SimpleDateFormat f, String s) {
        try {
            return f.parse(s).getTime();
        } catch (ParseException e) {
            throw new Refuse(400, "参数错误");
        }
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Refuse(400, "参数错误");
        }
    }

    /** 40 for 40.0, 38.5 for 38.5 (one decimal). */
    private static String plain(double d) {
        double r = Math.round(d * 10) / 10.0;
        return r == Math.rint(r) ? "" + (long) r : "" + r;
    }

    private static void check(boolean ok, String msg) {
        if (!ok) {
            throw new Refuse(400, msg);
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> m = map("code", code, "msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return answer(200, "成功", data);
    }

    private static Map<String, Object> state(String state, String msg) {
        return answer(200, msg, map("state", state));
    }

    /** A refused request: code 400 with the reason in msg. */
    static class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The request's parameters: URL query, then the JSON body or the multipart text fields; file parts apart. */
    static class Req {
        final JsonObject p = new JsonObject();
        final List<String> fileNames = new ArrayList<>();
        final List<byte[]> fileData = new ArrayList<>();

        Req(HttpExchange ex) throws IOException {
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        p.addProperty(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                    }
                }
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(new String(buffer.toByteArray(), StandardCharsets.ISO_8859_1), type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (buffer.size() > 0) {
                try {
                    JsonElement body = JsonParser.parseString(buffer.toString("UTF-8"));
                    if (body.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                            p.add(e.getKey(), e.getValue());
                        }
                    }
                } catch (RuntimeException e) {
                    throw new Refuse(400, "参数错误");
                }
            }
        }

        /** Parts are split on "--boundary"; the raw text is ISO-8859-1, so each byte stays one char. */
        private void multipart(String raw, String boundary) {
            for (String part : raw.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split), content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    fileNames.add(head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
                    fileData.add(bytes);
                } else {
                    p.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        String s(String key) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        List<String> list(String key) {
            List<String> list = new ArrayList<>();
            JsonElement e = p.get(key);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    list.add(item.getAsString());
                }
            } else if (!s(key).isEmpty()) {
                list.add(s(key));
            }
            return list;
        }

        Map<String, String> all() {
            Map<String, String> m = new LinkedHashMap<>();
            for (String key : p.keySet()) {
                m.put(key, s(key));
            }
            return m;
        }
    }

    // ---------------------------------------------------------------- 数据（种子文件与内存状态）

    static class Seed {
        List<User> users;
        List<Area> areas;
        List<Workshop> workshops;
        Map<String, String> readings, version;
        List<String> dryCurve, humidCurve, phaseTime;
        List<Ctl> controllers;
        List<Map<String, String>> products, news;
    }

    static class User {
        String id, mobile, name, password;
        List<String> follow;
    }

    static class Area {
        String code, name, parent = "";
    }

    static class Workshop {
        String id, name, area;
    }

    /** A controller (device) with its readings, curve and stage; barn is null while nobody binds it. */
    static class Ctl {
        String serialNo, heatingType = "1", curve = "0", bakeStart, lastUpdateTime = "";
        boolean offline, busy;
        int bakePhase = 1;
        Map<String, String> readings, furnace;
        List<String> dryCurve, humidCurve, phaseTime;
        Barn barn;
    }

    static class Barn {
        String idTBI = "", localRoomNo = "", factoryId = "", factoryName = "", contactName = "", contactMobile = "", roomType = "2", userId = "";
    }

    static class Group {
        String groupId, userId, type, groupName, isDefault;
        int capacity;
        final List<String> serials = new ArrayList<>();

        Group(String groupId, String userId, String type, String groupName, String isDefault, int capacity) {
            this.groupId = groupId;
            this.userId = userId;
            this.type = type;
            this.groupName = groupName;
            this.isDefault = isDefault;
            this.capacity = capacity;
        }
    }

    /** A curing task of a barn: step 0 created, 1 barn checked, 2 fresh leaves, 3 loaded, 4 dried (finished). */
    static class Task {
        String task, bakery, year;
        int step;
        final Map<String, Map<String, String>> records = new HashMap<>();
    }

    static class Tok {
        final String value;
        final long until;

        Tok(String value, long until) {
            this.value = value;
            this.until = until;
        }
    }
}
