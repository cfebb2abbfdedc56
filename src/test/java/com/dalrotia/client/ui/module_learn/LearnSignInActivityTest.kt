/*
 * Drives the learning sign-in screen against the test server. It sets up a logged-in user whose
 * token the server also holds, seeds clock records, serves one album picture through a registered
 * media provider and walks the sign-in popup. The tests check the month calendar's day types, an
 * upload recorded with the picture's name and size, the detour through the real-name screen for a
 * user who is not an activity user, and the server's message when today already has a record.
 */
package com.dalrotia.client.ui.module_learn

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import com.brineno.guanhuaiclient.entity.SignInDayEntity
import com.brineno.guanhuaiclient.entity.UserEntity
import com.dalrotia.client.AppTest
import com.dalrotia.client.R
import com.dalrotia.client.util.LoginUtils
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate

class LearnSignInActivityTest : AppTest() {
    private val today = LocalDate.now()

    /**
     * Saves the user locally and gives the server an account with the same token, so requests
     * carry a token the server accepts. With activityUser it also adds an activity-user entry
     * under appId 123.
     */
    private fun login(userId: String, activityUser: Boolean = true): String {
        LoginUtils.saveUserInfo(UserEntity(userId = userId, sname = "学员$userId", token = "token-$userId"))
        loggedInOnServer(userId, "token-$userId")
        if (activityUser) server.db.getAsJsonArray("activityUsers").add(JsonObject().apply {
            addProperty("userId", userId)
            addProperty("userName", "学员")
            addProperty("phoneNumber", "13800000000")
            addProperty("appId", "123")
        })
        return userId
    }

    /**
     * createTime is written as yyyy-MM-dd 08:00:00, the date coming from LocalDate's ISO toString.
     */
    private fun record(userId: String, day: LocalDate) = server.db.getAsJsonArray("clockRecords").add(JsonObject().apply {
        addProperty("userId", userId)
        addProperty("appId", "123")
        addProperty("signImg", "x.png")
        addProperty("createTime", "$day 08:00:00")
    })

    private fun records(userId: String) = server.db.getAsJsonArray("clockRecords").map { it.asJsonObject }
        .filter { it.get("userId").asString == userId }

    private fun launch() = Robolectric.buildActivity(LearnSignInActivity::class.java).setup().get()

    @Suppress("UNCHECKED_CAST")
    private fun days(screen: LearnSignInActivity) =
        (screen.binding.rvList.adapter as SignInDayAdapter).data as List<SignInDayEntity>

    /** The album holds one picture, a file of the given bytes. */
    private fun pictureInAlbum(bytes: ByteArray): File {
        val file = File.createTempFile("sign", ".png").apply { writeBytes(bytes) }
        // Registered under the media authority, so any query to it, whatever its uri, projection
        // or selection, returns the single row with id 1 and this file's name and path.
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
                MatrixCursor(arrayOf("_id", "_display_name", "_data")).apply { addRow(arrayOf(1, file.name, file.path)) }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        return file
    }

