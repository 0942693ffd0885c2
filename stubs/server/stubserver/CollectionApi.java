// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for collection registration (收运登记).
package stubserver;

import static stubserver.StubServer.obj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.time.LocalDate;
import java.util.Map;

/**
 * Collection registration (收运登记): photo upload, save/alter/delete of a point's records, the box-room search and the
 * rooms bound to a point (kept as "roomIds" on the shared "pickupPoints" row).
 * Records go to the shared "jobInformations" list, uploads to the shared "uploads" list.
 */
final class CollectionApi {
    private CollectionApi() {}

    static void register(StubServer s) {
        // 本区的收运记录并入共用的收运记录表
        s.list("jobInformations").addAll(s.list("collectionJobs"));
        s.route("appapi/app/createJobInformation", p -> save(s, p, "pointId"));
        s.route("appapi/app/getJobInformation", p -> detail(s, p));
        s.route("appapi/app/DelJobInformation", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONObject r = s.find("jobInformations", "id", p.get("jobInformation"));
            if (r == null) return obj("status", 0, "msg", "记录不存在");
            s.list("jobInformations").remove(r);
            return obj("status", 1, "msg", "删除成功");
        });
        s.route("appapi/app/AddPickupPoint_Room", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONObject point = s.find("pickupPoints", "id", p.get("pickupPointId"));
            if (point == null) return obj("status", 0, "msg", "点位不存在");
            JSONArray ids = JSON.parseArray(p.getOrDefault("roomIds", "[]"));
            for (Object id : ids) if (s.find("collectionRooms", "roomId", String.valueOf(id)) == null) return obj("status", 0, "msg", "箱房不存在");
            if (point.getJSONArray("roomIds") == null) point.put("roomIds", new JSONArray());
            for (Object id : ids) if (!point.getJSONArray("roomIds").contains(id)) point.getJSONArray("roomIds").add(id);
            return obj("status", 1, "msg", "关联成功");
        });
        s.route("appapi/app/GetTM_GarbageRoomList", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效", "list", null);
            // 激活二维码的箱房搜索发 keyword，绑定盒房的发 address；按行上显示的内容查
            String key = p.getOrDefault("keyword", p.getOrDefault("address", ""));
            int size = Integer.parseInt(p.getOrDefault("pageSize", "15")), from = (Integer.parseInt(p.getOrDefault("pageIndex", "1")) - 1) * size;
            JSONArray hits = new JSONArray();
            for (Object o : s.list("collectionRooms")) {
                JSONObject r = (JSONObject) o;
                String shown = String.join("\n", r.getString("address") + "(" + r.getString("no") + ")", r.getString("roomTypeName"),
                        r.getString("xiaoquName") + "(" + r.getString("xiaoquAddress") + ")", r.getString("streetName"));
                if (shown.contains(key)) hits.add(r);
            }
            // A page with no rooms answers no list.
            return obj("status", 1, "total", hits.size(),
                    "list", from >= hits.size() ? null : new JSONArray(hits.subList(from, Math.min(hits.size(), from + size))));
        });
    }

    /** Saves a registration's sections as records of the point or room (place names the request's key). */
    static JSONObject save(StubServer s, Map<String, String> p, String place) {
        JSONObject u = s.user(p);
        if (u == null) return obj("status", 0, "msg", "token失效", "data", new JSONArray());
        JSONArray list = JSON.parseArray(p.getOrDefault("list", "[]"));
        JSONArray kept = new JSONArray();
        for (Object o : list) {
            JSONObject e = (JSONObject) o;
            // A section left at zero with no photo was not collected: it is not stored.
            if (num(e.getString("barrelageNumber")) + num(e.getString("packageNumber")) + num(e.getString("weight")) == 0
                    && ids(e, "pictureList").isEmpty() && ids(e, "picture2List").isEmpty()) continue;
            if (e.getString("garbageType") == null || e.getString("garbageType").isEmpty())
                return obj("status", 0, "msg", "请选择垃圾类型", "data", new JSONArray());
            kept.add(e);
        }
        if (kept.isEmpty()) return obj("status", 0, "msg", "请填写收运数量", "data", new JSONArray());
        for (Object o : kept) {
            JSONObject e = (JSONObject) o;
            JSONObject r = "0".equals(e.getString("id")) ? null : s.find("jobInformations", "id", e.getString("id"));
            if (r == null) {
                r = obj("id", next(s), "truckId", p.get("truckId"), place, p.get(place),
                        "userId", u.get("userId"));
                s.list("jobInformations").add(r);
            }
            JSONObject type = s.find("garbageTypes", "value", e.getString("garbageType"));
            r.put("time", LocalDate.now() + " " + e.getString("collectorTime"));
            r.put("barrelageNumber", num(e.getString("barrelageNumber")));
            r.put("packageNumber", num(e.getString("packageNumber")));
            r.put("weight", num(e.getString("weight")));
            r.put("garbageType", e.getString("garbageType"));
            r.put("garbageTypeName", type == null ? "" : type.getString("caption"));
            for (String k : new String[] {"longitude", "latitude", "address", "range"}) r.put(k, e.getString(k));
            r.put("pictureList", ids(e, "pictureList"));
            r.put("picture2List", ids(e, "picture2List"));
            // Photos of unqualified garbage make the record unqualified.
            r.put("isQualified", ids(e, "picture2List").isEmpty() ? 1 : 0);
        }
        return obj("status", 1, "msg", "提交成功", "data", placeJobs(s, p.get("truckId"), place, p.get(place)));
    }

    /** One stored record, as the alter screens read it. */
    static JSONObject detail(StubServer s, Map<String, String> p) {
        if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
        JSONObject r = s.find("jobInformations", "id", p.get("id"));
        if (r == null) return obj("status", 0, "msg", "收运记录不存在");
        boolean bad = r.getIntValue("isQualified") == 0;
        return obj("status", 1, "id", r.get("id"), "collectorTime", r.get("time"),
                "garbageType", r.get("garbageType"), "garbageTypeName", r.get("garbageTypeName"),
                "barrelageNumber", r.get("barrelageNumber"), "packageNumber", r.get("packageNumber"), "weight", r.get("weight"),
                "unQualifiedBarrelageNumber", bad ? r.get("barrelageNumber") : 0, "unQualifiedPackageNumber", bad ? r.get("packageNumber") : 0,
                "pictureList", pictures(s, r.getJSONArray("pictureList")), "picture2List", pictures(s, r.getJSONArray("picture2List")));
    }

    /** The records stored for one point (or room) of one truck's run, oldest first. */
    private static JSONArray placeJobs(StubServer s, String truckId, String place, String placeId) {
        JSONArray a = new JSONArray();
        for (Object o : s.list("jobInformations")) {
            JSONObject r = (JSONObject) o;
            if (String.valueOf(truckId).equals(r.getString("truckId")) && String.valueOf(placeId).equals(r.getString(place))) a.add(r);
        }
        return a;
    }

    private static JSONArray pictures(StubServer s, JSONArray ids) {
        JSONArray a = new JSONArray();
        for (Object id : ids) {
            JSONObject f = s.find("uploads", "id", String.valueOf(id));
            a.add(obj("id", String.valueOf(id), "imageUrl", f == null ? null : f.get("url")));
        }
        return a;
    }

    private static JSONArray ids(JSONObject e, String k) {
        JSONArray a = e.getJSONArray(k);
        return a == null ? new JSONArray() : a;
    }

    private static double num(String v) {
        return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
    }

    /** A new record id, above every id already stored. */
    private static int next(StubServer s) {
        int n = 0;
        for (Object o : s.list("jobInformations")) n = Math.max(n, ((JSONObject) o).getIntValue("id"));
        return n + 1;
    }
}
