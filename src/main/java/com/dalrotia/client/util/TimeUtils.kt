package com.dalrotia.client.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Display times of content: a "yyyy-MM-dd HH:mm:ss" string to a timestamp, and a timestamp to
 * "刚刚", "N分钟前", "N小时前" within a day, otherwise "yyyy-MM-dd". Reached as TimeUtils.instance
 * or TimeUtils.getInstance().
 */
class TimeUtils private constructor() {

    /** Throws ParseException for a string of another form (NullPointerException for none). */
    fun dateStr2timeStamp(date: String?): Long =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date!!)!!.time

    fun timeStamp2DateStr(time: Long): String {
        val ago = System.currentTimeMillis() - time
        return when {
            ago in 0 until MINUTE -> "刚刚"
            ago in MINUTE until HOUR -> "${ago / MINUTE}分钟前"
            ago in HOUR until DAY -> "${ago / HOUR}小时前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time)
        }
    }

    companion object {
        private const val MINUTE = 60_000L
        private const val HOUR = 60 * MINUTE
        private const val DAY = 24 * HOUR
        private val utils = TimeUtils()

        @get:JvmName("instanceValue")
        @JvmStatic
        val instance: TimeUtils
            get() = utils

        @JvmStatic
        fun getInstance(): TimeUtils = utils
    }
}
