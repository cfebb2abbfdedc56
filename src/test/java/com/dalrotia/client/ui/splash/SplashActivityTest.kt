/*
 * Robolectric tests of the splash flow: the consent popup on first launch, fetching the launch ad
 * and app theme from the test server, the ad with its skip countdown, and routing home or to
 * deep-link and push targets. homeAsked counts the home route requests recorded by
 * ShadowLogisticsCenter. Several tests edit the ad fixture under "123", so @Before deep-copies
 * "launchAds" and @After puts the copy back. Most tests set the consent flag first, because
 * without it home is never asked.
 */
package com.dalrotia.client.ui.splash

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.LaunchAdEntity
import com.brineno.guanhuaiclient.entity.UserEntity
import com.dalrotia.client.AppTest
import com.dalrotia.client.R
import com.dalrotia.client.host.ShadowLogisticsCenter
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

class SplashActivityTest : AppTest() {
    private lateinit var ads: JsonObject
    private val home = "/MODULE_MAIN/HomeActivity"

    @Before
    fun keepAds() {
        // deepCopy is needed because tests change the live object through ad(); keeping a plain
        // reference would restore the already-changed object.
        ads = server.db.getAsJsonObject("launchAds").deepCopy()
    }

    @After
    fun restoreAds() {
        server.db.add("launchAds", ads)
    }

