// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for accounts, uploads and the shared type lists.
package stubserver;

import static stubserver.StubServer.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Accounts: server address lookup, login, user info, and the shared type lists. */
final class AccountApi {
    private AccountApi() {}

    static void register(StubServer s) {
        // Uploaded files are kept by the server; the answer names the stored file.
        s.route("appapi/App/UploadFile", p -> {
            if (s.user(p) == null) return obj("status", 0, "msg", "token失效");
            if (p.get("data") == null) return obj("status", 0, "msg", "没有文件");
            String id = String.valueOf(s.list("uploads").size() + 1);
            s.list("uploads").add(obj("id", id, "url", p.get("data")));
            return obj("status", 1, "msg", "上传成功", "dataId", id, "data", p.get("data"));
        });
        s.route("appapi/app/GetCXB_ApiUrls", p -> {
            JSONObject u = s.find("users", "account", p.get("account"));
            if (u == null) return obj("success", false, "status", 0, "msg", "账号信息未配置");
            String url = u.getString("url");
            return obj("success", true, "status", 1, "data", url == null ? null : obj("name", u.get("district"), "url", url));
        });
        s.route("appapi/App/Login", p -> {
            JSONObject u = s.find("users", "account", p.get("account"));
            if (u == null || !u.getString("password").equals(p.get("password")))
                return obj("status", 0, "msg", "账号或者密码不正确");
            return obj("status", 1, "msg", "登录成功", "token", u.get("token"), "levelList", u.get("levelList"));
        });
        s.route("appapi/App/LoginByToken", p -> {
            JSONObject u = s.user(p);
            return obj("status", u == null ? 0 : 1, "token", u == null ? "disable" : u.get("token"));
        });
        s.route("appapi/App/GetUserBasicInfo", p -> {
            JSONObject u = s.user(p);
            if (u == null) return obj("status", 0, "msg", "token失效");
            JSONObject r = obj("status", 1);
            for (String k : new String[] {"userId", "driverId", "userName", "companyName", "companyType", "employeeId"})
                r.put(k, u.get(k));
            return r;
        });
        s.route("appapi/app/GetGarbageTypeList", p -> s.user(p) == null
                ? obj("status", 0, "msg", "token失效", "list", new JSONArray())
                : obj("status", 1, "list", s.list("garbageTypes")));
        s.route("appapi/app/GetRecyclingCategories", p -> s.user(p) == null
                ? obj("status", 0, "msg", "token失效", "categories", new JSONArray())
                : obj("status", 1, "categories", s.list("recyclingCategories")));
    }
}
