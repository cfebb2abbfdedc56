package com.dalrotia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The short-video, shoot and TV endpoints: video articles (whose details, likes and collections
 * NewsRoutes serves), channel and small-video pages, comments of a content item; photographer videos,
 * topics, their comments, favourites, collections and views; the TV and radio streams and types.
 * The user asking is the server's account whose token the request carries.
 */
class VideoRoutes {
    private static final String PHOTO = "/api/app/cmsPhotographer";

    static void register(StubServer server) throws IOException {
        server.seed("video.json");
        JsonObject db = server.db;
        // The videos are content items too: NewsRoutes serves their details, likes and collections.
        for (JsonElement video : db.getAsJsonArray("videoArticles")) {
            db.getAsJsonArray("newsArticles").add(video);
        }

        server.route("GET", "/api/app/content/pageContentByCondition", request -> {
            String keywords = request.query.getOrDefault("keywords", "");
            String type = request.query.get("dataObjId");
            String first = request.query.get("id");
            JsonArray found = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("videoArticles")) {
                JsonObject a = e.getAsJsonObject();
                if ((type == null || type.equals(str(a, "dataObjId"))) && str(a, "title").contains(keywords)) {
                    if (str(a, "id").equals(first)) {
                        found.set(0, withFirst(found, a));
                    } else {
                        found.add(a);
                    }
                }
            }
            return page(found, request);
        });
        server.route("GET", "/api/app/cmsPlateSection/AppGetListForNew", request ->
                page(where(db.getAsJsonArray("videoArticles"), "channelId", request.query.get("channelId")), request));
        server.route("GET", "/api/app/cmsPlateSection/pageSmallChannel", request -> {
            List<JsonObject> rows = list(where(db.getAsJsonArray("videoArticles"), "channelId", request.query.get("channelId")));
            Comparator<JsonObject> order = "1".equals(request.query.get("type"))
                    ? Comparator.comparingInt(a -> -a.get("viewNum").getAsInt())
                    : Comparator.comparing((JsonObject a) -> str(a, "displayTimeForString")).reversed();
            rows.sort(order);
            JsonArray sorted = new JsonArray();
            rows.forEach(sorted::add);
            return page(sorted, request);
        });

        server.route("GET", "/api/app/appUserComment/sele4Feign", request ->
                page(where(db.getAsJsonArray("videoComments"), "cmsContId", request.query.get("cmsContId")), request));
        server.route("POST", "/api/app/appUserComment/addSave", request -> {
            JsonObject user = server.account(request);
            if (user == null) return StubServer.reply(401, "登录已过期，请重新登录");
            JsonObject body = request.json();
            if (str(body, "content").isEmpty()) return StubServer.reply(500, "评论内容不能为空");
            JsonObject comment = new JsonObject();
            comment.addProperty("id", String.valueOf(nextId(db, "videoComments")));
            comment.addProperty("cmsContId", str(body, "cmsContId"));
            comment.addProperty("content", str(body, "content"));
            comment.addProperty("userId", str(user, "userId"));
            comment.addProperty("sname", str(user, "sname"));
            db.getAsJsonArray("videoComments").add(comment);
            return StubServer.reply(0, "评论成功");
        });
        server.route("POST", "/api/app/appUserComment/deleteVir/", request -> {
            String user = user(server, request);
            String id = request.path.substring(request.path.lastIndexOf('/') + 1);
            JsonArray comments = db.getAsJsonArray("videoComments");
            JsonObject comment = byId(comments, "id", id);
            if (comment == null) return StubServer.reply(500, "评论不存在");
            if (user == null || !user.equals(str(comment, "userId"))) return StubServer.reply(403, "只能删除自己的评论");
            comments.remove(comment);
            return StubServer.reply(0, "删除成功");
        });

