package com.dalrotia.client.util

import com.orhanobut.hawk.Hawk

/**
 * The user's settings, kept in Hawk: elder mode and personalised recommendations.
 */
object SettingConfig {
    private const val ELDER_MODE = "ELDER_MODE"
    private const val RECOMMEND = "RECOMMEND"

    @JvmStatic
    fun isOpenElderMode(): Boolean = Hawk.get(ELDER_MODE, false)

    /** Recommendations are on until the user turns them off. */
    @JvmStatic
    fun getRecommendConfig(): Boolean = Hawk.get(RECOMMEND, true)

    @JvmStatic
    fun updateRecommendConfig(open: Boolean) {
        Hawk.put(RECOMMEND, open)
    }
}
