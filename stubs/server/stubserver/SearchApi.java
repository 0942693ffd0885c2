// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for searches and the clearing record detail.
package stubserver;

import static stubserver.StubServer.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Pickers and lookups: search by type, routes, vehicles, lines, pickup points; a clearing record's detail.
 * Clearing records are seeded as "clearingJobs" and go to the shared "jobInformations" list (deleted by CollectionApi), in its
 * shape (ClearingApi); their photos are served like uploads.
 */
final class SearchApi {
    private SearchApi() {}

    /** Search type -> {list, key searched and shown}. */
    private static final Map<String, String[]> TYPES = new HashMap<>();
    static {
        TYPES.put("4", new String[] {"vehicles", "licensePlate"});
        TYPES.put("7", new String[] {"streets", "name"});
        TYPES.put("8", new String[] {"communities", "name"});
        TYPES.put("9", new String[] {"drivers", "name"});
        TYPES.put("10", new String[] {"employees", "name"});
    }

    static void register(StubServer s) {
        // 本区的清运记录并入共用的收运记录表
        s.list("jobInformations").addAll(s.list("clearingJobs"));
        seedPictures(s);
        s.route("appapi/App/GetSearchListBySearchType", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            String[] t = TYPES.get(p.get("searchType"));
            if (t == null) return obj("status", 0, "msg", "未知的搜索类型");
            JSONArray out = new JSONArray();
            for (JSONObject j : match(s.list(t[0]), p.get("keyword"), t[1]))
                out.add(obj("itemId", j.get("id"), "itemName", j.get(t[1])));
            return obj("status", 1, "searchList", out);
        });
        s.route("appapi/app/GetCleaningTransportRoutes", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONArray out = new JSONArray();
            for (JSONObject j : match(s.list("routes"), p.get("search"), "name")) out.add(obj("id", j.get("id"), "name", j.get("name")));
            return obj("status", 1, "routes", out);
        });
        s.route("appapi/app/GetGarbageVehicles", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            return obj("status", 1, "vehicles", match(s.list("vehicles"), p.get("search"), "licensePlate", "selfCode"));
        });
        s.route("appapi/app/getClearingLineList", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            String type = p.get("garbageType");
            JSONArray out = new JSONArray();
            for (Object o : s.list("routes")) {
                JSONObject j = (JSONObject) o;
                if (empty(type) || type.equals(j.getString("garbageType")))
                    out.add(obj("linesId", j.get("id"), "linesName", j.get("name"),
                            "garbageType", j.get("garbageType"), "garbageTypeName", j.get("garbageTypeName")));
            }
            return obj("status", 1, "list", out);
        });
        s.route("appapi/App/GetPickupPointList", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            String routeId = p.get("routeId");
            JSONArray out = new JSONArray();
            // 临时收集点只属于其调度任务，不在点位列表里；名称前带点位编号（"编号 名称"）
            for (JSONObject j : match(s.list("pickupPoints"), p.get("keyword"), "name"))
                if ((empty(routeId) || routeId.equals(j.getString("routeId"))) && !j.getBooleanValue("isTemporary"))
                    out.add(obj("itemId", j.get("id"), "itemName", j.get("id") + " " + j.get("name"),
                            "Longitude", j.get("longitude"), "Latitude", j.get("latitude")));
            return obj("status", 1, "searchList", out);
        });
        s.route("appapi/App/GetJobInformationById", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONObject job = s.find("jobInformations", "id", p.get("jobInformationId"));
            if (job == null) return obj("status", 0, "msg", "记录不存在");
            JSONObject point = s.find("pickupPoints", "id", job.getString("pointId"));
            JSONObject vehicle = ClearingApi.vehicle(s, job);
            JSONArray pictures = new JSONArray();
            for (String list : new String[] {"pictureList", "picture2List"})
                for (Object id : job.getJSONArray(list) == null ? new JSONArray() : job.getJSONArray(list)) {
                    JSONObject f = s.find("uploads", "id", String.valueOf(id));
                    if (f != null) pictures.add(obj("PictureUrl", f.get("url"), "IsQualified", list.equals("pictureList") ? 1 : 0));
                }
            return obj("status", 1, "data", obj("Id", job.get("id"), "CleanDateTime", job.get("time"),
                    "GarbageType", job.getString("garbageType"),
                    "TotalBucket", job.get("barrelageNumber"), "TotalPacket", job.get("packageNumber"),
                    "UnqualifiedBucket", ClearingApi.unqualified(job, "barrelageNumber"), "UnqualifiedPacket", ClearingApi.unqualified(job, "packageNumber"),
                    "PickupPointName", field(point, "name"), "Address", field(point, "address"),
                    "VehicleId", field(vehicle, "id"), "LicensePlate", field(vehicle, "licensePlate"),
                    "CompanyName", field(vehicle, "companyName"),
                    "DriverName", field(s.find("drivers", "id", job.getString("driverId")), "name"),
                    "EmployeeName", field(s.find("employees", "id", job.getString("employeeId")), "name"),
                    "Pictures", pictures));
        });
    }

    /** Items whose keys contain the word; an empty word matches all. */
    private static List<JSONObject> match(JSONArray list, String word, String... keys) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list) {
            JSONObject j = (JSONObject) o;
            boolean hit = empty(word);
            for (String k : keys) if (!hit && j.getString(k) != null && j.getString(k).contains(word)) hit = true;
            if (hit) out.add(j);
        }
        return out;
    }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }

    private static Object field(JSONObject j, String key) { return j == null ? null : j.get(key); }

    /** The seeded records' pictures (given as URLs) are served like uploads: a plain image is written for each and the record keeps its upload id. */
    private static void seedPictures(StubServer s) {
        for (Object o : s.list("clearingJobs"))
            for (String list : new String[] {"pictureList", "picture2List"}) {
                JSONArray pics = ((JSONObject) o).getJSONArray(list);
                for (int i = 0; pics != null && i < pics.size(); i++) {
                    String url = pics.getString(i);
                    int at = url.indexOf("/" + StubServer.FILES);
                    if (at < 0) continue;
                    Path f = s.files.resolve(url.substring(at + StubServer.FILES.length() + 1));
                    BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
                    Graphics g = img.getGraphics();
                    g.setColor(new Color(0x4CAF50));
                    g.fillRect(0, 0, 160, 120);
                    try {
                        ImageIO.write(img, "png", f.toFile());
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                    String id = String.valueOf(s.list("uploads").size() + 1);
                    s.list("uploads").add(obj("id", id, "url", url));
                    pics.set(i, id);
                }
            }
    }
}
