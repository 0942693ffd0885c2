// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for red/yellow statistics and dispatcher tasks.
package stubserver;

import static stubserver.StubServer.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Red and yellow notice statistics (黄单/红单统计) and list over the notices NotificationApi stores, the communities' and the
 * points' (counted on the point's community); the dispatcher's temporary truck-out with its points (pointIds into the shared
 * pickupPoints, where its temporary points are added). Notice and community details are NotificationApi's.
 */
final class RedYellowApi {
    private RedYellowApi() {}

    static void register(StubServer s) {
        // 调度任务的收运记录并入共用的收运记录表
        s.list("jobInformations").addAll(s.list("dispatcherJobs"));
        s.route("appapi/App/FindPickupPointInformReport", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            List<JSONObject> found = informs(s, p, false);
            // 单位/居民数：筛选出的告知单涉及的单位、小区个数（不受单位类型筛选）
            Set<String> units = new LinkedHashSet<>(), residents = new LinkedHashSet<>();
            for (JSONObject i : found) ("1".equals(i.getString("unitType")) ? units : residents).add(i.getString("communityId"));
            // 按小区/单位分行，行内为张数与最近一次开单时间
            Map<String, JSONObject> rows = new LinkedHashMap<>();
            for (JSONObject i : informs(s, p, true)) {
                JSONObject r = rows.get(i.getString("communityId"));
                if (r == null) rows.put(i.getString("communityId"), r = obj("Count", 0, "DateTime", "", "Name", i.get("communityName"),
                        "AdminCompanyCode", i.getString("streetId"), "CompanyParentId", i.getString("communityId"),
                        "UnitName", "1".equals(i.getString("unitType")) ? "单位" : "小区"));
                r.put("Count", r.getIntValue("Count") + 1);
                if (i.getString("dateTime").compareTo(r.getString("DateTime")) > 0) r.put("DateTime", i.getString("dateTime"));
            }
            return obj("status", 1, "data", obj("UnitCount", units.size(), "ResidentCount", residents.size(),
                    "pickupPointInformReportModelList", new ArrayList<>(rows.values())));
        });
        s.route("appapi/App/GetPickupPointInformList", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            List<JSONObject> found = informs(s, p, true);
            int page = p.get("page") == null || p.get("page").isEmpty() ? 0 : Integer.parseInt(p.get("page"));
            int from = Math.min(found.size(), page * 10);
            return obj("status", 1, "total", found.size(), "list", new ArrayList<>(found.subList(from, Math.min(found.size(), from + 10))));
        });

        s.route("appapi/app/GetTemporaryGarbageTruckOut", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject truck = s.find("dispatcherTrucks", "userId", u.getString("userId"));
            if (truck == null) return obj("status", 0, "msg", "暂无调度任务");
            JSONArray list = new JSONArray();
            for (Object id : truck.getJSONArray("pointIds")) {
                JSONObject pt = s.find("pickupPoints", "id", String.valueOf(id)), c = s.find("communities", "id", pt.getString("communityId"));
                list.add(obj("id", pt.get("id"), "truckId", truck.get("id"), "pointName", pt.get("name"), "detailAddress", pt.get("address"),
                        "community", c == null ? "" : c.get("name"), "longitude", pt.get("longitude"), "latitude", pt.get("latitude"),
                        "isTemporary", pt.getBooleanValue("isTemporary"), "ollectorStatus", status(s, pt.getString("id")), "numberList", numbers(s, truck, pt)));
            }
            JSONObject data = (JSONObject) truck.clone();
            data.put("list", list);
            return obj("status", 1, "data", data);
        });
        s.route("appapi/app/DelPickupPointByTemporary", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONObject pt = s.find("pickupPoints", "id", p.get("pickupPointId"));
            if (pt == null) return obj("status", 0, "msg", "收集点不存在");
            if (!pt.getBooleanValue("isTemporary")) return obj("status", 0, "msg", "只能删除临时收集点");
            s.list("pickupPoints").remove(pt);
            for (Object t : s.list("dispatcherTrucks")) ((JSONObject) t).getJSONArray("pointIds").remove(pt.get("id"));
            return obj("status", 1, "msg", "删除成功");
        });
        s.route("appapi/app/SaveTemporaryVehicleLogin", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject truck = s.find("dispatcherTrucks", "id", p.get("truckId"));
            if (truck == null || !truck.getString("userId").equals(u.getString("userId"))) return obj("status", 0, "msg", "出车信息不存在");
            if (p.get("detailAddress") == null || p.get("detailAddress").trim().isEmpty()) return obj("status", 0, "msg", "请输入收集点地址");
            int id = 9000, jobId = 0;
            for (Object o : s.list("pickupPoints")) id = Math.max(id, ((JSONObject) o).getIntValue("id"));
            for (Object o : s.list("jobInformations")) jobId = Math.max(jobId, ((JSONObject) o).getIntValue("id"));
            s.list("pickupPoints").add(obj("id", id + 1, "name", "临时收集点", "address", p.get("detailAddress"), "isTemporary", true));
            truck.getJSONArray("pointIds").add(id + 1);
            // 添加时登记的桶数、包数与照片作为该点的一条收运记录
            s.list("jobInformations").add(obj("id", jobId + 1, "truckId", truck.getString("id"), "pointId", String.valueOf(id + 1),
                    "userId", u.get("userId"), "time", ClearingApi.time(truck.getString("collectorDate") + " " + p.get("collectorTime")),
                    "barrelageNumber", num(p.get("barrelageNumber")), "packageNumber", num(p.get("packageNumber")), "weight", 0,
                    "isQualified", 1, "pictureList", list(p.get("panoramaPictures")), "picture2List", list(p.get("pictures"))));
            return obj("status", 1, "msg", "添加成功", "dataId", id + 1);
        });
    }

    /** Stored yellow/red notices, the communities' and the points', matching the request's filters, with their community's name, unit type and street; the unit-type filter only when asked. */
    private static List<JSONObject> informs(StubServer s, Map<String, String> p, boolean byUnit) {
        int from = day(p.get("startDate"), 0), to = day(p.get("endDate"), 99999999);
        List<JSONObject> all = new ArrayList<>(NotificationApi.pointNotices(s)), found = new ArrayList<>();
        for (String list : new String[] {"notificationYellowInforms", "notificationRedInforms"})
            for (Object o : s.list(list)) all.add((JSONObject) ((JSONObject) o).clone());
        String garbage = p.get("garbageType");
        for (JSONObject i : all) {
            JSONObject c = s.find("communities", "id", i.getString("communityId"));
            if (c == null) continue; // a point of no community has no row
            i.put("informType", i.containsKey("informId") ? "1" : "2");
            if (i.containsKey("informId")) i.put("yellowInformId", i.get("informId"));
            i.put("communityName", c.get("name"));
            for (String k : new String[] {"unitType", "streetId"}) i.put(k, c.get(k));
            int d = day(i.getString("dateTime"), 0);
            // 收运点的告知单可有多种垃圾（garbageArray，如 "1,3,"）
            if (d < from || d > to || !same(p.get("informType"), i, "informType") || !atPoint(s, p.get("pickupPointId"), i)
                    || !same(p.get("companyParentId"), i, "communityId") || !same(p.get("adminCompanyCode"), i, "streetId")
                    || !same(garbage, i, "garbageType") && !String.valueOf(i.get("garbageArray")).contains(garbage + ",")
                    || byUnit && !same(p.get("unitType"), i, "unitType")) continue;
            found.add(i);
        }
        found.sort((a, b) -> b.getString("dateTime").compareTo(a.getString("dateTime"))); // newest first
        return found;
    }

    /** Whether a notice concerns a point: named on it, or one of its collection records is there. */
    private static boolean atPoint(StubServer s, String pointId, JSONObject t) {
        if (same(pointId, t, "pickupPointId")) return true;
        for (Object id : t.getJSONArray("jobIds")) {
            JSONObject j = s.find("jobInformations", "id", String.valueOf(id));
            if (j != null && pointId.equals(j.getString("pointId"))) return true;
        }
        return false;
    }

    /** An empty or "0" filter matches everything. */
    private static boolean same(String want, JSONObject i, String key) {
        return want == null || want.isEmpty() || "0".equals(want) || want.equals(i.getString(key));
    }

    /** "2024/5/1", "2024-05-01 09:00" ... as 20240501; the fallback when empty. */
    private static int day(String text, int fallback) {
        if (text == null || text.trim().isEmpty()) return fallback;
        String[] f = text.trim().split("[/ -]");
        return Integer.parseInt(f[0]) * 10000 + Integer.parseInt(f[1]) * 100 + Integer.parseInt(f[2]);
    }

    /** A point's notice state: its newest red or yellow notice, else 正常. */
    private static String status(StubServer s, String pointId) {
        for (Object o : s.list("notificationRedInforms")) if (atPoint(s, pointId, (JSONObject) o)) return "已开红单";
        for (Object o : s.list("notificationYellowInforms")) if (atPoint(s, pointId, (JSONObject) o)) return "已开黄单";
        return "正常";
    }

    /** A point's collection records on this truck, from the shared record list. */
    private static JSONArray numbers(StubServer s, JSONObject truck, JSONObject pt) {
        JSONArray a = new JSONArray();
        for (Object o : s.list("jobInformations")) {
            JSONObject j = (JSONObject) o;
            if (truck.getString("id").equals(j.getString("truckId")) && pt.getString("id").equals(j.getString("pointId"))) a.add(j);
        }
        return a;
    }

    private static JSONArray list(String ids) {
        JSONArray a = new JSONArray();
        if (ids != null) for (String id : ids.split(",")) if (!id.isEmpty()) a.add(id);
        return a;
    }

    private static float num(String v) {
        return v == null || v.trim().isEmpty() ? 0 : Float.parseFloat(v.trim());
    }
}
