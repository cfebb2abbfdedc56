/*
 * Holds mutable, nullable name, password, mobile and appId values.
 */
package com.brineno.guanhuaiclient.entity

data class LoginParams(
    var name: String? = null,
    var password: String? = null,
    var mobile: String? = null,
    var appId: String? = null
)
