/*
 * Covers the settings screen: logout and account deletion, the version check, the recommendation
 * and push switches, and the cache size. Most actions open a dialog first, and confirm() then
 * clicks its tv_confirm button, so every test clicks an entry before calling it. Outcomes are read
 * from LoginUtils, the accounts and appVersions in server.db, toasts, started activities and
 * DownloadManager. MyAreaTest restores the server data after each test.
 */
package com.dalrotia.client.ui.module_main.my

import android.app.DownloadManager
import android.view.View
import com.bumptech.glide.Glide
import com.dalrotia.client.R
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.SettingConfig
import com.brineno.guanhuaiclient.entity.UserEntity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class SettingsActivityTest : MyAreaTest() {

    /**
     * Builds a new activity on each call, so the version check can be repeated on a fresh page
     * after the package info changes.
     */
    private fun open(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * Fails with a NullPointerException when no view with tv_confirm is showing.
     */
    private fun SettingsActivity.confirm() = findViewById<View>(R.id.tv_confirm).click()

    @Test
    fun showsTheVersionOpensAboutUsAndLogsOut() {
        login()
        val settings = open()
        assertEquals("设置", settings.binding.toolbar.tvTitle.text.toString())
        assertEquals("5.1.0", settings.binding.tvVersionName.text.toString())
        settings.binding.flAboutUs.click()
        assertEquals(AboutUsActivity::class.java.name, nextStarted())

        settings.binding.tvLoginOut.click()
        settings.confirm()
        waitUntil { settings.isFinishing }
        assertFalse(LoginUtils.isLogin())
        // Logging out finishes the screen and clears the local login. It also removes the token
        // from the server's account.
        assertFalse(account()!!.has("token"))
    }

    @Test
    fun logOffDeletesTheAccount() {
        login()
        val settings = open()
        settings.binding.tvLogOff.click()
        settings.confirm()
        waitUntil { settings.isFinishing }
        assertFalse(LoginUtils.isLogin())
        // Log-off removes the whole account, so account() returns null.
        assertNull(account())
    }

    @Test
    fun aRefusedLogoutKeepsTheUser() {
        LoginUtils.saveUserInfo(UserEntity(userId = "1001", token = "expired"))
        val settings = open()
        settings.binding.tvLoginOut.click()
        settings.confirm()
        waitUntil { toast() == "请先登录" }
        // With an expired token the server refuses the logout, so the login toast shows and the
        // user stays logged in with the screen open.
        assertTrue(LoginUtils.isLogin())
        assertFalse(settings.isFinishing)
    }

    @Test
    fun loggedOutThereIsNoLogoutOrLogoff() {
        val settings = open()
        // Logged out, both entries are hidden.
        assertEquals(View.GONE, settings.binding.tvLoginOut.visibility)
        assertEquals(View.GONE, settings.binding.tvLogOff.visibility)
    }

    @Test
    fun theSameVersionIsLatestAndANewerForcedOneMustBeDownloaded() {
        val settings = open()
        settings.binding.flCheckVersion.click()
        // The app's own 5.1.0 against the seeded versions reports that it is up to date.
        waitUntil { toast() == "当前已是最新版本" }

        // A 5.2.0 entry for appType 1 with updateType 2 is added.
        server.db.getAsJsonArray("appVersions").add(JsonObject().apply {
            addProperty("appType", "1")
            addProperty("versionCode", "5.2.0")
            addProperty("updateType", "2")
            addProperty("downloadUrl", "https://news.example/download/dalrotia-5.2.0.apk")
        })
        settings.binding.flCheckVersion.click()
        waitUntil { settings.findViewById<View?>(R.id.tv_confirm) != null }
        // The dialog shown for this entry hides tv_cancel, and confirming queues exactly one
        // DownloadManager request.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.tv_cancel).visibility)
        settings.confirm()
        val downloads = settings.getSystemService(DownloadManager::class.java)
        assertEquals(1, shadowOf(downloads).requestCount)

        // An app already at that version is told it is the latest.
        ShadowToast.reset()
        // The package's versionName is set to 5.2.0, so a freshly opened page compares equal
        // versions and reports it is up to date.
        shadowOf(settings.packageManager).getInternalMutablePackageInfo(settings.packageName).versionName = "5.2.0"
        open().binding.flCheckVersion.click()
        waitUntil { toast() == "当前已是最新版本" }
    }

    @Test
    fun recommendationsTurnOffOnlyWhenConfirmedAndOnAtOnce() {
        val settings = open()
        settings.binding.ivRecommend.click()
        // Turning recommendations off asks first: the click alone leaves the setting on, and only
        // confirming turns it off.
        assertTrue(SettingConfig.getRecommendConfig())
        settings.confirm()
        assertFalse(SettingConfig.getRecommendConfig())
        settings.binding.ivRecommend.click()
        // Turning them back on takes effect at once, with no dialog.
        assertTrue(SettingConfig.getRecommendConfig())
        assertNull(settings.findViewById(R.id.tv_confirm))
    }

    @Test
    fun clearingTheCacheEmptiesGlidesFolder() {
        val cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication(), "glide")!!
        File(cache, "picture").writeBytes(ByteArray(2000))
        val settings = open()
        // 2000 bytes show as 2.00 kB, so the size is divided by 1000, not 1024, which would give
        // 1.95 kB.
        assertEquals("2.00 kB", settings.binding.tvCacheSize.text.toString())
        settings.binding.flClearCache.click()
        settings.confirm()
        // Confirming deletes the files in Glide's cache folder, and the shown size drops to 0 B.
        assertEquals(0, cache.list()!!.size)
        assertEquals("0 B", settings.binding.tvCacheSize.text.toString())
    }

    @Test
    fun thePushSwitchLeadsToTheNotificationSettings() {
        val settings = open()
        settings.binding.ivMsgPush.click()
        settings.confirm()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.action)
        // Confirming opens the system notification settings for this app, with its package name
        // passed as an extra.
        assertEquals(settings.packageName, intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }
}
