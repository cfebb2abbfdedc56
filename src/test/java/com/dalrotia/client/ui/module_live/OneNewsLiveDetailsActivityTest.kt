package com.dalrotia.client.ui.module_live

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.iplayer.model.PlayerState
import com.android.iplayer.widget.VideoPlayer
import com.brineno.guanhuaiclient.entity.CloseAudio
import com.brineno.guanhuaiclient.entity.PauseOrStartAudio
import com.brineno.guanhuaiclient.entity.UserEntity
import com.dalrotia.client.AppTest
import com.dalrotia.client.R
import com.dalrotia.client.host.ShadowLogisticsCenter
import com.dalrotia.client.service.AudioPlayerService
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.NewsDetailsPageUtil
import com.google.gson.JsonArray
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

class OneNewsLiveDetailsActivityTest : AppTest() {
    private val opened = ArrayList<ActivityController<OneNewsLiveDetailsActivity>>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun emptyBookings() {
        server.db.add("liveBooks", JsonArray())
        loggedInOnServer("7", "tok7")
        loggedInOnServer("8", "tok8")
    }

    @After
    fun closePages() {
        opened.forEach { it.get().allQuestionTimer?.cancel(); it.pause().stop().destroy() }
    }

    /** Opens a live the way the app does (ARouter from a content link) and waits for its detail. */
    private fun open(id: String): OneNewsLiveDetailsActivity {
        NewsDetailsPageUtil.getInstance().jumpToDetailsPage(5, id.toInt())
        // ARouter keeps the context of the first test's application, so the route is checked and
        // its extras are handed to this test's activity.
        val route = ShadowLogisticsCenter.last("/MODULE_LIVE/OneNewsLiveDetailsActivity")!!
        assertEquals(OneNewsLiveDetailsActivity::class.java, route.destination)
        val intent = Intent(app, route.destination).putExtras(route.extras)
        val controller = Robolectric.buildActivity(OneNewsLiveDetailsActivity::class.java, intent).setup()
        opened.add(controller)
        val page = controller.get()
        waitUntil { page.binding.llSubject.childCount > 0 }
        return page
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun bookings() = server.db.getAsJsonArray("liveBooks")

    @Test
    fun previewOpensWithCountdownAndTabsAndBookingIsKeptForTheUser() {
        LoginUtils.saveUserInfo(UserEntity(userId = "7", token = "tok7"))
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        val page = open("21")
        assertEquals("新年音乐会预告", page.binding.title.text.toString())
        assertEquals(listOf("简介", "聊天"), texts(page.binding.llSubject).take(2))
        assertEquals(View.VISIBLE, page.binding.clLivePreview.visibility)
        waitUntil { Regex("\\d{2,}:\\d{2}:\\d{2}").matches(page.binding.liveTimer.text) }
        assertEquals("预约", page.binding.previewBtn.text.toString())

        page.binding.previewBtn.performClick()
        waitUntil { page.binding.previewBtn.text.toString() == "已预约" }
        assertEquals(1, bookings().size())
        assertEquals("7", bookings()[0].asJsonObject.get("userId").asString)
        assertEquals("已预约", open("21").binding.previewBtn.text.toString())
        LoginUtils.saveUserInfo(UserEntity(userId = "8", token = "tok8"))
        assertEquals("预约", open("21").binding.previewBtn.text.toString())
    }

    @Test
    fun bookingNeedsTheCalendarPermissionAndALogin() {
        LoginUtils.saveUserInfo(UserEntity(userId = "7", token = "tok7"))
        var page = open("21")
        page.binding.previewBtn.performClick()
        passTime(500)
        assertEquals("预约", page.binding.previewBtn.text.toString())
        assertEquals(0, bookings().size())

        LoginUtils.clearUserInfo()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        page = open("21")
        page.binding.previewBtn.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "请先登录" }
        assertEquals("预约", page.binding.previewBtn.text.toString())
        assertEquals(0, bookings().size())
    }

