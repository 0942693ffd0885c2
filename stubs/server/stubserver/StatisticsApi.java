// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for statistics, messages and phone change.
package stubserver;

import static stubserver.StubServer.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Statistics pages (收运/开单 and the scan-collection views) computed for a date from the shared collection records
 * (jobInformations: by pointId 收运, by roomId 扫码收运) of the user's company and from the notice orders opened
 * (noticeTickets 收运, tmTickets 扫码收运); a plate's carry rate for today (its vehicle's runs in truckOuts, their records
 * and the vehicle's capacity);
 * messages; phone change. This area's seed records (statJobs) are added to the shared ones.
 */
final class StatisticsApi {
    private StatisticsApi() {}

    static void register(StubServer s) {
        s.list("jobInformations").addAll(s.list("statJobs"));
        s.route("echarts/collector.html", p -> page(s, p, u -> jobs(s, u, "sy", date(p))));
        s.route("echarts/echarts.html", p -> page(s, p, u -> orders(s, "sy", date(p))));
        s.route("echarts/boxroom.html", p -> page(s, p, u -> {
            String type = String.valueOf(p.get("type"));
            if (type.equals("xfsy_informtj")) return orders(s, "xfsy", date(p));
            if (!type.equals("xfsy_numbertj") && !type.equals("xfsy_jobtj")) return obj("status", 0, "msg", "统计类型不正确");
            return jobs(s, u, "xfsy", date(p));
        }));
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

    interface Figures { JSONObject of(JSONObject user); }

    private static JSONObject page(StubServer s, Map<String, String> p, Figures f) {
        JSONObject u = s.user(p);
        return u == null ? obj("status", 0, "msg", "token失效") : f.of(u);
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
        return obj("status", 1, "msg", "", "result", r);
    }

    /** Yellow and red notice orders opened that day (red: state 30, or a rectification order), and each order's community. */
    private static JSONObject orders(StubServer s, String mode, String date) {
        JSONObject r = obj("date", date, "yellowCount", 0, "redCount", 0);
        JSONArray list = new JSONArray();
        for (Object o : s.list(mode.equals("sy") ? "noticeTickets" : "tmTickets")) {
            JSONObject t = (JSONObject) o;
            String day = String.valueOf(t.get("opreationDate")).replace('/', '-');
            if (!day.startsWith(date)) continue;
            String type = t.getIntValue("state") == 30 || t.containsKey("rectifyId") ? "red" : "yellow";
            add(r, type + "Count", 1);
            list.add(obj("pointName", t.get("communityName"), "type", type, "dateTime", day));
        }
        r.put("list", list);
        return obj("status", 1, "msg", "", "result", r);
    }

    private static void add(JSONObject r, String k, int n) { r.put(k, r.getIntValue(k) + n); }

    private static double round(double d) { return Math.round(d * 100) / 100.0; }
}
