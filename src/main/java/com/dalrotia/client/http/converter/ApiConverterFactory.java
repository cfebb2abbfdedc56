/*
 * Serves as Retrofit's converter in both directions: request bodies go through Gson unchanged,
 * while each response body is read as text and either parsed whole or unwrapped from its
 * code/msg/data envelope. A converter is built once per service method, so the annotation scan and
 * the Gson adapter lookup happen then, not on every call.
 */
package com.dalrotia.client.http.converter;

import com.dalrotia.client.http.annotation.RealEntity;
import com.dalrotia.client.http.exception.ApiException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reads the server's answer {"code":0,"msg":..,"data":..}. A method marked @RealEntity gets the
 * whole answer (a String type gets its text); any other gets "data" when code is 0, the message
 * when there is no data and the type takes a String, and an ApiException otherwise.
 */
public class ApiConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();
    private final GsonConverterFactory requests = GsonConverterFactory.create(gson);

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return requests.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // real is reassigned in the loop, so it is copied into whole below, because the lambda can
        // capture only effectively final locals.
        boolean real = false;
        for (Annotation annotation : annotations) {
            real |= annotation instanceof RealEntity;
        }
        // Object counts as text too, so such a method gets a String wherever one is produced
        // below.
        boolean text = type == String.class || type == Object.class;
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        boolean whole = real;
        return body -> {
            String json = body.string();
            if (whole) {
                return text ? json : adapter.fromJson(json);
            }
            JsonObject answer = new JsonParser().parse(json).getAsJsonObject();
            // A missing code counts as success, and a missing or null msg becomes an empty string.
            // For example, {"code":0,"data":7} returns "7" for a String method, and
            // {"code":0,"msg":"ok"} returns "ok" for a String method but throws ApiException(0,
            // "ok") for any other.
            int code = answer.has("code") ? answer.get("code").getAsInt() : 0;
            String msg = answer.has("msg") && !answer.get("msg").isJsonNull() ? answer.get("msg").getAsString() : "";
            if (code != 0) {
                throw new ApiException(code, msg);
            }
            JsonElement data = answer.get("data");
            if (data == null || data.isJsonNull()) {
                if (text) {
                    return msg;
                }
                throw new ApiException(code, msg);
            }
            if (text && data.isJsonPrimitive()) {
                return data.getAsString();
            }
            return adapter.fromJsonTree(data);
        };
    }
}