    /**
     * Returns the live fixture, so addProperty changes what the server sends on the next launch.
     */
    private fun ad(): JsonObject = server.db.getAsJsonObject("launchAds").getAsJsonObject("123")

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): ActivityController<SplashActivity> =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()

    private fun homeAsked() = ShadowLogisticsCenter.asked.count { it.path == home }

    @Test
    fun firstLaunchAsksConsentThenFetchesAndShowsAdThenGoesHome() {
        val splash = launch().get()
        val confirm = splash.window.decorView.findViewById<TextView>(R.id.tv_confirm)
        assertNotNull("consent popup shown", confirm)
        confirm.performClick()

        assertTrue(LoginUtils.isAgreeContract())
        // The ad and the theme arrive separately, so both are awaited.
        waitUntil { LoginUtils.getLaunchAd() != null && AppInfoUtils.getAppTheme() != null }
        assertEquals("#D81E06", AppInfoUtils.getAppTheme()!!.themeColor)
        assertEquals(View.VISIBLE, splash.binding.gifView.visibility)
        passTime(1100)
        // After 1.1 s of scheduled time the countdown reads "跳过3秒"; 4 s later home has been asked
        // exactly once.
        assertEquals("跳过3秒", splash.binding.tvSkip.text.toString())
        passTime(4000)
        assertEquals(1, homeAsked())
    }

    @Test
    fun withoutConsentHomeIsNeverAsked() {
        launch()
        passTime(10_000)
        assertEquals(0, homeAsked())
        assertFalse(LoginUtils.isAgreeContract())
    }

    @Test
    fun expiredLoginIsClearedAtStart() {
        LoginUtils.updateAgreeContract(true)
        // The token expired one second ago, so the stored login is cleared during launch.
        LoginUtils.saveUserInfo(UserEntity(userId = "1", tokenExpired = System.currentTimeMillis() - 1000))
        launch()
        assertFalse(LoginUtils.isLogin())
    }

    @Test
    fun cachedAdShowsWhenTheRequestFails() {
        LoginUtils.updateAgreeContract(true)
        LoginUtils.saveLaunchAd(LaunchAdEntity(cmsBossAdvStartType = "1", cmsBossAdvStartUrl = "cached.png",
            cmsBossAdvStartDisplayDuration = "2"))
        // With the server's ad removed, the splash must fall back to the ad cached above, whose
        // duration is "2".
        server.db.getAsJsonObject("launchAds").remove("123")
        val splash = launch().get()
        waitUntil {
            // Scheduled time advances 100 ms per check until the cached duration appears in the
            // countdown.
            passTime(100)
            splash.binding.tvSkip.text.toString() == "跳过2秒"
        }
        assertEquals(View.VISIBLE, splash.binding.gifView.visibility)
    }

    @Test
    fun unreadableDurationGoesHomeAtOnce() {
        LoginUtils.updateAgreeContract(true)
        // The duration "abc" cannot be used as a number, so home is asked within 1.1 s instead of
        // after a countdown.
        ad().addProperty("cmsBossAdvStartDisplayDuration", "abc")
        launch()
        waitUntil { LoginUtils.getLaunchAd() != null }
        passTime(1100)
        assertEquals(1, homeAsked())
    }

    @Test
    fun leavingBeforeTheCountdownStartsNeverGoesHome() {
        LoginUtils.updateAgreeContract(true)
        val splash = launch()
        waitUntil { LoginUtils.getLaunchAd() != null }
        // Destroying the activity right after the ad is stored means no pending step may ask for
        // home, even 10 s later.
        splash.pause().stop().destroy()
        passTime(10_000)
        assertEquals(0, homeAsked())
    }

    @Test
    fun skipGoesHomeOnceOnlyWhenAllowed() {
        LoginUtils.updateAgreeContract(true)
        ad().addProperty("cmsBossAdvStartCanJump", 0)
        var splash = launch().get()
        waitUntil { LoginUtils.getLaunchAd() != null }
        splash.binding.tvSkip.performClick()
        assertEquals(0, homeAsked())

        ad().addProperty("cmsBossAdvStartCanJump", 1)
        splash = launch().get()
        // The first launch already stored an ad, so the wait checks for the new
        // cmsBossAdvStartCanJump value rather than for non-null.
        waitUntil { LoginUtils.getLaunchAd()?.cmsBossAdvStartCanJump == 1 }
        splash.binding.tvSkip.performClick()
        assertEquals(1, homeAsked())
    }

    @Test
    fun videoAdShowsTheVideoFrame() {
        LoginUtils.updateAgreeContract(true)
        ad().addProperty("cmsBossAdvStartType", "2")
        val splash = launch().get()
        waitUntil { LoginUtils.getLaunchAd() != null }
        assertEquals(View.VISIBLE, splash.binding.flVideo.visibility)
        // Type "2" shows the video frame and hides the image view.
        assertEquals(View.GONE, splash.binding.gifView.visibility)
    }

    @Test
    fun tappingTheAdOpensItsLinkAndHomeFollowsOnReturn() {
        LoginUtils.updateAgreeContract(true)
        val controller = launch()
        waitUntil { LoginUtils.getLaunchAd() != null }
        controller.get().binding.gifView.performClick()
        val link = ShadowLogisticsCenter.last("/MODULE_MAIN/OutLinkActivity")!!
        assertEquals("https://news.example/h5/contShare/?id=7", link.extras.getString("linkUrl"))
        assertEquals("启动广告", link.extras.getString("title"))
        // Opening the ad's link holds the way home back until the splash resumes; the pause and
        // resume below stand in for the user coming back.
        assertEquals(0, homeAsked())
        controller.pause().resume()
        assertEquals(1, homeAsked())
    }

    @Test
    fun deepLinkOpensTheContentWithoutConsentOrAd() {
        // No consent flag is set, yet the deep link opens the details screen with contId as "id",
        // and no ad countdown leads home afterwards.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("dalrotia://open?contId=7&dataObjId=1")))
        val details = ShadowLogisticsCenter.last("/MODULE_NEWS/CommonNewsDetailsActivity")!!
        assertEquals("7", details.extras.getString("id"))
        passTime(10_000)
        assertEquals(0, homeAsked())
    }

    @Test
    fun pushNoticeOpensItsTarget() {
        LoginUtils.updateAgreeContract(true)
        // With contId in the push extras the live details route opens. In the next launch, extLink
        // alone sends the user to OutLinkActivity.
        launch(Intent(Intent.ACTION_MAIN).putExtra("title", "t").putExtra("ext", """{"contId":"9","dataObjId":"5"}"""))
        assertEquals("9", ShadowLogisticsCenter.last("/MODULE_LIVE/OneNewsLiveDetailsActivity")!!.extras.getString("id"))
        launch(Intent(Intent.ACTION_MAIN).putExtra("title", "t").putExtra("ext", """{"extLink":"https://news.example/x"}"""))
        assertEquals("https://news.example/x",
            ShadowLogisticsCenter.last("/MODULE_MAIN/OutLinkActivity")!!.extras.getString("linkUrl"))
    }
}
