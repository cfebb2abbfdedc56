package com.dalrotia.client.util

import com.orhanobut.hawk.Hawk

/**
 * Whether the user has unread messages, kept in Hawk.
 */
object MessageUtils {
    private const val HAS_NO_READ_MESSAGE = "HAS_NO_READ_MESSAGE"

    @JvmStatic
    fun setHasNoReadMessage(hasNoRead: Boolean) {
        Hawk.put(HAS_NO_READ_MESSAGE, hasNoRead)
    }
}
