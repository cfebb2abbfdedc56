/*
 * Holds a mutable, nullable Int date and Int sign-in type.
 */
package com.brineno.guanhuaiclient.entity

data class SignInDayEntity(
    var date: Int? = null,
    var signInType: Int? = null
)
