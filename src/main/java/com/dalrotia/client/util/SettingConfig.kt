package com.dalrotia.client.util

import com.orhanobut.hawk.Hawk

/**
 * The user's settings kept in Hawk: the name and phone the learning activity knows the user by.
 */
object SettingConfig {
    private const val LEARN_USER_NAME = "LEARN_USER_NAME"
    private const val LEARN_PHONE = "LEARN_PHONE"

    @JvmStatic
    fun getLearnUserName(): String? = Hawk.get<String>(LEARN_USER_NAME)

    @JvmStatic
    fun getLearnPhone(): String? = Hawk.get<String>(LEARN_PHONE)
}
