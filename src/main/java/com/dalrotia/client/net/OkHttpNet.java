package com.dalrotia.client.net;

import androidx.annotation.NonNull;

import com.dalrotia.client.PhoneApplication;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests made with OkHttp directly, outside the ApiService. Like and collect requests for a
 * content item (contId, objTypeId): the answer's text goes to onSuccess as it is, whatever its
 * code; a failed call goes to onError, both on OkHttp's thread. upload blocks: run it off the main
 * thread.
 */
public class OkHttpNet {
    public interface OkhttpCallback {
        void onError(@NonNull Exception ex);

        void onSuccess(@NonNull String msg);
    }

    private static final OkHttpNet INSTANCE = new OkHttpNet();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static OkHttpNet getInstance() {
        return INSTANCE;
    }

    /** Likes the item, or takes the like back when the user has liked it. */
    public void like(String contId, String objTypeId, OkhttpCallback callback) {
        post("api/app/ContentOperate/ThumbsUp", contId, objTypeId, callback);
    }

    /** Whether the user has liked the item ("data": true or false). */
    public void isLike(String contId, String objTypeId, OkhttpCallback callback) {
        post("api/app/ContentOperate/queryThumbsUp", contId, objTypeId, callback);
    }

    /** Collects the item, or takes it out of the collection when the user has collected it. */
    public void articleCollect(String contId, String objTypeId, OkhttpCallback callback) {
        post("api/app/ContentOperate/Collection", contId, objTypeId, callback);
    }

    /** Whether the user has collected the item ("data": true or false). */
    public void articleIsCollect(String contId, String objTypeId, OkhttpCallback callback) {
        post("api/app/ContentOperate/queryCollection", contId, objTypeId, callback);
    }

    private void post(String path, String contId, String objTypeId, OkhttpCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("contId", contId);
        body.addProperty("objTypeId", objTypeId);
        Request request = new Request.Builder()
                .url(PhoneApplication.apiUrl + path)
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        PhoneApplication.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try (Response answer = response) {
                    callback.onSuccess(answer.body() != null ? answer.body().string() : "");
                }
            }
        });
    }

    /**
     * Uploads a file as the multipart part "file", with its fileType. Returns the server's whole
     * answer, {"code":0,"msg":<the file's URL>}, or "" when the upload failed.
     */
    public String upload(String fileType, File file) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileType", fileType)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder()
                .url(PhoneApplication.apiUrl + "api/app/file/upload")
                .post(body)
                .build();
        try (Response response = PhoneApplication.getHttpClient().newCall(request).execute()) {
            String answer = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful() || new JSONObject(answer).optInt("code", -1) != 0) {
                return "";
            }
            return answer;
        } catch (Exception e) {
            return "";
        }
    }
}
