package com.dalrotia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.dalrotia.stub.StubServer.text;

/**
 * The learning activity's endpoints: a user's sign-in records of this month, adding one (once a
 * day, with a picture), and finding and adding the activity user (name and phone the activity
 * knows the user by) of the user asking (the server's account whose token the request carries).
 * Records live in "clockRecords", activity users in "activityUsers". The picture gets its URL from
 * StubServer's file upload (listed in "uploads").
 */
class LearnRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer server) throws IOException {
        server.seed("learn.json");
        server.route("GET", "/api/xxqg-api/clockRecord/selectMonthRecord", request -> {
            String userId = request.query.get("userId");
            LocalDateTime now = LocalDateTime.now();
            String month = now.format(TIME).substring(0, 7);
            JsonArray rows = new JsonArray();
            Set<Integer> days = new HashSet<>();
            for (JsonObject record : records(server, userId, request.query.get("appId"))) {
                String time = text(record, "createTime");
                if (time.startsWith(month)) {
                    rows.add(record);
                    days.add(Integer.parseInt(time.substring(8, 10)));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("curDate", now.format(TIME));
            // The star: every day of the month so far signed.
            answer.addProperty("star", days.size() == now.getDayOfMonth());
            answer.add("rows", rows);
            return StubServer.ok(answer);
        });
        server.route("POST", "/api/xxqg-api/clockRecord/add", request -> {
            JsonObject record = request.json();
            String userId = text(record, "userId");
            if (userId == null || userId.isEmpty()) {
                return StubServer.reply(500, "用户不存在");
            }
            String signImg = text(record, "signImg");
            if (signImg == null || signImg.isEmpty()) {
                return StubServer.reply(500, "请上传签到图片");
            }
            String today = LocalDate.now().toString();
            for (JsonObject earlier : records(server, userId, text(record, "appId"))) {
                if (text(earlier, "createTime").startsWith(today)) {
                    return StubServer.reply(500, "今天已经签到过了");
                }
            }
            record.addProperty("createTime", LocalDateTime.now().format(TIME));
            server.db.getAsJsonArray("clockRecords").add(record);
            return StubServer.reply(0, "签到成功");
        });
        server.route("GET", "/api/xxqg-api/activityUser/findActivityUserByUserId", request -> {
            JsonObject account = server.account(request);
            if (account == null) {
                return StubServer.reply(401, "请先登录");
            }
            String userId = text(account, "userId");
            JsonObject user = activityUser(server, userId, request.query.get("appId"));
            return user != null ? StubServer.ok(user) : StubServer.reply(500, "未找到活动用户");
        });
        server.route("POST", "/api/xxqg-api/activityUser/add", request -> {
            JsonObject account = server.account(request);
            if (account == null) {
                return StubServer.reply(401, "请先登录");
            }
            String userId = text(account, "userId");
            JsonObject user = request.json();
            String name = text(user, "userName");
            String phone = text(user, "phoneNumber");
            if (name == null || name.isEmpty() || phone == null || phone.isEmpty()) {
                return StubServer.reply(500, "姓名和手机号不能为空");
            }
            JsonObject earlier = activityUser(server, userId, text(user, "appId"));
            if (earlier != null) {
                server.db.getAsJsonArray("activityUsers").remove(earlier);
            }
            user.addProperty("userId", userId);
            server.db.getAsJsonArray("activityUsers").add(user);
            return StubServer.reply(0, "添加成功");
        });
    }

    private static List<JsonObject> records(StubServer server, String userId, String appId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : server.db.getAsJsonArray("clockRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (userId != null && userId.equals(text(record, "userId"))
                    && (appId == null || appId.equals(text(record, "appId")))) {
                mine.add(record);
            }
        }
        return mine;
    }

    private static JsonObject activityUser(StubServer server, String userId, String appId) {
        for (JsonElement element : server.db.getAsJsonArray("activityUsers")) {
            JsonObject user = element.getAsJsonObject();
            if (userId.equals(text(user, "userId"))
                    && (appId == null || appId.equals(text(user, "appId")))) {
                return user;
            }
        }
        return null;
    }
}
