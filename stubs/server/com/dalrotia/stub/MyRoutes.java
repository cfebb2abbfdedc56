package com.dalrotia.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * The "my" area's endpoints: the user's info and profile, log out and log off, the latest version,
 * feedback, real-name certification and WeChat binding. Data in my.json; the logged-in account is
 * the server's account whose token the request carries. (The file upload is StubServer's.)
 */
class MyRoutes {
    private static final String[] EDITABLE = {"name", "sname", "uploadFile"};
    private static final int WECHAT = 3;

    static void register(StubServer server) throws IOException {
        server.seed("my.json");

        server.route("GET", "/api/app/appAccount/infoByUserId", request -> {
            if (server.account(request) == null) {
                return notLoggedIn();
            }
            JsonObject user = server.accountWith("userId", request.query.get("userId"));
            if (user == null) {
                return StubServer.reply(500, "用户不存在");
            }
            JsonObject answer = StubServer.reply(0, "查询成功");
            for (Map.Entry<String, JsonElement> field : publicUser(user).entrySet()) {
                answer.add(field.getKey(), field.getValue());
            }
            return answer;
        });
        server.route("POST", "/api/app/appAccount/updateUserInfo", request -> {
            JsonObject account = server.account(request);
            if (account == null) {
                return notLoggedIn();
            }
            JsonObject body = request.json();
            if (!sameUser(account, body)) {
                return StubServer.reply(403, "不能修改其他用户的资料");
            }
            for (String field : EDITABLE) {
                if (body.has(field) && !body.get(field).isJsonNull()) {
                    account.add(field, body.get(field));
                }
            }
            return withUser(StubServer.reply(0, "修改成功"), account);
        });
        server.route("POST", "/api/app/logout", request -> {
            JsonObject account = server.account(request);
            if (account == null) {
                return notLoggedIn();
            }
            account.remove("token");
            return StubServer.ok(null);
        });
        server.route("POST", "/api/app/appAccount/logoff", request -> {
            JsonObject account = server.account(request);
            if (account == null) {
                return notLoggedIn();
            }
            if (!sameUser(account, request.json())) {
                return StubServer.reply(403, "不能注销其他用户");
            }
            server.db.getAsJsonArray("accounts").remove(account);
            return StubServer.ok(null);
        });
        server.route("GET", "/api/app/appVersion/getLatestVersion", request -> {
            JsonObject latest = null;
            for (JsonElement element : server.db.getAsJsonArray("appVersions")) {
                JsonObject version = element.getAsJsonObject();
                if (version.get("appType").getAsString().equals(request.query.get("appType"))
                        && (latest == null || compareVersion(version.get("versionCode").getAsString(),
                        latest.get("versionCode").getAsString()) > 0)) {
                    latest = version;
                }
            }
            return latest == null ? StubServer.reply(500, "暂无版本信息") : StubServer.ok(latest);
        });
        server.route("POST", "/api/app/cmsFeedback/save", request -> {
            String content = request.query.getOrDefault("feedbackContent", "");
            if (content.trim().isEmpty()) {
                return StubServer.reply(500, "反馈内容不能为空");
            }
            JsonObject account = server.account(request);
            JsonObject feedback = new JsonObject();
            feedback.add("userId", account == null ? null : account.get("userId"));
            feedback.addProperty("feedbackContent", content);
            feedback.addProperty("feedbackType", request.query.get("feedbackType"));
            feedback.addProperty("createTime", System.currentTimeMillis());
            server.db.getAsJsonArray("feedbacks").add(feedback);
            return StubServer.ok(null);
        });
        server.route("POST", "/api/app/appAccount/certification", request -> {
            JsonObject account = server.account(request);
            if (account == null) {
                return notLoggedIn();
            }
            JsonObject body = request.json();
            String name = body.has("name") ? body.get("name").getAsString() : "";
            String idNo = body.has("idNo") ? body.get("idNo").getAsString().toUpperCase() : "";
            for (JsonElement element : server.db.getAsJsonArray("citizens")) {
                JsonObject citizen = element.getAsJsonObject();
                if (citizen.get("name").getAsString().equals(name) && citizen.get("idNo").getAsString().equals(idNo)) {
                    account.addProperty("realName", name);
                    account.addProperty("idNo", idNo);
                    return StubServer.ok(null);
                }
            }
            return StubServer.reply(500, "姓名与身份证号不一致");
        });
        server.route("POST", "/api/app/society/bind", request -> {
            JsonObject account = server.account(request);
            if (account == null) {
                return notLoggedIn();
            }
            JsonObject body = request.json();
            String openId = body.has("openId") ? body.get("openId").getAsString() : "";
            if (body.get("type").getAsInt() != WECHAT || openId.isEmpty()) {
                return StubServer.reply(500, "无法绑定");
            }
            JsonObject owner = server.accountWith("wxOpenId", openId);
            if (owner != null && owner != account) {
                return StubServer.reply(500, "该微信已绑定其他账号");
            }
            account.addProperty("wxOpenId", openId);
            return withUser(StubServer.reply(0, "绑定成功"), account);
        });
        server.route("POST", "/api/app/society/delBind", request -> {
            JsonObject account = server.account(request);
            if (account == null) {
                return notLoggedIn();
            }
            if (request.json().get("type").getAsInt() != WECHAT || !account.has("wxOpenId")
                    || account.get("wxOpenId").isJsonNull()) {
                return StubServer.reply(500, "未绑定微信");
            }
            account.add("wxOpenId", null);
            return withUser(StubServer.reply(0, "解绑成功"), account);
        });
        server.route("GET", "/api/wechatApi/wxUser/wxLogin", request -> {
            JsonObject codes = server.db.getAsJsonObject("wxAuthCodes");
            String code = request.query.getOrDefault("code", "");
            if (!codes.has(code)) {
                return StubServer.reply(40029, "invalid code");
            }
            // A code is good for one exchange only.
            JsonObject wx = new JsonObject();
            wx.add("openid", codes.remove(code));
            return StubServer.ok(wx);
        });
    }

    /** Whether the body names no user or the account's own. */
    private static boolean sameUser(JsonObject account, JsonObject body) {
        return !body.has("userId") || body.get("userId").getAsString().equals(account.get("userId").getAsString());
    }

    private static JsonObject publicUser(JsonObject account) {
        JsonObject user = account.deepCopy();
        user.remove("password");
        user.remove("token");
        return user;
    }

    private static JsonObject withUser(JsonObject answer, JsonObject account) {
        answer.add("user", publicUser(account));
        return answer;
    }

    private static JsonObject notLoggedIn() {
        return StubServer.reply(401, "请先登录");
    }

    private static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }
}
