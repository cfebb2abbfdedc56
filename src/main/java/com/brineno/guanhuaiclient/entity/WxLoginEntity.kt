/*
 * Holds a single nullable openid string from a login reply.
 */
package com.brineno.guanhuaiclient.entity

data class WxLoginEntity(
    val openid: String? = null
)
