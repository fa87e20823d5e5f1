// Stand-in for the tea shop's backend and the phone-location service: a small working replacement for tests and the start command.
package com.belvoro.tea.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One server per class loader: StubServer.start() returns it and points http.proxyHost/http.proxyPort at it,
 * so every http:// request of the app (okhttp, HttpURLConnection) lands here. Robolectric loads all test classes
 * of a run in one sandbox loader, so tests reach the same instance by calling StubServer.start() again.
 * Seed and static files are read from stubs/data (relative to the working directory, the project root).
 */
public class StubServer {
    private static final long DAY = 86400000L;
    private static StubServer instance;

    public static class User {
        public int id, unread;
        public String phone, password, nickname, headUrl = "img/head.png", province, city;
        public double money;
        public final List<JSONObject> tickets = new ArrayList<>(), messages = new ArrayList<>(), recharges = new ArrayList<>();
    }

    public final int port;
    public String versionCode = "1.0";
    private final Path data = Paths.get("stubs/data"), uploads;
    private final JSONObject seed;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final List<User> byId = new ArrayList<>();
    private final Set<String> usedCards = new HashSet<>();
    private int nextCid = 1, nextUpload = 1;

    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + instance.port);
        return instance;
    }

    private StubServer() throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(data.resolve("seed.json")), StandardCharsets.UTF_8));
        uploads = Files.createTempDirectory("tea-stub");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "tea-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        port = server.getAddress().getPort();
    }

    public synchronized String smsCode(String phone, String type) {
        return codes.get(phone + "/" + type);
    }

    public synchronized User user(String phone) {
        return users.get(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Object r;
            if (path.equals("/tea/api/upload/upload")) {
                r = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
            } else if (path.equals("/dianhua_api/open/location")) {
                r = location(params(ex.getRequestURI().getRawQuery()).get("tel"));
            } else if (path.startsWith("/tea/")) {
                Map<String, String> p = params(ex.getRequestURI().getRawQuery());
                p.putAll(params(new String(body, StandardCharsets.UTF_8)));
                synchronized (this) {
                    r = api(path.substring(5), p);
                }
                if (r == null) {
                    file(ex, path.substring(5));
                    return;
                }
            } else {
                r = null;
            }
            if (r == null) {
                send(ex, 404, "text/plain", "not found".getBytes());
            } else {
                send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(r).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static Map<String, String> params(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static int num(String s, int d) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return d;
        }
    }

    private static JSONObject ok(String msg, Object data) {
        return new JSONObject().fluentPut("code", 0).fluentPut("msg", msg).fluentPut("data", data);
    }

    private static JSONObject fail(String msg) {
        return new JSONObject().fluentPut("code", 1).fluentPut("msg", msg);
    }

    private static JSONObject list(List<?> l) {
        return new JSONObject().fluentPut("data", l);
    }

    private static List<?> page(List<?> l, Map<String, String> p) {
        int rows = num(p.get("rows"), 10), from = (num(p.get("page"), 1) - 1) * rows;
        return l.subList(Math.min(Math.max(from, 0), l.size()), Math.min(Math.max(from + rows, 0), l.size()));
    }

    private static JSONObject pick(JSONObject o, String... keys) {
        JSONObject r = new JSONObject(true);
        for (String k : keys) r.put(k, o.get(k));
        return r;
    }

    private static String money(double m) {
        return String.format("%.2f", m);
    }

    private static void message(User u, String title, String content) {
        u.messages.add(0, new JSONObject(true).fluentPut("title", title).fluentPut("content", content).fluentPut("time", System.currentTimeMillis()));
        u.unread++;
    }

    private JSONObject goods(String id) {
        for (Object g : seed.getJSONArray("goods")) if (((JSONObject) g).getString("goodsId").equals(id)) return (JSONObject) g;
        return null;
    }

    private List<JSONObject> goodsItems(String typeId) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : seed.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            if (typeId == null || g.getString("typeId").equals(typeId))
                l.add(pick(g, "goodsId", "title", "imageUrl", "tPrice", "buyMoney", "discount", "saleNum", "ticketUrl"));
        }
        return l;
    }

    private Object api(String path, Map<String, String> p) {
        String phone = p.get("telPhone"), type = p.get("type");
        User u = users.get(phone);
        if (!path.startsWith("login/")) {
            int id = num(p.get("userId"), 0);
            u = id > 0 && id <= byId.size() ? byId.get(id - 1) : null;
            if (u == null && (path.startsWith("myCenter/") || path.matches("homeCenter/(buyDiscount|sureSuccess|phoneAddress)")))
                return fail("用户不存在");
        }
        switch (path) {
            case "login/getCode": {
                if ("1".equals(type) && u != null) return fail("该手机号已注册");
                if ("2".equals(type) && u == null) return fail("该手机号未注册");
                String code = String.format("%06d", new Random().nextInt(1000000));
                codes.put(phone + "/" + type, code);
                System.out.println("SMS to " + phone + ": " + code);
                return ok("验证码已发送", null);
            }
            case "login/register": {
                if (u != null) return fail("该手机号已注册");
                if (!Objects.equals(p.get("code"), codes.get(phone + "/1"))) return fail("验证码错误");
                u = new User();
                u.id = byId.size() + 1;
                u.phone = u.nickname = phone;
                u.password = p.get("passWord");
                users.put(phone, u);
                byId.add(u);
                message(u, "欢迎", "欢迎注册茶叶优惠券，充值后即可兑换商品折扣优惠！");
                return ok("注册成功", null);
            }
            case "login/forgetPwd":
                if (u == null) return fail("该手机号未注册");
                if (!Objects.equals(p.get("code"), codes.get(phone + "/2"))) return fail("验证码错误");
                u.password = p.get("passWord");
                return ok("密码重置成功", null);
            case "login/login":
                if (u == null) return fail("用户不存在");
                if (!Objects.equals(u.password, p.get("passWord"))) return fail("密码错误");
                return ok("登录成功", new JSONObject().fluentPut("userId", u.id));
            case "login/getUserAgreement":
                return "1".equals(type) ? ok("获取成功", seed.getString("agreement"))
                        : "2".equals(type) ? ok("获取成功", seed.getString("aboutUs")) : fail("类型错误");
            case "homeCenter/home": {
                List<JSONObject> you = new ArrayList<>();
                long now = System.currentTimeMillis();
                if (u != null) for (JSONObject t : u.tickets) {
                    long end = t.getLongValue("endTime");
                    if (!t.getBooleanValue("taken") && end > now && end - now < 3 * DAY)
                        you.add(new JSONObject().fluentPut("timeOutMoney", goods(t.getString("goodsId")).get("discount")));
                }
                return ok("获取成功", new JSONObject(true).fluentPut("hasTimeOut", you.isEmpty() ? 1 : 0).fluentPut("you", you)
                        .fluentPut("changeTime", seed.getString("changeTime")).fluentPut("banner", seed.get("banners"))
                        .fluentPut("typeList", seed.get("types")).fluentPut("goodsList", page(goodsItems(null), p)));
            }
            case "homeCenter/getAllType":
                return ok("获取成功", list(seed.getJSONArray("types")));
            case "homeCenter/goodsList":
                return ok("获取成功", list(page(goodsItems(String.valueOf(p.get("typeId"))), p)));
            case "homeCenter/goodsDetail": {
                JSONObject g = goods(p.get("goodsId"));
                return g == null ? fail("商品不存在") : ok("获取成功", pick(g, "goodsId", "title", "focusImage", "tPrice", "buyMoney", "discount", "saleNum", "detail", "ticketUrl"));
            }
            case "homeCenter/buyDiscount": {
                JSONObject g = goods(p.get("goodsId"));
                if (g == null) return fail("商品不存在");
                double price = g.getDoubleValue("buyMoney");
                if (u.money < price) return fail("余额不足");
                u.money -= price;
                g.put("saleNum", g.getIntValue("saleNum") + 1);
                long now = System.currentTimeMillis();
                int cid = nextCid++;
                u.tickets.add(0, new JSONObject().fluentPut("cid", cid).fluentPut("userId", u.id).fluentPut("goodsId", g.getString("goodsId"))
                        .fluentPut("startTime", now).fluentPut("endTime", now + g.getIntValue("days") * DAY).fluentPut("taken", false));
                message(u, "购买成功", "您已花费" + money(price) + "元兑换「" + g.getString("title") + "」" + money(g.getDoubleValue("discount")) + "元优惠券");
                return ok("购买成功", new JSONObject().fluentPut("cid", cid));
            }
            case "homeCenter/sureSuccess":
                for (JSONObject t : u.tickets)
                    if (t.getString("cid").equals(p.get("cid"))) {
                        t.put("taken", true);
                        return ok("确认成功", null);
                    }
                return fail("优惠券不存在");
            case "homeCenter/phoneAddress":
                u.province = p.get("province");
                u.city = p.get("city");
                return ok("保存成功", null);
            case "myCenter/getMineCenter":
                return ok("获取成功", new JSONObject(true).fluentPut("headUrl", u.headUrl).fluentPut("nickname", u.nickname).fluentPut("phone", u.phone)
                        .fluentPut("money", u.money).fluentPut("ticketNum", u.tickets.size()).fluentPut("hasMsg", u.unread > 0 ? 0 : 1)
                        .fluentPut("serverPhone", seed.getString("serverPhone")).fluentPut("qrCodeImage", seed.getString("qrCodeImage"))
                        .fluentPut("versionCode", versionCode).fluentPut("updateUrl", "apk/tea.apk"));
            case "myCenter/getPersonInfo":
                return ok("获取成功", new JSONObject(true).fluentPut("headUrl", u.headUrl).fluentPut("nickname", u.nickname).fluentPut("phone", u.phone));
            case "myCenter/editPersonInfo":
                u.headUrl = p.get("headUrl");
                u.nickname = p.get("nickname");
                return ok("保存成功", null);
            case "myCenter/modifyLoginPwd":
                if (!Objects.equals(u.password, p.get("oldPwd"))) return fail("原密码错误");
                u.password = p.get("newPwd");
                return ok("修改成功", null);
            case "myCenter/recharge": {
                String code = p.get("code");
                for (Object o : seed.getJSONArray("cards")) {
                    JSONObject c = (JSONObject) o;
                    if (!c.getString("code").equals(code) || !c.getString("password").equals(p.get("password"))) continue;
                    if (!usedCards.add(code)) return fail("该充值卡已使用");
                    double m = c.getDoubleValue("money");
                    u.money += m;
                    u.recharges.add(0, new JSONObject(true).fluentPut("code", code).fluentPut("money", m).fluentPut("time", System.currentTimeMillis()));
                    message(u, "充值成功", "您已成功充值" + money(m) + "元，当前余额" + money(u.money) + "元");
                    return ok("充值成功", null);
                }
                return fail("卡号或密码错误");
            }
            case "myCenter/rechargeHistory":
                return ok("获取成功", list(page(u.recharges, p)));
            case "myCenter/myTicketList": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject t : u.tickets) {
                    JSONObject g = goods(t.getString("goodsId"));
                    double old = g.getDoubleValue("tPrice"), off = g.getDoubleValue("discount");
                    l.add(new JSONObject(true).fluentPut("ticketId", t.get("cid")).fluentPut("NAME", g.get("title")).fluentPut("image", g.get("imageUrl"))
                            .fluentPut("startTime", t.get("startTime")).fluentPut("endTime", t.get("endTime")).fluentPut("ticketMoney", off)
                            .fluentPut("oldMoney", old).fluentPut("curMoney", old - off).fluentPut("ticketUrl", g.get("ticketUrl")));
                }
                return ok("获取成功", list(page(l, p)));
            }
            case "myCenter/getMsgList":
                u.unread = 0;
                return ok("获取成功", list(page(u.messages, p)));
        }
        return null;
    }

    private synchronized Object upload(String contentType, byte[] body) throws IOException {
        String b = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : b.split("--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
            Matcher m = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(part.substring(0, h));
            String name = "upload/" + nextUpload++ + (m.find() && m.group(1) != null ? m.group(1) : ".png");
            Files.write(uploads.resolve(name.substring(7)), part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            return new JSONObject(true).fluentPut("resultCode", 0).fluentPut("data", new JSONObject().fluentPut("filename", name));
        }
        return new JSONObject().fluentPut("resultCode", 1);
    }

    private Object location(String tel) {
        JSONArray a = tel == null || tel.length() < 3 ? null : seed.getJSONObject("prefixes").getJSONArray(tel.substring(0, 3));
        JSONObject resp = new JSONObject();
        if (a != null) resp.put(tel, new JSONObject().fluentPut("detail", new JSONObject().fluentPut("province", a.get(0))
                .fluentPut("area", Collections.singletonList(new JSONObject().fluentPut("city", a.get(1))))));
        return new JSONObject(true).fluentPut("response", resp).fluentPut("responseHeader", new JSONObject().fluentPut("status", a == null ? 404 : 200));
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String ext = path.substring(path.lastIndexOf('.') + 1), type = ext.equals("png") ? "image/png" : ext.equals("jpg") ? "image/jpeg"
                : ext.equals("apk") ? "application/vnd.android.package-archive" : ext.equals("html") ? "text/html;charset=utf-8" : "application/octet-stream";
        if (path.matches("ticket/\\d+\\.html")) {
            JSONObject g;
            synchronized (this) {
                g = goods(path.substring(7, path.length() - 5));
            }
            if (g != null) {
                String t = g.getString("title");
                send(ex, 200, type, ("<html><head><title>优惠券 " + t + "</title></head><body><h1>" + t + "</h1><p>凭此券立减"
                        + money(g.getDoubleValue("discount")) + "元</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        Path f = path.startsWith("upload/") ? uploads.resolve(path.substring(7)) : data.resolve("static").resolve(path);
        if (path.contains("..") || !Files.isRegularFile(f)) send(ex, 404, "text/plain", "not found".getBytes());
        else send(ex, 200, type, Files.readAllBytes(f));
    }
}
