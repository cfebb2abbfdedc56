package com.dalrotia.client.util

/**
 * The logged-in user's token as requests carry it in their body.
 */
object UserToken {
    const val TOKEN_KEY = "token"

    @JvmStatic
    fun getToken(): String? = LoginUtils.getToken()
}
