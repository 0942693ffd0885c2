// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for scan-collection registration (扫码收运).
package stubserver;

import static stubserver.StubServer.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Scan-collection registration (扫码收运登记): a room's records saved, read, altered and deleted, the scan lines
 * by garbage type and a line's rooms. Records go to the shared "jobInformations" list keyed by roomId.
 */
final class TmCollectionApi {
    private TmCollectionApi() {}

    static void register(StubServer s) {
        s.list("jobInformations").addAll(s.list("tmCollectionJobs"));
        s.route("appapi/app/CreateTM_JobInformation", p -> CollectionApi.save(s, p, "roomId"));
        s.route("appapi/app/GetTM_JobInformation", p -> CollectionApi.detail(s, p));
        s.route("appapi/app/DelTM_JobInformation", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONObject r = s.find("jobInformations", "id", p.get("id"));
            if (r == null) return obj("status", 0, "msg", "记录不存在");
            s.list("jobInformations").remove(r);
            return obj("status", 1, "msg", "删除成功");
        });
        s.route("appapi/app/GetTM_ClearLineList", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效", "list", null);
            String type = p.getOrDefault("garbageType", "");
            int size = Integer.parseInt(p.getOrDefault("pageSize", "10")), from = (Integer.parseInt(p.getOrDefault("pageIndex", "1")) - 1) * size;
            JSONArray hits = new JSONArray();
            for (Object o : s.list("tmLines")) {
                JSONObject l = (JSONObject) o;
                if (type.isEmpty() || type.equals(l.getString("garbageType")))
                    hits.add(obj("linesId", l.get("id"), "linesName", l.get("name"),
                            "garbageType", l.get("garbageType"), "garbageTypeName", l.get("garbageTypeName")));
            }
            return obj("status", 1, "total", hits.size(),
                    "list", new JSONArray(hits.subList(Math.min(from, hits.size()), Math.min(hits.size(), from + size))));
        });
        s.route("appapi/app/GetTM_ClearingLinePointList", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效", "list", null);
            JSONObject line = s.find("tmLines", "id", p.get("lineId"));
            if (line == null) return obj("status", 0, "msg", "线路不存在", "list", null);
            JSONArray rooms = new JSONArray();
            for (Object id : line.getJSONArray("roomIds")) {
                JSONObject r = s.find("collectionRooms", "roomId", String.valueOf(id));
                if (r != null) rooms.add(obj("address", r.get("address"), "xiaoquName", r.get("xiaoquName"), "roomTypeName", r.get("roomTypeName")));
            }
            return obj("status", 1, "list", rooms);
        });
    }
}