        server.route("GET", PHOTO + "Video/page", request -> {
            JsonArray videos = where(db.getAsJsonArray("shootVideos"), "idTopic", request.query.get("idTopic"));
            if ("1".equals(request.query.get("orderType"))) {
                List<JsonObject> rows = list(videos);
                rows.sort(Comparator.comparingInt(v -> -v.get("favoriteNum").getAsInt()));
                videos = new JsonArray();
                rows.forEach(videos::add);
            }
            return page(videos, request);
        });
        server.route("GET", PHOTO + "Video/page/selected", request ->
                page(where(db.getAsJsonArray("shootVideos"), "selected", "1"), request));
        server.route("GET", PHOTO + "Video/selectDetails", request -> {
            JsonObject video = byId(db.getAsJsonArray("shootVideos"), "id", request.query.get("id"));
            if (video == null) return StubServer.reply(500, "视频不存在");
            String user = user(server, request);
            JsonObject answer = video.deepCopy();
            answer.addProperty("isFavorite", holds(db.getAsJsonObject("shootFavorites"), str(video, "id"), user) ? 1 : 0);
            answer.addProperty("isCollection", holds(db.getAsJsonObject("shootCollections"), str(video, "id"), user) ? 1 : 0);
            return StubServer.ok(answer);
        });
        server.route("GET", PHOTO + "Topic/pageList", request -> {
            JsonArray topics = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("shootTopics")) {
                JsonObject topic = e.getAsJsonObject().deepCopy();
                topic.add("videoList", where(db.getAsJsonArray("shootVideos"), "idTopic", str(topic, "idTopic")));
                topics.add(topic);
            }
            return page(topics, request);
        });
        server.route("POST", PHOTO + "View/record", request -> {
            JsonObject video = byId(db.getAsJsonArray("shootVideos"), "id", str(request.json(), "idVideo"));
            if (video == null) return StubServer.reply(500, "视频不存在");
            video.addProperty("viewNum", video.get("viewNum").getAsInt() + 1);
            return StubServer.reply(0, "操作成功");
        });
        mark(server, db, "Favorite", "shootFavorites", "favoriteNum", "已点赞", "未点赞");
        mark(server, db, "Collection", "shootCollections", "collectionNum", "已收藏", "未收藏");

        server.route("GET", PHOTO + "Comment/page", request ->
                page(where(db.getAsJsonArray("shootComments"), "idVideo", request.query.get("idVideo")), request));
        server.route("POST", PHOTO + "Comment/record", request -> {
            JsonObject user = server.account(request);
            if (user == null) return StubServer.reply(401, "登录已过期，请重新登录");
            JsonObject body = request.json();
            JsonObject video = byId(db.getAsJsonArray("shootVideos"), "id", str(body, "idVideo"));
            if (video == null || str(body, "content").isEmpty()) return StubServer.reply(500, "评论失败");
            JsonObject comment = new JsonObject();
            comment.addProperty("id", nextId(db, "shootComments"));
            comment.addProperty("idVideo", video.get("id").getAsInt());
            if (body.has("pId")) comment.addProperty("pId", str(body, "pId"));
            comment.addProperty("content", str(body, "content"));
            comment.addProperty("userId", str(user, "userId"));
            comment.addProperty("nickName", str(user, "sname"));
            db.getAsJsonArray("shootComments").add(comment);
            video.addProperty("commentNum", video.get("commentNum").getAsInt() + 1);
            return StubServer.ok(comment);
        });
        server.route("POST", PHOTO + "Comment/cancel", request -> {
            String user = user(server, request);
            JsonArray comments = db.getAsJsonArray("shootComments");
            JsonObject comment = byId(comments, "id", str(request.json(), "id"));
            if (comment == null) return StubServer.reply(500, "评论不存在");
            if (user == null || !user.equals(str(comment, "userId"))) return StubServer.reply(403, "只能删除自己的评论");
            comments.remove(comment);
            JsonObject video = byId(db.getAsJsonArray("shootVideos"), "id", str(comment, "idVideo"));
            if (video != null) video.addProperty("commentNum", video.get("commentNum").getAsInt() - 1);
            return StubServer.ok(comment);
        });

        server.route("GET", "/api/system/cmsLiveStream/list", request -> {
            JsonArray streams = new JsonArray();
            for (JsonElement e : where(db.getAsJsonArray("tvStreams"), "liveType", request.query.get("liveType"))) {
                if (str(e.getAsJsonObject(), "liveReleaseStatus").equals(request.query.get("liveReleaseStatus"))) {
                    streams.add(e);
                }
            }
            return StubServer.page(streams, 1, Math.max(1, streams.size()));
        });
        server.route("GET", "/api/system/cmsLiveStreamList/list", request -> {
            JsonArray types = db.getAsJsonArray("tvTypes");
            return StubServer.page(types, 1, Math.max(1, types.size()));
        });
    }

    /** record adds the user's mark (favourite or collection) to a video, cancel takes it back. */
    private static void mark(StubServer server, JsonObject db, String kind, String marks, String count,
                             String already, String absent) {
        for (boolean add : new boolean[]{true, false}) {
            server.route("POST", PHOTO + kind + (add ? "/record" : "/cancel"), request -> {
                String user = user(server, request);
                if (user == null) return StubServer.reply(401, "登录已过期，请重新登录");
                JsonObject body = request.json();
                JsonObject video = byId(db.getAsJsonArray("shootVideos"), "id",
                        str(body, body.has("idVideo") ? "idVideo" : "id"));
                if (video == null) return StubServer.reply(500, "视频不存在");
                String id = str(video, "id");
                if (holds(db.getAsJsonObject(marks), id, user) == add) return StubServer.reply(500, add ? already : absent);
                toggle(db.getAsJsonObject(marks), id, user);
                video.addProperty(count, video.get(count).getAsInt() + (add ? 1 : -1));
                return StubServer.reply(0, "操作成功");
            });
        }
    }

    private static JsonObject page(JsonArray all, StubServer.Request request) {
        int pageNum = Integer.parseInt(request.query.getOrDefault("pageNum", "1"));
        int pageSize = Integer.parseInt(request.query.getOrDefault("pageSize", "10"));
        return StubServer.page(all, pageNum, pageSize);
    }

    private static JsonObject withFirst(JsonArray found, JsonObject first) {
        found.add(first);
        for (int i = found.size() - 1; i > 0; i--) {
            found.set(i, found.get(i - 1));
        }
        return first;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject byId(JsonArray all, String key, String value) {
        for (JsonElement e : all) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The rows whose key has the value; all rows when the value is null. */
    private static JsonArray where(JsonArray all, String key, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : all) {
            if (value == null || str(e.getAsJsonObject(), key).equals(value)) rows.add(e);
        }
        return rows;
    }

    private static List<JsonObject> list(JsonArray all) {
        List<JsonObject> rows = new ArrayList<>();
        all.forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    /** The id of the user asking, or null. */
    private static String user(StubServer server, StubServer.Request request) {
        JsonObject account = server.account(request);
        return account == null ? null : str(account, "userId");
    }

    private static boolean holds(JsonObject marks, String id, String user) {
        return user != null && marks.has(id) && marks.getAsJsonArray(id).toString().contains("\"" + user + "\"");
    }

    /** Adds the user to the item's marks, or takes them away; true when now marked. */
    private static boolean toggle(JsonObject marks, String id, String user) {
        if (!marks.has(id)) marks.add(id, new JsonArray());
        JsonArray users = marks.getAsJsonArray(id);
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getAsString().equals(user)) {
                users.remove(i);
                return false;
            }
        }
        users.add(user);
        return true;
    }

    private static int nextId(JsonObject db, String collection) {
        int max = 0;
        for (JsonElement e : db.getAsJsonArray(collection)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }
}
