package com.dalrotia.client.ext

import android.content.ContentValues
import android.provider.CalendarContract
import android.util.Log
import android.view.View
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Puts a reminder for a booked item in the device calendar, then runs onDone. params: objId,
 * objType, scheduleFlag (1 = add a reminder) and scheduleTime ("yyyy-MM-dd HH:mm:ss", when the
 * item starts). The reminder needs a calendar on the device and a readable time; without them
 * only onDone runs.
 */
fun View.addCalendarReminder(params: HashMap<String, Any?>, onDone: () -> Unit) {
    if (params["scheduleFlag"] == 1) {
        try {
            val start = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(params["scheduleTime"].toString())
            val resolver = context.contentResolver
            val calendarId = resolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
                null, null, null)?.use { if (it.moveToFirst()) it.getLong(0) else null }
            if (start != null && calendarId != null) {
                val event = ContentValues().apply {
                    put(CalendarContract.Events.CALENDAR_ID, calendarId)
                    put(CalendarContract.Events.TITLE, "直播提醒")
                    put(CalendarContract.Events.DESCRIPTION, "${params["objType"]}:${params["objId"]}")
                    put(CalendarContract.Events.DTSTART, start.time)
                    put(CalendarContract.Events.DTEND, start.time + 60 * 60 * 1000)
                    put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                }
                resolver.insert(CalendarContract.Events.CONTENT_URI, event)?.lastPathSegment?.let { eventId ->
                    resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
                        put(CalendarContract.Reminders.EVENT_ID, eventId.toLong())
                        put(CalendarContract.Reminders.MINUTES, 10)
                        put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                    })
                }
            }
        } catch (e: Exception) {
            Log.w("addCalendarReminder", "no calendar reminder", e)
        }
    }
    onDone()
}
