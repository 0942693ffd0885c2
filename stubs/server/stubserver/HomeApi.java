// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for the home screen's figures, version check and the collection run.
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.round;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Home and the collection run: today's figures, version check, truck status, the routine check list,
 * going out / coming back (GarbageTruckEdit), saved checks, and the running truck's points with their records.
 * Runs go to the "truckOuts" list (kind sy or tm), checks to "truckChecks". A collection run (sy) works a route of
 * "routes" and its "pickupPoints" (with the rooms bound to each); a scan-collection run (tm) a line of "tmLines" and
 * its "collectionRooms" (each with the code bound to it, its "no").
 * Records are the shared "jobInformations" the registration screens save (by pointId, or roomId for tm).
 */
final class HomeApi {
    private HomeApi() {}

    static void register(StubServer s) {
        s.route("appapi/app/FindJobAnalysisByHome", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            String day = String.format("%s-%02d-%02d", p.get("year"), Integer.parseInt(p.get("month")), Integer.parseInt(p.get("day")));
            JSONObject r = obj("CurrentCompanyName", u.get("companyName"));
            figures(s, u, day, "1", "Dry", r);
            figures(s, u, day, "2", "Wet", r);
            return obj("status", 1, "result", r);
        });
        s.route("appapi/app/VersionCheck", p -> {
            int mine = Integer.parseInt(p.getOrDefault("versionCode", "0"));
            JSONObject newest = null;
            for (Object o : s.list("appVersions")) {
                JSONObject v = (JSONObject) o;
                if (v.getIntValue("versionCode") > mine && (newest == null || v.getIntValue("versionCode") > newest.getIntValue("versionCode"))) newest = v;
            }
            return obj("status", 200, "data", obj("fileUrl", newest == null ? "" : newest.get("fileUrl")));
        });
        for (String kind : new String[] {"sy", "tm"}) {
            String tm = kind.equals("tm") ? "TM_" : "";
            s.route("appapi/app/Get" + tm + "GarbageTruckStatus", p -> {
                JSONObject u = s.user(p);
                if (u == null) return obj("status", 0, "msg", "token失效");
                JSONObject run = openRun(s, u, kind);
                return obj("status", 1, "truckStatus", run == null ? 0 : 1, "jobStatus", jobStatus(s, run));
            });
            s.route("appapi/app/Get" + tm + "CxbUnusualList", p -> s.user(p) == null
                    ? obj("status", 0, "msg", "token失效") : obj("status", 1, "list", s.list("checkItems")));
            s.route("appapi/app/" + tm + "GarbageTruckEdit", p -> {
                JSONObject u = s.user(p);
                if (u == null) return obj("status", 0, "msg", "token失效");
                if ("2".equals(p.get("truckType"))) {
                    JSONObject run = s.find("truckOuts", "id", p.get("id"));
                    if (run == null || run.get("offTime") != null) return obj("status", 0, "msg", "没有在用的出车记录");
                    run.put("offTime", now());
                    return obj("status", 1, "msg", "收车成功");
                }
                if (s.find("vehicles", "id", p.get("vehicleId")) == null) return obj("status", 0, "msg", "车辆不存在");
                if (s.find(kind.equals("tm") ? "tmLines" : "routes", "id", p.get("lineId")) == null) return obj("status", 0, "msg", "路线不存在");
                JSONObject run = obj("id", s.list("truckOuts").size() + 1, "kind", kind, "userId", u.get("userId"),
                        "vehicleId", p.get("vehicleId"), "lineId", p.get("lineId"), "driverId", p.get("driverId"),
                        "employeeIds", new JSONArray(new ArrayList<>(new LinkedHashSet<>(JSON.parseArray(p.getOrDefault("employeeIds", "[]"))))), "outTime", now(), "offTime", null);
                s.list("truckOuts").add(run);
                return obj("status", 1, "msg", "出车成功", "id", run.get("id"));
            });
            s.route("appapi/app/Save" + tm + "Check", p -> {
                JSONObject u = s.user(p);
                if (u == null) return obj("status", 0, "msg", "token失效");
                JSONObject run = p.containsKey("truckId") ? s.find("truckOuts", "id", p.get("truckId")) : openRun(s, u, kind);
                s.list("truckChecks").add(obj("id", s.list("truckChecks").size() + 1, "userId", u.get("userId"),
                        "truckId", run == null ? null : run.get("id"), "phase", p.containsKey("truckId") ? "收车" : "出车",
                        "checkIds", JSON.parseArray(p.getOrDefault("checkIds", "[]")), "time", now()));
                return obj("status", 1, "msg", "保存成功");
            });
            s.route("appapi/app/Get" + tm + "GarbageTruckOut", p -> {
                JSONObject u = s.user(p);
                if (u == null) return obj("status", 0, "msg", "token失效");
                JSONObject run = openRun(s, u, kind);
                if (run == null) return obj("status", 0, "msg", "暂无出车记录");
                return obj("status", 1, "data", runData(s, run, p.getOrDefault("keyword", ""),
                        Integer.parseInt(p.getOrDefault("pageIndex", "1")), Integer.parseInt(p.getOrDefault("pageSize", "10"))));
            });
        }
        s.route("appapi/app/GetGarbageJobStatus", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject run = openRun(s, u, "sy");
            if (run == null) return obj("status", 0, "msg", "暂无出车记录");
            return obj("status", 1, "jobStatus", jobStatus(s, run));
        });
    }

    /** Sums the day's records of one garbage type made by the user's company. */
    private static void figures(StubServer s, JSONObject u, String day, String type, String key, JSONObject r) {
        double bucket = 0, weight = 0;
        int packet = 0;
        Set<String> points = new HashSet<>(), bad = new HashSet<>();
        for (Object o : s.list("jobInformations")) {
            JSONObject j = (JSONObject) o;
            JSONObject by = s.find("users", "userId", j.getString("userId"));
            if (!j.containsKey("barrelageNumber") || !type.equals(j.getString("garbageType")) || by == null
                    || !String.valueOf(j.get("time")).startsWith(day) || !by.getString("companyName").equals(u.getString("companyName"))) continue;
            bucket += j.getDoubleValue("barrelageNumber");
            packet += (int) Math.round(j.getDoubleValue("packageNumber"));
            weight += j.getDoubleValue("weight");
            // 扫码收运的登记按箱房计
            String place = j.containsKey("roomId") ? "room " + j.getString("roomId") : "point " + j.getString("pointId");
            points.add(place);
            if (j.getIntValue("isQualified") == 0) bad.add(place);
        }
        r.put("Total" + key + "GarbageBucket", round(bucket));
        r.put("Total" + key + "GarbagePacket", packet);
        r.put("Total" + key + "GarbageWeight", round(weight));
        r.put("Total" + key + "Weight", round(weight));
        r.put("Total" + key + "QualifiedPointCount", points.size() - bad.size());
        r.put("Total" + key + "UnQualifiedPointCount", bad.size());
        r.put("Total" + key + "UnQulifiedPointCount", bad.size());
    }

    /** The user's latest run of this kind that has not come back. */
    private static JSONObject openRun(StubServer s, JSONObject u, String kind) {
        JSONObject found = null;
        for (Object o : s.list("truckOuts")) {
            JSONObject t = (JSONObject) o;
            if (kind.equals(t.getString("kind")) && u.getString("userId").equals(t.getString("userId")) && t.get("offTime") == null) found = t;
        }
        return found;
    }

    /** 1 while some point of the run's route has no record yet, else 0 (no run: 0). */
    private static int jobStatus(StubServer s, JSONObject run) {
        if (run == null) return 0;
        for (JSONObject pt : points(s, run, "")) if (records(s, run, pt).isEmpty()) return 1;
        return 0;
    }

    /** The run's points (rooms for tm) whose name or address holds the keyword, as the list rows show them. */
    private static List<JSONObject> points(StubServer s, JSONObject run, String keyword) {
        List<JSONObject> out = new ArrayList<>();
        if (run.getString("kind").equals("tm")) {
            for (Object id : s.find("tmLines", "id", run.getString("lineId")).getJSONArray("roomIds")) {
                JSONObject r = s.find("collectionRooms", "roomId", String.valueOf(id));
                if (r != null && r.getString("address").contains(keyword))
                    out.add(obj("id", r.get("roomId"), "pointName", r.get("address"), "detailAddress", r.get("address"),
                            "villageName", r.get("xiaoquName"), "xiaoquAddress", r.get("xiaoquAddress"), "streetName", r.get("streetName"),
                            "committeeName", r.get("committeeName"),
                            "xdqr_codes", r.getString("no") == null || r.getString("no").isEmpty() ? new JSONArray() : new JSONArray(Collections.singletonList(r.get("no")))));
            }
            return out;
        }
        for (Object o : s.list("pickupPoints")) {
            JSONObject pt = (JSONObject) o;
            if (run.getString("lineId").equals(pt.getString("routeId"))
                    && (pt.getString("name").contains(keyword) || pt.getString("address").contains(keyword)))
                out.add(obj("id", pt.get("id"), "pointName", pt.get("name"), "detailAddress", pt.get("address"),
                        "longitude", pt.get("longitude"), "latitude", pt.get("latitude"), "roomList", roomList(s, pt)));
        }
        return out;
    }

    /** The rooms bound to a point (AddPickupPoint_Room keeps their ids on the point). */
    private static JSONArray roomList(StubServer s, JSONObject pt) {
        JSONArray a = new JSONArray();
        for (Object id : pt.getJSONArray("roomIds") == null ? new JSONArray() : pt.getJSONArray("roomIds")) {
            JSONObject r = s.find("collectionRooms", "roomId", String.valueOf(id));
            if (r != null) a.add(obj("id", r.get("roomId"), "address", r.get("address")));
        }
        return a;
    }

    private static JSONArray records(StubServer s, JSONObject run, JSONObject pt) {
        String key = run.getString("kind").equals("tm") ? "roomId" : "pointId";
        JSONArray a = new JSONArray();
        for (Object o : s.list("jobInformations")) {
            JSONObject j = (JSONObject) o;
            if (run.getString("id").equals(j.getString("truckId")) && pt.getString("id").equals(j.getString(key)))
                a.add(obj("id", j.getString("id"), "time", j.get("time"), "barrelageNumber", j.get("barrelageNumber"),
                        "packageNumber", j.get("packageNumber"), "weight", j.get("weight"), "isQualified", j.get("isQualified"),
                        "garbageType", j.get("garbageType"), "garbageTypeName", j.get("garbageTypeName")));
        }
        return a;
    }

    private static JSONObject runData(StubServer s, JSONObject run, String keyword, int page, int size) {
        JSONObject vehicle = s.find("vehicles", "id", run.getString("vehicleId"));
        JSONObject route = s.find(run.getString("kind").equals("tm") ? "tmLines" : "routes", "id", run.getString("lineId"));
        JSONObject driver = s.find("users", "driverId", run.getString("driverId"));
        List<String> names = new ArrayList<>();
        for (Object id : run.getJSONArray("employeeIds")) {
            JSONObject e = s.find("employees", "id", String.valueOf(id));
            if (e != null) names.add(e.getString("name"));
        }
        int done = 0;
        List<JSONObject> all = points(s, run, "");
        for (JSONObject pt : all) if (!records(s, run, pt).isEmpty()) done++;
        JSONArray list = new JSONArray();
        List<JSONObject> hits = points(s, run, keyword);
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            JSONObject pt = hits.get(i);
            pt.put("numberList", records(s, run, pt));
            list.add(pt);
        }
        return obj("id", run.get("id"), "linesName", route.get("name"), "garbageType", route.getString("garbageType"),
                "collectorType", route.get("garbageTypeName"), "licensePlateNumber", vehicle.get("licensePlate"),
                "sinceNumber", vehicle.get("selfCode"), "navigatingMate", driver == null ? "" : driver.get("userName"),
                "withCarPersonnel", String.join(",", names), "collectorDate", run.getString("outTime").substring(0, 10),
                "outwardRunTime", run.get("outTime"), "totalPointCount", String.valueOf(all.size()),
                "completedPointCount", String.valueOf(done), "list", list);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
