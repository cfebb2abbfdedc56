package com.dalrotia.client.http.exception;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * A failed request: the server's business code and message, or the HTTP status, or -1 when no
 * answer came.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handle(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            return new ApiException(((HttpException) e).code(), e.getMessage());
        }
        if (e instanceof IOException) {
            return new ApiException(-1, "网络连接失败");
        }
        return new ApiException(-2, e.getMessage());
    }
}
