package com.dalrotia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The endpoints of the widgets and popups: the material upload (multipart, fields "fileType" and
 * "file"), which keeps the file and answers its URL, and the uploaded files under /uploads/.
 * Each upload is also recorded in the "materials" collection (fileType, name, url, size).
 */
class WidgetsRoutes {
    static void register(StubServer server) throws IOException {
        Map<String, StubServer.FileAnswer> uploads = new LinkedHashMap<>();
        server.db.add("materials", new JsonArray());
        server.route("POST", "/api/app/file/uploadMaterial", request -> {
            Map<String, Part> parts = parts(request);
            Part file = parts.get("file");
            if (file == null || file.filename == null || file.data.length == 0) {
                return StubServer.fail(500, "请选择要上传的文件");
            }
            Part type = parts.get("fileType");
            String fileType = type == null ? "" : new String(type.data, StandardCharsets.UTF_8).trim();
            String name = (uploads.size() + 1) + "_" + file.filename.replaceAll("[^\\w.\\-]", "_");
            uploads.put(name, new StubServer.FileAnswer(file.data,
                    file.contentType == null ? "application/octet-stream" : file.contentType));
            String url = server.baseUrl() + "uploads/" + name;
            JsonObject material = new JsonObject();
            material.addProperty("fileType", fileType);
            material.addProperty("name", file.filename);
            material.addProperty("url", url);
            material.addProperty("size", file.data.length);
            server.db.getAsJsonArray("materials").add(material);
            return StubServer.ok(url);
        });
        server.route("GET", "/uploads/", request -> {
            StubServer.FileAnswer file = uploads.get(request.path.substring("/uploads/".length()));
            return file != null ? file : StubServer.fail(404, "no such file");
        });
    }

    /** One part of a multipart body. */
    static class Part {
        String filename;
        String contentType;
        byte[] data;
    }

    /** The parts of a multipart/form-data body, by field name. */
    static Map<String, Part> parts(StubServer.Request request) {
        Map<String, Part> parts = new LinkedHashMap<>();
        byte[] body = request.bytes;
        // The boundary is the body's first line, without its leading "--".
        int eol = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (eol < 0) {
            return parts;
        }
        byte[] delimiter = ("\r\n" + new String(body, 0, eol, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = eol + 2;
        while (start < body.length) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = indexOf(body, delimiter, start);
            if (headersEnd < 0 || end < 0 || headersEnd > end) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.data = Arrays.copyOfRange(body, headersEnd + 4, end);
            String name = null;
            for (String header : headers.split("\r\n")) {
                String lower = header.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(header, "name");
                    part.filename = attribute(header, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = header.substring(header.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                parts.put(name, part);
            }
            start = end + delimiter.length + 2;
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=\"")) {
                return p.substring(key.length() + 2, p.length() - 1);
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
