package com.dalrotia.stub;

import com.google.gson.JsonObject;

/**
 * The start's endpoints: app colour, theme, the common file and the launch ad.
 */
class StartRoutes {
    static void register(StubServer server) {
        server.route("GET", "/api/app/AppColor/selectAppColor", request -> StubServer.ok(server.db.get("appColors")));
        server.route("GET", "/api/system/sysTheme/getAppThemeConfigByAppId", request -> StubServer.ok(server.db.get("appTheme")));
        server.route("GET", "/api/app/file/getCommonFile/", request -> StubServer.ok(server.db.get("commonFile")));
        server.route("POST", "/api/app/adv/advStart", request -> {
            String appId = request.json().has("appId") ? request.json().get("appId").getAsString() : "";
            JsonObject ad = server.db.getAsJsonObject("launchAds").getAsJsonObject(appId);
            if (ad == null) {
                return StubServer.reply(500, "no launch ad for app " + appId);
            }
            ad = ad.deepCopy();
            String url = ad.get("cmsBossAdvStartUrl").getAsString();
            if (!url.startsWith("http")) {
                ad.addProperty("cmsBossAdvStartUrl", server.fileUrl(url));
            }
            return StubServer.ok(ad);
        });
    }
}
