/*
 * Holds a login reply; user defaults to an empty UserEntity rather than null.
 */
package com.brineno.guanhuaiclient.entity

data class CodeLoginEntity(
    val code: Int? = null,
    val code_2: Int? = null,
    val msg: String? = null,
    val user: UserEntity = UserEntity(),
    val token_expire: Long? = null
)
