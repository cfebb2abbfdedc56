/*
 * Immutable event carrying whether a login succeeded plus code and type strings; the boolean
 * getter is getSuccess, so Kotlin reads it as success.
 */
package com.brineno.guanhuaiclient.entity;

public class TencentLoginEvent {
    private final boolean success;
    private final String code;
    private final String type;

    public TencentLoginEvent(boolean success, String code, String type) {
        this.success = success;
        this.code = code;
        this.type = type;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }
}
