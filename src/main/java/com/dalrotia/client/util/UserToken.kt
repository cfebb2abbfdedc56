package com.dalrotia.client.util

/**
 * The logged-in user's token, for requests that carry it in their body under TOKEN_KEY.
 */
object UserToken {
    const val TOKEN_KEY = "token"

    @JvmStatic
    fun getToken(): String? = LoginUtils.getToken()
}
