package com.dalrotia.client.net;

import com.dalrotia.client.PhoneApplication;

import org.json.JSONObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests made with OkHttp directly, outside the ApiService. Calls block: run them off the main
 * thread.
 */
public class OkHttpNet {
    private static final OkHttpNet INSTANCE = new OkHttpNet();

    public static OkHttpNet getInstance() {
        return INSTANCE;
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
