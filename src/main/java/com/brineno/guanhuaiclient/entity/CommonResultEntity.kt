/*
 * Holds a reply's code and message; code is a String, not an Int.
 */
package com.brineno.guanhuaiclient.entity

data class CommonResultEntity(
    val code: String? = null,
    val msg: String? = null
)
