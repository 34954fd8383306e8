/*
 * Stands in for the app's HTTP backend (hosts m.velvarex.com, m.homes.example, m.house-api.example,
 * paths /app!<action>), which can't be had. Answers every action the app sends (POST or GET, the
 * parameters in the query string or a form body, "result" 0 for success) from data.json beside
 * this file, with the state the app builds up (sent codes, users, appKeys, group-buy applications,
 * price notices, bookings, city subscriptions, uploaded images) kept in memory. At start and at
 * sign-in it makes sure the agents' and the user's chat accounts exist on prosody (in-band
 * registration, smack): an agent's is its "jid" and "xmppPass" in data.json, a user's is the
 * mobile and a password derived from "chatSecret".
 * Also serves the images it names (/img/..., /upload/...) and, for tests, the last code sent to a
 * phone: GET /test/sentCode?phone=<mobile> (plain text; 404 when none).
 *
 * Run: java -cp <classes>:<smack 3.2.1 jar>:<org.json jar> BackendServer <this folder> <run folder>
 * (stubs/services.sh start compiles and starts it).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final String HOST = "http://m.velvarex.com";
    static final String XMPP_DOMAIN = "maijipuim";

    final JSONObject data;
    final File dataDir, runDir, uploadDir;
    final SecureRandom random = new SecureRandom();
    final String chatSecret;

    final Map<String, String> sentCodes = new HashMap<>();          // phone -> last code sent
    final Map<String, JSONObject> users = new HashMap<>();          // mobile -> {nickName, userPhoto}
    final Map<String, String> appKeys = new HashMap<>();            // appKey -> mobile
    final Map<String, Set<Integer>> groupApplies = new HashMap<>(); // mobile -> building ids
    final Map<String, Set<Integer>> priceNotices = new HashMap<>(); // mobile -> building ids
    final Map<String, Set<Integer>> bookings = new HashMap<>();     // mobile -> building ids
    final Map<String, Set<Integer>> citySubs = new HashMap<>();     // mobile -> city ids
    final Map<Integer, Integer> applyCounts = new HashMap<>();      // groupon id -> applications here
    final List<String[]> pois = new ArrayList<>();                  // the map's places: name, address, lat, lng, category words

    BackendServer(File dataDir, File runDir) throws Exception {
        this.dataDir = dataDir;
        this.runDir = runDir;
        this.data = new JSONObject(new String(Files.readAllBytes(new File(dataDir, "data.json").toPath()), StandardCharsets.UTF_8));
        this.uploadDir = new File(runDir, "uploads");
        uploadDir.mkdirs();
        // users' chat passwords are derived from this, so that any start of the stand-in finds the accounts
        // that an earlier one made on prosody
        chatSecret = data.getString("chatSecret");
        for (String line : Files.readAllLines(new File(dataDir, "../data/pois.tsv").toPath(), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#")) pois.add(line.split("\t"));
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(new File(args[0]), new File(args[1]));
        JSONArray agents = server.data.getJSONArray("agents");
        for (int i = 0; i < agents.length(); i++) {
            JSONObject a = agents.getJSONObject(i);
            ensureChatAccount(a.getString("jid"), a.getString("xmppPass"));
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        log("backend stand-in listening on 127.0.0.1:80");
    }

    static void log(String s) {
        System.out.println(LocalTime.now().withNano(0) + " " + s);
        System.out.flush();
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded"))
                p.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            if (path.startsWith("/app!")) {
                JSONObject out;
                synchronized (this) {
                    out = action(path.substring(5), p, body, contentType);
                }
                log(ex.getRequestMethod() + " " + path + " " + p + " -> " + out.optInt("result") + " " + out.optString("message"));
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", Files.readAllBytes(new File(dataDir, "house.png").toPath()));
            } else if (path.startsWith("/upload/") && new File(uploadDir, path.substring(8)).isFile()
                    && !path.substring(8).contains("/")) {
                send(ex, 200, "application/octet-stream", Files.readAllBytes(new File(uploadDir, path.substring(8)).toPath()));
            } else if (path.equals("/test/sentCode")) {
                String code;
                synchronized (this) {
                    code = sentCodes.get(p.get("phone"));
                }
                send(ex, code == null ? 404 : 200, "text/plain; charset=utf-8",
                        (code == null ? "" : code).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new HashMap<>();
        if (q == null) return m;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static int num(Map<String, String> p, String k, int dflt) {
        try {
            return Integer.parseInt(p.getOrDefault(k, "").trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static JSONObject ok() {
        return new JSONObject().put("result", 0);
    }

    static JSONObject fail(int result, String message) {
        JSONObject o = new JSONObject().put("result", result);
        return message == null ? o : o.put("message", message);
    }

    JSONObject action(String action, Map<String, String> p, byte[] body, String contentType) throws Exception {
        switch (action) {
            case "cityList.action": return cityList();
            case "cityDetail.action": return cityDetail(num(p, "cityId", 0));
            case "averPriceList.action": return options("priceArray", data.getJSONArray("newPrices"), "priceId", "priceName");
            case "priceList.action": return options("priceArray", data.getJSONArray("oldPrices"), "priceId", "priceName");
            case "featureList.action": return options("featureArray", data.getJSONArray("features"), "id", "name");
            case "houseTypeCount.action": return houseTypeCount(num(p, "cityId", 0));
            case "buildList.action": return buildList(p);
            case "oldHouseList.action": return oldHouseList(p);
            case "houseList.action": return roomList(p);
            case "searchList.action": return searchList(p);
            case "agentList.action": return agentList(num(p, "cityId", 0), num(p, "areaId", 0));
            case "houseDetail.action": return houseDetail(num(p, "id", 0), num(p, "type", 0));
            case "buildDetail.action": return buildDetail(num(p, "id", 0));
            case "gropuonDetail.action": return groupDetail(num(p, "id", 0));
            case "grouponApply.action": return groupApply(num(p, "bid", 0), p.get("mobile"), num(p, "gid", 0));
            case "cityCouponNotice.action": return citySubscribe(p.get("mobile"), num(p, "cityId", 0));
            case "gropuonNotice.action": return record(priceNotices, p.get("mobile"), num(p, "bid", 0), false);
            case "orderHouse.action": return record(bookings, p.get("mobile"), num(p, "bid", 0), true);
            case "agentPage.action": return agentPage(p.get("mobile"));
            case "agentHouse.action": return agentHouses(p);
            case "interestList.action": return interestList(p);
            case "checkCode.action": return sendCode(p.get("phoneNumber"), num(p, "type", 0));
            case "register.action":
                return p.containsKey("checkCode") ? register(p.get("userName"), p.get("checkCode")) : chatToken(p.get("appKey"));
            case "login.action": return login(p.get("username"), p.get("code"));
            case "updataInfo.action": return updateInfo(p);
            case "updataImage.action": return uploadImage(p, body, contentType);
            case "rateInfos.action": return ok().put("rateObject", data.getJSONObject("rates"));
            case "myGrouponList.action": return myGroups(p.get("appKey"));
            case "myOrderHouseList.action": return myBookings(p);
            case "checkUpdate.action": return checkUpdate(num(p, "versionCode", 0));
            case "homeInfos.action": return homeInfo(num(p, "cityId", 0));
            default: return fail(-1, "unknown action " + action);
        }
    }

    // ---------------------------------------------------------------- data look-ups

    List<JSONObject> list(String key) {
        JSONArray a = data.getJSONArray(key);
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    JSONObject byId(String key, String idKey, int id) {
        for (JSONObject o : list(key)) if (o.getInt(idKey) == id) return o;
        return null;
    }

    JSONObject city(int id) { return byId("cities", "cityId", id); }
    JSONObject building(int id) { return byId("buildings", "id", id); }
    JSONObject house(int id) { return byId("houses", "id", id); }
    JSONObject agent(int id) { return byId("agents", "agentId", id); }
    JSONObject groupon(int id) { return byId("groupons", "id", id); }

    JSONObject agentByMobile(String mobile) {
        for (JSONObject a : list("agents")) if (a.getString("mobile").equals(mobile)) return a;
        return null;
    }

    JSONObject area(int areaId) {
        for (JSONObject c : list("cities")) {
            JSONArray areas = c.getJSONArray("areas");
            for (int i = 0; i < areas.length(); i++) if (areas.getJSONObject(i).getInt("areaId") == areaId) return areas.getJSONObject(i);
        }
        return null;
    }

    String areaName(int areaId) {
        JSONObject a = area(areaId);
        return a == null ? "" : a.getString("areaName");
    }

    String plateName(int plateId) {
        for (JSONObject c : list("cities")) {
            JSONArray areas = c.getJSONArray("areas");
            for (int i = 0; i < areas.length(); i++) {
                JSONArray plates = areas.getJSONObject(i).getJSONArray("plates");
                for (int j = 0; j < plates.length(); j++)
                    if (plates.getJSONObject(j).getInt("plateId") == plateId) return plates.getJSONObject(j).getString("plateName");
            }
        }
        return "";
    }

    static String img(String name) {
        return HOST + "/img/" + name + ".png";
    }

    /** the page (1-based) of a list; a startId below 1 is the first page */
    static <T> List<T> page(List<T> all, int startId, int pageSize) {
        int size = pageSize > 0 ? pageSize : 10;
        int from = Math.min(all.size(), (Math.max(startId, 1) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static JSONArray array(List<JSONObject> l) {
        JSONArray a = new JSONArray();
        for (JSONObject o : l) a.put(o);
        return a;
    }

    static boolean contains(String key, String... fields) {
        for (String f : fields) if (f != null && f.contains(key)) return true;
        return false;
    }

    /** whether a number lies in the range of the price option with this id (0: any) */
    boolean inPriceRange(String optionsKey, int priceId, double value) {
        if (priceId == 0) return true;
        JSONObject o = byId(optionsKey, "priceId", priceId);
        if (o == null) return false;
        return value >= o.getDouble("min") && (o.getDouble("max") == 0 || value < o.getDouble("max"));
    }

    static boolean hasInt(JSONArray a, int v) {
        for (int i = 0; i < a.length(); i++) if (a.getInt(i) == v) return true;
        return false;
    }

    // ---------------------------------------------------------------- cities and options

    JSONObject cityList() {
        JSONArray out = new JSONArray();
        for (JSONObject c : list("cities")) {
            out.put(new JSONObject().put("cityId", c.getInt("cityId")).put("cityName", c.getString("cityName"))
                    .put("pingyin", c.getString("pingyin")).put("hot", c.getInt("hot")));
        }
        return ok().put("cityArray", out);
    }

    JSONObject cityDetail(int cityId) {
        JSONObject c = city(cityId);
        if (c == null) return fail(-1, "城市不存在");
        JSONArray out = new JSONArray();
        JSONArray areas = c.getJSONArray("areas");
        // as the app reads the list: a first row for the whole city, and in each area a first
        // plate row "全部" for the whole area
        out.put(new JSONObject().put("areaId", 0).put("areaName", "全部").put("cityId", cityId).put("plateArray", new JSONArray()));
        for (int i = 0; i < areas.length(); i++) {
            JSONObject a = areas.getJSONObject(i);
            JSONArray plates = new JSONArray().put(new JSONObject().put("plateId", 0).put("plateName", "全部").put("areaId", a.getInt("areaId")));
            for (int j = 0; j < a.getJSONArray("plates").length(); j++) {
                JSONObject pl = a.getJSONArray("plates").getJSONObject(j);
                plates.put(new JSONObject().put("plateId", pl.getInt("plateId")).put("plateName", pl.getString("plateName"))
                        .put("areaId", a.getInt("areaId")));
            }
            out.put(new JSONObject().put("areaId", a.getInt("areaId")).put("areaName", a.getString("areaName"))
                    .put("cityId", cityId).put("plateArray", plates));
        }
        return ok().put("areaArray", out);
    }

    static JSONObject options(String key, JSONArray src, String idKey, String nameKey) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < src.length(); i++) {
            JSONObject o = src.getJSONObject(i);
            out.put(new JSONObject().put(idKey, o.getInt(idKey)).put(nameKey, o.getString(nameKey)));
        }
        return ok().put(key, out);
    }

    // ---------------------------------------------------------------- new buildings

    List<JSONObject> cityBuildings(int cityId) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject b : list("buildings")) if (cityId == 0 || b.getInt("cityId") == cityId) l.add(b);
        return l;
    }

    JSONObject grouponOf(JSONObject b) {
        return b.optInt("grouponId") == 0 ? null : groupon(b.getInt("grouponId"));
    }

    int joined(JSONObject g) {
        return g.getInt("joined") + applyCounts.getOrDefault(g.getInt("id"), 0);
    }

    String featureNames(JSONObject b) {
        StringBuilder s = new StringBuilder();
        JSONArray f = b.getJSONArray("features");
        for (int i = 0; i < f.length(); i++) {
            JSONObject o = byId("features", "id", f.getInt(i));
            if (o != null) s.append(s.length() == 0 ? "" : ",").append(o.getString("name"));
        }
        return s.toString();
    }

    JSONObject houseItem(JSONObject b) {
        JSONObject g = grouponOf(b);
        return new JSONObject().put("id", b.getInt("id")).put("name", b.getString("name")).put("status", b.getString("status"))
                .put("address", b.getString("address")).put("price", b.getInt("price") + "元/平米").put("path", img("build" + b.getInt("id")))
                .put("label", b.getString("label")).put("features", featureNames(b))
                .put("grouponInfo", g == null ? "" : g.getString("title")).put("area", areaName(b.getInt("areaId")))
                .put("plate", plateName(b.getInt("plateId"))).put("openTime", b.optString("openTime"))
                .put("discountPrice", b.optString("discountPrice")).put("paticipater", g == null ? 0 : joined(g))
                .put("grouponId", b.optInt("grouponId")).put("longitude", b.getString("lng")).put("latitude", b.getString("lat"));
    }

    JSONObject houseTypeCount(int cityId) {
        int reduce = 0, preOpen = 0, groupon = 0;
        for (JSONObject b : cityBuildings(cityId)) {
            if (!b.optString("discountPrice").isEmpty()) reduce++;
            if (!b.optString("openTime").isEmpty()) preOpen++;
            if (b.optInt("grouponId") != 0) groupon++;
        }
        return ok().put("countObject", new JSONObject().put("reduceCount", reduce).put("preOpenCount", preOpen).put("grouponCount", groupon));
    }

    /** type: 0 all, 1 with a group buy, 2 with a discount, 3 opening soon */
    JSONObject buildList(Map<String, String> p) {
        int areaId = num(p, "areaId", 0), plateId = num(p, "plateId", 0), priceId = num(p, "priceId", 0);
        int featureId = num(p, "featureId", 0), type = num(p, "type", 0);
        String key = p.getOrDefault("searchKey", "").trim();
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject b : cityBuildings(num(p, "cityId", 0))) {
            if (areaId != 0 && b.getInt("areaId") != areaId) continue;
            if (plateId != 0 && b.getInt("plateId") != plateId) continue;
            if (!inPriceRange("newPrices", priceId, b.getInt("price"))) continue;
            if (featureId != 0 && !hasInt(b.getJSONArray("features"), featureId)) continue;
            if (type == 1 && b.optInt("grouponId") == 0) continue;
            if (type == 2 && b.optString("discountPrice").isEmpty()) continue;
            if (type == 3 && b.optString("openTime").isEmpty()) continue;
            if (!key.isEmpty() && !contains(key, b.getString("name"), b.getString("address"),
                    areaName(b.getInt("areaId")), plateName(b.getInt("plateId")))) continue;
            hits.add(houseItem(b));
        }
        return ok().put("count", hits.size())
                .put("buildArray", array(page(hits, num(p, "startId", 1), num(p, "pageSize", 10))));
    }

    JSONObject interestList(Map<String, String> p) {
        JSONObject b = building(num(p, "bid", 0));
        if (b == null) return fail(-1, "楼盘不存在");
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject o : cityBuildings(b.getInt("cityId"))) if (o.getInt("id") != b.getInt("id")) others.add(o);
        // same area first
        others.sort(Comparator.comparingInt(o -> o.optInt("areaId") == b.getInt("areaId") ? 0 : 1));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject o : others) items.add(houseItem(o));
        return ok().put("count", items.size()).put("buildArray", array(page(items, num(p, "startId", 1), num(p, "pageSize", 5))));
    }

    JSONObject goldAgent(JSONObject a) {
        return new JSONObject().put("agentId", a.getInt("agentId")).put("agentName", a.getString("agentName"))
                .put("mobile", a.getString("mobile")).put("areaName", areaName(a.getInt("areaId")))
                .put("agencyName", a.getString("agencyName")).put("avatar", img("agent" + a.getInt("agentId")))
                .put("jid", a.getString("jid"))
                .put("companyAuth", a.getInt("companyAuth")).put("IDCardAuth", a.getInt("IDCardAuth"));
    }

    /** isRent: 0 second-hand, 1 rent, 2 new; type: the houseDetail type that opens it (0 new, 1 other) */
    JSONObject fangYuan(JSONObject h) {
        JSONObject b = building(h.getInt("buildId"));
        return new JSONObject().put("id", h.getInt("id")).put("name", h.getString("houseType") + " " + h.getInt("area") + "平米")
                .put("areaName", areaName(b.getInt("areaId"))).put("buildName", b.getString("name"))
                .put("price", h.getInt("price") + "万").put("path", img("house" + h.getInt("id"))).put("title", h.getString("title"))
                .put("isRent", h.getInt("kind")).put("type", h.getInt("kind") == 2 ? 0 : 1).put("updateTime", h.getString("updateTime"));
    }

    JSONArray buildImgs(String prefix, int id) {
        return new JSONArray()
                .put(new JSONObject().put("name", "效果图").put("imgArray", new JSONArray()
                        .put(new JSONObject().put("path", img(prefix + id + "_1"))).put(new JSONObject().put("path", img(prefix + id + "_2")))))
                .put(new JSONObject().put("name", "实景图").put("imgArray", new JSONArray()
                        .put(new JSONObject().put("path", img(prefix + id + "_3")))));
    }

    JSONObject buildDetail(int id) {
        JSONObject b = building(id);
        if (b == null) return fail(-1, "楼盘不存在");
        JSONObject d = new JSONObject(data.getJSONObject("buildDefaults").toString());
        JSONObject item = houseItem(b);
        for (String k : new String[] {"id", "name", "status", "address", "price", "path", "openTime", "label", "grouponInfo", "grouponId",
                "longitude", "latitude"}) {
            d.put(k, item.get(k));
        }
        JSONObject g = grouponOf(b);
        d.put("developers", b.getString("developers")).put("salePhone", b.getString("salePhone"))
                .put("locPath", img("map" + id)).put("shareUrl", HOST + "/build/" + id)
                .put("grouponPer", g == null ? 0 : 1).put("orderOpen", b.getInt("orderOpen")).put("cooperHouse", 0)
                .put("favorTitle", b.optString("discountPrice").isEmpty() ? "" : "优惠信息")
                .put("favorContent", b.optString("discountPrice"));
        JSONArray types = new JSONArray();
        JSONArray ht = b.getJSONArray("houseTypes");
        for (int i = 0; i < ht.length(); i++) {
            types.put(new JSONObject().put("typeName", ht.getJSONArray(i).getString(0)).put("area", ht.getJSONArray(i).getInt(1) + "平米")
                    .put("path", img("type" + id + "_" + i)));
        }
        JSONArray agents = new JSONArray();
        for (int i = 0; i < b.getJSONArray("agents").length(); i++) agents.put(goldAgent(agent(b.getJSONArray("agents").getInt(i))));
        JSONArray houses = new JSONArray();
        for (JSONObject h : list("houses")) if (h.getInt("buildId") == id && h.getInt("kind") == 2) houses.put(fangYuan(h));
        putSurroundings(d, b);
        d.put("hotSaleContent", areaRange(ht)).put("houseTypes", types).put("goldAgent", agents).put("house", houses).put("buildImgs", buildImgs("build", id));
        return ok().put("build", d);
    }

    /** each kind's nearest place in stubs/data/pois.tsv (the map's nearby search) within 3 km of the building, else "" */
    void putSurroundings(JSONObject d, JSONObject b) {
        String[] keys = {"busLine", "school", "shopping", "hospital", "bank", "foods"}, kinds = {"公交", "学校", "购物", "医院", "银行", "餐饮"};
        LatLng at = new LatLng(Double.parseDouble(b.getString("lat")), Double.parseDouble(b.getString("lng")));
        for (int k = 0; k < keys.length; k++) {
            String nearest = "";
            double best = 3000;
            for (String[] poi : pois) {
                double m = DistanceUtil.getDistance(at, new LatLng(Double.parseDouble(poi[2]), Double.parseDouble(poi[3])));
                if (Arrays.asList(poi[4].split(" ")).contains(kinds[k]) && m < best) {
                    nearest = poi[0];
                    best = m;
                }
            }
            d.put(keys[k], nearest);
        }
    }

    /** the area range of the building's house types: "89-143平米", "72平米", or "" with none */
    static String areaRange(JSONArray houseTypes) {
        int min = Integer.MAX_VALUE, max = 0;
        for (int i = 0; i < houseTypes.length(); i++) {
            min = Math.min(min, houseTypes.getJSONArray(i).getInt(1));
            max = Math.max(max, houseTypes.getJSONArray(i).getInt(1));
        }
        return max == 0 ? "" : (min == max ? "" : min + "-") + max + "平米";
    }

    /** by the group buy's id; "build" carries the building's id, which grouponApply takes as bid */
    JSONObject groupDetail(int gid) {
        JSONObject g = groupon(gid);
        if (g == null) return fail(-1, "团购不存在");
        int bid = g.getInt("bid");
        JSONObject b = building(bid);
        JSONObject item = houseItem(b);
        JSONObject d = new JSONObject();
        for (String k : new String[] {"id", "name", "status", "address", "price", "path", "openTime", "longitude", "latitude"}) {
            d.put(k, item.get(k));
        }
        d.put("locPath", img("map" + bid)).put("salePhone", b.getString("salePhone")).put("shareUrl", HOST + "/build/" + bid)
                .put("grouponTitle", g.getString("title")).put("grouponDetail", g.getString("detail")).put("joinedCount", joined(g))
                .put("applyDeadLine", g.getString("applyDeadLine")).put("validDeadline", g.getString("validDeadline"))
                .put("buildImgs", buildImgs("build", bid));
        return ok().put("build", d);
    }

    // ---------------------------------------------------------------- houses (second-hand, and rooms of a building)

    JSONObject oldItem(JSONObject h) {
        JSONObject b = building(h.getInt("buildId"));
        return new JSONObject().put("id", h.getInt("id")).put("name", h.getString("houseType") + " " + h.getInt("area") + "平米")
                .put("areaName", areaName(b.getInt("areaId"))).put("plateName", plateName(b.getInt("plateId")))
                .put("buildId", b.getInt("id")).put("buildName", b.getString("name")).put("price", h.getInt("price") + "万")
                .put("path", img("house" + h.getInt("id"))).put("title", h.getString("title"));
    }

    /** houseType: 0 any, n rooms, 5 five or more */
    static boolean roomsMatch(JSONObject h, int houseType) {
        return houseType <= 0 || (houseType >= 5 ? h.getInt("rooms") >= 5 : h.getInt("rooms") == houseType);
    }

    JSONObject oldHouseList(Map<String, String> p) {
        int cityId = num(p, "cityId", 0), areaId = num(p, "areaId", 0), plateId = num(p, "plateId", 0);
        int priceId = num(p, "priceId", 0), houseType = num(p, "houseType", 0);
        String key = p.getOrDefault("searchKey", "").trim();
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject h : list("houses")) {
            JSONObject b = building(h.getInt("buildId"));
            if (h.getInt("kind") == 2 || (cityId != 0 && b.getInt("cityId") != cityId)) continue;
            if (areaId != 0 && b.getInt("areaId") != areaId) continue;
            if (plateId != 0 && b.getInt("plateId") != plateId) continue;
            if (!inPriceRange("oldPrices", priceId, h.getInt("price")) || !roomsMatch(h, houseType)) continue;
            if (!key.isEmpty() && !contains(key, h.getString("title"), b.getString("name"), areaName(b.getInt("areaId")),
                    plateName(b.getInt("plateId")))) continue;
            hits.add(oldItem(h));
        }
        return ok().put("count", hits.size()).put("houseArray", array(page(hits, num(p, "startId", 1), num(p, "pageSize", 10))));
    }

    /** the rooms of building "id"; priceOrder: 0 as listed, 1 price up, 2 price down */
    JSONObject roomList(Map<String, String> p) {
        int id = num(p, "id", 0), houseType = num(p, "houseType", 0), order = num(p, "priceOrder", 0);
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject h : list("houses")) if (h.getInt("buildId") == id && h.getInt("kind") == 2 && roomsMatch(h, houseType)) hits.add(h);
        if (order == 1) hits.sort(Comparator.comparingInt(h -> h.optInt("price")));
        if (order == 2) hits.sort(Comparator.comparingInt(h -> -h.optInt("price")));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject h : hits) items.add(oldItem(h));
        return ok().put("count", items.size()).put("houseArray", array(page(items, num(p, "startId", 1), num(p, "pageSize", 10))));
    }

    /** type: 0 a room of a new building, otherwise a second-hand house */
    JSONObject houseDetail(int id, int type) {
        JSONObject h = house(id);
        if (h == null || (type == 0) != (h.getInt("kind") == 2)) return fail(-1, "房源不存在");
        JSONObject b = building(h.getInt("buildId"));
        JSONObject defaults = data.getJSONObject("buildDefaults");
        JSONObject d = new JSONObject().put("id", id).put("title", h.getString("title")).put("address", b.getString("address"))
                .put("averPrice", Math.round(h.getInt("price") * 10000.0 / h.getInt("area")) + "元/平米")
                .put("totalPrice", h.getInt("price") + "万").put("houseType", h.getString("houseType")).put("area", h.getInt("area") + "平米")
                .put("liveTime", h.getString("buildAge") + "年").put("floor", h.getString("floor")).put("totalFloor", h.getString("totalFloor"))
                .put("orientation", h.getString("orientation")).put("fitment", h.getString("fitment"))
                .put("buildAge", h.getString("buildAge")).put("label", h.getString("label"))
                .put("houseInfo", h.getString("title") + "，" + h.getString("houseType") + "，" + h.getString("orientation") + "，"
                        + h.getString("fitment") + "。")
                .put("longitude", b.getString("lng")).put("latitude", b.getString("lat"))
                .put("locPath", img("map" + b.getInt("id"))).put("shareUrl", HOST + "/house/" + id)
                .put("buildUnit", defaults.getString("buildUnit"));
        d.put("others", defaults.getString("others"));
        putSurroundings(d, b);
        JSONArray others = new JSONArray();
        for (JSONObject o : list("houses")) {
            // the other rooms, or the other second-hand houses, of the same building
            if (o.getInt("buildId") == b.getInt("id") && o.getInt("id") != id && (o.getInt("kind") == 2) == (type == 0)) {
                others.put(fangYuan(o));
            }
        }
        d.put("goldAgent", goldAgent(agent(h.getInt("agentId")))).put("house", others).put("buildImgs", buildImgs("house", id));
        return ok().put("build", d);
    }

    JSONObject searchList(Map<String, String> p) {
        int cityId = num(p, "cityId", 0), type = num(p, "type", 0);
        String key = p.getOrDefault("searchKey", "").trim();
        Set<Integer> ids = new LinkedHashSet<>();
        if (type == 1) {
            // second-hand: the buildings that have matching houses
            for (JSONObject h : list("houses")) {
                JSONObject b = building(h.getInt("buildId"));
                if (h.getInt("kind") != 2 && (cityId == 0 || b.getInt("cityId") == cityId)
                        && contains(key, h.getString("title"), b.getString("name"))) ids.add(b.getInt("id"));
            }
        } else {
            for (JSONObject b : cityBuildings(cityId)) if (contains(key, b.getString("name"), b.getString("address"))) ids.add(b.getInt("id"));
        }
        JSONArray out = new JSONArray();
        for (int id : ids) out.put(new JSONObject().put("id", id).put("name", building(id).getString("name")));
        return ok().put("count", out.length()).put("searchArray", out);
    }

    // ---------------------------------------------------------------- agents

    JSONObject agentList(int cityId, int areaId) {
        JSONArray out = new JSONArray();
        for (JSONObject a : list("agents")) {
            if (a.getInt("cityId") != cityId || (areaId != 0 && a.getInt("areaId") != areaId)) continue;
            JSONObject g = goldAgent(a);
            out.put(new JSONObject().put("agentId", g.get("agentId")).put("agentName", g.get("agentName")).put("mobile", g.get("mobile"))
                    .put("areaName", g.get("areaName")).put("agencyName", g.get("agencyName")).put("avatar", g.get("avatar"))
                    .put("jid", g.get("jid")));
        }
        return ok().put("agentArray", out);
    }

    JSONObject agentPage(String mobile) {
        JSONObject a = agentByMobile(mobile);
        if (a == null) return fail(-1, "经纪人不存在");
        return ok().put("agentObject", new JSONObject().put("name", a.getString("agentName")).put("personPath", img("agent" + a.getInt("agentId")))
                .put("agencyName", a.getString("agencyName")).put("area", areaName(a.getInt("areaId")))
                .put("birthplace", a.getString("birthplace")).put("age", a.getInt("age")).put("entryYears", a.getString("entryYears"))
                .put("replyPercent", a.getDouble("replyPercent")).put("replySpeed", a.getDouble("replySpeed"))
                .put("serviceCount", a.getInt("serviceCount")).put("xmppAccount", a.getString("jid")));
    }

    /** type: 0 rooms of new buildings, otherwise second-hand houses */
    JSONObject agentHouses(Map<String, String> p) {
        JSONObject a = agentByMobile(p.get("mobile"));
        if (a == null) return fail(-1, "经纪人不存在");
        boolean wantNew = num(p, "type", 0) == 0;
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject h : list("houses")) {
            if (h.getInt("agentId") != a.getInt("agentId") || (h.getInt("kind") == 2) != wantNew) continue;
            JSONObject b = building(h.getInt("buildId"));
            items.add(new JSONObject().put("id", h.getInt("id")).put("houseType", h.getString("houseType"))
                    .put("curFloor", h.getString("floor")).put("totalFloor", h.getString("totalFloor") + "层")
                    .put("area", h.getInt("area") + "平米").put("district", areaName(b.getInt("areaId")))
                    .put("plateName", plateName(b.getInt("plateId"))).put("buildId", b.getInt("id")).put("buildName", b.getString("name"))
                    .put("price", h.getInt("price") + "万").put("path", img("house" + h.getInt("id"))).put("remark", h.getString("title")));
        }
        return ok().put("count", items.size()).put("houseArray", array(page(items, num(p, "startId", 1), num(p, "pageSize", 10))));
    }

    // ---------------------------------------------------------------- accounts

    static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /** type 2: for registering (the phone must be new), 3: for signing in (it must be registered) */
    JSONObject sendCode(String phone, int type) {
        if (!isMobile(phone)) return fail(-1, "请输入正确的手机号");
        if (type == 2 && users.containsKey(phone)) return fail(-1, "该手机号已注册");
        if (type == 3 && !users.containsKey(phone)) return fail(-1, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        sentCodes.put(phone, code);
        log("checkCode: sent code " + code + " to " + phone);
        return ok().put("state", 0);
    }

    /** the code last sent to the phone, used up when it matches */
    boolean takeCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(sentCodes.get(phone))) return false;
        sentCodes.remove(phone);
        return true;
    }

    JSONObject register(String phone, String code) {
        if (!isMobile(phone)) return fail(-1, "请输入正确的手机号");
        if (users.containsKey(phone)) return fail(-1, "该手机号已注册");
        if (!takeCode(phone, code)) return fail(-1, "验证码错误");
        String nick = "用户" + phone.substring(7);
        users.put(phone, new JSONObject().put("nickName", nick).put("userPhoto", ""));
        return ok().put("state", 0).put("nickName", nick);
    }

    /** signs in with a sent code; a new appKey replaces the user's earlier one */
    JSONObject login(String phone, String code) throws XMPPException {
        JSONObject u = users.get(phone);
        if (u == null || !takeCode(phone, code)) return fail(1, null);
        appKeys.values().remove(phone);
        String appKey = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        appKeys.put(appKey, phone);
        String pass = chatPassword(phone);
        ensureChatAccount(phone, pass);
        return ok().put("state", 0).put("appKey", appKey).put("userInfo", new JSONObject().put("userPhoto", u.getString("userPhoto"))
                .put("userMobile", phone).put("nickName", u.getString("nickName")).put("userCityId", "").put("userAreaId", "")
                .put("xmppPass", pass).put("jid", phone));
    }

    /** register.action without a code: makes sure the signed-in user's chat account exists */
    JSONObject chatToken(String appKey) throws XMPPException {
        String mobile = appKeys.get(appKey);
        if (mobile == null) return fail(-1, null);
        ensureChatAccount(mobile, chatPassword(mobile));
        return ok().put("nickName", users.get(mobile).getString("nickName"));
    }

    /** state 1: the appKey is not (or no longer) valid, sign in again */
    JSONObject updateInfo(Map<String, String> p) {
        String mobile = appKeys.get(p.get("appKey"));
        if (mobile == null) return fail(1, null).put("state", 1);
        JSONObject u = users.get(mobile);
        if (!p.getOrDefault("nickName", "").isEmpty()) u.put("nickName", p.get("nickName"));
        if (!p.getOrDefault("photoPath", "").isEmpty()) u.put("userPhoto", p.get("photoPath"));
        return ok().put("state", 0);
    }

    JSONObject uploadImage(Map<String, String> p, byte[] body, String contentType) throws IOException {
        if (appKeys.get(p.get("appKey")) == null) return fail(1, null).put("state", 1);
        byte[] file = filePart(body, contentType);
        if (file == null) return fail(-1, "没有上传文件").put("state", -1);
        String name = Long.toHexString(random.nextLong()) + "_" + p.getOrDefault("fileName", "image").replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(uploadDir, name).toPath(), file);
        return ok().put("state", 0).put("imgPath", HOST + "/upload/" + name);
    }

    /** the content of the multipart/form-data part named "file" */
    static byte[] filePart(byte[] body, String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!m.find()) return null;
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(Pattern.quote("--" + m.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    String chatPassword(String user) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((chatSecret + ":" + user).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 8; i++) s.append(String.format("%02x", d[i]));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** in-band registration on prosody; an account that exists already is left as it is */
    static void ensureChatAccount(String user, String pass) throws XMPPException {
        ConnectionConfiguration c = new ConnectionConfiguration("127.0.0.1", 5222, XMPP_DOMAIN);
        c.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        c.setReconnectionAllowed(false);
        XMPPConnection x = new XMPPConnection(c);
        try {
            x.connect();
            x.getAccountManager().createAccount(user, pass);
            log("chat account created: " + user + "@" + XMPP_DOMAIN);
        } catch (XMPPException e) {
            if (e.getXMPPError() == null || !"conflict".equals(e.getXMPPError().getCondition())) throw e;
        } finally {
            x.disconnect();
        }
    }

    // ---------------------------------------------------------------- group buys, notices, bookings

    static boolean past(String date) {
        return LocalDate.parse(date).isBefore(LocalDate.now());
    }

    /** state: 0 applied now, -1 applied before, 2 the group buy is over */
    JSONObject groupApply(int bid, String mobile, int gid) {
        if (!isMobile(mobile)) return fail(-1, "请输入正确的手机号");
        JSONObject b = building(bid);
        JSONObject g = b == null ? null : grouponOf(b);
        if (g == null || (gid != 0 && gid != g.getInt("id"))) return fail(-1, "该楼盘暂无团购");
        if (past(g.getString("applyDeadLine"))) return ok().put("state", 2);
        Set<Integer> mine = groupApplies.computeIfAbsent(mobile, k -> new LinkedHashSet<>());
        if (!mine.add(bid)) return ok().put("state", -1);
        applyCounts.merge(g.getInt("id"), 1, Integer::sum);
        return ok().put("state", 0);
    }

    /** state: 0 subscribed now, -1 subscribed before */
    JSONObject citySubscribe(String mobile, int cityId) {
        if (!isMobile(mobile)) return fail(-1, "请输入正确的手机号");
        if (city(cityId) == null) return fail(-1, "城市不存在");
        return ok().put("state", citySubs.computeIfAbsent(mobile, k -> new LinkedHashSet<>()).add(cityId) ? 0 : -1);
    }

    /** price notice or booking of a building; state: 0 recorded now, -1 recorded before */
    JSONObject record(Map<String, Set<Integer>> store, String mobile, int bid, boolean booking) {
        if (!isMobile(mobile)) return fail(-1, "请输入正确的手机号");
        JSONObject b = building(bid);
        if (b == null) return fail(-1, "楼盘不存在");
        if (booking && b.getInt("orderOpen") != 1) return fail(-1, "该楼盘暂不支持预约");
        return ok().put("state", store.computeIfAbsent(mobile, k -> new LinkedHashSet<>()).add(bid) ? 0 : -1);
    }

    /** id: the group buy's; status: 0 running, 1 ends within 7 days, 2 over */
    JSONObject myGroups(String appKey) {
        String mobile = appKeys.get(appKey);
        if (mobile == null) return fail(1, null);
        JSONArray out = new JSONArray();
        for (int bid : groupApplies.getOrDefault(mobile, Set.of())) {
            JSONObject b = building(bid), g = grouponOf(b);
            LocalDate end = LocalDate.parse(g.getString("validDeadline"));
            int status = end.isBefore(LocalDate.now()) ? 2 : end.isBefore(LocalDate.now().plusDays(7)) ? 1 : 0;
            out.put(new JSONObject().put("id", g.getInt("id")).put("name", b.getString("name")).put("address", b.getString("address"))
                    .put("price", b.getInt("price") + "元/平米").put("path", img("build" + bid)).put("grouponTitle", g.getString("title"))
                    .put("deadline", g.getString("validDeadline")).put("status", status).put("phone", b.getString("salePhone"))
                    .put("area", areaName(b.getInt("areaId"))));
        }
        return ok().put("count", out.length()).put("grouponArray", out);
    }

    /** the user's bookings, paged by startId and pageSize */
    JSONObject myBookings(Map<String, String> p) {
        String mobile = appKeys.get(p.get("appKey"));
        if (mobile == null) return fail(1, null);
        List<JSONObject> out = new ArrayList<>();
        for (int bid : bookings.getOrDefault(mobile, Set.of())) {
            JSONObject b = building(bid);
            out.add(new JSONObject().put("bid", bid).put("name", b.getString("name")).put("area", areaName(b.getInt("areaId")))
                    .put("address", b.getString("address")).put("price", b.getInt("price") + "元/平米").put("path", img("build" + bid))
                    .put("status", "已预约").put("phone", b.getString("salePhone")));
        }
        return ok().put("count", out.size()).put("orderArray", array(page(out, num(p, "startId", 1), num(p, "pageSize", 10))));
    }

    // ---------------------------------------------------------------- home and version

    JSONObject homeInfo(int cityId) {
        JSONObject c = city(cityId);
        if (c == null) return fail(-1, "城市不存在");
        List<JSONObject> bs = cityBuildings(cityId);
        long sum = 0;
        boolean groupon = false;
        for (JSONObject b : bs) {
            sum += b.getInt("price");
            groupon |= grouponOf(b) != null && !past(grouponOf(b).getString("applyDeadLine"));
        }
        int agents = 0;
        for (JSONObject a : list("agents")) if (a.getInt("cityId") == cityId) agents++;
        return ok().put("homeObject", new JSONObject().put("agentEnough", agents >= 3 ? 1 : 0).put("hasGroupon", groupon ? 1 : 0)
                .put("averPrice", bs.isEmpty() ? "" : Math.round((double) sum / bs.size()) + "元/平米").put("range", c.getString("range")));
    }

    /** an update only when the app's versionCode is older than the latest */
    JSONObject checkUpdate(int versionCode) {
        JSONObject v = data.getJSONObject("version");
        if (versionCode >= v.getInt("versionCode")) return ok();
        return ok().put("url", v.getString("url")).put("versionName", v.getString("versionName")).put("content", v.getString("content"));
    }
}
