// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for scan-collection notice orders, quality regulation and corrective feedback.
package stubserver;

import static stubserver.StubServer.obj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Scan-collection (garbage room) notice orders, quality regulation and corrective feedback, over the shared collection
 * records (jobInformations) at rooms: a community is listed for each garbage type its rooms' records have, with its order
 * state kept in tmNoticeStates (20 until an order is opened, see NoticeApi); tmTickets are the orders opened (state 10
 * yellow, 30 red, 80 recovery applied; a red one carries a rectifyId and rectifyState 1 to correct, 2 fed back, 3 passed),
 * each carrying the user and company that opened it; uploads go through AccountApi's UploadFile. This area's seeded runs
 * and records (tmNoticeRuns, tmNoticeRecords) are added to the shared ones. A community's records are read by HistoryApi.
 */
final class TmNoticeApi {
    private TmNoticeApi() {}

    static void register(StubServer s) {
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        for (String name : new String[] {"tmNoticeStates", "tmTickets"})
            for (Object o : s.list(name)) ((JSONObject) o).putIfAbsent("opreationDate", today);
        HistoryApi.seed(s, "tmNoticeRuns", "tmNoticeRecords");

        s.route("appapi/app/GetTM_CompanyListByCommunity", p -> s.user(p) == null ? obj("status", 0, "msg", "token失效")
                : obj("status", 1, "msg", "", "list", filter(NoticeApi.communities(s, "roomId", "tmNoticeStates"), p)));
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
        s.route("appapi/app/GetTM_CXB_Notice", p -> NoticeApi.notice(s, p, "roomId", "贵小区垃圾箱房"));
        s.route("appapi/app/TM_JobInformationLogEdit", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            List<JSONObject> records = NoticeApi.records(s, p);
            if (records.isEmpty()) return obj("status", 0, "msg", "没有可操作的收运记录");
            int state = Integer.parseInt(p.get("state"));
            String date = p.get("opreationDate");
            JSONObject ticket = null;
            for (JSONObject j : records) {
                JSONObject c = HistoryApi.community(s, j);
                NoticeApi.state(s, "tmNoticeStates", c, j.getString("garbageType"), true).fluentPut("state", state).put("opreationDate", date);
                if ((state == 10 || state == 30) && ticket == null) {
                    int n = s.list("tmTickets").size() + 1;
                    ticket = NoticeApi.row(s, "tmNoticeStates", c, j.getString("garbageType"));
                    ticket.put("jobLogId", "TJ" + (1000 + n));
                    ticket.put("userId", u.get("userId"));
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
                    NoticeApi.log(j).add(obj("approverName", u.get("userName"), "approveTime", date, "operationTypeName", "申请恢复"));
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
            JSONArray pictures = JSON.parseArray(p.getOrDefault("pictureList", "[]"));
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

    /** Adds an audit entry (and the correction photos' upload ids, if given) to each collection record of the ticket. */
    private static void log(StubServer s, JSONObject ticket, JSONObject u, String what, JSONArray pictures) {
        String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        for (Object o : s.list("jobInformations")) {
            JSONObject j = (JSONObject) o;
            if (!ticket.getString("jobLogId").equals(j.getString("jobLogId"))) continue;
            if (pictures != null) j.put("correctionPictureList", pictures);
            NoticeApi.log(j).add(obj("approverName", u.get("userName"), "approveTime", now, "operationTypeName", what));
        }
    }

    /** Items whose state is in the request's states (any, if none are sent) and whose name or address holds its keyword, one page of them. */
    private static List<Object> filter(List<Object> items, Map<String, String> p) {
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
