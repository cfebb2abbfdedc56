/*
 * Holds login request values, all nullable, with deviceType and type as Ints.
 */
package com.brineno.guanhuaiclient.entity

data class LoginParam(
    val code: String? = null,
    val devId: String? = null,
    val deviceType: Int? = null,
    val mobile: String? = null,
    val password: String? = null,
    val key: String? = null,
    val invite_code: String? = null,
    val type: Int? = null
)
