// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for collection history, line progress and QR activation.
package stubserver;

import static stubserver.StubServer.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Collection history (by point and by garbage room), line work progress, and garbage-room QR codes. Data: historyPoints,
 * historyLines (a truck's line and its points), historyJobs plus the registered jobInformations, historyQrCodes (the codes
 * issued); rooms are the shared collectionRooms, a room's "no" being the code bound to it.
 */
final class HistoryApi {
    private HistoryApi() {}

    static void register(StubServer s) {
        s.route("appapi/app/GetLineProgress", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            String start = day(p.get("startDate")), end = day(p.get("endDate"));
            JSONArray list = new JSONArray();
            for (Object o : s.list("historyLines")) {
                JSONObject line = (JSONObject) o;
                JSONArray points = line.getJSONArray("pointIds");
                int done = 0;
                for (Object id : points) {
                    for (Object j : jobs(s)) {
                        JSONObject job = (JSONObject) j;
                        if (String.valueOf(id).equals(job.getString("pointId")) && line.getString("truckId").equals(job.getString("truckId"))
                                && inRange(job, start, end)) { done++; break; }
                    }
                }
                list.add(obj("truckId", line.get("truckId"), "lineName", line.get("lineName"), "licensePlate", line.get("licensePlate"),
                        "driverName", line.get("driverName"), "employeeNames", line.get("employeeNames"),
                        "completePointCount", String.valueOf(done), "totalPointCount", String.valueOf(points.size())));
            }
            return obj("status", 1, "msg", "", "list", list);
        });
        s.route("appapi/app/CheckTM_GarbageRoom_Code", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            String code = p.get("code");
            if (code == null || !s.list("historyQrCodes").contains(code)) return obj("status", 0, "msg", "该二维码不存在");
            JSONObject room = s.find("collectionRooms", "no", code);
            if (room == null) return obj("status", 1, "msg", "", "isBind", false, "data", null);
            // Bins of each garbage type (1 其他/干, 2 厨余/湿, 3 可回收, 4 有害) collected at the room, from the stored jobs.
            JSONObject data = new JSONObject(room);
            String[] keys = {"g_Garbage", "s_Garbage", "khs_Garbage", "yh_Garbage"};
            for (int t = 1; t <= 4; t++) data.put(keys[t - 1], bins(s, room.getString("roomId"), String.valueOf(t)));
            return obj("status", 1, "msg", "", "isBind", true, "data", data);
        });
        s.route("appapi/app/SaveTM_XDQR_Code", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            String code = p.get("code");
            JSONObject room = s.find("collectionRooms", "roomId", p.get("roomId"));
            if (code == null || !s.list("historyQrCodes").contains(code)) return obj("status", 0, "msg", "该二维码不存在");
            if (room == null) return obj("status", 0, "msg", "箱房不存在");
            if (s.find("collectionRooms", "no", code) != null || bound(room)) return obj("status", 0, "msg", "该二维码或箱房已绑定");
            room.put("no", code);
            room.put("bindDate", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA).format(new Date()));
            return obj("status", 1, "msg", "绑定成功");
        });
        s.route("appapi/app/DeleteTM_GarbageRoom_Code", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONObject room = s.find("collectionRooms", "no", p.get("code"));
            if (room == null) return obj("status", 0, "msg", "该二维码未绑定箱房");
            room.put("no", "");
            room.put("bindDate", null);
            return obj("status", 1, "msg", "解绑成功");
        });
    }

    /** GetPointRelationList by truck (the notice screens ask by community: NoticeApi answers those). */
    static JSONObject pointHistory(StubServer s, Map<String, String> p) {
        return history(s, p, "pointId", "historyPoints", "id");
    }

    /** The seeded jobs and the records stored by the collection registration (jobInformations), in the jobs' shape. */
    private static JSONArray jobs(StubServer s) {
        JSONArray all = new JSONArray(new ArrayList<>(s.list("historyJobs")));
        for (Object o : s.list("jobInformations")) {
            JSONObject r = (JSONObject) o;
            JSONObject line = s.find("historyLines", "truckId", r.getString("truckId")), user = s.find("users", "userId", r.getString("userId"));
            all.add(obj("id", r.get("id"), "pointId", r.get("pointId"), "truckId", r.get("truckId"), "cleanTime", r.get("time"),
                    "address", r.get("address"), "garbageType", r.get("garbageType"), "garbageTypeName", r.get("garbageTypeName"),
                    "bucketNumber", r.get("barrelageNumber"), "packetNumber", r.get("packageNumber"), "weight", r.get("weight"),
                    "isQualified", r.get("isQualified"), "employeeList", new JSONArray(),
                    "licensePlate", line == null ? null : line.get("licensePlate"), "driverName", line == null ? null : line.get("driverName"),
                    "companyName", user == null ? null : user.get("companyName"),
                    "qualifiedPictureList", pictures(s, r.getJSONArray("pictureList")), "unQualifiedPictureList", pictures(s, r.getJSONArray("picture2List"))));
        }
        return all;
    }

    private static JSONArray pictures(StubServer s, JSONArray ids) {
        JSONArray a = new JSONArray();
        if (ids != null) for (Object id : ids) {
            JSONObject f = s.find("uploads", "id", String.valueOf(id));
            if (f != null) a.add(obj("pictureUrl", f.get("url")));
        }
        return a;
    }

    private static String bins(StubServer s, String roomId, String type) {
        double n = 0;
        for (Object o : jobs(s)) {
            JSONObject job = (JSONObject) o;
            if (roomId.equals(job.getString("roomId")) && type.equals(job.getString("garbageType"))) n += job.getDoubleValue("bucketNumber");
        }
        return String.valueOf(Math.round(n));
    }

    private static boolean bound(JSONObject room) {
        return room.getString("no") != null && !room.getString("no").isEmpty();
    }

    /**
     * Jobs of the date range (and truck, if given) grouped by their point or room, one page of places;
     * the totals cover all jobs of the range, isQualified=false keeps only unqualified jobs in the rows.
     */
    /** GetGarbageRoomJobList by truck (the Tm notice screens ask by community: TmNoticeApi answers those). */
    static JSONObject roomHistory(StubServer s, Map<String, String> p) throws Exception {
        return history(s, p, "roomId", "collectionRooms", "roomId");
    }

    private static JSONObject history(StubServer s, Map<String, String> p, String placeKey, String places, String placeId) {
        if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
        String start = day(p.get("startDate")), end = day(p.get("endDate")), truck = p.get("truckId");
        boolean onlyBad = "false".equals(p.get("isQualified"));
        double buckets = 0, packets = 0, weight = 0;
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        Map<String, Boolean> bad = new LinkedHashMap<>();
        for (Object o : jobs(s)) {
            JSONObject job = (JSONObject) o;
            String place = job.getString(placeKey);
            if (place == null || !inRange(job, start, end) || truck != null && !truck.isEmpty() && !truck.equals(job.getString("truckId"))) continue;
            buckets += job.getDoubleValue("bucketNumber");
            packets += job.getDoubleValue("packetNumber");
            weight += job.getDoubleValue("weight");
            boolean qualified = job.getIntValue("isQualified") == 1;
            if (!qualified) bad.put(place, true);
            if (onlyBad && qualified) continue;
            JSONObject row = rows.get(place);
            if (row == null) {
                JSONObject pl = s.find(places, placeId, place);
                if (pl == null) pl = obj("name", job.get("address"), "address", job.get("address"));
                rows.put(place, row = obj("id", place, "name", pl.getOrDefault("name", pl.get("xiaoquName")), "address", pl.get("address"),
                        "committeeName", pl.get("committeeName"), "streetName", pl.get("streetName"), "jobInformationList", new JSONArray()));
            }
            row.getJSONArray("jobInformationList").add(job);
        }
        JSONObject data = obj("bucketNumber", Math.round(buckets), "packetNumber", packets, "weight", weight,
                "unQualifiedPointCount", bad.size(), "pointModelList", page(new JSONArray(new ArrayList<>(rows.values())), p));
        return obj("status", 1, "msg", "", "data", data);
    }

    private static JSONArray page(JSONArray all, Map<String, String> p) {
        int index = Integer.parseInt(p.getOrDefault("pageIndex", "1")), size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        JSONArray out = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) out.add(all.get(i));
        return out;
    }

    /** yyyy/MM/dd or yyyy-MM-dd (with or without time) to yyyy-MM-dd. */
    private static String day(String d) {
        return d == null || d.length() < 10 ? null : d.substring(0, 10).replace('/', '-');
    }

    private static boolean inRange(JSONObject job, String start, String end) {
        String d = day(job.getString("cleanTime"));
        return d != null && (start == null || d.compareTo(start) >= 0) && (end == null || d.compareTo(end) <= 0);
    }
}
