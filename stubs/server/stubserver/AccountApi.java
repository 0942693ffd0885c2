// Part of the stand-in for the company's HTTP server (see StubServer): endpoints for accounts, uploads, the shared type lists and the privacy page.
package stubserver;

import static stubserver.StubServer.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Accounts: server address lookup, login, user info, the shared type lists, and the privacy clause login links to. */
final class AccountApi {
    private AccountApi() {}

    static void register(StubServer s) {
        s.page("PrivacyClause.html", p -> StubServer.html("用户隐私协议",
                "<p>本应用为收运作业人员使用，仅收集作业所需的信息：登录账号与密码、姓名与所属单位、手机号。</p>"
                + "<p>位置信息仅在收运登记时用于记录作业地点；相机与相册仅在扫码和拍摄作业照片时使用。</p>"
                + "<p>以上信息仅上传至本单位的收运管理服务器，用于作业记录、统计与监管，不向第三方提供。</p>"
                + "<p>您可在个人中心修改手机号或退出登录；如有疑问，请联系所属单位管理员。</p>"));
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
