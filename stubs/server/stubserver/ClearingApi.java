// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for clearing (清运) registration, history and papers.
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.round;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Clearing (清运): job registration (photos through AccountApi's UploadFile), job history, daily/monthly report and its per-day statistics.
 * Records are the shared jobInformations in the collection registration's shape (pointId, time, barrelageNumber...); a clearing
 * record adds its vehicle, route, driver, employee and its unqualified counts.
 */
final class ClearingApi {
    private ClearingApi() {}

    static void register(StubServer s) {
        // 本区的历史记录并入共用的收运记录表（与收运登记同一形状）；daysAgo 给出的日期从今天算起
        for (Object o : s.list("clearingHistoryJobs")) {
            JSONObject j = (JSONObject) o;
            if (j.containsKey("daysAgo")) j.put("time", LocalDate.now().minusDays(j.getIntValue("daysAgo")) + " " + j.getString("clock"));
        }
        s.list("jobInformations").addAll(s.list("clearingHistoryJobs"));
        s.route("appapi/App/SaveJobInformation", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            if (s.find("pickupPoints", "id", p.get("pickupPointId")) == null || s.find("vehicles", "id", p.get("vehicleId")) == null
                    || time(p.get("cleanDateTime")) == null)
                return obj("status", 0, "msg", "收运点位、车辆或时间不正确");
            JSONArray jobs = s.list("jobInformations");
            int id = 0;
            for (Object o : jobs) id = Math.max(id, ((JSONObject) o).getIntValue("id"));
            // 收运记录的共用字段（同收运登记）：pointId、time、桶数/包数、isQualified 与照片 id（全景照 pictureList、不合格照 picture2List）
            double badBucket = num(p.get("unqualifiedBucket")), badPacket = num(p.get("unqualifiedPacket"));
            jobs.add(obj("id", id + 1, "pointId", p.get("pickupPointId"), "vehicleId", p.get("vehicleId"), "routeId", p.get("routeId"),
                    "driverId", p.get("driverId"), "employeeId", p.get("employeeId"), "userId", u.get("userId"),
                    "time", time(p.get("cleanDateTime")), "garbageType", p.get("garbageType"),
                    "barrelageNumber", num(p.get("totalBucket")), "packageNumber", num(p.get("totalPacket")), "weight", 0,
                    "unQualifiedBarrelageNumber", badBucket, "unQualifiedPackageNumber", badPacket, "isQualified", badBucket + badPacket > 0 ? 0 : 1,
                    "pictureList", ids(p.get("panoramas")), "picture2List", ids(p.get("pictures"))));
            return obj("status", 1, "msg", "保存成功", "dataId", id + 1);
        });
        s.route("appapi/App/GetJobInformationList", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            String date = day(p.get("cleanDateTime"));
            List<JSONObject> found = jobs(s, p, date, date);
            JSONArray rows = new JSONArray();
            for (JSONObject j : found) {
                JSONObject v = vehicle(s, j);
                rows.add(obj("Id", j.get("id"), "CleanDateTime", j.get("time"), "GarbageType", j.getIntValue("garbageType"),
                        "PickupPointName", field(s.find("pickupPoints", "id", j.getString("pointId")), "name"),
                        "LicensePlate", field(v, "licensePlate"), "VehicleId", v == null ? 0 : v.getIntValue("id"),
                        "TotalBucket", j.getDoubleValue("barrelageNumber"), "TotalPacket", j.getDoubleValue("packageNumber"),
                        "UnqualifiedBucket", unqualified(j, "barrelageNumber"), "UnqualifiedPacket", unqualified(j, "packageNumber")));
            }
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
                JSONObject point = s.find("pickupPoints", "id", j.getString("pointId"));
                JSONObject c = community(s, j), st = s.find("streets", "id", field(c, "streetId"));
                JSONObject place = type == 4 ? point : type == 8 ? c : st;
                if (place == null) continue;
                JSONObject r = rows.get(place.getString("id"));
                if (r == null) rows.put(place.getString("id"), r = obj("Name", place.get("name"), "PickupPointId", j.getString("pointId"),
                        "CompanyParentId", type == 8 ? c.getIntValue("id") : st == null ? 0 : st.getIntValue("id"),
                        "CompanyCode", field(st, "id"), "companyType", type, "TotalBucket", 0d, "TotalPacket", 0d,
                        "UnqualifiedBucket", 0d, "UnqualifiedPacket", 0d, "DryGarbageCount", 0d, "WetGarbageCount", 0));
                r.put("TotalBucket", round(r.getDoubleValue("TotalBucket") + j.getDoubleValue("barrelageNumber")));
                r.put("TotalPacket", round(r.getDoubleValue("TotalPacket") + j.getDoubleValue("packageNumber")));
                r.put("UnqualifiedBucket", round(r.getDoubleValue("UnqualifiedBucket") + unqualified(j, "barrelageNumber")));
                r.put("UnqualifiedPacket", round(r.getDoubleValue("UnqualifiedPacket") + unqualified(j, "packageNumber")));
                r.put("UnQualifiedCount", r.get("UnqualifiedBucket"));
                r.put("DryGarbageCount", round(r.getDoubleValue("DryGarbageCount") + count(j, "1")));
                r.put("WetGarbageCount", r.getIntValue("WetGarbageCount") + (int) count(j, "3"));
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
                JSONObject r = days.computeIfAbsent(day(j.getString("time")),
                        k -> obj("nowDate", k, "dryGarbageCount", 0, "wetGarbageCount", 0, "unQualifiedCount", 0));
                r.put("dryGarbageCount", r.getIntValue("dryGarbageCount") + (int) count(j, "1"));
                r.put("wetGarbageCount", r.getIntValue("wetGarbageCount") + (int) count(j, "3"));
                r.put("unQualifiedCount", r.getIntValue("unQualifiedCount") + (int) unqualified(j, "barrelageNumber"));
            }
            return obj("status", 1, "msg", "", "list", new JSONArray(new ArrayList<>(days.values())));
        });
    }

    /** Stored jobs of the date range matching the request's place, vehicle, state (2 = unqualified) and garbage type (0 = all). */
    private static List<JSONObject> jobs(StubServer s, Map<String, String> p, String start, String end) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.list("jobInformations")) {
            JSONObject j = (JSONObject) o, c = community(s, j);
            String d = day(j.getString("time"));
            if (d == null || start != null && d.compareTo(start) < 0 || end != null && d.compareTo(end) > 0) continue;
            if (!match(p.get("pickupPointId"), j.getString("pointId")) || !match(p.get("vehicleId"), field(vehicle(s, j), "id"))
                    || !match(p.get("companyParentId"), field(c, "id")) || !match(p.get("adminCompanyCode"), field(c, "streetId"))) continue;
            if ("2".equals(p.get("stateType")) && unqualified(j, "barrelageNumber") + unqualified(j, "packageNumber") <= 0) continue;
            String g = p.get("garbageType");
            if (g != null && !g.isEmpty() && !"0".equals(g) && !g.equals(j.getString("garbageType"))) continue;
            out.add(j);
        }
        return out;
    }

    /** The community (小区) of a record's pickup point. */
    private static JSONObject community(StubServer s, JSONObject job) {
        return s.find("communities", "id", field(s.find("pickupPoints", "id", job.getString("pointId")), "communityId"));
    }

    /** A record's vehicle: the one registered with it, else its run's (truckOuts). */
    static JSONObject vehicle(StubServer s, JSONObject job) {
        String id = job.containsKey("vehicleId") ? job.getString("vehicleId") : field(s.find("truckOuts", "id", job.getString("truckId")), "vehicleId");
        return s.find("vehicles", "id", id);
    }

    /** A record's unqualified buckets or packets: as counted at clearing, else all of them on an unqualified record (isQualified 0). */
    static double unqualified(JSONObject j, String key) {
        String counted = "unQualified" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        if (j.containsKey(counted)) return j.getDoubleValue(counted);
        return j.getIntValue("isQualified") == 0 ? j.getDoubleValue(key) : 0;
    }

    private static boolean match(String want, String have) {
        return want == null || want.isEmpty() || want.equals(have);
    }

    /** A record's buckets counted as dry (garbage type 1) or wet (3) garbage. */
    private static double count(JSONObject j, String type) {
        return type.equals(j.getString("garbageType")) ? j.getDoubleValue("barrelageNumber") : 0;
    }

    private static JSONObject totals(List<JSONObject> jobs) {
        double b = 0, pk = 0, ub = 0, up = 0;
        for (JSONObject j : jobs) {
            b += j.getDoubleValue("barrelageNumber");
            pk += j.getDoubleValue("packageNumber");
            ub += unqualified(j, "barrelageNumber");
            up += unqualified(j, "packageNumber");
        }
        return obj("TotalBucket", round(b), "TotalPacket", round(pk), "TotalUnqualifiedBucket", round(ub), "TotalUnqualifiedPacket", round(up));
    }

    /** Page {@code page} (from 0) of {@code size} rows, 20 if not given. */
    private static JSONArray page(JSONArray all, String page, String size) {
        int n = size == null || size.isEmpty() ? 20 : Integer.parseInt(size);
        int from = Math.max(0, page == null || page.isEmpty() ? 0 : Integer.parseInt(page)) * n;
        JSONArray out = new JSONArray();
        for (int i = from; i < Math.min(all.size(), from + n); i++) out.add(all.get(i));
        return out;
    }

    /** Uploaded file ids as sent (a JSON list of id texts). */
    private static JSONArray ids(String ids) {
        return ids == null || ids.isEmpty() ? new JSONArray() : JSON.parseArray(ids);
    }

    private static String field(JSONObject j, String key) {
        return j == null ? null : j.getString(key);
    }

    private static double num(String v) {
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** The date part of yyyy/M/d[ H:m[:s]] or yyyy-MM-dd, as yyyy/MM/dd; null if unreadable. */
    static String day(String v) {
        String t = time(v);
        return t == null ? null : t.substring(0, 10).replace('-', '/');
    }

    /** yyyy/M/d[ H:m[:s]] or yyyy-MM-dd[ HH:mm] as a record's time, yyyy-MM-dd HH:mm (a day alone at 00:00); null if unreadable. */
    static String time(String v) {
        if (v == null) return null;
        for (String form : new String[] {"yyyy/M/d H:m", "yyyy/M/d"}) {
            try {
                SimpleDateFormat in = new SimpleDateFormat(form, Locale.CHINA);
                in.setLenient(false);
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(in.parse(v.trim().replace('-', '/')));
            } catch (ParseException e) {
                // the next form
            }
        }
        return null;
    }
}
