// Part of the stand-in for the company's HTTP server (see StubServer): statistics pages and endpoints, messages and phone change.
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.round;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Statistics pages (收运/开单 and the scan-collection views: HTML tables for the screens' WebViews) computed for a date
 * from the shared collection records (jobInformations: by pointId 收运, by roomId 扫码收运) of the user's company and from
 * the notice orders it opened (noticeTickets 收运, tmTickets 扫码收运); the daily/monthly paper's chart page, showing
 * the clearing area's per-day figures; a plate's carry rate for today (its vehicle's runs in truckOuts, their records
 * and the vehicle's capacity);
 * messages; phone change. This area's seed records (statJobs) are added to the shared ones.
 */
final class StatisticsApi {
    private StatisticsApi() {}

    static void register(StubServer s) {
        s.list("jobInformations").addAll(s.list("statJobs"));
        s.page("echarts/collector.html", p -> page(s, p, "收运统计", u -> jobsTable(jobs(s, u, "sy", date(p)))));
        s.page("echarts/echarts.html", p -> page(s, p, "开单统计", u -> ordersTable(orders(s, u, "sy", date(p)))));
        s.page("echarts/boxroom.html", p -> {
            String type = String.valueOf(p.get("type"));
            if (type.equals("xfsy_informtj")) return page(s, p, "开单统计(扫码收运)", u -> ordersTable(orders(s, u, "xfsy", date(p))));
            if (!type.equals("xfsy_numbertj") && !type.equals("xfsy_jobtj")) return StubServer.html("统计", "<p>统计类型不正确</p>");
            return page(s, p, type.equals("xfsy_jobtj") ? "品质统计(扫码收运)" : "数量统计(扫码收运)", u -> jobsTable(jobs(s, u, "xfsy", date(p))));
        });
        // 日报/月报的图表页：所选时段内每天的清运桶数，即清运区的每日统计
        s.page("clear/index.html", p -> {
            JSONObject a = s.api("appapi/App/FindJobInformationReportDetail").handle(p);
            if (a.getIntValue("status") != 1) return StubServer.html("收运报表", "<p>" + a.get("msg") + "</p>");
            StringBuilder b = new StringBuilder("<p>" + p.get("startDate") + " 至 " + p.get("endDate")
                    + "</p><table border=\"1\"><tr><th>日期</th><th>干垃圾(桶)</th><th>湿垃圾(桶)</th><th>不合格(桶)</th></tr>");
            for (Object o : a.getJSONArray("list")) {
                JSONObject d = (JSONObject) o;
                b.append("<tr><th>").append(d.get("nowDate")).append("</th>");
                for (String k : new String[] {"dryGarbageCount", "wetGarbageCount", "unQualifiedCount"}) cell(b, k + "-" + d.get("nowDate"), d.get(k));
                b.append("</tr>");
            }
            return StubServer.html("收运报表", b.append("</table>").toString());
        });
        s.route("appapi/app/GetCarryRate", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject vehicle = s.find("vehicles", "licensePlate", p.get("licensePlate"));
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<JSONObject> trips = new ArrayList<>();
            // 该车每次出车为一车次，按出车先后编号；今天没有登记的出车不列
            for (Object o : s.list("truckOuts")) {
                JSONObject run = (JSONObject) o;
                if (vehicle == null || !vehicle.getString("id").equals(run.getString("vehicleId"))) continue;
                JSONObject t = obj("number", trips.size() + 1, "totalWeight", 0.0, "totalRate", 0.0, "totalBucket", 0, "trainNumberItemList", new JSONArray());
                for (JSONObject j : records(s, u, null, today)) {
                    if (!run.getString("id").equals(j.getString("truckId"))) continue;
                    JSONObject room = s.find("collectionRooms", "roomId", j.getString("roomId")), point = s.find("pickupPoints", "id", j.getString("pointId"));
                    t.put("totalWeight", round(t.getDoubleValue("totalWeight") + j.getDoubleValue("weight")));
                    t.put("totalBucket", round(t.getDoubleValue("totalBucket") + j.getDoubleValue("barrelageNumber")));
                    t.put("totalRate", round(t.getDoubleValue("totalWeight") / vehicle.getDoubleValue("capacity")));
                    t.getJSONArray("trainNumberItemList").add(obj("name", room != null ? room.get("address") : point != null ? point.get("name") : j.get("address"),
                            "streetName", room == null ? null : room.get("streetName"),
                            "latitude", j.get("latitude"), "longitude", j.get("longitude"), "opreationDate", j.get("time"),
                            "weight", j.get("weight"), "bucket", j.get("barrelageNumber")));
                }
                if (!t.getJSONArray("trainNumberItemList").isEmpty()) trips.add(t);
            }
            return obj("status", 1, "msg", "", "data", trips);
        });
        s.route("appapi/app/GetMessageList", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效", "list", new JSONArray());
            List<JSONObject> list = new ArrayList<>();
            for (Object o : s.list("userMessages"))
                if (u.getString("userId").equals(((JSONObject) o).getString("userId"))) list.add((JSONObject) o);
            list.sort((a, b) -> b.getString("dateTime").compareTo(a.getString("dateTime")));
            return obj("status", 1, "msg", "", "list", list);
        });
        s.route("appapi/app/EditUserPhone", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            String phone = String.valueOf(p.get("phone"));
            if (!phone.matches("1\\d{10}")) return obj("status", 0, "msg", "手机号格式不正确");
            u.put("phone", phone);
            return obj("status", 1, "msg", "修改成功");
        });
    }

    interface Figures { String of(JSONObject user); }

    /** A statistics page for the user of the request's token: its day, company and figures. */
    private static String page(StubServer s, Map<String, String> p, String title, Figures f) {
        JSONObject u = s.user(p);
        return StubServer.html(title, u == null ? "<p>token失效，请重新登录</p>"
                : "<p>日期：" + date(p) + "　单位：" + u.get("companyName") + "</p>" + f.of(u));
    }

    /** One figure of a table, its cell named by the figure's key. */
    private static void cell(StringBuilder b, String key, Object value) {
        b.append("<td id=\"").append(key).append("\">").append(value).append("</td>");
    }

    /** The collection figures as a table: a row per garbage kind. */
    private static String jobsTable(JSONObject r) {
        StringBuilder b = new StringBuilder("<table border=\"1\"><tr><th></th><th>桶数</th><th>包数</th><th>重量(吨)</th>"
                + "<th>合格</th><th>不合格</th></tr>");
        for (String[] k : new String[][] {{"Dry", "其他垃圾"}, {"Wet", "厨余垃圾"}}) {
            b.append("<tr><th>").append(k[1]).append("</th>");
            for (String f : new String[] {"GarbageBucket", "GarbagePacket", "GarbageWeight", "QualifiedPointCount", "UnQualifiedPointCount"})
                cell(b, "Total" + k[0] + f, r.get("Total" + k[0] + f));
            b.append("</tr>");
        }
        return b.append("</table>").toString();
    }

    /** The notice-order figures as tables: the counts, then each order. */
    private static String ordersTable(JSONObject r) {
        StringBuilder b = new StringBuilder("<table border=\"1\"><tr><th>黄色告知单</th>");
        cell(b, "yellowCount", r.get("yellowCount"));
        b.append("</tr><tr><th>红色告知单</th>");
        cell(b, "redCount", r.get("redCount"));
        b.append("</tr></table><table border=\"1\"><tr><th>小区</th><th>告知单</th><th>时间</th></tr>");
        for (Object o : r.getJSONArray("list")) {
            JSONObject t = (JSONObject) o;
            b.append("<tr><td>").append(t.get("pointName")).append("</td><td>").append("red".equals(t.get("type")) ? "红色" : "黄色")
                    .append("</td><td>").append(t.get("dateTime")).append("</td></tr>");
        }
        return b.append("</table>").toString();
    }

    /** The requested day as yyyy-MM-dd, today when none is given. */
    private static String date(Map<String, String> p) {
        String d = p.get("date");
        return d == null || d.isEmpty() ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : d.replace('/', '-');
    }

    /** The day's collection records made by the user's company; mode "sy" keeps the points' ones, "xfsy" the rooms'. */
    private static List<JSONObject> records(StubServer s, JSONObject u, String mode, String date) {
        List<JSONObject> r = new ArrayList<>();
        for (Object o : s.list("jobInformations")) {
            JSONObject j = (JSONObject) o;
            JSONObject by = s.find("users", "userId", j.getString("userId"));
            if (by != null && u.getString("companyName").equals(by.getString("companyName")) && String.valueOf(j.get("time")).startsWith(date)
                    && (mode == null || j.containsKey(mode.equals("sy") ? "pointId" : "roomId"))) r.add(j);
        }
        return r;
    }

    /** Buckets, packets, weight and qualified / unqualified records per garbage kind (1 其他垃圾 = dry, 2 厨余垃圾 = wet). */
    private static JSONObject jobs(StubServer s, JSONObject u, String mode, String date) {
        JSONObject r = obj("date", date, "CurrentCompanyName", u.get("companyName"));
        for (String k : new String[] {"Dry", "Wet"})
            for (String f : new String[] {"GarbageBucket", "GarbagePacket", "GarbageWeight", "QualifiedPointCount", "UnQualifiedPointCount"})
                r.put("Total" + k + f, f.startsWith("Garbage") ? (Object) 0.0 : (Object) 0);
        for (JSONObject j : records(s, u, mode, date)) {
            String type = j.getString("garbageType");
            if (!"1".equals(type) && !"2".equals(type)) continue;
            String k = "1".equals(type) ? "Dry" : "Wet";
            for (String[] f : new String[][] {{"GarbageBucket", "barrelageNumber"}, {"GarbagePacket", "packageNumber"}, {"GarbageWeight", "weight"}})
                r.put("Total" + k + f[0], round(r.getDoubleValue("Total" + k + f[0]) + j.getDoubleValue(f[1])));
            add(r, "Total" + k + (j.getIntValue("isQualified") == 1 ? "QualifiedPointCount" : "UnQualifiedPointCount"), 1);
        }
        return r;
    }

    /**
     * Yellow and red notice orders the user's company opened that day (red: state 30, or a rectification order), and each
     * order's community. An order keeps the company of the user who opened it; a seeded one, that of the collections it is on.
     */
    private static JSONObject orders(StubServer s, JSONObject u, String mode, String date) {
        JSONObject r = obj("date", date, "yellowCount", 0, "redCount", 0);
        JSONArray list = new JSONArray();
        for (Object o : s.list(mode.equals("sy") ? "noticeTickets" : "tmTickets")) {
            JSONObject t = (JSONObject) o;
            String day = String.valueOf(t.get("opreationDate")).replace('/', '-');
            JSONObject job = s.find(mode.equals("sy") ? "noticeJobs" : "tmJobs", "jobLogId", t.getString("jobLogId"));
            String company = t.containsKey("companyName") || job == null ? t.getString("companyName") : job.getString("companyName");
            if (!day.startsWith(date) || !u.getString("companyName").equals(company)) continue;
            String type = t.getIntValue("state") == 30 || t.containsKey("rectifyId") ? "red" : "yellow";
            add(r, type + "Count", 1);
            list.add(obj("pointName", t.get("communityName"), "type", type, "dateTime", day));
        }
        r.put("list", list);
        return r;
    }

    private static void add(JSONObject r, String k, int n) { r.put(k, r.getIntValue(k) + n); }
}
