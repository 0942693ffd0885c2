// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for clearing (清运) registration, history and papers.
package stubserver;

import static stubserver.StubServer.obj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** Clearing (清运): job registration (photos through AccountApi's UploadFile), job history, daily/monthly report and its per-day statistics. */
final class ClearingApi {
    private ClearingApi() {}

    static void register(StubServer s) {
        // 本区的历史记录并入共用的收运记录表
        s.list("jobInformations").addAll(s.list("clearingHistoryJobs"));
        s.route("appapi/App/SaveJobInformation", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            if (s.find("pickupPoints", "id", p.get("pickupPointId")) == null || s.find("vehicles", "id", p.get("vehicleId")) == null
                    || day(p.get("cleanDateTime")) == null)
                return obj("status", 0, "msg", "收运点位、车辆或时间不正确");
            JSONArray pictures = new JSONArray();
            addPictures(s, pictures, p.get("panoramas"), 1);
            addPictures(s, pictures, p.get("pictures"), 0);
            JSONArray jobs = s.list("jobInformations");
            int id = 0;
            for (Object o : jobs) id = Math.max(id, ((JSONObject) o).getIntValue("id"));
            jobs.add(obj("id", id + 1, "routeId", p.get("routeId"), "pickupPointId", p.get("pickupPointId"), "vehicleId", p.get("vehicleId"),
                    "driverId", p.get("driverId"), "employeeId", p.get("employeeId"), "cleanDateTime", p.get("cleanDateTime"),
                    "garbageType", p.get("garbageType"), "dryGarbageNumber", num(p.get("dryGarbageNumber")),
                    "wetGarbageNumber", num(p.get("wetGarbageNumber")), "totalBucket", num(p.get("totalBucket")),
                    "totalPacket", num(p.get("totalPacket")), "unqualifiedBucket", num(p.get("unqualifiedBucket")),
                    "unqualifiedPacket", num(p.get("unqualifiedPacket")), "pictures", pictures));
            return obj("status", 1, "msg", "保存成功", "dataId", id + 1);
        });
        s.route("appapi/App/GetJobInformationList", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            String date = day(p.get("cleanDateTime"));
            List<JSONObject> found = jobs(s, p, date, date);
            JSONArray rows = new JSONArray();
            for (JSONObject j : found)
                rows.add(obj("Id", j.get("id"), "CleanDateTime", j.get("cleanDateTime"), "GarbageType", j.getIntValue("garbageType"),
                        "PickupPointName", field(s.find("pickupPoints", "id", j.getString("pickupPointId")), "name"),
                        "LicensePlate", field(s.find("vehicles", "id", j.getString("vehicleId")), "licensePlate"),
                        "VehicleId", j.getIntValue("vehicleId"), "TotalBucket", j.get("totalBucket"), "TotalPacket", j.get("totalPacket"),
                        "UnqualifiedBucket", j.get("unqualifiedBucket"), "UnqualifiedPacket", j.get("unqualifiedPacket")));
            JSONObject data = totals(found);
            data.put("JobInformationList", page(rows, p.get("page"), p.get("size")));
            return obj("status", 1, "msg", "", "data", data);
        });
        s.route("appapi/App/FindJobInformationReport", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            List<JSONObject> found = jobs(s, p, day(p.get("startDate")), day(p.get("endDate")));
            // 收运点位账号按点位分行，小区账号按小区，其余按街道
            int type = u.getIntValue("companyType");
            Map<String, JSONObject> rows = new TreeMap<>();
            for (JSONObject j : found) {
                JSONObject point = s.find("pickupPoints", "id", j.getString("pickupPointId"));
                JSONObject c = community(s, j), st = s.find("streets", "id", field(c, "streetId"));
                JSONObject place = type == 4 ? point : type == 8 ? c : st;
                if (place == null) continue;
                JSONObject r = rows.get(place.getString("id"));
                if (r == null) rows.put(place.getString("id"), r = obj("Name", place.get("name"), "PickupPointId", j.getString("pickupPointId"),
                        "CompanyParentId", type == 8 ? c.getIntValue("id") : st == null ? 0 : st.getIntValue("id"),
                        "CompanyCode", field(st, "id"), "companyType", type, "TotalBucket", 0d, "TotalPacket", 0d,
                        "UnqualifiedBucket", 0d, "UnqualifiedPacket", 0d, "DryGarbageCount", 0d, "WetGarbageCount", 0));
                for (String k : new String[] {"TotalBucket", "TotalPacket", "UnqualifiedBucket", "UnqualifiedPacket"})
                    r.put(k, r.getDoubleValue(k) + j.getDoubleValue(Character.toLowerCase(k.charAt(0)) + k.substring(1)));
                r.put("UnQualifiedCount", r.get("UnqualifiedBucket"));
                r.put("DryGarbageCount", r.getDoubleValue("DryGarbageCount") + count(j, "dryGarbageNumber", "1"));
                r.put("WetGarbageCount", r.getIntValue("WetGarbageCount") + (int) count(j, "wetGarbageNumber", "3"));
            }
            JSONArray list = new JSONArray();
            for (JSONObject r : rows.values()) {
                double t = r.getDoubleValue("TotalBucket");
                r.put("PassRate", t > 0 ? (float) ((t - r.getDoubleValue("UnqualifiedBucket")) / t) : 0f);
                r.put("isQualified", r.getDoubleValue("UnqualifiedBucket") == 0);
                list.add(r);
            }
            JSONObject data = totals(found);
            data.put("jobInformationReportModel", page(list, String.valueOf(Integer.parseInt(p.getOrDefault("page", "1")) - 1), p.get("size")));
            return obj("status", 1, "msg", "", "data", data);
        });
        s.route("appapi/App/FindJobInformationReportDetail", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            Map<String, JSONObject> days = new TreeMap<>();
            for (JSONObject j : jobs(s, p, day(p.get("startDate")), day(p.get("endDate")))) {
                JSONObject r = days.computeIfAbsent(day(j.getString("cleanDateTime")),
                        k -> obj("nowDate", k, "dryGarbageCount", 0, "wetGarbageCount", 0, "unQualifiedCount", 0));
                r.put("dryGarbageCount", r.getIntValue("dryGarbageCount") + (int) count(j, "dryGarbageNumber", "1"));
                r.put("wetGarbageCount", r.getIntValue("wetGarbageCount") + (int) count(j, "wetGarbageNumber", "3"));
                r.put("unQualifiedCount", r.getIntValue("unQualifiedCount") + j.getIntValue("unqualifiedBucket"));
            }
            return obj("status", 1, "msg", "", "list", new JSONArray(new ArrayList<>(days.values())));
        });
    }

    /** Stored jobs of the date range matching the request's place, vehicle, state (2 = unqualified) and garbage type (0 = all). */
    private static List<JSONObject> jobs(StubServer s, Map<String, String> p, String start, String end) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.list("jobInformations")) {
            JSONObject j = (JSONObject) o, c = community(s, j);
            String d = day(j.getString("cleanDateTime"));
            if (d == null || start != null && d.compareTo(start) < 0 || end != null && d.compareTo(end) > 0) continue;
            if (!match(p.get("pickupPointId"), j.getString("pickupPointId")) || !match(p.get("vehicleId"), j.getString("vehicleId"))
                    || !match(p.get("companyParentId"), field(c, "id")) || !match(p.get("adminCompanyCode"), field(c, "streetId"))) continue;
            if ("2".equals(p.get("stateType")) && j.getDoubleValue("unqualifiedBucket") + j.getDoubleValue("unqualifiedPacket") <= 0) continue;
            String g = p.get("garbageType");
            if (g != null && !g.isEmpty() && !"0".equals(g) && !g.equals(j.getString("garbageType"))) continue;
            out.add(j);
        }
        return out;
    }

    /** The community (小区) a job's pickup point belongs to, from the area's point-to-community table. */
    private static JSONObject community(StubServer s, JSONObject job) {
        JSONObject link = s.find("clearingPointCommunities", "pointId", job.getString("pickupPointId"));
        return link == null ? null : s.find("communities", "id", link.getString("communityId"));
    }

    private static boolean match(String want, String have) {
        return want == null || want.isEmpty() || want.equals(have);
    }

    /** A job's dry or wet bucket count as sent; seeded jobs without it count their buckets under their garbage type. */
    private static double count(JSONObject j, String key, String type) {
        if (j.containsKey(key)) return j.getDoubleValue(key);
        return type.equals(j.getString("garbageType")) ? j.getDoubleValue("totalBucket") : 0;
    }

    private static JSONObject totals(List<JSONObject> jobs) {
        double b = 0, pk = 0, ub = 0, up = 0;
        for (JSONObject j : jobs) {
            b += j.getDoubleValue("totalBucket");
            pk += j.getDoubleValue("totalPacket");
            ub += j.getDoubleValue("unqualifiedBucket");
            up += j.getDoubleValue("unqualifiedPacket");
        }
        return obj("TotalBucket", b, "TotalPacket", pk, "TotalUnqualifiedBucket", ub, "TotalUnqualifiedPacket", up);
    }

    /** Page {@code page} (from 0) of {@code size} rows, 20 if not given. */
    private static JSONArray page(JSONArray all, String page, String size) {
        int n = size == null || size.isEmpty() ? 20 : Integer.parseInt(size);
        int from = Math.max(0, page == null || page.isEmpty() ? 0 : Integer.parseInt(page)) * n;
        JSONArray out = new JSONArray();
        for (int i = from; i < Math.min(all.size(), from + n); i++) out.add(all.get(i));
        return out;
    }

    /** Uploaded file ids (a JSON list of id texts) to picture entries; isQualified 1 for panoramas. */
    private static void addPictures(StubServer s, JSONArray out, String ids, int qualified) {
        if (ids == null || ids.isEmpty()) return;
        for (Object id : JSON.parseArray(ids)) {
            JSONObject f = s.find("uploads", "id", String.valueOf(id));
            if (f != null) out.add(obj("pictureUrl", f.get("url"), "isQualified", qualified));
        }
    }

    private static String field(JSONObject j, String key) {
        return j == null ? null : j.getString(key);
    }

    private static double num(String v) {
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** The date part of yyyy/M/d[ H:m[:s]] or yyyy-MM-dd, as yyyy/MM/dd; null if unreadable. */
    static String day(String v) {
        if (v == null || v.trim().isEmpty()) return null;
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy/M/d", Locale.CHINA);
            in.setLenient(false);
            return new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(in.parse(v.trim().split(" ")[0].replace('-', '/')));
        } catch (Exception e) {
            return null;
        }
    }
}
