package com.dalrotia.client.net

import com.dalrotia.client.PhoneApplication
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Requests made with OkHttp directly, outside Retrofit. They block, so callers run them on a
 * worker thread.
 */
class OkHttpNet private constructor() {

    /**
     * Uploads file with its fileType and returns the server's whole answer, whose "msg" is the
     * stored file's URL; "" when the upload fails.
     */
    fun upload(fileType: String, file: File): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("fileType", fileType)
            .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
            .build()
        val request = Request.Builder().url(PhoneApplication.apiUrl + "api/app/file/upload").post(body).build()
        return try {
            PhoneApplication.getHttpClient().newCall(request).execute().use { response ->
                val answer = response.body()?.string().orEmpty()
                if (response.isSuccessful && JSONObject(answer).optInt("code", -1) == 0) answer else ""
            }
        } catch (e: IOException) {
            ""
        } catch (e: JSONException) {
            ""
        }
    }

    companion object {
        private val net by lazy { OkHttpNet() }

        @JvmStatic
        fun getInstance(): OkHttpNet = net
    }
}
