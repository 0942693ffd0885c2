// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for notifications (告知单) and supervision.
package stubserver;

import static stubserver.StubServer.obj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Notification slips (告知单) and supervision (督查). Pickup-point side: the shared pickupPoints (pointStatus 1 qualified,
 * the default, 2 yellow slip, 3 yellow slip overdue (computed), 4 red slip, 5 recovery waiting, 6 recovery refused),
 * notificationPointInforms (slips, informType 1 yellow / 2 red), notificationPointRecoveries. Community side: the shared
 * communities, notificationYellowInforms, notificationRedInforms, notificationRecoveries (status 1 waiting, 2 agreed,
 * 3 refused). Slips of both sides take their ids from one sequence. Collection records are the shared jobInformations
 * (this area's seed jobs are added to them); a record belongs to a community through its point. Seed dates are given as
 * days before today.
 */
final class NotificationApi {
    private NotificationApi() {}

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    private static final DateTimeFormatter JOB_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(StubServer s) {
        seedDates(s);

        // ---- pickup points ----
        s.route("appapi/App/GetPickupPointListByStatus", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效", "list", new JSONArray());
            String tab = p.getOrDefault("pointStatus", "1");
            JSONArray list = new JSONArray();
            for (Object o : s.list("pickupPoints")) {
                JSONObject pt = (JSONObject) o;
                String st = pointStatus(s, pt);
                boolean inTab = "1".equals(tab) ? "1".equals(st) : "2".equals(tab) ? "23".contains(st) : "456".contains(st);
                // roleStatus 1: the collection company sees its own points; 2: the supervisors see all
                if (!inTab || "1".equals(p.get("roleStatus")) && !u.getString("companyName").equals(pt.getString("companyName"))) continue;
                JSONObject r = (JSONObject) pt.clone();
                r.put("pointStatus", st);
                list.add(r);
            }
            return obj("status", 1, "msg", "", "list", list);
        });
        s.route("appapi/App/GetPickupPointStreet", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONObject pt = s.find("pickupPoints", "id", p.get("pickupPointId"));
            if (pt == null) return obj("status", 0, "msg", "收运点不存在");
            JSONObject d = obj();
            for (String k : new String[] {"streetName", "companyName", "companyTelephone", "streetTelephone", "areaName", "areaTelephone"}) d.put(k, pt.get(k));
            return obj("status", 1, "msg", "", "data", d);
        });
        s.route("appapi/App/GetPickupPointInform", p -> {
            if (s.user(p) == null) return obj("status", 0, "message", "token失效");
            JSONObject f = pointInform(s, p.get("pickupPointId"), p.get("informType"));
            if (f == null) return obj("status", 0, "message", "暂无告知单");
            return obj("status", 1, "message", "", "data", obj("code", f.get("code"), "datetime", f.get("datetime"),
                    "correctionTime", f.getIntValue("correctionTime"), "garbageArray", f.get("garbageArray")));
        });
        s.route("appapi/App/SavePickupPointInform", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONObject pt = s.find("pickupPoints", "id", p.get("pickupPointId"));
            if (pt == null) return obj("status", 0, "msg", "收运点不存在");
            String type = p.get("informType"), st = pointStatus(s, pt);
            if ("2".equals(type) && !"3".equals(st)) return obj("status", 0, "msg", "黄单未逾期，不能开红单");
            if ("1".equals(type) && !"1".equals(st)) return obj("status", 0, "msg", "该收运点已开过告知单");
            JSONObject f = obj("id", nextInformId(s), "pickupPointId", p.get("pickupPointId"), "informType", type);
            for (String k : new String[] {"code", "datetime", "correctionTime", "garbageArray"}) f.put(k, p.get(k));
            s.list("notificationPointInforms").add(f);
            pt.put("pointStatus", "1".equals(type) ? "2" : "4");
            return obj("status", 1, "msg", "提交成功");
        });
        s.route("appapi/App/GetPickupPointRecovery", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONObject r = pointRecovery(s, p.get("pickupPointId"));
            return obj("status", 1, "msg", "", "data", r == null
                    ? obj("recoveryId", "", "applyDateTime", "", "pictureURLs", new JSONArray(), "pictureURLs2", new JSONArray())
                    : obj("recoveryId", r.get("recoveryId"), "applyDateTime", r.get("applyDateTime"),
                    "pictureURLs", r.get("pictureURLs"), "pictureURLs2", r.get("pictureURLs2")));
        });
        s.route("appapi/App/ApplyRecovery", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject pt = s.find("pickupPoints", "id", p.get("pickupPointId"));
            if (pt == null || !"46".contains(pointStatus(s, pt))) return obj("status", 0, "msg", "该收运点不能申请恢复");
            JSONObject r = s.find("notificationPointRecoveries", "recoveryId", p.get("recoveryId"));
            if (r == null) {
                r = obj("recoveryId", String.valueOf(s.list("notificationPointRecoveries").size() + 1), "pickupPointId", p.get("pickupPointId"),
                        "pictureURLs", new JSONArray());
                s.list("notificationPointRecoveries").add(r);
            }
            r.put("applyDateTime", LocalDateTime.now().format(TIME));
            r.put("pictureURLs2", urls(s, JSON.parseArray("[" + p.getOrDefault("pictures2", "") + "]")));
            pt.put("pointStatus", "5");
            return obj("status", 1, "msg", "提交成功");
        });
        s.route("appapi/App/ApproveRecovery", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONObject pt = s.find("pickupPoints", "id", p.get("pickupPointId"));
            if (pt == null || !"5".equals(pointStatus(s, pt))) return obj("status", 0, "msg", "没有待审核的恢复申请");
            pt.put("pointStatus", "1".equals(p.get("isAgree")) ? "1" : "6");
            return obj("status", 1, "msg", "审核成功");
        });

        // ---- communities ----
        s.route("appapi/app/GetCommunityDetails", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONObject c = s.find("communities", "id", p.get("communityId"));
            if (c == null) return obj("status", 0, "msg", "小区不存在");
            JSONObject d = obj();
            for (String k : new String[] {"streetName", "cleaningCompanyName", "cleaningTelephone", "streetTelephone", "districtTelephone"}) d.put(k, c.get(k));
            return obj("status", 1, "details", d);
        });
        // 当天有不合格收运、且这些收运还没开过黄单的小区（按垃圾类型）
        s.route("appapi/app/GetInformCommunities", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效", "list", new JSONArray());
            JSONArray list = new JSONArray();
            for (Object o : s.list("communities")) {
                JSONObject c = (JSONObject) o;
                for (String type : new String[] {"1", "2", "3", "4"}) {
                    boolean open = false;
                    for (Object j : jobs(s, c.getString("id"), type, p.get("date"))) open |= !ticketed(s, ((JSONObject) j).getIntValue("id"));
                    if (open) list.add(obj("communityId", c.get("id"), "communityName", c.get("name"), "communityNo", c.get("communityNo"),
                            "communityType", c.get("communityType"), "cleaningCompany", c.get("cleaningCompanyName"), "garbageType", type));
                }
            }
            return obj("status", 1, "msg", "", "list", list);
        });
        s.route("appapi/app/GetCommunityJobs", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效", "list", new JSONArray());
            JSONObject c = s.find("communities", "id", p.get("communityId"));
            JSONArray list = new JSONArray();
            for (Object o : jobs(s, p.get("communityId"), p.get("garbageType"), p.get("date"))) {
                JSONObject j = (JSONObject) o;
                JSONObject pt = s.find("pickupPoints", "id", j.getString("pointId"));
                list.add(obj("id", j.get("id"), "communityName", c.get("name"), "pickupPointName", pt.get("name"),
                        "licensePlate", field(ClearingApi.vehicle(s, j), "licensePlate"), "cleaningTime", j.get("time"), "garbageType", j.getIntValue("garbageType"),
                        "totalBucket", j.get("barrelageNumber"), "totalPacket", j.get("packageNumber"),
                        "unqualifiedBucket", ClearingApi.unqualified(j, "barrelageNumber"), "unqualifiedPacket", ClearingApi.unqualified(j, "packageNumber")));
            }
            return obj("status", 1, "msg", "", "list", list);
        });
        s.route("appapi/app/AddCommunityViolationTicketInform", p -> addTicket(s, p, false));
        s.route("appapi/app/AddCommunityRedViolationTicketInform", p -> addTicket(s, p, true));
        s.route("appapi/app/GetCommunityViolationTicketInform", p -> ticket(s, p, "notificationYellowInforms", "informId", p.get("yellowInformId")));
        s.route("appapi/app/GetCommunityRedViolationTicketInform", p -> ticket(s, p, "notificationRedInforms", "redInformId", p.get("redInformId")));
        // 已开黄单、还没开红单的小区；过了整改期限的可开红单（communityStatus 3），期限内的不可（2）
        s.route("appapi/app/GetRedInformCommunities", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效", "list", new JSONArray());
            LocalDate day = day(p.get("date"));
            JSONArray list = new JSONArray();
            for (Object o : s.list("notificationYellowInforms")) {
                JSONObject y = (JSONObject) o;
                LocalDate opened = LocalDateTime.parse(y.getString("dateTime"), TIME).toLocalDate();
                if (y.get("redInformId") != null || opened.isAfter(day)) continue;
                JSONObject c = s.find("communities", "id", y.getString("communityId"));
                list.add(obj("informId", y.get("informId"), "communityId", y.get("communityId"), "communityName", c.get("name"),
                        "communityNo", y.get("communityNo"), "communityType", c.get("communityType"), "companyName", y.get("companyName"),
                        "garbageType", y.get("garbageType"), "dateTime", y.get("dateTime"), "jobDate", y.get("jobDate"),
                        "correctionTime", y.get("correctionTime"),
                        "communityStatus", day.isAfter(opened.plusDays(y.getIntValue("correctionTime"))) ? "3" : "2"));
            }
            return obj("status", 1, "msg", "", "list", list);
        });

        // ---- recovery of communities under a red slip ----
        s.route("appapi/app/GetApproveRedInformRecoveries", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效", "recoveries", new JSONArray());
            JSONArray list = new JSONArray();
            for (Object o : s.list("notificationRecoveries")) {
                JSONObject r = (JSONObject) o;
                if (!"1".equals(r.getString("status"))) continue;
                JSONObject red = s.find("notificationRedInforms", "redInformId", r.getString("redInformId"));
                JSONObject c = s.find("communities", "id", red.getString("communityId"));
                list.add(obj("recoveryId", r.get("recoveryId"), "status", r.get("status"), "redInformId", red.get("redInformId"),
                        "yellowInformId", red.get("yellowInformId"), "garbageType", red.get("garbageType"), "communityId", c.get("id"),
                        "communityName", c.get("name"), "communityNo", c.get("communityNo"), "communityType", c.get("communityType"),
                        "cleanCompanyName", c.get("cleaningCompanyName"), "redDateTime", red.get("dateTime"), "applyDateTime", r.get("applyDateTime")));
            }
            if ("1".equals(p.get("paging"))) {
                int rows = Integer.parseInt(p.get("rows")), from = Integer.parseInt(p.get("page")) * rows;
                list = new JSONArray(list.subList(Math.min(from, list.size()), Math.min(from + rows, list.size())));
            }
            return obj("status", 1, "msg", "", "recoveries", list);
        });
        s.route("appapi/app/GetRedInformRecovery", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            JSONObject r = s.find("notificationRecoveries", "recoveryId", p.get("recoveryId"));
            if (r == null) return obj("status", 0, "msg", "恢复申请不存在");
            JSONObject red = s.find("notificationRedInforms", "redInformId", r.getString("redInformId"));
            return obj("status", 1, "msg", "", "recovery", obj("redDateTime", red.get("dateTime"), "applyDateTime", r.get("applyDateTime"),
                    "pictures", r.get("pictures"), "histories", r.get("histories")));
        });
        s.route("appapi/app/AddRedInformRecovery", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject red = s.find("notificationRedInforms", "redInformId", p.get("redInformId"));
            if (red == null) return obj("status", 0, "msg", "红单不存在");
            JSONObject r = obj("recoveryId", String.valueOf(700 + s.list("notificationRecoveries").size() + 1), "redInformId", p.get("redInformId"),
                    "communityId", red.get("communityId"), "applyDateTime", p.get("applyDateTime"),
                    "pictures", urls(s, JSON.parseArray(p.getOrDefault("pictures", "[]"))), "status", "1", "histories", new JSONArray());
            history(r, u, "申请恢复");
            s.list("notificationRecoveries").add(r);
            return obj("status", 1, "msg", "提交成功");
        });
        s.route("appapi/app/ResubmitRedInformRecovery", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject r = s.find("notificationRecoveries", "recoveryId", p.get("recoveryId"));
            if (r == null || !"3".equals(r.getString("status"))) return obj("status", 0, "msg", "只有未通过的申请可以重新提交");
            r.put("pictures", urls(s, JSON.parseArray(p.getOrDefault("pictures", "[]"))));
            r.put("applyDateTime", LocalDateTime.now().format(TIME));
            r.put("status", "1");
            history(r, u, "重新申请");
            return obj("status", 1, "msg", "提交成功");
        });
        s.route("appapi/app/ApproveRedInformRecovery", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject r = s.find("notificationRecoveries", "recoveryId", p.get("recoveryId"));
            if (r == null || !"1".equals(r.getString("status"))) return obj("status", 0, "msg", "没有待审核的恢复申请");
            boolean agree = "2".equals(p.get("operationType"));
            r.put("status", agree ? "2" : "3");
            history(r, u, agree ? "恢复收集" : "不同意恢复");
            return obj("status", 1, "msg", "审核成功");
        });

        // ---- quality of the collection records (收运品质) ----
        s.route("appapi/App/GetPicturesByJobInfor", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效", "list", new JSONArray());
            LocalDate day = day(p.get("cleanDateTime"));
            String point = p.getOrDefault("pickupPointId", ""), community = p.getOrDefault("companyId", ""),
                    street = p.getOrDefault("adminCompanyCode", ""), q = p.getOrDefault("isQualified", "");
            JSONArray list = new JSONArray();
            for (Object o : s.list("jobInformations")) {
                JSONObject j = (JSONObject) o;
                JSONObject pt = s.find("pickupPoints", "id", j.getString("pointId"));
                // 收运品质：isQualified 0 合格 1 不合格（收运记录里 1 为合格）
                boolean bad = j.getIntValue("isQualified") == 0;
                if (pt == null || !day.equals(jobDay(j)) || !point.isEmpty() && !point.equals(j.getString("pointId"))
                        || !community.isEmpty() && !community.equals(pt.getString("communityId"))
                        || !street.isEmpty() && !street.equals(field(s.find("communities", "id", pt.getString("communityId")), "streetId"))
                        || "0".equals(q) && bad || "1".equals(q) && !bad) continue;
                JSONArray pics = urls(s, bad ? j.getJSONArray("picture2List") : j.getJSONArray("pictureList"));
                list.add(obj("JobInformationId", j.get("id"), "PickupPointId", pt.get("id"), "PickupPointName", pt.get("name"), "Name", pt.get("name"),
                        "CompanyName", pt.get("companyName"), "CompanyType", pt.get("companyType"), "Address", pt.get("address"), "CleanDateTime", j.get("time"),
                        "IsQualified", bad, "PicURL", pics.isEmpty() ? null : pics.get(0)));
            }
            int page = Integer.parseInt(p.getOrDefault("page", "0"));
            if (page > 0) list = new JSONArray(list.subList(Math.min((page - 1) * 15, list.size()), Math.min(page * 15, list.size())));
            return obj("status", 1, "msg", "", "list", list);
        });
    }

    /** Turns the seed's "days before today" into dates and adds this area's records to the shared ones. */
    private static void seedDates(StubServer s) {
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        for (Object o : s.list("notificationPointInforms")) {
            JSONObject f = (JSONObject) o;
            if (f.containsKey("daysAgo")) f.put("datetime", now.minusDays(f.getIntValue("daysAgo")).format(TIME));
        }
        for (Object o : s.list("notificationJobs")) {
            JSONObject j = (JSONObject) o;
            j.put("time", LocalDate.now().minusDays(j.getIntValue("daysAgo")) + " " + j.getString("clock"));
            s.list("jobInformations").add(j);
        }
        for (String name : new String[] {"notificationYellowInforms", "notificationRedInforms"})
            for (Object o : s.list(name)) {
                JSONObject t = (JSONObject) o;
                if (!t.containsKey("daysAgo")) continue;
                t.put("dateTime", now.minusDays(t.getIntValue("daysAgo")).format(TIME));
                t.put("jobDate", now.minusDays(t.getIntValue("jobDaysAgo")).format(JOB_TIME));
            }
        for (Object o : s.list("notificationRecoveries")) {
            JSONObject r = (JSONObject) o;
            r.put("applyDateTime", now.minusDays(r.getIntValue("daysAgo")).format(TIME));
            for (Object h : r.getJSONArray("histories"))
                ((JSONObject) h).put("approveTime", now.minusDays(((JSONObject) h).getIntValue("daysAgo")).format(TIME));
        }
    }

    /** The point's state; a yellow slip past its correction time counts as overdue (3). */
    private static String pointStatus(StubServer s, JSONObject pt) {
        String st = pt.getString("pointStatus") == null ? "1" : pt.getString("pointStatus");
        if (!"2".equals(st)) return st;
        JSONObject f = pointInform(s, pt.getString("id"), "1");
        LocalDateTime until = LocalDateTime.parse(f.getString("datetime"), TIME).plusDays(f.getIntValue("correctionTime"));
        return until.isBefore(LocalDateTime.now()) ? "3" : "2";
    }

    /** The point's latest slip of one type, or null. */
    private static JSONObject pointInform(StubServer s, String pointId, String type) {
        JSONObject last = null;
        for (Object o : s.list("notificationPointInforms")) {
            JSONObject f = (JSONObject) o;
            if (f.getString("pickupPointId").equals(pointId) && f.getString("informType").equals(type)) last = f;
        }
        return last;
    }

    private static JSONObject pointRecovery(StubServer s, String pointId) {
        JSONObject last = null;
        for (Object o : s.list("notificationPointRecoveries"))
            if (((JSONObject) o).getString("pickupPointId").equals(pointId)) last = (JSONObject) o;
        return last;
    }

    /** Unqualified collection records of a community's points, of one garbage type, on one day. */
    private static JSONArray jobs(StubServer s, String communityId, String type, String date) {
        LocalDate day = day(date);
        JSONArray a = new JSONArray();
        for (Object o : s.list("jobInformations")) {
            JSONObject j = (JSONObject) o;
            JSONObject pt = s.find("pickupPoints", "id", j.getString("pointId"));
            if (pt != null && String.valueOf(communityId).equals(pt.getString("communityId")) && String.valueOf(type).equals(j.getString("garbageType"))
                    && j.getIntValue("isQualified") == 0 && day.equals(jobDay(j))) a.add(j);
        }
        return a;
    }

    /** Whether a collection record is already on a yellow slip. */
    private static boolean ticketed(StubServer s, int jobId) {
        for (Object o : s.list("notificationYellowInforms"))
            if (((JSONObject) o).getJSONArray("jobIds").contains(jobId)) return true;
        return false;
    }

    /** Stores a yellow slip, or a red one following the yellow slip it names. */
    private static JSONObject addTicket(StubServer s, Map<String, String> p, boolean red) {
        JSONObject u = s.user(p);
        if (u == null) return obj("status", 0, "msg", "token失效");
        JSONArray jobIds = new JSONArray();
        for (Object o : JSON.parseArray(p.getOrDefault(red ? "communityRedViolationTicketInform_Detail" : "communityViolationTicketInform_Detail", "[]")))
            jobIds.add(((JSONObject) o).getIntValue("jobId"));
        if (jobIds.isEmpty()) return obj("status", 0, "msg", "没有可以开的单");
        JSONObject yellow = red ? s.find("notificationYellowInforms", "informId", p.get("yellowInformId")) : null;
        if (red && (yellow == null || yellow.get("redInformId") != null)) return obj("status", 0, "msg", "黄单不存在或已开红单");
        for (Object id : jobIds) if (!red && ticketed(s, (Integer) id)) return obj("status", 0, "msg", "该收运记录已开过黄单");
        String list = red ? "notificationRedInforms" : "notificationYellowInforms";
        String id = String.valueOf(nextInformId(s));
        JSONObject t = obj(red ? "redInformId" : "informId", id, "code", (red ? "RT" : "YT") + id, "companyName", u.get("companyName"), "jobIds", jobIds);
        for (String k : new String[] {"companyId", "communityId", "communityNo", "dateTime", "jobDate", "correctionTime", "garbageType"}) t.put(k, p.get(k));
        if (red) {
            t.put("yellowInformId", yellow.get("informId"));
            yellow.put("redInformId", id);
        }
        s.list(list).add(t);
        return obj("status", 1, "msg", "提交成功", "id", id);
    }

    /** A community slip, or else a point slip, of the list's kind. */
    private static JSONObject ticket(StubServer s, Map<String, String> p, String list, String key, String id) {
        if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
        JSONObject t = s.find(list, key, id);
        // A point's yellow slip names its red slip's id too; only a yellow one has an informId.
        for (JSONObject n : pointNotices(s))
            if (t == null && n.containsKey("informId") == key.equals("informId") && String.valueOf(id).equals(n.getString(key))) t = n;
        if (t == null) return obj("status", 0, "msg", "告知单不存在");
        JSONObject c = s.find("communities", "id", t.getString("communityId"));
        return obj("status", 1, "msg", "", "inform", obj("code", t.get("code"), "companyId", t.get("companyId"), "companyName", t.get("companyName"),
                "communityId", t.get("communityId"), "communityNo", t.get("communityNo"), "communityName", c.get("name"),
                "garbageType", t.get("garbageType"), "correctionTime", t.get("correctionTime"), "dateTime", t.get("dateTime"),
                "jobDate", t.get("jobDate"), "communityStatus", t.get("yellowInformId") == null && t.get("redInformId") == null ? "2" : "4"));
    }

    /** The point slips in the community slips' shape (informId, or redInformId with its yellowInformId), for details and statistics. */
    static List<JSONObject> pointNotices(StubServer s) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.list("notificationPointInforms")) {
            JSONObject f = (JSONObject) o, pt = s.find("pickupPoints", "id", f.getString("pickupPointId"));
            if (pt == null) continue;
            boolean red = "2".equals(f.getString("informType"));
            JSONObject other = pointInform(s, pt.getString("id"), red ? "1" : "2");
            out.add(obj(red ? "redInformId" : "informId", f.getString("id"), red ? "yellowInformId" : "redInformId", field(other, "id"),
                    "code", f.get("code"), "companyName", pt.get("companyName"), "communityId", pt.getString("communityId"),
                    "communityNo", field(s.find("communities", "id", pt.getString("communityId")), "communityNo"),
                    "dateTime", f.get("datetime"), "jobDate", f.get("datetime"), "correctionTime", f.getString("correctionTime"),
                    "garbageType", f.getString("garbageArray").split(",")[0], "garbageArray", f.get("garbageArray"),
                    "pickupPointId", f.getString("pickupPointId"), "jobIds", new JSONArray()));
        }
        return out;
    }

    /** The next slip id, above every point and community slip's. */
    private static int nextInformId(StubServer s) {
        int n = 0;
        for (Object o : s.list("notificationPointInforms")) n = Math.max(n, ((JSONObject) o).getIntValue("id"));
        for (Object o : s.list("notificationYellowInforms")) n = Math.max(n, ((JSONObject) o).getIntValue("informId"));
        for (Object o : s.list("notificationRedInforms")) n = Math.max(n, ((JSONObject) o).getIntValue("redInformId"));
        return n + 1;
    }

    private static String field(JSONObject j, String key) {
        return j == null ? null : j.getString(key);
    }

    private static void history(JSONObject r, JSONObject u, String operation) {
        r.getJSONArray("histories").add(obj("approverCompanyName", u.get("companyName"), "approverCompanyType", u.get("companyType"),
                "approverName", u.get("userName"), "approveTime", LocalDateTime.now().format(TIME), "operationTypeName", operation));
    }

    /** Uploaded file ids to the URLs they are served at. */
    private static JSONArray urls(StubServer s, JSONArray ids) {
        JSONArray a = new JSONArray();
        if (ids == null) return a;
        for (Object id : ids) {
            JSONObject f = s.find("uploads", "id", String.valueOf(id));
            if (f != null) a.add(f.get("url"));
        }
        return a;
    }

    /** A record's day; null without a readable time. */
    private static LocalDate jobDay(JSONObject j) {
        String d = ClearingApi.day(j.getString("time"));
        return d == null ? null : LocalDate.parse(d.replace('/', '-'));
    }

    /** A day as the app sends it: yyyy/MM/dd (picker values may be unpadded); today when missing. */
    private static LocalDate day(String d) {
        if (d == null || d.trim().isEmpty()) return LocalDate.now();
        String[] f = d.trim().split("[/-]");
        return LocalDate.of(Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2].substring(0, Math.min(2, f[2].length())).trim()));
    }
}
