/*
 * Serializable user record; name, sname, uploadFile, the open ids and tokenExpired are mutable,
 * while userId, token, mobile and integral are fixed.
 */
package com.brineno.guanhuaiclient.entity

import java.io.Serializable

data class UserEntity(
    val userId: String? = null,
    var name: String? = null,
    var sname: String? = null,
    var uploadFile: String? = null,
    var qqOpenId: String? = null,
    var wxOpenId: String? = null,
    val integral: Int? = null,
    var tokenExpired: Long? = null,
    val token: String? = null,
    val mobile: String? = null
) : Serializable
