// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for recycling records and guiding prices.
package stubserver;

import static stubserver.StubServer.obj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** Recycling: in-situ recovery records (public and clearing kinds) and guiding prices. */
final class RecyclingApi {
    private RecyclingApi() {}

    private static JSONArray regions;

    static void register(StubServer s) {
        try {
            // The app's own city/district/street file: records keep their ids, answers show the names.
            regions = JSON.parseArray(new String(Files.readAllBytes(Paths.get("src/main/res/raw/region.json")), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        records(s, "RecyclingRecord", "recyclingRecords", "recyclingRecord_Detail", "HS");
        records(s, "RecyclingCoRecord", "recyclingCoRecords", "recyclingCoRecord_Detail", "QY");

        s.route("appapi/app/AddRecyclingPriceGuidance", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONArray pictures = new JSONArray();
            for (String url : p.getOrDefault("pictures", "").split(",")) if (!url.isEmpty()) pictures.add(url);
            JSONObject g = obj("id", nextId(s.list("recyclingPriceGuidances")), "title", p.get("title"),
                    "companyName", u.get("companyName"), "staffName", u.get("userName"), "createDate", now(), "pictures", pictures);
            s.list("recyclingPriceGuidances").add(g);
            return obj("status", 1, "msg", "上报成功", "id", g.get("id"));
        });
        s.route("appapi/app/GetRecyclingPriceGuidances", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效", "guidances", new JSONArray());
            JSONArray out = new JSONArray();
            for (Object o : s.list("recyclingPriceGuidances")) {
                JSONObject g = (JSONObject) o;
                if (u.getString("companyName").equals(g.getString("companyName")))
                    out.add(0, obj("id", g.get("id"), "title", g.get("title"), "staffName", g.get("staffName"), "createDate", g.get("createDate")));
            }
            return obj("status", 1, "guidances", page(out, p));
        });
        s.route("appapi/app/GetRecyclingPriceGuidancePictures", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONObject g = s.find("recyclingPriceGuidances", "id", p.get("id"));
            return g == null ? obj("status", 0, "msg", "指导价格不存在") : obj("status", 1, "pictures", g.get("pictures"));
        });
    }

    /** Add, list (own records, search, paging) and detail for one kind of recovery record. */
    private static void records(StubServer s, String name, String list, String detailKey, String prefix) {
        s.route("appapi/app/Add" + name, p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONArray detail = JSON.parseArray(p.getOrDefault(detailKey, "[]"));
            if (detail.isEmpty()) return obj("status", 0, "msg", "请添加回收类型");
            for (Object o : detail) {
                JSONObject d = (JSONObject) o;
                d.put("categoryName", categoryName(s, d.getString("category")));
                d.put("subCategoryName", categoryName(s, d.getString("subCategory")));
            }
            int id = nextId(s.list(list));
            JSONObject staff = s.find("recyclingStaff", "userId", u.getString("userId"));
            JSONObject r = obj("id", id, "userId", u.get("userId"),
                    "orderNo", prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id),
                    "city", p.get("city"), "district", p.get("district"), "street", p.get("street"), "address", p.get("address"),
                    "customerName", p.get("CustomerName"), "customerPhoneNo", p.get("CustomerPhoneNo"),
                    "staffName", u.get("userName"), "staffPhoneNo", staff == null ? "" : staff.get("phoneNo"),
                    "createDate", now(), detailKey, detail);
            s.list(list).add(r);
            return obj("status", 1, "msg", "提交成功", "id", id);
        });
        s.route("appapi/app/Get" + name + "s", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效", "records", new JSONArray());
            String search = p.getOrDefault("search", "");
            JSONArray out = new JSONArray();
            for (Object o : s.list(list)) {
                JSONObject r = (JSONObject) o;
                if (!u.getString("userId").equals(r.getString("userId"))) continue;
                JSONObject shown = shown(r), row = new JSONObject(true);
                String text = r.getString("orderNo") + r.getString("customerName") + r.getString("customerPhoneNo") + shown.getString("address");
                if (!text.contains(search)) continue;
                for (String k : new String[] {"id", "orderNo", "customerName", "customerPhoneNo", "address", "createDate"}) row.put(k, shown.get(k));
                out.add(0, row);
            }
            return obj("status", 1, "total", out.size(), "records", page(out, p));
        });
        s.route("appapi/app/GetSingle" + name, p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONObject r = s.find(list, "id", p.get("id"));
            return r == null ? obj("status", 0, "msg", "记录不存在") : obj("status", 1, "record", shown(r));
        });
    }

    /** With paging=1 only rows [(page-1)*rows, page*rows) are returned; paging=0 returns all. */
    private static JSONArray page(JSONArray all, Map<String, String> p) {
        if (!"1".equals(p.get("paging"))) return all;
        int rows = Integer.parseInt(p.getOrDefault("rows", "10")), from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * rows;
        JSONArray out = new JSONArray();
        for (int i = Math.max(from, 0); i < Math.min(from + rows, all.size()); i++) out.add(all.get(i));
        return out;
    }

    /** A copy of a record whose address starts with the names of its city, district and street ids. */
    private static JSONObject shown(JSONObject r) {
        JSONObject out = new JSONObject(true);
        out.putAll(r);
        StringBuilder names = new StringBuilder();
        JSONArray level = regions;
        String[] children = {"districts", "streets", null};
        String[] keys = {"city", "district", "street"};
        for (int i = 0; i < keys.length && level != null; i++) {
            JSONObject found = null;
            for (Object o : level) if (((JSONObject) o).getString("id").equals(r.getString(keys[i]))) found = (JSONObject) o;
            if (found == null) break;
            names.append(found.getString("name"));
            level = children[i] == null ? null : found.getJSONArray(children[i]);
        }
        out.put("address", names + r.getString("address"));
        return out;
    }

    /** The name of a category or subcategory id in the recycling category tree. */
    private static String categoryName(StubServer s, String id) {
        for (Object o : s.list("recyclingCategories")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("id").equals(id)) return c.getString("name");
            for (Object sub : c.getJSONArray("subCategories"))
                if (((JSONObject) sub).getString("id").equals(id)) return ((JSONObject) sub).getString("name");
        }
        return "";
    }

    private static int nextId(JSONArray list) {
        int max = 0;
        for (Object o : list) max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
