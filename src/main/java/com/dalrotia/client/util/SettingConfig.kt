package com.dalrotia.client.util

import com.orhanobut.hawk.Hawk

/**
 * The user's settings, kept in Hawk: elder mode, personalised recommendations, and the name and
 * phone the learning activity knows the user by.
 */
object SettingConfig {
    private const val ELDER_MODE = "ELDER_MODE"
    private const val RECOMMEND = "RECOMMEND"
    private const val LEARN_USER_NAME = "LEARN_USER_NAME"
    private const val LEARN_PHONE = "LEARN_PHONE"

    @JvmStatic
    fun isOpenElderMode(): Boolean = Hawk.get(ELDER_MODE, false)

    /** Recommendations are on until the user turns them off. */
    @JvmStatic
    fun getRecommendConfig(): Boolean = Hawk.get(RECOMMEND, true)

    @JvmStatic
    fun updateRecommendConfig(open: Boolean) {
        Hawk.put(RECOMMEND, open)
    }

    @JvmStatic
    fun getLearnUserName(): String? = Hawk.get<String>(LEARN_USER_NAME)

    @JvmStatic
    fun setLearnUserName(name: String) {
        Hawk.put(LEARN_USER_NAME, name)
    }

    @JvmStatic
    fun getLearnPhone(): String? = Hawk.get<String>(LEARN_PHONE)

    @JvmStatic
    fun setLearnPhone(phone: String) {
        Hawk.put(LEARN_PHONE, phone)
    }
}
