// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for collection history, line progress and QR activation.
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.round;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Collection history by point (GetPointRelationList) and by garbage room (GetGarbageRoomJobList), for a run or for a
 * community's notice screens; line work progress; garbage-room QR codes. All of it reads the shared data: the records
 * (jobInformations), the runs (truckOuts, with vehicles, drivers and employees), the points (pickupPoints) and rooms
 * (collectionRooms, a room's "no" being the code bound to it), the communities; historyQrCodes are the codes issued.
 * This area's seeded runs and records (historyRuns, historyRecords) are added to the shared ones.
 */
final class HistoryApi {
    private HistoryApi() {}

    static void register(StubServer s) {
        seed(s, "historyRuns", "historyRecords");
        // Rooms seeded with a code were bound before the seed's days.
        for (Object o : s.list("collectionRooms"))
            if (bound((JSONObject) o)) ((JSONObject) o).putIfAbsent("bindDate", "2024/04/01 09:00:00");
        s.route("appapi/app/GetPointRelationList", p -> history(s, p, "pointId"));
        s.route("appapi/app/GetGarbageRoomJobList", p -> history(s, p, "roomId"));
        // The collection runs (sy) out in the date range: how many points of each run's route have a record of the run.
        s.route("appapi/app/GetLineProgress", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            String start = day(p.get("startDate")), end = day(p.get("endDate"));
            JSONArray list = new JSONArray();
            for (Object o : s.list("truckOuts")) {
                JSONObject run = (JSONObject) o;
                if (!"sy".equals(run.getString("kind")) || !inRange(run.getString("outTime"), start, end)) continue;
                int total = 0, done = 0;
                for (Object q : s.list("pickupPoints")) {
                    JSONObject pt = (JSONObject) q;
                    if (!run.getString("lineId").equals(pt.getString("routeId"))) continue;
                    total++;
                    for (Object j : s.list("jobInformations")) {
                        JSONObject r = (JSONObject) j;
                        if (run.getString("id").equals(r.getString("truckId")) && pt.getString("id").equals(r.getString("pointId"))) { done++; break; }
                    }
                }
                List<String> crew = new ArrayList<>();
                for (Object e : crew(s, run)) crew.add(((JSONObject) e).getString("name"));
                list.add(obj("truckId", run.get("id"), "lineName", field(s.find("routes", "id", run.getString("lineId")), "name"),
                        "licensePlate", field(s.find("vehicles", "id", run.getString("vehicleId")), "licensePlate"),
                        "driverName", field(s.find("drivers", "id", run.getString("driverId")), "name"), "employeeNames", String.join(",", crew),
                        "completePointCount", String.valueOf(done), "totalPointCount", String.valueOf(total)));
            }
            return obj("status", 1, "msg", "", "list", list);
        });
        s.route("appapi/app/CheckTM_GarbageRoom_Code", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            String code = p.get("code");
            JSONObject room = s.find("collectionRooms", "no", code);
            if (code == null || room == null && !s.list("historyQrCodes").contains(code)) return obj("status", 0, "msg", "该二维码不存在");
            if (room == null) return obj("status", 1, "msg", "", "isBind", false, "data", null);
            // Bins of each garbage type (1 其他/干, 2 厨余/湿, 3 可回收, 4 有害) collected at the room, from the stored records.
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

    /**
     * Adds an area's seeded runs and records to the shared truckOuts and jobInformations: a time without a day is
     * today's, and the photos named in a record are kept among the stand-in's files as uploads of that name.
     */
    static void seed(StubServer s, String runs, String records) {
        String today = LocalDate.now().toString();
        for (Object o : s.list(runs)) {
            JSONObject run = (JSONObject) o;
            for (String k : new String[] {"outTime", "offTime"}) if (run.getString(k).length() < 10) run.put(k, today + " " + run.getString(k));
            s.list("truckOuts").add(run);
        }
        for (Object o : s.list(records)) {
            JSONObject r = (JSONObject) o;
            if (r.getString("time").length() < 10) r.put("time", today + " " + r.getString("time"));
            for (String k : new String[] {"pictureList", "picture2List", "correctionPictureList"}) {
                r.putIfAbsent(k, new JSONArray());
                for (Object name : r.getJSONArray(k)) {
                    if (s.find("uploads", "id", (String) name) != null) continue;
                    s.list("uploads").add(obj("id", name, "url", "http://203.0.113.10:9001/" + StubServer.FILES + name));
                    NoticeApi.picture(s, (String) name);
                }
            }
            s.list("jobInformations").add(r);
        }
    }

    /** A stored record as the history and notice screens show it: plate, driver and crew from its run, its user's company, its photos. */
    static JSONObject view(StubServer s, JSONObject r) {
        JSONObject run = s.find("truckOuts", "id", r.getString("truckId"));
        return obj("id", r.get("id"), "cleanTime", r.get("time"), "address", r.get("address"), "garbageType", r.get("garbageType"),
                "garbageTypeName", r.get("garbageTypeName"), "bucketNumber", r.get("barrelageNumber"), "packetNumber", r.get("packageNumber"),
                "weight", r.get("weight"), "isQualified", r.get("isQualified"),
                "licensePlate", run == null ? null : field(s.find("vehicles", "id", run.getString("vehicleId")), "licensePlate"),
                "driverName", run == null ? null : field(s.find("drivers", "id", run.getString("driverId")), "name"),
                "employeeList", crew(s, run), "companyName", field(s.find("users", "userId", r.getString("userId")), "companyName"),
                "qualifiedPictureList", pictures(s, r, "pictureList"), "unQualifiedPictureList", pictures(s, r, "picture2List"),
                "correctionPictureList", pictures(s, r, "correctionPictureList"),
                "approveDetailList", r.containsKey("approveDetailList") ? r.get("approveDetailList") : new JSONArray());
    }

    /** The community a record's place belongs to: a room's 小区 by name; a point's communityId, else the point's clearing link. */
    static JSONObject community(StubServer s, JSONObject r) {
        if (r.getString("roomId") != null) return s.find("communities", "name", field(s.find("collectionRooms", "roomId", r.getString("roomId")), "xiaoquName"));
        String id = field(s.find("pickupPoints", "id", r.getString("pointId")), "communityId");
        if (id == null) id = field(s.find("clearingPointCommunities", "pointId", r.getString("pointId")), "communityId");
        return s.find("communities", "id", id);
    }

    private static JSONArray crew(StubServer s, JSONObject run) {
        JSONArray a = new JSONArray();
        if (run != null) for (Object id : run.getJSONArray("employeeIds")) {
            JSONObject e = s.find("employees", "id", String.valueOf(id));
            if (e != null) a.add(obj("name", e.get("name")));
        }
        return a;
    }

    private static JSONArray pictures(StubServer s, JSONObject r, String key) {
        JSONArray a = new JSONArray();
        if (r.getJSONArray(key) != null) for (Object id : r.getJSONArray(key)) {
            JSONObject f = s.find("uploads", "id", String.valueOf(id));
            if (f != null) a.add(obj("pictureUrl", f.get("url")));
        }
        return a;
    }

    private static String field(JSONObject j, String key) {
        return j == null ? null : j.getString(key);
    }

    /** The buckets of one garbage type collected at a room, exactly (2.5 stays 2.5, 5.0 shows as 5). */
    private static String bins(StubServer s, String roomId, String type) {
        double n = 0;
        for (Object o : s.list("jobInformations")) {
            JSONObject r = (JSONObject) o;
            if (roomId.equals(r.getString("roomId")) && type.equals(r.getString("garbageType"))) n += r.getDoubleValue("barrelageNumber");
        }
        return BigDecimal.valueOf(round(n)).stripTrailingZeros().toPlainString();
    }

    private static boolean bound(JSONObject room) {
        return room.getString("no") != null && !room.getString("no").isEmpty();
    }

    /**
     * Records at points (placeKey pointId) or rooms (roomId) of the date range, and of the run (truckId), the community,
     * garbage type and notice order (jobLogId) when asked, grouped by place, latest first, one page of places; the totals
     * (exact) cover all records of the range, isQualified=false keeps only unqualified ones in the rows.
     */
    private static JSONObject history(StubServer s, Map<String, String> p, String placeKey) {
        if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
        String start = day(p.get("startDate")), end = day(p.get("endDate")), community = p.get("communityId");
        boolean onlyBad = "false".equals(p.get("isQualified"));
        double buckets = 0, packets = 0, weight = 0;
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        Map<String, Boolean> bad = new LinkedHashMap<>();
        JSONArray all = s.list("jobInformations");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject r = all.getJSONObject(i);
            String place = r.getString(placeKey);
            if (place == null || !inRange(r.getString("time"), start, end) || !matches(r, p, "truckId") || !matches(r, p, "garbageType")
                    || !matches(r, p, "jobLogId") || community != null && !community.equals(field(community(s, r), "id"))) continue;
            buckets += r.getDoubleValue("barrelageNumber");
            packets += r.getDoubleValue("packageNumber");
            weight += r.getDoubleValue("weight");
            boolean qualified = r.getIntValue("isQualified") == 1;
            if (!qualified) bad.put(place, true);
            if (onlyBad && qualified) continue;
            JSONObject row = rows.get(place);
            if (row == null) {
                boolean room = placeKey.equals("roomId");
                JSONObject pl = s.find(room ? "collectionRooms" : "pickupPoints", room ? "roomId" : "id", place);
                if (pl == null) pl = obj("name", r.get("address"), "address", r.get("address"));
                rows.put(place, row = obj("id", place, "name", pl.get(room ? "xiaoquName" : "name"), "address", pl.get("address"),
                        "committeeName", pl.get("committeeName"), "streetName", pl.get("streetName"), "jobInformationList", new JSONArray()));
            }
            row.getJSONArray("jobInformationList").add(view(s, r));
        }
        JSONObject data = obj("bucketNumber", round(buckets), "packetNumber", round(packets), "weight", round(weight),
                "unQualifiedPointCount", bad.size(), "pointModelList", page(new JSONArray(new ArrayList<>(rows.values())), p));
        return obj("status", 1, "msg", "", "data", data);
    }

    /** True when the request leaves the filter out (or empty) or it equals the record's value. */
    static boolean matches(JSONObject record, Map<String, String> p, String key) {
        String want = p.get(key);
        return want == null || want.isEmpty() || want.equals(record.getString(key));
    }

    private static JSONArray page(JSONArray all, Map<String, String> p) {
        int index = Integer.parseInt(p.getOrDefault("pageIndex", "1")), size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        JSONArray out = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) out.add(all.get(i));
        return out;
    }

    /** yyyy/MM/dd or yyyy-MM-dd (with or without time) to yyyy-MM-dd. */
    static String day(String d) {
        return d == null || d.length() < 10 ? null : d.substring(0, 10).replace('/', '-');
    }

    static boolean inRange(String time, String start, String end) {
        String d = day(time);
        return d != null && (start == null || d.compareTo(start) >= 0) && (end == null || d.compareTo(end) <= 0);
    }
}
