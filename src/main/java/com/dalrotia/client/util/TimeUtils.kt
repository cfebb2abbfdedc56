package com.dalrotia.client.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss") and as the app shows them
 * ("yyyy-MM-dd HH:mm"). Reached as TimeUtils.instance and TimeUtils.getInstance().
 */
class TimeUtils private constructor() {

    /** The time in ms of a server date; throws on a date it cannot read. */
    fun dateStr2timeStamp(date: String?): Long =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date!!)!!.time

    fun timeStamp2DateStr(timeStamp: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(timeStamp)

    companion object {
        @get:JvmName("instanceValue")
        val instance: TimeUtils by lazy { TimeUtils() }

        @JvmStatic
        fun getInstance(): TimeUtils = instance
    }
}
