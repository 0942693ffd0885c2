// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for notice orders, quality regulation and corrective feedback.
package stubserver;

import static stubserver.StubServer.obj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Notice orders, quality regulation and corrective feedback, over the shared collection records (jobInformations):
 * a community (communities) is listed for each garbage type its points' records have, with its order state kept in
 * noticeStates (20 until an order is opened); noticeTickets are the yellow/red orders opened, each carrying the user
 * and company that opened it. States: 10 yellow order, 30 red order, 60 may be restored, 70 to correct, 80 waiting for
 * audit, 90 correction fed back, 100 passed, 110 refused. This area's seeded runs and records (noticeRuns, noticeRecords)
 * are added to the shared ones; their times without a day are today's. A community's records are read by HistoryApi.
 */
final class NoticeApi {
    private NoticeApi() {}

    static void register(StubServer s) {
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        for (String name : new String[] {"noticeStates", "noticeTickets"})
            for (Object o : s.list(name)) ((JSONObject) o).putIfAbsent("opreationDate", today);
        HistoryApi.seed(s, "noticeRuns", "noticeRecords");

        s.route("appapi/app/GetCompanyListByCommunity", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONArray list = new JSONArray();
            for (Object c : filter(communities(s, "pointId", "noticeStates"), p)) {
                JSONObject r = (JSONObject) c;
                // 70 待整改; fed back (90) or applied for (80), it is under review (审核中) until audited
                r.put("rectifyState", r.getIntValue("state") == 70 ? 1 : r.getIntValue("state") == 100 ? 3 : 2);
                list.add(r);
            }
            return obj("status", 1, "msg", "", "list", list);
        });
        s.route("appapi/app/GetTicketInformHistory", p -> s.user(p) == null ? obj("status", 0, "msg", "token失效")
                : obj("status", 1, "msg", "", "list", filter(s.list("noticeTickets"), p)));
        s.route("appapi/app/CheckViolationTicket", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            for (Object t : s.list("noticeTickets"))
                if (((JSONObject) t).getIntValue("state") == 10) return obj("status", 1, "msg", "");
            return obj("status", 0, "msg", "暂无黄单，不能开红单");
        });
        s.route("appapi/app/GetCXB_Notice", p -> notice(s, p, "pointId", "贵小区"));
        s.route("appapi/app/JobInformationLogEdit", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            List<JSONObject> records = records(s, p);
            if (records.isEmpty()) return obj("status", 0, "msg", "没有可操作的收运记录");
            int state = Integer.parseInt(p.get("state"));
            String date = p.get("opreationDate");
            JSONArray pictures = JSON.parseArray(p.getOrDefault("pictureList", "[]"));
            JSONObject ticket = null;
            for (JSONObject j : records) {
                JSONObject c = HistoryApi.community(s, j);
                state(s, "noticeStates", c, j.getString("garbageType"), true).fluentPut("state", state).put("opreationDate", date);
                if ((state == 10 || state == 30) && ticket == null) {
                    ticket = row(s, "noticeStates", c, j.getString("garbageType"));
                    ticket.put("jobLogId", "J" + (1000 + s.list("noticeTickets").size() + 1));
                    ticket.put("userId", u.get("userId"));
                    ticket.put("companyName", u.get("companyName"));
                    ticket.put("userIds", new JSONArray());
                    ticket.put("organizationIds", new JSONArray());
                    s.list("noticeTickets").add(ticket);
                }
                if (ticket != null) j.put("jobLogId", ticket.get("jobLogId"));
                j.put("state", state);
                if (!pictures.isEmpty()) j.put("correctionPictureList", pictures);
                log(j).add(obj("approverName", u.get("userName"), "approveTime", date,
                        "operationTypeName", STATES.getOrDefault(state, String.valueOf(state))));
            }
            return obj("status", 1, "msg", "提交成功");
        });
        s.route("appapi/app/TicketInformStatusEdit", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject t = s.find("noticeTickets", "jobLogId", p.get("jobLogId"));
            if (t == null) return obj("status", 0, "msg", "告知单不存在");
            if (!t.getJSONArray("userIds").contains(u.getInteger("userId"))) t.getJSONArray("userIds").add(u.getInteger("userId"));
            return obj("status", 1, "msg", "");
        });
    }

    /**
     * One row per community and garbage type among the records at points (placeKey pointId) or rooms (roomId) that
     * belong to a community, in the communities' order, with the order state kept in the list named by states.
     */
    static List<Object> communities(StubServer s, String placeKey, String states) {
        Map<String, List<String>> types = new LinkedHashMap<>();
        for (Object o : s.list("jobInformations")) {
            JSONObject r = (JSONObject) o, c = r.getString(placeKey) == null ? null : HistoryApi.community(s, r);
            if (c == null) continue;
            List<String> of = types.computeIfAbsent(c.getString("id"), k -> new ArrayList<>());
            if (!of.contains(r.getString("garbageType"))) of.add(r.getString("garbageType"));
        }
        List<Object> out = new ArrayList<>();
        for (Object c : s.list("communities"))
            for (String type : types.getOrDefault(((JSONObject) c).getString("id"), new ArrayList<>())) out.add(row(s, states, (JSONObject) c, type));
        return out;
    }

    /** A community's row for one garbage type, as the notice lists show it. */
    static JSONObject row(StubServer s, String states, JSONObject c, String type) {
        JSONObject st = state(s, states, c, type, false);
        return obj("id", c.getString("id"), "communityName", c.get("name"), "garbageType", type, "address", c.get("address"),
                "streetName", c.get("streetName"), "committeeName", c.get("committeeName"), "state", st.get("state"),
                "opreationDate", st.get("opreationDate"));
    }

    /** The order state of a community's garbage type, from the list named by states: 20 until one is stored (keep stores it). */
    static JSONObject state(StubServer s, String states, JSONObject c, String type, boolean keep) {
        for (Object o : s.list(states)) {
            JSONObject st = (JSONObject) o;
            if (st.getString("communityId").equals(c.getString("id")) && st.getString("garbageType").equals(type)) return st;
        }
        JSONObject st = obj("communityId", c.get("id"), "garbageType", type, "state", 20,
                "opreationDate", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
        if (keep) s.list(states).add(st);
        return st;
    }

    /** The stored records named by the request's jobInformationIds (none if any is unknown). */
    static List<JSONObject> records(StubServer s, Map<String, String> p) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : JSON.parseArray(p.getOrDefault("jobInformationIds", "[]"), String.class)) {
            JSONObject j = s.find("jobInformations", "id", id);
            if (j == null || HistoryApi.community(s, j) == null) return new ArrayList<>();
            out.add(j);
        }
        return out;
    }

    /** A record's audit entries, created empty. */
    static JSONArray log(JSONObject j) {
        if (!j.containsKey("approveDetailList")) j.put("approveDetailList", new JSONArray());
        return j.getJSONArray("approveDetailList");
    }

    /** The notice's text: how many unqualified records of the community's garbage type (of the order, if named) there are. */
    static JSONObject notice(StubServer s, Map<String, String> p, String placeKey, String where) {
        JSONObject u = s.user(p);
        if (u == null) return obj("status", 0, "msg", "token失效");
        JSONObject c = s.find("communities", "id", p.get("communityId"));
        if (c == null) return obj("status", 0, "msg", "未找到该小区");
        int bad = 0;
        String typeName = "";
        for (Object o : s.list("jobInformations")) {
            JSONObject j = (JSONObject) o;
            if (j.getString(placeKey) != null && HistoryApi.matches(j, p, "garbageType") && HistoryApi.matches(j, p, "jobLogId")
                    && j.getIntValue("isQualified") == 0 && c == HistoryApi.community(s, j)) {
                bad++;
                typeName = j.getString("garbageTypeName");
            }
        }
        String color = "2".equals(p.get("noticeType")) ? "红色" : "黄色";
        return obj("status", 1, "msg", "", "result", "<p><b>" + c.getString("name") + "</b>：</p><p>经检查，" + where
                + typeName + "收运中有" + bad + "次分类不合格，现开具" + color + "告知单，请及时整改。</p><p>"
                + u.getString("companyName") + "</p>");
    }

    private static final Map<Integer, String> STATES = new LinkedHashMap<>();
    static {
        STATES.put(10, "开黄单");
        STATES.put(30, "开红单");
        STATES.put(80, "申请恢复");
        STATES.put(90, "整改反馈");
        STATES.put(100, "审核通过");
        STATES.put(110, "审核不通过");
    }

    static void picture(StubServer s, String name) {
        try {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x999999));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ImageIO.write(img, "png", s.files.resolve(name).toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Items whose state is in the request's states and whose name or address holds its keyword, one page of them. */
    private static List<Object> filter(List<Object> items, Map<String, String> p) {
        List<Integer> states = JSON.parseArray(p.getOrDefault("states", "[]"), Integer.class);
        String keyword = p.getOrDefault("keyword", "").trim();
        List<Object> out = new ArrayList<>();
        for (Object o : items) {
            JSONObject c = (JSONObject) o;
            if (states.contains(c.getIntValue("state")) && (c.getString("communityName").contains(keyword)
                    || String.valueOf(c.getString("address")).contains(keyword))) out.add(c);
        }
        return page(out, p);
    }

    static List<Object> page(List<Object> all, Map<String, String> p) {
        if (p.get("pageIndex") == null || p.get("pageSize") == null) return all;
        int size = Integer.parseInt(p.get("pageSize")), from = (Integer.parseInt(p.get("pageIndex")) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }
}
