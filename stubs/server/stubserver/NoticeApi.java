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
 * Notice orders, quality regulation and corrective feedback. Data: noticeCommunities (one per community and
 * garbage type, with its order state), noticePoints, noticeJobs (collection records of the points), noticeTickets
 * (the yellow/red orders opened), uploads. States: 10 yellow order, 30 red order, 60 may be restored, 70 to correct,
 * 80 waiting for audit, 90 correction fed back, 100 passed, 110 refused. Seed records without a date are today's.
 */
final class NoticeApi {
    private NoticeApi() {}

    static void register(StubServer s) {
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        for (String name : new String[] {"noticeCommunities", "noticeTickets"})
            for (Object o : s.list(name)) ((JSONObject) o).putIfAbsent("opreationDate", today);
        for (Object o : s.list("noticeJobs")) {
            JSONObject j = (JSONObject) o;
            if (j.getString("date") == null) {
                j.put("date", today);
                j.put("cleanTime", today + " " + j.getString("cleanTime"));
            }
            for (String k : new String[] {"employeeList", "qualifiedPictureList", "unQualifiedPictureList", "correctionPictureList", "approveDetailList"}) {
                j.putIfAbsent(k, new JSONArray());
                // The seed's photos are kept among the stand-in's files, as if uploaded.
                for (Object pic : j.getJSONArray(k)) {
                    String url = ((JSONObject) pic).getString("pictureUrl");
                    if (url != null) picture(s, url.substring(url.lastIndexOf('/') + 1));
                }
            }
        }

        s.route("appapi/app/GetCompanyListByCommunity", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONArray list = new JSONArray();
            for (Object c : filter(s.list("noticeCommunities"), p)) {
                JSONObject r = (JSONObject) ((JSONObject) c).clone();
                r.put("rectifyState", (r.getIntValue("state") - 60) / 10);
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
        s.route("appapi/app/GetPointRelationList", p -> {
            if (p.get("communityId") == null) return HistoryApi.pointHistory(s, p);
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            String start = day(p.get("startDate")), end = day(p.get("endDate"));
            Map<String, JSONObject> points = new LinkedHashMap<>();
            for (Object o : s.list("noticeJobs")) {
                JSONObject j = (JSONObject) o;
                if (!j.getString("communityId").equals(p.get("communityId")) || !j.getString("garbageType").equals(p.get("garbageType"))
                        || start != null && j.getString("date").compareTo(start) < 0 || end != null && j.getString("date").compareTo(end) > 0
                        || "false".equals(p.get("isQualified")) && j.getIntValue("isQualified") != 0
                        || p.get("jobLogId") != null && !p.get("jobLogId").equals(j.getString("jobLogId"))) continue;
                JSONObject point = points.get(j.getString("pointId"));
                if (point == null) {
                    JSONObject at = s.find("noticePoints", "id", j.getString("pointId"));
                    point = obj("name", at.get("name"), "address", at.get("address"), "committeeName", at.get("committeeName"),
                            "streetName", at.get("streetName"), "jobInformationList", new JSONArray());
                    points.put(j.getString("pointId"), point);
                }
                point.getJSONArray("jobInformationList").add(j);
            }
            List<Object> all = new ArrayList<>(points.values());
            return obj("status", 1, "msg", "", "data", obj("pointModelList", page(all, p)));
        });
        s.route("appapi/app/GetCXB_Notice", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject c = community(s, p.get("communityId"), p.get("garbageType"));
            if (c == null) return obj("status", 0, "msg", "未找到该小区");
            int bad = 0;
            String typeName = "";
            for (Object o : s.list("noticeJobs")) {
                JSONObject j = (JSONObject) o;
                if (j.getString("communityId").equals(c.getString("id")) && j.getString("garbageType").equals(c.getString("garbageType"))
                        && (p.get("jobLogId") == null || p.get("jobLogId").equals(j.getString("jobLogId")))
                        && j.getIntValue("isQualified") == 0) {
                    bad++;
                    typeName = j.getString("garbageTypeName");
                }
            }
            String color = "2".equals(p.get("noticeType")) ? "红色" : "黄色";
            return obj("status", 1, "msg", "", "result", "<p><b>" + c.getString("communityName") + "</b>：</p><p>经检查，贵小区"
                    + typeName + "收运中有" + bad + "次分类不合格，现开具" + color + "告知单，请及时整改。</p><p>"
                    + u.getString("companyName") + "</p>");
        });
        s.route("appapi/app/JobInformationLogEdit", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            List<String> ids = JSON.parseArray(p.getOrDefault("jobInformationIds", "[]"), String.class);
            if (ids.isEmpty()) return obj("status", 0, "msg", "没有可操作的收运记录");
            int state = Integer.parseInt(p.get("state"));
            String date = p.get("opreationDate");
            JSONArray pictures = new JSONArray();
            for (String id : JSON.parseArray(p.getOrDefault("pictureList", "[]"), String.class))
                pictures.add(obj("pictureUrl", s.find("uploads", "id", id).get("url")));
            JSONObject ticket = null;
            for (String id : ids) {
                JSONObject j = s.find("noticeJobs", "id", id);
                JSONObject c = community(s, j.getString("communityId"), j.getString("garbageType"));
                c.put("state", state);
                c.put("opreationDate", date);
                if ((state == 10 || state == 30) && ticket == null) {
                    ticket = (JSONObject) c.clone();
                    ticket.put("jobLogId", "J" + (1000 + s.list("noticeTickets").size() + 1));
                    ticket.put("companyName", u.get("companyName"));
                    ticket.put("userIds", new JSONArray());
                    ticket.put("organizationIds", new JSONArray());
                    s.list("noticeTickets").add(ticket);
                }
                if (ticket != null) j.put("jobLogId", ticket.get("jobLogId"));
                j.put("state", state);
                if (!pictures.isEmpty()) j.put("correctionPictureList", pictures);
                j.getJSONArray("approveDetailList").add(obj("approverName", u.get("userName"), "approveTime", date,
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

    private static JSONObject community(StubServer s, String id, String garbageType) {
        for (Object o : s.list("noticeCommunities")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("id").equals(id) && c.getString("garbageType").equals(garbageType)) return c;
        }
        return null;
    }

    /** Items whose state is in the request's states and whose name or address holds its keyword, one page of them. */
    private static List<Object> filter(JSONArray items, Map<String, String> p) {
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

    /** The yyyy/MM/dd part of a date or date-time, or null. */
    static String day(String d) {
        return d == null || d.isEmpty() ? null : d.substring(0, Math.min(10, d.length()));
    }
}
