package com.dalrotia.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * Login and registration endpoints: password login, social login, SMS codes and account
 * registration, over the server's accounts (seeded from login.json). A login gives the account a
 * new token. Mobile numbers and passwords the app encrypts are decrypted with the server's private
 * key.
 */
class LoginRoutes {
    /** How long a login token stays valid, and how long before a number may ask for a new code. */
    private static final long TOKEN_LIFE = 7L * 24 * 3600 * 1000;
    private static final long CODE_INTERVAL = 60_000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) throws IOException {
        server.seed("login.json");

        server.route("POST", "/api/app/login", request -> {
            JsonObject body = request.json();
            String mobile;
            String password;
            try {
                mobile = server.rsaDecrypt(text(body, "mobile"));
                password = server.rsaDecrypt(text(body, "password"));
            } catch (Exception e) {
                return StubServer.reply(500, "账号或密码错误");
            }
            JsonObject account = server.accountWith("mobile", mobile);
            if (account == null || !password.equals(text(account, "password"))) {
                return StubServer.reply(500, "账号或密码错误");
            }
            JsonObject user = signIn(account);
            JsonObject answer = StubServer.reply(0, "登录成功");
            answer.add("user", user);
            answer.add("token_expire", user.get("tokenExpired"));
            return answer;
        });

        // The third-party id the app logs in with comes in name.
        server.route("POST", "/api/app/society/login", request -> {
            String ident = text(request.json(), "name");
            JsonObject account = server.accountWith("wxOpenId", ident);
            if (account == null) {
                account = server.accountWith("qqOpenId", ident);
            }
            if (ident.isEmpty() || account == null) {
                return StubServer.reply(500, "该第三方账号未绑定");
            }
            return StubServer.ok(signIn(account));
        });

        server.route("POST", "/api/app/appsms/sendCode", request -> {
            String mobile;
            try {
                mobile = server.rsaDecrypt(text(request.json(), "mobile"));
            } catch (Exception e) {
                return StubServer.reply(500, "手机号无效");
            }
            if (!mobile.matches("1\\d{10}")) {
                return StubServer.reply(500, "手机号格式不正确");
            }
            JsonObject codes = server.db.getAsJsonObject("smsCodes");
            JsonObject sent = codes.getAsJsonObject(mobile);
            long now = System.currentTimeMillis();
            if (sent != null && now - sent.get("sentAt").getAsLong() < CODE_INTERVAL) {
                return StubServer.reply(500, "验证码已发送，请稍后再试");
            }
            sent = new JsonObject();
            sent.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
            sent.addProperty("sentAt", now);
            codes.add(mobile, sent);
            return StubServer.ok(null);
        });

        server.route("POST", "/api/app/appAccount/register", request -> {
            JsonObject body = request.json();
            String mobile;
            String password;
            String code;
            if (body.has("key")) {
                // RegisterActivity's form: mobile and password as typed, the SMS code in key.
                mobile = text(body, "mobile");
                password = text(body, "password");
                code = text(body, "key");
            } else {
                // OneNewsRegisterActivity's form: mobile and password encrypted, the code in code.
                try {
                    mobile = server.rsaDecrypt(text(body, "mobile"));
                    password = server.rsaDecrypt(text(body, "password"));
                } catch (Exception e) {
                    return registered(500, "手机号或密码无效");
                }
                code = text(body, "code");
            }
            JsonObject codes = server.db.getAsJsonObject("smsCodes");
            JsonObject sent = codes.getAsJsonObject(mobile);
            if (sent == null || !text(sent, "code").equals(code)) {
                return registered(500, "验证码错误");
            }
            if (server.accountWith("mobile", mobile) != null) {
                return registered(500, "该手机号已注册");
            }
            if (password.isEmpty()) {
                return registered(500, "密码不能为空");
            }
            codes.remove(mobile);
            long lastId = 0;
            for (JsonElement each : server.db.getAsJsonArray("accounts")) {
                String id = text(each.getAsJsonObject(), "userId");
                if (id.matches("\\d{1,18}")) {
                    lastId = Math.max(lastId, Long.parseLong(id));
                }
            }
            JsonObject account = new JsonObject();
            account.addProperty("userId", String.valueOf(lastId + 1));
            account.addProperty("name", mobile);
            account.addProperty("sname", "用户" + mobile.substring(mobile.length() - 4));
            account.addProperty("mobile", mobile);
            account.addProperty("password", password);
            account.addProperty("integral", 0);
            server.db.getAsJsonArray("accounts").add(account);
            return registered(0, "注册成功");
        });
    }

    /** The register answer: the app reads its result from code_2. */
    private static JsonObject registered(int code, String msg) {
        JsonObject answer = StubServer.reply(code, msg);
        answer.addProperty("code_2", code);
        return answer;
    }

    /** Gives the account a new token and returns it as the app's user (without the password). */
    private static JsonObject signIn(JsonObject account) {
        account.addProperty("token", UUID.randomUUID().toString());
        account.addProperty("tokenExpired", System.currentTimeMillis() + TOKEN_LIFE);
        JsonObject user = account.deepCopy();
        user.remove("password");
        return user;
    }

    /** The field as text, "" when it is missing or null. */
    private static String text(JsonObject object, String field) {
        String value = StubServer.text(object, field);
        return value == null ? "" : value;
    }
}