    @Test
    fun liveVideoPlaysItsStreamWithThreeTabsAndReplaysOnCompletion() {
        val page = open("22")
        val player = page.binding.videoPlayer
        assertEquals(listOf("简介", "聊天", "图文直播"), texts(page.binding.llSubject).take(3))
        assertEquals(View.GONE, page.binding.clLivePreview.visibility)
        assertEquals("rtmp://live.example/app/22", player.dataSource)
        assertEquals(PlayerState.STATE_START, player.playerState)

        VideoPlayer::class.java.getDeclaredMethod("setState", PlayerState::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(player, PlayerState.STATE_COMPLETION, "")
        assertEquals(PlayerState.STATE_START, player.playerState)
    }

    @Test
    fun broadcastPlaysAsBackgroundAudioAndAsksForTheOverlayPermission() {
        val page = open("23")
        assertEquals("城市之声广播", page.binding.title.text.toString())
        val audio = shadowOf(app).nextStartedService
        assertEquals(AudioPlayerService::class.java.name, audio.component!!.className)
        assertEquals("ACTION_PLAY", audio.action)
        assertEquals("https://radio.example/stream/23.m3u8", audio.getStringExtra("url"))
        assertEquals("城市之声广播", audio.getStringExtra("name"))
        assertEquals(View.VISIBLE, page.binding.videoPlayerH.visibility)
        assertEquals(View.GONE, page.binding.videoPlayerLayout.visibility)
        assertEquals(null, page.binding.videoPlayer.dataSource)

        val confirm = page.window.decorView.findViewById<TextView>(R.id.tv_confirm)
        assertEquals("去开启", confirm.text.toString())
        confirm.performClick()
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            shadowOf(page).nextStartedActivityForResult.intent.action)

        // Paused from the floating window: the play button resumes without a new service.
        EventBus.getDefault().post(PauseOrStartAudio())
        assertEquals(View.VISIBLE, page.binding.audioPlay.visibility)
        page.binding.audioPlay.performClick()
        assertEquals(View.GONE, page.binding.audioPlay.visibility)
        assertEquals(null, shadowOf(app).nextStartedService)
        // Closed from the floating window: the play button starts the audio again.
        EventBus.getDefault().post(CloseAudio())
        assertEquals(View.VISIBLE, page.binding.audioPlay.visibility)
        page.binding.audioPlay.performClick()
        assertEquals("https://radio.example/stream/23.m3u8", shadowOf(app).nextStartedService.getStringExtra("url"))
    }

    @Test
    fun endedLivePlaysTheRecordingAndItsAdOpensTheLink() {
        val page = open("24")
        assertEquals("马拉松赛事回顾", page.binding.title.text.toString())
        assertEquals(listOf("简介", "聊天"), texts(page.binding.llSubject).take(2))
        assertEquals("https://vod.example/24.mp4", page.binding.videoPlayer.dataSource)
        assertEquals(PlayerState.STATE_START, page.binding.videoPlayer.playerState)
        assertEquals(View.VISIBLE, page.binding.liveAd.visibility)

        page.binding.liveAd.performClick()
        val link = ShadowLogisticsCenter.last("/MODULE_MAIN/OutLinkActivity")!!
        assertEquals("https://news.example/marathon", link.extras.getString("linkUrl"))
    }

    @Test
    fun shareCopiesTheLiveLinkWithoutADoubleSlash() {
        val page = open("21")
        page.binding.ivShare.performClick()
        val copy = page.window.decorView.findViewById<View>(R.id.tv_copy_link)
        assertNotNull("share popup shown", copy)
        copy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://share.example/h5/live/?id=21&from=123&type=live",
            clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(page.window.decorView.findViewById<View>(R.id.tv_copy_link) == null)
    }

    @Test
    fun unknownLiveShowsTheServerMessage() {
        val controller = Robolectric.buildActivity(OneNewsLiveDetailsActivity::class.java,
            Intent(app, OneNewsLiveDetailsActivity::class.java).putExtra("liveId", "99")).setup()
        opened.add(controller)
        waitUntil { ShadowToast.getTextOfLatestToast() == "直播不存在" }
        assertEquals(0, controller.get().binding.llSubject.childCount)
    }
}
