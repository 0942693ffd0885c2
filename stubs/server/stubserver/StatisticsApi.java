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
 * Statistics pages (收运/开单 and the scan-collection views) computed from the stored collection records (statJobs) and
 * notice orders (statOrders) of the user's company for a date; a plate's carry rate for today; messages; phone change.
 */
final class StatisticsApi {
    private StatisticsApi() {}

    static void register(StubServer s) {
        s.route("echarts/collector.html", p -> page(s, p, u -> jobs(s, u, "sy", date(p))));
        s.route("echarts/echarts.html", p -> page(s, p, u -> orders(s, u, "sy", date(p))));
        s.route("echarts/boxroom.html", p -> page(s, p, u -> {
            String type = String.valueOf(p.get("type"));
            if (type.equals("xfsy_informtj")) return orders(s, u, "xfsy", date(p));
            if (!type.equals("xfsy_numbertj") && !type.equals("xfsy_jobtj")) return obj("status", 0, "msg", "统计类型不正确");
            return jobs(s, u, "xfsy", date(p));
        }));
        s.route("appapi/app/GetCarryRate", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject truck = s.find("statTrucks", "licensePlate", p.get("licensePlate"));
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            Map<Integer, JSONObject> trips = new TreeMap<>();
            for (JSONObject j : records(s, "statJobs", u, null, today)) {
                if (!j.getString("licensePlate").equals(p.get("licensePlate"))) continue;
                JSONObject t = trips.computeIfAbsent(j.getInteger("trainNumber"), n -> obj("number", n, "totalWeight", 0.0,
                        "totalRate", 0.0, "totalBucket", 0, "trainNumberItemList", new JSONArray()));
                t.put("totalWeight", round(t.getDoubleValue("totalWeight") + j.getDoubleValue("weight")));
                t.put("totalBucket", t.getIntValue("totalBucket") + j.getIntValue("bucket"));
                if (truck != null) t.put("totalRate", round(t.getDoubleValue("totalWeight") / truck.getDoubleValue("capacity")));
                t.getJSONArray("trainNumberItemList").add(obj("name", j.get("pointName"), "streetName", j.get("streetName"),
                        "latitude", j.get("latitude"), "longitude", j.get("longitude"), "opreationDate", j.get("dateTime"),
                        "weight", j.get("weight"), "bucket", j.get("bucket")));
            }
            return obj("status", 1, "msg", "", "data", new ArrayList<>(trips.values()));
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

    private static List<JSONObject> records(StubServer s, String name, JSONObject u, String mode, String date) {
        List<JSONObject> r = new ArrayList<>();
        for (Object o : s.list(name)) {
            JSONObject j = (JSONObject) o;
            if (u.getString("companyName").equals(j.getString("companyName")) && (mode == null || mode.equals(j.getString("mode")))
                    && j.getString("dateTime").startsWith(date)) r.add(j);
        }
        return r;
    }

    /** Buckets, packets, weight and qualified / unqualified points per garbage kind. */
    private static JSONObject jobs(StubServer s, JSONObject u, String mode, String date) {
        JSONObject r = obj("date", date, "CurrentCompanyName", u.get("companyName"));
        for (String k : new String[] {"Dry", "Wet"})
            for (String f : new String[] {"GarbageBucket", "GarbagePacket", "GarbageWeight", "QualifiedPointCount", "UnQualifiedPointCount"})
                r.put("Total" + k + f, f.equals("GarbageWeight") ? (Object) 0.0 : (Object) 0);
        for (JSONObject j : records(s, "statJobs", u, mode, date)) {
            String k = "dry".equals(j.getString("garbageType")) ? "Dry" : "Wet";
            add(r, "Total" + k + "GarbageBucket", j.getIntValue("bucket"));
            add(r, "Total" + k + "GarbagePacket", j.getIntValue("packet"));
            r.put("Total" + k + "GarbageWeight", round(r.getDoubleValue("Total" + k + "GarbageWeight") + j.getDoubleValue("weight")));
            add(r, "Total" + k + (j.getBooleanValue("qualified") ? "QualifiedPointCount" : "UnQualifiedPointCount"), 1);
        }
        return obj("status", 1, "msg", "", "result", r);
    }

    /** Yellow and red notice orders, and each point's orders. */
    private static JSONObject orders(StubServer s, JSONObject u, String mode, String date) {
        JSONObject r = obj("date", date, "yellowCount", 0, "redCount", 0);
        JSONArray list = new JSONArray();
        for (JSONObject o : records(s, "statOrders", u, mode, date)) {
            add(r, "red".equals(o.getString("type")) ? "redCount" : "yellowCount", 1);
            list.add(obj("pointName", o.get("pointName"), "type", o.get("type"), "dateTime", o.get("dateTime")));
        }
        r.put("list", list);
        return obj("status", 1, "msg", "", "result", r);
    }

    private static void add(JSONObject r, String k, int n) { r.put(k, r.getIntValue(k) + n); }

    private static double round(double d) { return Math.round(d * 100) / 100.0; }
}
