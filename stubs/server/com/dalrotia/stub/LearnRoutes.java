package com.dalrotia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The learning activity's endpoints: a user's sign-in records of this month, adding one (once a
 * day, with a picture), finding and adding the activity user (name and phone the activity knows
 * the user by), and the file upload that gives the picture its URL. Records live in
 * "clockRecords", activity users in "activityUsers", uploads in "uploads" (their bytes are kept
 * in memory and served under /uploads/).
 */
class LearnRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer server) throws IOException {
        server.seed("learn.json");
        Map<String, byte[]> files = new HashMap<>();
        server.route("GET", "/api/xxqg-api/clockRecord/selectMonthRecord", request -> {
            String userId = request.query.get("userId");
            LocalDateTime now = LocalDateTime.now();
            String month = now.format(TIME).substring(0, 7);
            JsonArray rows = new JsonArray();
            Set<Integer> days = new HashSet<>();
            for (JsonObject record : records(server, userId, request.query.get("appId"))) {
                String time = MessageRoutes.text(record, "createTime");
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
            String userId = MessageRoutes.text(record, "userId");
            if (userId == null || userId.isEmpty()) {
                return StubServer.fail(500, "用户不存在");
            }
            String signImg = MessageRoutes.text(record, "signImg");
            if (signImg == null || signImg.isEmpty()) {
                return StubServer.fail(500, "请上传签到图片");
            }
            String today = LocalDate.now().toString();
            for (JsonObject earlier : records(server, userId, MessageRoutes.text(record, "appId"))) {
                if (MessageRoutes.text(earlier, "createTime").startsWith(today)) {
                    return StubServer.fail(500, "今天已经签到过了");
                }
            }
            record.addProperty("createTime", LocalDateTime.now().format(TIME));
            server.db.getAsJsonArray("clockRecords").add(record);
            return StubServer.fail(0, "签到成功");
        });
        server.route("GET", "/api/xxqg-api/activityUser/findActivityUserByUserId", request -> {
            String userId = MessageRoutes.userId(server, request);
            if (userId == null) {
                return StubServer.fail(401, "请先登录");
            }
            JsonObject user = activityUser(server, userId, request.query.get("appId"));
            return user != null ? StubServer.ok(user) : StubServer.fail(500, "未找到活动用户");
        });
        server.route("POST", "/api/xxqg-api/activityUser/add", request -> {
            String userId = MessageRoutes.userId(server, request);
            if (userId == null) {
                return StubServer.fail(401, "请先登录");
            }
            JsonObject user = request.json();
            String name = MessageRoutes.text(user, "userName");
            String phone = MessageRoutes.text(user, "phoneNumber");
            if (name == null || name.isEmpty() || phone == null || phone.isEmpty()) {
                return StubServer.fail(500, "姓名和手机号不能为空");
            }
            JsonObject earlier = activityUser(server, userId, MessageRoutes.text(user, "appId"));
            if (earlier != null) {
                server.db.getAsJsonArray("activityUsers").remove(earlier);
            }
            user.addProperty("userId", userId);
            server.db.getAsJsonArray("activityUsers").add(user);
            return StubServer.fail(0, "添加成功");
        });
        server.route("POST", "/api/app/file/upload", request -> {
            Map<String, String> names = new HashMap<>();
            byte[] file = filePart(request.bytes, names);
            if (file == null) {
                return StubServer.fail(500, "没有文件");
            }
            JsonArray uploads = server.db.getAsJsonArray("uploads");
            String path = "uploads/" + (uploads.size() + 1) + "-" + names.get("filename");
            files.put("/" + path, file);
            String url = server.baseUrl() + path;
            JsonObject upload = new JsonObject();
            upload.addProperty("url", url);
            upload.addProperty("name", names.get("filename"));
            upload.addProperty("size", file.length);
            uploads.add(upload);
            return StubServer.fail(0, url);
        });
        server.route("GET", "/uploads/", request -> files.containsKey(request.path)
                ? new StubServer.FileAnswer(files.get(request.path), "application/octet-stream")
                : StubServer.fail(404, "没有这个文件"));
    }

    private static List<JsonObject> records(StubServer server, String userId, String appId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : server.db.getAsJsonArray("clockRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (userId != null && userId.equals(MessageRoutes.text(record, "userId"))
                    && (appId == null || appId.equals(MessageRoutes.text(record, "appId")))) {
                mine.add(record);
            }
        }
        return mine;
    }

    private static JsonObject activityUser(StubServer server, String userId, String appId) {
        for (JsonElement element : server.db.getAsJsonArray("activityUsers")) {
            JsonObject user = element.getAsJsonObject();
            if (userId.equals(MessageRoutes.text(user, "userId"))
                    && (appId == null || appId.equals(MessageRoutes.text(user, "appId")))) {
                return user;
            }
        }
        return null;
    }

    /**
     * The bytes of the multipart part named "file" (its file name put in names), or null. The
     * body's first line is the part delimiter.
     */
    private static byte[] filePart(byte[] body, Map<String, String> names) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        if (lineEnd < 0) {
            return null;
        }
        String delimiter = text.substring(0, lineEnd);
        for (String part : text.split(Pattern.quote(delimiter))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"file\"")) {
                continue;
            }
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            names.put("filename", name.find() ? name.group(1) : "file");
            String content = part.substring(headersEnd + 4, part.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }
}
