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

/** Clearing (清运): uploads, job registration, job history, daily/monthly report and its per-day statistics. */
final class ClearingApi {
    private ClearingApi() {}

    static void register(StubServer s) {
        s.route("appapi/App/UploadFile", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            if (p.get("data") == null) return obj("status", 0, "msg", "没有文件");
            JSONArray up = s.list("uploads");
            int id = up.size() + 1;
            up.add(obj("id", id, "url", p.get("data")));
            return obj("status", 1, "msg", "上传成功", "dataId", id, "url", p.get("data"));
        });
        s.route("appapi/App/SaveJobInformation", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject point = s.find("clearingPoints", "id", p.get("pickupPointId"));
            JSONObject vehicle = s.find("clearingVehicles", "id", p.get("vehicleId"));
            if (point == null || vehicle == null || day(p.get("cleanDateTime")) == null)
                return obj("status", 0, "msg", "收运点位、车辆或时间不正确");
            JSONObject community = s.find("clearingCommunities", "id", point.getString("communityId"));
            JSONArray pictures = new JSONArray();
            addPictures(s, pictures, p.get("panoramas"), 1);
            addPictures(s, pictures, p.get("pictures"), 0);
            JSONArray jobs = s.list("clearingJobs");
            int id = jobs.isEmpty() ? 1 : ((JSONObject) jobs.get(jobs.size() - 1)).getIntValue("Id") + 1;
            jobs.add(obj("Id", id, "CleanDateTime", p.get("cleanDateTime"), "GarbageType", p.get("garbageType"),
                    "RouteId", p.get("routeId"), "PickupPointId", point.get("id"), "PickupPointName", point.get("name"),
                    "Address", point.get("address"), "CompanyParentId", community.get("id"), "AdminCompanyCode", community.get("streetCode"),
                    "VehicleId", vehicle.get("id"), "LicensePlate", vehicle.get("licensePlate"),
                    "DriverId", p.get("driverId"), "DriverName", name(s, p.get("driverId")),
                    "EmployeeId", p.get("employeeId"), "EmployeeName", name(s, p.get("employeeId")), "CompanyName", u.get("companyName"),
                    "DryGarbageNumber", num(p.get("dryGarbageNumber")), "WetGarbageNumber", num(p.get("wetGarbageNumber")),
                    "TotalBucket", num(p.get("totalBucket")), "TotalPacket", num(p.get("totalPacket")),
                    "UnqualifiedBucket", num(p.get("unqualifiedBucket")), "UnqualifiedPacket", num(p.get("unqualifiedPacket")),
                    "Pictures", pictures));
            return obj("status", 1, "msg", "保存成功", "dataId", id);
        });
        s.route("appapi/App/GetJobInformationList", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            String date = day(p.get("cleanDateTime"));
            List<JSONObject> found = jobs(s, p, date, date);
            JSONArray rows = new JSONArray();
            for (JSONObject j : found)
                rows.add(obj("Id", j.get("Id"), "CleanDateTime", j.get("CleanDateTime"), "GarbageType", j.getIntValue("GarbageType"),
                        "PickupPointName", j.get("PickupPointName"), "LicensePlate", j.get("LicensePlate"), "VehicleId", j.get("VehicleId"),
                        "TotalBucket", j.get("TotalBucket"), "TotalPacket", j.get("TotalPacket"),
                        "UnqualifiedBucket", j.get("UnqualifiedBucket"), "UnqualifiedPacket", j.get("UnqualifiedPacket")));
            JSONObject data = totals(found);
            data.put("JobInformationList", page(rows, p.get("page"), p.get("size")));
            return obj("status", 1, "msg", "", "data", data);
        });
        s.route("appapi/App/GetJobInformationById", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONObject j = s.find("clearingJobs", "Id", p.get("jobInformationId"));
            return j == null ? obj("status", 0, "msg", "记录不存在") : obj("status", 1, "msg", "", "data", j);
        });
        s.route("appapi/App/FindJobInformationReport", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            List<JSONObject> found = jobs(s, p, day(p.get("startDate")), day(p.get("endDate")));
            // 收运点位账号按点位分行，小区账号按小区，其余按街道
            int type = u.getIntValue("companyType");
            Map<String, JSONObject> rows = new TreeMap<>();
            for (JSONObject j : found) {
                JSONObject c = s.find("clearingCommunities", "id", j.getString("CompanyParentId"));
                JSONObject st = s.find("clearingStreets", "code", c.getString("streetCode"));
                String key = type == 4 ? "p" + j.get("PickupPointId") : type == 8 ? "c" + c.get("id") : "s" + st.get("code");
                JSONObject r = rows.get(key);
                if (r == null) rows.put(key, r = obj("Name", type == 4 ? j.get("PickupPointName") : type == 8 ? c.get("name") : st.get("name"),
                        "PickupPointId", j.getString("PickupPointId"), "CompanyParentId", type == 8 ? c.getIntValue("id") : st.getIntValue("id"),
                        "CompanyCode", st.getString("code"), "companyType", type, "TotalBucket", 0d, "TotalPacket", 0d,
                        "UnQualifiedCount", 0d, "UnqualifiedBucket", 0d, "UnqualifiedPacket", 0d, "DryGarbageCount", 0d, "WetGarbageCount", 0));
                for (String k : new String[] {"TotalBucket", "TotalPacket", "UnqualifiedBucket", "UnqualifiedPacket"})
                    r.put(k, r.getDoubleValue(k) + j.getDoubleValue(k));
                r.put("UnQualifiedCount", r.get("UnqualifiedBucket"));
                r.put("DryGarbageCount", r.getDoubleValue("DryGarbageCount") + j.getDoubleValue("DryGarbageNumber"));
                r.put("WetGarbageCount", r.getIntValue("WetGarbageCount") + j.getIntValue("WetGarbageNumber"));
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
                String d = day(j.getString("CleanDateTime"));
                JSONObject r = days.computeIfAbsent(d, k -> obj("nowDate", k, "dryGarbageCount", 0, "wetGarbageCount", 0, "unQualifiedCount", 0));
                r.put("dryGarbageCount", r.getIntValue("dryGarbageCount") + j.getIntValue("DryGarbageNumber"));
                r.put("wetGarbageCount", r.getIntValue("wetGarbageCount") + j.getIntValue("WetGarbageNumber"));
                r.put("unQualifiedCount", r.getIntValue("unQualifiedCount") + j.getIntValue("UnqualifiedBucket"));
            }
            return obj("status", 1, "msg", "", "list", new JSONArray(new ArrayList<>(days.values())));
        });
    }

    /** Stored jobs of the date range matching the request's place, vehicle, state (2 = unqualified) and garbage type (0 = all). */
    private static List<JSONObject> jobs(StubServer s, Map<String, String> p, String start, String end) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.list("clearingJobs")) {
            JSONObject j = (JSONObject) o;
            String d = day(j.getString("CleanDateTime"));
            if (start != null && d.compareTo(start) < 0 || end != null && d.compareTo(end) > 0) continue;
            if (!match(p.get("pickupPointId"), j, "PickupPointId") || !match(p.get("companyParentId"), j, "CompanyParentId")
                    || !match(p.get("adminCompanyCode"), j, "AdminCompanyCode") || !match(p.get("vehicleId"), j, "VehicleId")) continue;
            if ("2".equals(p.get("stateType")) && j.getDoubleValue("UnqualifiedBucket") + j.getDoubleValue("UnqualifiedPacket") <= 0) continue;
            String g = p.get("garbageType");
            if (g != null && !g.isEmpty() && !"0".equals(g) && !g.equals(j.getString("GarbageType"))) continue;
            out.add(j);
        }
        return out;
    }

    private static boolean match(String want, JSONObject j, String key) {
        return want == null || want.isEmpty() || want.equals(j.getString(key));
    }

    private static JSONObject totals(List<JSONObject> jobs) {
        double b = 0, pk = 0, ub = 0, up = 0;
        for (JSONObject j : jobs) {
            b += j.getDoubleValue("TotalBucket");
            pk += j.getDoubleValue("TotalPacket");
            ub += j.getDoubleValue("UnqualifiedBucket");
            up += j.getDoubleValue("UnqualifiedPacket");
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

    /** Uploaded file ids (a JSON list of id texts) to picture entries; IsQualified 1 for panoramas. */
    private static void addPictures(StubServer s, JSONArray out, String ids, int qualified) {
        if (ids == null || ids.isEmpty()) return;
        for (Object id : JSON.parseArray(ids)) {
            JSONObject f = s.find("uploads", "id", String.valueOf(id));
            if (f != null) out.add(obj("PictureUrl", f.get("url"), "IsQualified", qualified));
        }
    }

    private static String name(StubServer s, String staffId) {
        JSONObject st = s.find("clearingStaff", "id", staffId);
        return st == null ? "" : st.getString("name");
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