    /** Taps sign-in, picks the album's picture in the popup and confirms it. */
    private fun signInWithPicture(screen: LearnSignInActivity) {
        screen.binding.signIn.performClick()
        val decor = screen.window.decorView
        // The popup may not be in the window at once, so the test polls until iv_pic exists.
        waitUntil { decor.findViewById<View>(R.id.iv_pic) != null }
        decor.findViewById<View>(R.id.iv_pic).performClick()
        decor.findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun calendarShowsTheMonthWithTheDaysSignedOnTheServer() {
        val user = login("calendar")
        val first = today.withDayOfMonth(1)
        record(user, first)
        record(user, first.minusMonths(1))
        val screen = launch()
        waitUntil { days(screen).isNotEmpty() }

        assertEquals("%d / %02d".format(today.year, today.monthValue), screen.binding.questionTitle.text.toString())
        // DayOfWeek runs from Monday 1 to Sunday 7, so value % 7 counts the leading blanks of a
        // Sunday-first grid: a month starting on Wednesday gives 3, one starting on Sunday gives
        // 0.
        val blanks = first.dayOfWeek.value % 7
        val days = days(screen)
        assertEquals(blanks + today.lengthOfMonth(), days.size)
        assertEquals("Sunday-first grid", 1, days[blanks].date)
        // Day 1 has a record, and its expected type is 4 when day 1 is also today, otherwise 1.
        // Today without a record expects 2, and the last day, while still ahead, expects 3.
        assertEquals(if (today.dayOfMonth == 1) 4 else 1, days[blanks].signInType)
        if (today.dayOfMonth > 1) {
            assertEquals(2, days[blanks + today.dayOfMonth - 1].signInType)
            assertEquals("签到", screen.binding.signIn.text.toString())
        }
        if (today.dayOfMonth < today.lengthOfMonth()) assertEquals(3, days.last().signInType)
    }

    @Test
    fun signInUploadsTheChosenPictureAndRecordsTheDay() {
        val user = login("signin")
        val picture = pictureInAlbum(byteArrayOf(1, 2, 3, 0, -1, 13, 10))
        val screen = launch()
        waitUntil { days(screen).isNotEmpty() }
        signInWithPicture(screen)

        waitUntil { screen.binding.signIn.text.toString() == "已签到" }
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast())
        // single() fails unless this user has exactly one record, and the upload whose url equals
        // that record's signImg links the record to the file sent.
        val saved = records(user).single()
        val upload = server.db.getAsJsonArray("uploads").map { it.asJsonObject }
            .single { it.get("url").asString == saved.get("signImg").asString }
        assertEquals(picture.name, upload.get("name").asString)
        assertEquals(picture.length(), upload.get("size").asLong)
        // The first 10 characters are the yyyy-MM-dd date, compared with today's ISO form.
        assertEquals(today.toString(), saved.get("createTime").asString.substring(0, 10))
    }

    @Test
    fun aUserWhoIsNoActivityUserGivesNameAndPhoneThenSignsInWithThem() {
        val user = login("stranger", activityUser = false)
        pictureInAlbum(byteArrayOf(5))
        val screen = launch()
        waitUntil { days(screen).isNotEmpty() }
        screen.binding.signIn.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "未找到活动用户" }
        // No popup opened, because the screen stopped at the activity-user check.
        assertNull(screen.window.decorView.findViewById(R.id.iv_pic))

        // The real-name screen is built from the very intent the sign-in screen started, so it
        // gets the same extras.
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(LearnRealNameActivity::class.java.name, started.component?.className)
        val realName = Robolectric.buildActivity(LearnRealNameActivity::class.java, started).setup().get()
        realName.binding.etPhone.setText("13900001111")
        realName.binding.tvSubmit.performClick()
        // A phone number alone is refused with a toast, and the screen stays open.
        waitUntil { ShadowToast.getTextOfLatestToast() == "姓名和手机号不能为空" }
        assertFalse(realName.isFinishing)

        realName.binding.etName.setText("张三")
        realName.binding.tvSubmit.performClick()
        waitUntil { realName.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(realName).resultCode)

        Thread.sleep(500) // the sign-in button takes no second tap within 500 ms
        signInWithPicture(screen)
        waitUntil { screen.binding.signIn.text.toString() == "已签到" }
        val saved = records(user).single()
        // The record carries the name and phone given on the real-name screen.
        assertEquals("张三", saved.get("userName").asString)
        assertEquals("13900001111", saved.get("phone").asString)
    }

    @Test
    fun aRecordTheServerRefusesShowsItsMessage() {
        val user = login("refused")
        pictureInAlbum(byteArrayOf(7))
        val screen = launch()
        waitUntil { days(screen).isNotEmpty() }
        // Added after the screen loaded, so the screen still offers sign-in while the server
        // already holds today's record.
        record(user, today)
        signInWithPicture(screen)

        waitUntil { ShadowToast.getTextOfLatestToast() == "今天已经签到过了" }
        assertNotEquals("已签到", screen.binding.signIn.text.toString())
        // Still only the record added above, because the refused sign-in stored nothing.
        assertEquals(1, records(user).size)
    }
}
