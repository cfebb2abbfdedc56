package com.dalrotia.client.ext

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

/** map as a JSON request body; null values are left out. */
fun toMyRequestBody(map: Map<String, Any?>): RequestBody =
    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map))
