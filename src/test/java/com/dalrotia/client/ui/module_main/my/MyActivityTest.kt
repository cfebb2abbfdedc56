/*
 * Checks the My screen logged in and logged out, and the avatar upload. It uses MyAreaTest's
 * login, click, nextStarted and newestPhoto helpers, so the server data it changes is put back
 * after each test.
 */
package com.dalrotia.client.ui.module_main.my

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dalrotia.client.R
import com.dalrotia.client.util.LoginUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

class MyActivityTest : MyAreaTest() {

    @Test
    fun showsTheUserRefreshedFromTheServerAndOpensItsEntries() {
        // The stored nickname starts out as an old value. The later check that it reads as the
        // server's nickname shows the page refreshed it.
        login(sname = "旧昵称")
        ARouter.getInstance().build("/MODULE_MAIN/MyActivity").navigation()
        // Navigation goes through ARouter, which MyAreaTest points at this application, so the
        // intent it started is taken and built into the activity.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val my = Robolectric.buildActivity(MyActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, my.binding.ctlLogin.visibility)
        assertEquals("ID:1001", my.binding.tvId.text.toString())
        // The score arrives with the refreshed user, so waiting for it also means the stored user
        // has been updated.
        waitUntil { my.binding.tvScore.text.toString() == "120" }
        assertEquals("小张", LoginUtils.getUserInfo()!!.sname)

        my.binding.tvSettings.click()
        assertEquals(SettingsActivity::class.java.name, nextStarted())
        my.binding.ivAvatar.click()
        assertEquals(EditMyInfoActivity::class.java.name, nextStarted())
    }

    @Test
    fun loggedOutItCloses() {
        val my = Robolectric.buildActivity(MyActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, my.binding.ctlNotLogin.visibility)
        // With nobody logged in the page shows its logged-out layout and finishes at once.
        assertTrue(my.isFinishing)
    }

    @Test
    fun aNewAvatarIsUploadedAndTheStoredFilesUrlSaved() {
        login()
        val bytes = byteArrayOf(9, 8, 7, 6, 5)
        // The album picker reads the newest photo from NewestPhoto, so these five bytes are what
        // gets uploaded.
        newestPhoto(bytes)
        val my = Robolectric.buildActivity(MyActivity::class.java).setup().get()
        my.binding.ivCameraLogin.click()
        my.findViewById<View>(R.id.tv_album).click()
        waitUntil { !LoginUtils.getUserAvatar().isNullOrEmpty() }
        val url = LoginUtils.getUserAvatar()!!
        assertEquals(url, account()!!["uploadFile"].asString)
        // The saved URL matches the account's uploadFile, and fetching it returns the same five
        // bytes.
        assertArrayEquals(bytes, URL(url).readBytes())
    }
}
