// Stand-in for the driver service's HTTP API (http://app.driver-service.example/api/<endpoint>) and for the two
// WeChat sign-in endpoints (/sns/oauth2/access_token, /sns/userinfo): a small server on this machine, state in
// memory, answers computed from the arguments and that state. Seed data (pending passenger orders, about text,
// fare tariff, day and night hours) comes from stubs/server/seed.json, read relative to the working directory.
// Start: java -cp <classes>:<gson.jar> stubserver.DriverServer <port>
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class DriverServer {

    private static final String SEED_FILE = "stubs/server/seed.json";
    private static final int WITHDRAWAL_PAGE_SIZE = 10;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final HttpServer server;
    private final JsonObject seed;

    private final Map<Integer, JsonObject> drivers = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> withdrawals = new ArrayList<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, String> wechatTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private int nextDriverId = 1;
    private int nextMessageId = 1;
    private int nextFileId = 1;

    private DriverServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(SEED_FILE), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement element : seed.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject().deepCopy();
            order.addProperty("state", "0");
            order.addProperty("driver_id", 0);
            order.add("track", new JsonArray());
            orders.add(order);
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
    }

    public static DriverServer start(int port) throws IOException {
        DriverServer driverServer = new DriverServer(port);
        driverServer.server.start();
        return driverServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A field of a driver's record as the server holds it ("" when unset, null for no such driver), for tests. */
    public synchronized String driverValue(int id, String name) {
        JsonObject driver = drivers.get(id);
        return driver == null ? null : text(driver, name);
    }

    public static void main(String[] args) throws IOException {
        DriverServer driverServer = start(Integer.parseInt(args[0]));
        System.out.println("Driver service stand-in at http://localhost:" + driverServer.port() + "/api/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                String name = path.substring(7);
                send(exchange, 200, fileTypes.get(name), files.get(name));
                return;
            }
            Map<String, String> params = params(exchange);
            JsonObject answer;
            if (path.equals("/sns/oauth2/access_token")) {
                answer = wechatAccessToken(params);
            } else if (path.equals("/sns/userinfo")) {
                answer = wechatUserInfo(params);
            } else if (path.startsWith("/api/")) {
                answer = api(path.substring(5), params, exchange.getRequestHeaders().getFirst("Host"));
            } else {
                answer = null;
            }
            if (answer == null) {
                sendJson(exchange, 404, fail("没有这个接口", null));
            } else {
                sendJson(exchange, 200, answer);
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 500, fail(e.toString(), null));
        } finally {
            exchange.close();
        }
    }

    private JsonObject api(String endpoint, Map<String, String> p, String host) {
        String driverId = p.containsKey("driver_id") ? p.get("driver_id") : p.containsKey("drivers_id") ? p.get("drivers_id") : p.get("id");
        JsonObject driver = driver(driverId);
        if (driverId != null && driver == null) {
            return fail("司机不存在", null);
        }
        if ((endpoint.equals("driverregister") || endpoint.equals("driverforgetpassword") || endpoint.equals("bindingtel"))
                && (p.get("code") == null || !p.get("code").equals(smsCodes.get(p.get("phone"))))) {
            return fail("验证码不正确", null);
        }
        switch (endpoint) {
            case "sendsmsinfo": {
                int low = (int) Math.pow(10, 3 + random.nextInt(3));
                String code = String.valueOf(low + random.nextInt(9 * low));
                smsCodes.put(p.get("tel"), code);
                return ok("验证码已发送", code);
            }
            case "driverregister": {
                if (driverBy("phone", p.get("phone")) != null) {
                    return fail("该手机号已注册", null);
                }
                driver = newDriver(p.get("phone"), "", "");
                driver.addProperty("password", p.get("password"));
                return ok("注册成功", null);
            }
            case "driverlogin":
                driver = driverBy("phone", p.get("phone"));
                if (driver == null) {
                    return fail("该手机号未注册", null);
                }
                if (text(driver, "password").isEmpty() || !text(driver, "password").equals(p.get("password"))) {
                    return fail("密码错误", null);
                }
                return ok("登录成功", loginData(driver));
            case "vxdriverlogin": {
                JsonObject user = JsonParser.parseString(p.get("data")).getAsJsonObject();
                String openid = text(user, "openid");
                if (openid.isEmpty()) {
                    return fail("微信信息无效", null);
                }
                driver = driverBy("openid", openid);
                if (driver == null) {
                    driver = newDriver("", text(user, "nickname"), text(user, "headimgurl"));
                    driver.addProperty("openid", openid);
                }
                return ok("登录成功", loginData(driver));
            }
            case "driverforgetpassword":
                driver = driverBy("phone", p.get("phone"));
                if (driver == null) {
                    return fail("该手机号未注册", null);
                }
                driver.addProperty("password", p.get("password"));
                return ok("密码已修改", null);
            case "bindingtel": {
                JsonObject owner = driverBy("phone", p.get("phone"));
                if (owner != null && owner != driver) {
                    return fail("该手机号已被绑定", null);
                }
                driver.addProperty("phone", p.get("phone"));
                return ok("绑定成功", null);
            }
            case "cancellationdriver":
                drivers.remove(driver.get("id").getAsInt());
                return ok("账号已注销", null);
            case "fileuploads":
                if (p.get("file") == null) {
                    return fail("没有收到文件", null);
                }
                return ok("上传成功", "http://" + host + "/files/" + p.get("file"));
            case "driverauthentication": {
                driver.add("documents", gson.toJsonTree(p));
                driver.addProperty("name", p.get("driver_uname"));
                driver.addProperty("is_authentication", 1);
                message(driver, "认证通知", "您的司机认证资料已提交,认证已通过。");
                return ok("认证资料提交成功", null);
            }
            case "driverstateedit": {
                if (driver.get("is_authentication").getAsInt() != 1) {
                    return fail("请先完成司机认证", object("state", "0"));
                }
                driver.addProperty("state", Integer.parseInt(p.get("state")));
                driver.addProperty("address_type", p.get("address_type"));
                return ok("状态已修改", object("state", p.get("state")));
            }
            case "editdriveraddress":
                driver.addProperty("address", p.get("Address"));
                return ok("位置已更新", null);
            case "drivinposition": {
                JsonObject order = orderByMark(p.get("travel_mark"));
                if (order == null) {
                    return fail("订单不存在", null);
                }
                order.getAsJsonArray("track").add(p.get("driver_location"));
                return ok("位置已记录", null);
            }
            case "findtravelinfo": {
                JsonObject order = orderByMark(p.get("travel_mark"));
                if (order == null) {
                    return fail("订单不存在", null);
                }
                if (!"0".equals(text(order, "state"))) {
                    return ok("订单已被抢", null);
                }
                return ok("获取成功", pick(order, "travel_mark", "passenfers_id", "driver_id", "name", "phone", "avatar",
                        "created_at", "start_site", "end_site", "place_departure", "destination", "price"));
            }
            case "grabtravelorder": {
                JsonObject order = null;
                for (JsonObject each : orders) {
                    if (each.get("passenfers_id").getAsString().equals(p.get("passenfer_id")) && "0".equals(text(each, "state"))) {
                        order = each;
                    }
                }
                if (order == null) {
                    return ok("订单已被其他司机抢走", null);
                }
                order.addProperty("state", "2");
                order.addProperty("driver_id", driver.get("id").getAsInt());
                driver.addProperty("current_order", text(order, "travel_mark"));
                JsonObject data = pick(order, "travel_mark", "phone", "price", "avatar");
                data.addProperty("km", String.format("%.1f", distanceKm(text(order, "place_departure"), text(order, "destination"))));
                return ok("抢单成功", data);
            }
            case "passenfersgocar": {
                JsonObject order = orderByMark(text(driver, "current_order"));
                if (order == null) {
                    return fail("没有进行中的订单", null);
                }
                if ("3".equals(p.get("state"))) {
                    order.addProperty("state", "3");
                    order.addProperty("get_to_time", now());
                    return ok("乘客已上车", pick(order, "get_to_time"));
                }
                if ("1".equals(p.get("state"))) {
                    order.addProperty("state", "1");
                    order.addProperty("causes_cancellation", p.get("causes_cancellation"));
                    driver.remove("current_order");
                    return ok("行程已取消", null);
                }
                return fail("订单状态不正确", null);
            }
            case "arrivedestination": {
                JsonObject order = orderByMark(text(driver, "current_order"));
                if (order == null) {
                    return fail("没有进行中的订单", null);
                }
                String boarded = p.get("get_to_time") == null || p.get("get_to_time").isEmpty() ? text(order, "get_to_time") : p.get("get_to_time");
                long minutes = minutesSince(boarded);
                double km = Double.parseDouble(p.get("km")) / 1000;
                JsonObject fare = fare(km, minutes, p.get("schedule"));
                for (Map.Entry<String, JsonElement> entry : fare.entrySet()) {
                    order.add(entry.getKey(), entry.getValue());
                }
                order.addProperty("km", String.format("%.2f", km));
                order.addProperty("real_time", p.get("real_time"));
                order.addProperty("ended_at", now());
                order.addProperty("trans_no", text(order, "travel_mark"));
                order.addProperty("pay_state", "2");
                order.addProperty("state", "4");
                driver.remove("current_order");
                driver.addProperty("balance", money(new BigDecimal(text(driver, "balance")).add(new BigDecimal(text(fare, "countPrice")))));
                message(driver, "行程结束", "订单" + text(order, "travel_mark") + "已结束,收入" + text(fare, "countPrice") + "元已存入钱包。");
                JsonObject data = pick(order, "countPrice", "mileagePrice", "costDistance", "km");
                data.addProperty("get_to_time", minutes + "分钟");
                return ok("行程已结束", data);
            }
            case "exerciseprice": {
                double km = Double.parseDouble(p.get("km")) / 1000;
                long minutes = Long.parseLong(p.get("predict_time"));
                JsonObject data = fare(km, minutes, p.get("schedule"));
                data.addProperty("predict_time", p.get("predict_time"));
                data.addProperty("discountPrice", "0.00"); // this server keeps no coupons, so no discount_id lowers it
                return ok("预估成功", data);
            }
            case "daytime":
                return ok("获取成功", hourClass());
            case "driverstripinfo": {
                JsonArray trips = new JsonArray();
                for (JsonObject order : orders) {
                    if ("4".equals(text(order, "state")) && order.get("driver_id").getAsInt() == driver.get("id").getAsInt()) {
                        trips.add(pick(order, "travel_mark", "avatar", "name", "phone", "countPrice", "trans_no", "created_at",
                                "start_site", "end_site", "place_departure", "destination", "pay_state"));
                    }
                }
                return ok("获取成功", trips);
            }
            case "driverwalletinfo":
                return ok("获取成功", text(driver, "balance"));
            case "driveraliwithdrawal": {
                BigDecimal amount;
                try {
                    amount = new BigDecimal(p.get("amount"));
                } catch (RuntimeException e) {
                    return fail("提现金额不正确", null);
                }
                BigDecimal balance = new BigDecimal(text(driver, "balance"));
                if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
                    return fail("余额不足", null);
                }
                driver.addProperty("balance", money(balance.subtract(amount)));
                withdrawals.add(0, object("drivers_id", driverId, "type", "1", "driver_name", p.get("driver_name"),
                        "number", p.get("number"), "draws_price", money(amount), "draws_status", "1", "created_at", now()));
                message(driver, "提现通知", "您申请提现" + money(amount) + "元到支付宝账号" + p.get("number") + ",正在处理。");
                return ok("提现申请已提交", null);
            }
            case "driveraliwithdrawallist": {
                int page = p.get("page") == null ? 1 : Integer.parseInt(p.get("page"));
                JsonArray list = new JsonArray();
                int index = 0;
                for (JsonObject withdrawal : withdrawals) {
                    if (text(withdrawal, "drivers_id").equals(driverId)) {
                        if (index >= (page - 1) * WITHDRAWAL_PAGE_SIZE && index < page * WITHDRAWAL_PAGE_SIZE) {
                            list.add(pick(withdrawal, "type", "created_at", "draws_status", "draws_price"));
                        }
                        index++;
                    }
                }
                return ok("获取成功", object("current_page", page, "data", list));
            }
            case "drivermessagelist": {
                JsonArray list = new JsonArray();
                for (JsonObject message : messages) {
                    if (text(message, "drivers_id").equals(driverId)) {
                        list.add(message);
                    }
                }
                return ok("获取成功", object("data", list));
            }
            case "deldriversinfo":
            case "driversmessagesstateview": {
                JsonObject found = null;
                for (JsonObject message : messages) {
                    if (text(message, "drivers_id").equals(driverId) && text(message, "id").equals(p.get("message_id"))) {
                        found = message;
                    }
                }
                if (found == null) {
                    return fail("消息不存在", null);
                }
                if (endpoint.equals("deldriversinfo")) {
                    messages.remove(found);
                    return ok("删除成功", null);
                }
                found.addProperty("state", "1");
                return ok("已读", null);
            }
            case "driveraddevaluates":
                feedbacks.add(object("driver_id", driverId, "comment", p.get("comment"), "img", p.get("img"),
                        "feedback_name", p.get("feedback_name"), "feedback_tel", p.get("feedback_tel"), "created_at", now()));
                return ok("感谢您的反馈", null);
            case "aboutinfo":
                return ok("获取成功", seed.get("about"));
            case "myinviterlist": {
                JsonArray list = new JsonArray();
                for (JsonElement element : seed.getAsJsonArray("invitations")) {
                    JsonObject invitation = element.getAsJsonObject();
                    if (!text(driver, "phone").isEmpty() && text(driver, "phone").equals(text(invitation, "inviter_phone"))) {
                        list.add(pick(invitation, "avatar", "name", "phone", "created_at"));
                    }
                }
                return ok("获取成功", object("data", list));
            }
            default:
                return null;
        }
    }

    // WeChat's own shape: flat, errcode/errmsg on refusal. The openid follows from the code, so one code is one user.
    private JsonObject wechatAccessToken(Map<String, String> p) {
        String code = p.get("code");
        if (code == null || code.isEmpty()) {
            return object("errcode", 40029, "errmsg", "invalid code");
        }
        // Any non-empty code is accepted as often as it is sent, each time with a fresh token but
        // the same openid, and appid, secret and grant_type are never read; WeChat accepts a code
        // only once and checks the app's appid and secret.
        String token = UUID.randomUUID().toString().replace("-", "");
        String openid = "wx" + Integer.toHexString(code.hashCode());
        // Tokens stay valid until the server stops, although the answer says expires_in 7200; a
        // WeChat token lapses after those 7200 seconds, and WeChat's answer also carries
        // refresh_token and scope, which this one lacks.
        wechatTokens.put(token, openid);
        return object("access_token", token, "expires_in", 7200, "openid", openid);
    }

    private JsonObject wechatUserInfo(Map<String, String> p) {
        String openid = p.get("openid");
        if (openid == null || !openid.equals(wechatTokens.get(p.get("access_token")))) {
            return object("errcode", 40001, "errmsg", "invalid credential");
        }
        // The nickname is built from the openid's last four characters, or from all characters
        // after "wx" when the openid is shorter, and the avatar is empty; WeChat returns the
        // user's own nickname and head image address.
        return object("openid", openid, "nickname", "微信用户" + openid.substring(Math.max(2, openid.length() - 4)), "headimgurl", "");
    }

    private JsonObject newDriver(String phone, String name, String avatar) {
        JsonObject driver = object("id", nextDriverId++, "phone", phone, "password", "", "name", name, "avatar", avatar,
                "state", 1, "is_authentication", 0, "jpush_password", UUID.randomUUID().toString().substring(0, 8),
                "balance", "0.00", "created_at", now());
        drivers.put(driver.get("id").getAsInt(), driver);
        message(driver, "注册成功", "欢迎加入,完成司机认证后即可开始接单。");
        return driver;
    }

    private JsonObject loginData(JsonObject driver) {
        return pick(driver, "id", "phone", "name", "avatar", "state", "is_authentication", "jpush_password");
    }

    private void message(JsonObject driver, String title, String content) {
        messages.add(0, object("id", String.valueOf(nextMessageId++), "drivers_id", text(driver, "id"), "title", title,
                "content", content, "state", "0", "created_at", now()));
    }

    // Fare rule: start price + km * price per km (+ night surcharge when schedule is the night class 2) as mileage,
    // minutes * price per minute as time fee.
    private JsonObject fare(double km, long minutes, String schedule) {
        JsonObject tariff = seed.getAsJsonObject("tariff");
        BigDecimal mileage = new BigDecimal(text(tariff, "start_price"))
                .add(new BigDecimal(text(tariff, "price_per_km")).multiply(BigDecimal.valueOf(km)));
        if ("2".equals(schedule)) {
            mileage = mileage.add(new BigDecimal(text(tariff, "night_surcharge")));
        }
        BigDecimal time = new BigDecimal(text(tariff, "price_per_minute")).multiply(BigDecimal.valueOf(minutes));
        return object("mileagePrice", money(mileage), "costDistance", money(time), "countPrice", money(mileage.add(time)));
    }

    // 1 = day, 2 = night, by the seed's day and night hours.
    private int hourClass() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= seed.get("day_start_hour").getAsInt() && hour < seed.get("night_start_hour").getAsInt() ? 1 : 2;
    }

    private long minutesSince(String time) {
        try {
            long millis = System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            return Math.max(0, (millis + 30000) / 60000);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static double distanceKm(String from, String to) {
        String[] a = from.split(",");
        String[] b = to.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(a[1]));
        double lat2 = Math.toRadians(Double.parseDouble(b[1]));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(b[0]) - Double.parseDouble(a[0]));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    private JsonObject driver(String id) {
        try {
            return drivers.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject driverBy(String field, String value) {
        for (JsonObject driver : drivers.values()) {
            if (value != null && !value.isEmpty() && value.equals(text(driver, field))) {
                return driver;
            }
        }
        return null;
    }

    private JsonObject orderByMark(String travelMark) {
        for (JsonObject order : orders) {
            if (text(order, "travel_mark").equals(travelMark)) {
                return order;
            }
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static JsonObject object(Object... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            if (value instanceof Number) {
                object.addProperty((String) namesAndValues[i], (Number) value);
            } else if (value instanceof JsonElement) {
                object.add((String) namesAndValues[i], (JsonElement) value);
            } else {
                object.addProperty((String) namesAndValues[i], (String) value);
            }
        }
        return object;
    }

    private static JsonObject pick(JsonObject source, String... names) {
        JsonObject picked = new JsonObject();
        for (String name : names) {
            picked.add(name, source.get(name));
        }
        return picked;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JsonObject ok(String msg, Object data) {
        return answer("200", msg, data);
    }

    private JsonObject fail(String msg, Object data) {
        return answer("400", msg, data);
    }

    private JsonObject answer(String code, String msg, Object data) {
        return object("code", code, "msg", msg, "data", gson.toJsonTree(data));
    }

    // Query and form fields; a multipart body's file part is kept in memory and its stored name goes under "file".
    private Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int position = indexOf(body, delimiter, 0);
        while (position >= 0 && position + delimiter.length + 2 <= body.length && body[position + delimiter.length] != '-') {
            int start = position + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0) {
                return;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headerValue(headers, "; name=\"");
            String fileName = headerValue(headers, "; filename=\"");
            if (fileName == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String stored = (nextFileId++) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                String lower = headers.toLowerCase();
                int typeAt = lower.indexOf("content-type:");
                files.put(stored, content);
                fileTypes.put(stored, typeAt < 0 ? "application/octet-stream" : headers.substring(typeAt + 13).split("\r\n")[0].trim());
                params.put(name, stored);
            }
            position = next;
        }
    }

    private static String headerValue(String headers, String key) {
        int at = headers.indexOf(key);
        return at < 0 ? null : headers.substring(at + key.length(), headers.indexOf('"', at + key.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
