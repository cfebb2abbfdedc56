package com.dalrotia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * The endpoints of the widgets and popups: the material upload (multipart, fields "fileType" and
 * "file"), which keeps the file in StubServer's upload store (served under /uploads/) and answers
 * its URL. Each material is also recorded in the "materials" collection (fileType, name, url, size).
 */
class WidgetsRoutes {
    static void register(StubServer server) throws IOException {
        server.db.add("materials", new JsonArray());
        server.route("POST", "/api/app/file/uploadMaterial", request -> {
            Map<String, StubServer.Part> parts = StubServer.multipart(request.bytes);
            StubServer.Part file = parts.get("file");
            if (file == null || file.filename == null || file.data.length == 0) {
                return StubServer.reply(500, "请选择要上传的文件");
            }
            StubServer.Part type = parts.get("fileType");
            String url = server.upload(file);
            JsonObject material = new JsonObject();
            material.addProperty("fileType", type == null ? "" : type.text().trim());
            material.addProperty("name", file.filename);
            material.addProperty("url", url);
            material.addProperty("size", file.data.length);
            server.db.getAsJsonArray("materials").add(material);
            return StubServer.ok(url);
        });
    }
}
