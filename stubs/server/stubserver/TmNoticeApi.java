// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for scan-collection notice orders, quality regulation and corrective feedback.
package stubserver;

import static stubserver.StubServer.obj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Scan-collection (garbage room) notice orders, quality regulation and corrective feedback; uploads go through
 * AccountApi's UploadFile. Data: tmCommunities (one per community and garbage type, with its order state), tmRooms,
 * tmJobs (collections at the rooms), tmTickets (orders opened: state 10 yellow, 30 red, 80 recovery applied; a red
 * one carries a rectifyId and rectifyState 1 to correct, 2 fed back, 3 passed). Seed records without a date are today's.
 */
final class TmNoticeApi {
    private TmNoticeApi() {}

    static void register(StubServer s) {
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        for (Object o : s.list("tmTickets")) ((JSONObject) o).putIfAbsent("opreationDate", today);
        for (Object o : s.list("tmJobs")) {
            JSONObject j = (JSONObject) o;
            if (j.getString("date") == null) {
                j.put("date", today);
                j.put("cleanTime", today + " " + j.getString("cleanTime"));
            }
            for (String k : new String[] {"employeeList", "qualifiedPictureList", "unQualifiedPictureList", "correctionPictureList", "approveDetailList"}) {
                j.putIfAbsent(k, new JSONArray());
                for (Object pic : j.getJSONArray(k)) {
                    String url = ((JSONObject) pic).getString("pictureUrl");
                    if (url != null) NoticeApi.picture(s, url.substring(url.lastIndexOf('/') + 1));
                }
            }
        }

        s.route("appapi/app/GetTM_CompanyListByCommunity", p -> s.user(p) == null ? obj("status", 0, "msg", "token失效")
                : obj("status", 1, "msg", "", "list", filter(s.list("tmCommunities"), p)));
        s.route("appapi/app/GetTM_TicketInformHistory", p -> s.user(p) == null ? obj("status", 0, "msg", "token失效")
                : obj("status", 1, "msg", "", "list", filter(s.list("tmTickets"), p)));
        s.route("appapi/app/GetTM_JobRectifyList", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            List<Integer> rectifyStates = JSON.parseArray(p.getOrDefault("rectifyStates", "[]"), Integer.class);
            JSONArray rectifies = new JSONArray();
            for (Object o : s.list("tmTickets")) {
                JSONObject t = (JSONObject) o;
                if (t.getString("rectifyId") != null && (rectifyStates.isEmpty() || rectifyStates.contains(t.getIntValue("rectifyState")))) rectifies.add(t);
            }
            return obj("status", 1, "msg", "", "list", filter(rectifies, p));
        });
        s.route("appapi/app/TM_CheckViolationTicket", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            for (Object t : s.list("tmTickets"))
                if (((JSONObject) t).getIntValue("state") == 10) return obj("status", 1, "msg", "");
            return obj("status", 0, "msg", "暂无黄单，不能开红单");
        });
        s.route("appapi/app/GetGarbageRoomJobList", p -> {
            if (p.get("communityId") == null) return HistoryApi.roomHistory(s, p);
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            String start = NoticeApi.day(p.get("startDate")), end = NoticeApi.day(p.get("endDate"));
            Map<String, JSONObject> rooms = new LinkedHashMap<>();
            double buckets = 0, packets = 0, weight = 0;
            for (Object o : s.list("tmJobs")) {
                JSONObject j = (JSONObject) o;
                if (!matches(j, p, "communityId") || !matches(j, p, "garbageType") || !matches(j, p, "jobLogId")
                        || start != null && j.getString("date").compareTo(start) < 0 || end != null && j.getString("date").compareTo(end) > 0
                        || "false".equals(p.get("isQualified")) && j.getIntValue("isQualified") != 0) continue;
                JSONObject room = rooms.get(j.getString("roomId"));
                if (room == null) {
                    JSONObject at = s.find("tmRooms", "id", j.getString("roomId"));
                    room = obj("name", at.get("name"), "address", at.get("address"), "committeeName", at.get("committeeName"),
                            "streetName", at.get("streetName"), "jobInformationList", new JSONArray());
                    rooms.put(j.getString("roomId"), room);
                }
                room.getJSONArray("jobInformationList").add(j);
                buckets += j.getDoubleValue("bucketNumber");
                packets += j.getDoubleValue("packetNumber");
                weight += j.getDoubleValue("weight");
            }
            int unqualified = 0;
            for (JSONObject room : rooms.values())
                for (Object j : room.getJSONArray("jobInformationList"))
                    if (((JSONObject) j).getIntValue("isQualified") == 0) { unqualified++; break; }
            return obj("status", 1, "msg", "", "data", obj("bucketNumber", buckets, "packetNumber", packets, "weight", weight,
                    "unQualifiedPointCount", unqualified, "pointModelList", NoticeApi.page(new ArrayList<>(rooms.values()), p)));
        });
        s.route("appapi/app/GetTM_CXB_Notice", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject c = community(s, p.get("communityId"), p.get("garbageType"));
            if (c == null) return obj("status", 0, "msg", "未找到该小区");
            int bad = 0;
            String typeName = "";
            for (Object o : s.list("tmJobs")) {
                JSONObject j = (JSONObject) o;
                if (j.getString("communityId").equals(c.getString("id")) && j.getString("garbageType").equals(c.getString("garbageType"))
                        && matches(j, p, "jobLogId") && j.getIntValue("isQualified") == 0) {
                    bad++;
                    typeName = j.getString("garbageTypeName");
                }
            }
            String color = "2".equals(p.get("noticeType")) ? "红色" : "黄色";
            return obj("status", 1, "msg", "", "result", "<p><b>" + c.getString("communityName") + "</b>：</p><p>经检查，贵小区垃圾箱房"
                    + typeName + "收运中有" + bad + "次分类不合格，现开具" + color + "告知单，请及时整改。</p><p>"
                    + u.getString("companyName") + "</p>");
        });
        s.route("appapi/app/TM_JobInformationLogEdit", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            List<String> ids = JSON.parseArray(p.getOrDefault("jobInformationIds", "[]"), String.class);
            if (ids.isEmpty()) return obj("status", 0, "msg", "没有可操作的收运记录");
            int state = Integer.parseInt(p.get("state"));
            String date = p.get("opreationDate");
            JSONObject ticket = null;
            for (String id : ids) {
                JSONObject j = s.find("tmJobs", "id", id);
                JSONObject c = community(s, j.getString("communityId"), j.getString("garbageType"));
                c.put("state", state);
                if ((state == 10 || state == 30) && ticket == null) {
                    int n = s.list("tmTickets").size() + 1;
                    ticket = (JSONObject) c.clone();
                    ticket.put("jobLogId", "TJ" + (1000 + n));
                    ticket.put("companyName", u.get("companyName"));
                    ticket.put("opreationDate", date);
                    ticket.put("userIds", new JSONArray());
                    ticket.put("organizationIds", new JSONArray());
                    if (state == 30) {
                        ticket.put("rectifyId", "RF" + (1000 + n));
                        ticket.put("rectifyState", 1);
                    }
                    s.list("tmTickets").add(ticket);
                }
                if (ticket != null) j.put("jobLogId", ticket.get("jobLogId"));
                if (state == 80) {
                    j.getJSONArray("approveDetailList").add(obj("approverName", u.get("userName"), "approveTime", date, "operationTypeName", "申请恢复"));
                    JSONObject t = s.find("tmTickets", "jobLogId", j.getString("jobLogId"));
                    if (t != null) t.put("state", 80);
                }
                j.put("state", state);
            }
            return obj("status", 1, "msg", "提交成功");
        });
        s.route("appapi/app/TM_TicketInformStatusEdit", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject t = s.find("tmTickets", "jobLogId", p.get("jobLogId"));
            if (t == null) return obj("status", 0, "msg", "告知单不存在");
            if (!t.getJSONArray("userIds").contains(u.getInteger("userId"))) t.getJSONArray("userIds").add(u.getInteger("userId"));
            return obj("status", 1, "msg", "");
        });
        s.route("appapi/app/TM_JobRectifyEdit", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject t = s.find("tmTickets", "jobLogId", p.get("jobLogId"));
            if (t == null || t.getString("rectifyId") == null) return obj("status", 0, "msg", "整改单不存在");
            JSONArray pictures = new JSONArray();
            for (String id : JSON.parseArray(p.getOrDefault("pictureList", "[]"), String.class))
                pictures.add(obj("pictureUrl", s.find("uploads", "id", id).get("url")));
            if (pictures.isEmpty()) return obj("status", 0, "msg", "请上传整改照片");
            log(s, t, u, "整改反馈", pictures);
            t.put("rectifyState", 2);
            return obj("status", 1, "msg", "提交成功");
        });
        s.route("appapi/app/TM_JobRectifyApprove", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject t = s.find("tmTickets", "rectifyId", p.get("rectifyId"));
            if (t == null) return obj("status", 0, "msg", "整改单不存在");
            boolean pass = "true".equals(p.get("approveResult"));
            log(s, t, u, pass ? "审核通过" : "审核不通过", null);
            t.put("rectifyState", pass ? 3 : 1);
            return obj("status", 1, "msg", "");
        });
    }

    /** Adds an audit entry (and the correction photos, if given) to each collection of the ticket. */
    private static void log(StubServer s, JSONObject ticket, JSONObject u, String what, JSONArray pictures) {
        String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        for (Object o : s.list("tmJobs")) {
            JSONObject j = (JSONObject) o;
            if (!ticket.getString("jobLogId").equals(j.getString("jobLogId"))) continue;
            if (pictures != null) j.put("correctionPictureList", pictures);
            j.getJSONArray("approveDetailList").add(obj("approverName", u.get("userName"), "approveTime", now, "operationTypeName", what));
        }
    }

    /** True when the request leaves the filter out (or empty) or it equals the record's value. */
    private static boolean matches(JSONObject record, Map<String, String> p, String key) {
        String want = p.get(key);
        return want == null || want.isEmpty() || want.equals(record.getString(key));
    }

    private static JSONObject community(StubServer s, String id, String garbageType) {
        for (Object o : s.list("tmCommunities")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("id").equals(id) && c.getString("garbageType").equals(garbageType)) return c;
        }
        return null;
    }

    /** Items whose state is in the request's states (any, if none are sent) and whose name or address holds its keyword, one page of them. */
    private static List<Object> filter(JSONArray items, Map<String, String> p) {
        List<Integer> states = JSON.parseArray(p.getOrDefault("states", "[]"), Integer.class);
        String keyword = p.getOrDefault("keyword", "").trim();
        List<Object> out = new ArrayList<>();
        for (Object o : items) {
            JSONObject c = (JSONObject) o;
            if ((states.isEmpty() || states.contains(c.getIntValue("state"))) && (c.getString("communityName").contains(keyword)
                    || String.valueOf(c.getString("address")).contains(keyword))) out.add(c);
        }
        return NoticeApi.page(out, p);
    }
}
