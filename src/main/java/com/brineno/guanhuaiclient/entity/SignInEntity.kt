/*
 * Holds a current date, a star flag defaulting false, and nested SignInRecord rows.
 */
package com.brineno.guanhuaiclient.entity

data class SignInEntity(
    var curDate: String? = null,
    val star: Boolean = false,
    val rows: List<SignInRecord>? = null
) {
    data class SignInRecord(
        var createTime: String? = null
    )
}
