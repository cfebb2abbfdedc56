/*
 * Drives the live detail screen with Robolectric against the live.json data in server.db. Each
 * test opens one live and checks it: preview 21 with its countdown and booking, video 22 with chat
 * and picture-text posts, broadcast 23 as background audio, and ended live 24 with its recording
 * and ad. Sharing and an unknown id get their own tests. Every page goes through open(), which
 * routes the way the app does, rebuilds the intent from the extras ShadowLogisticsCenter recorded,
 * and waits for the tab strip to fill. Pages opened there are collected in opened, and closePages
 * ends each one after the test.
 */
package com.dalrotia.client.ui.module_live

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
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
import com.google.gson.JsonParser
import com.dalrotia.client.ui.module_live.fragment.OneNewsLiveImFragment
import com.dalrotia.client.ui.module_live.fragment.OneNewsLiveImageTextFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

class OneNewsLiveDetailsActivityTest : AppTest() {
    /**
     * Controllers in the order they were opened. A test that destroys a page itself first removes
     * it, so closePages does not run its lifecycle a second time.
     */
    private val opened = ArrayList<ActivityController<OneNewsLiveDetailsActivity>>()
    /**
     * A getter, so it is looked up on each use and always gives the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun emptyBookings() {
        // Bookings start as an empty array in every test, so the sizes read through bookings()
        // count only this test's clicks.
        server.db.add("liveBooks", JsonArray())
        // Messages and graphics are dropped before seed runs. The chat test relies on the seeded
        // count: its eight added messages plus the seeded ones make 11 before it sends the
        // twelfth.
        server.db.remove("liveMessages")
        server.db.remove("liveGraphics")
        server.seed("live.json")
        // Users 7 and 8 get tokens on the server that match the UserEntity values the tests later
        // save with LoginUtils.
        loggedInOnServer("7", "tok7")
        loggedInOnServer("8", "tok8")
    }

    @After
    fun closePages() {
        // Pauses, stops and destroys every page still held, so no page's countdown, player or
        // subscriptions outlive the test.
        opened.forEach { it.pause().stop().destroy() }
    }

    /** Opens a live the way the app does (ARouter from a content link) and waits for its detail. */
    private fun open(id: String): OneNewsLiveDetailsActivity {
        // The id must be numeric, because toInt throws NumberFormatException for anything else.
        NewsDetailsPageUtil.getInstance().jumpToDetailsPage(5, id.toInt())
        // ARouter keeps the context of the first test's application, so the route is checked and
        // its extras are handed to this test's activity.
        val route = ShadowLogisticsCenter.last("/MODULE_LIVE/OneNewsLiveDetailsActivity")!!
        assertEquals(OneNewsLiveDetailsActivity::class.java, route.destination)
        val intent = Intent(app, route.destination).putExtras(route.extras)
        // setup() runs create, start, postCreate, resume and visible, so the page has requested
        // its detail before the wait.
        val controller = Robolectric.buildActivity(OneNewsLiveDetailsActivity::class.java, intent).setup()
        opened.add(controller)
        val page = controller.get()
        // Every caller reads state that appears with the tabs. An unknown id never gets tabs,
        // which is why unknownLiveShowsTheServerMessage builds its activity directly instead of
        // calling this.
        waitUntil { page.binding.llSubject.childCount > 0 }
        return page
    }

    /**
     * Walks the view tree depth first in child order and collects the text of each TextView. Any
     * other leaf adds nothing, so a strip of tabs compares as an ordered list of titles.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Read again on each call, so after a click it includes whatever the app's booking request
     * stored.
     */
    private fun bookings() = server.db.getAsJsonArray("liveBooks")

    @Test
    fun previewOpensWithCountdownAndTabsAndBookingIsKeptForTheUser() {
        // Login and calendar permission are both set up front, the two conditions
        // bookingNeedsTheCalendarPermissionAndALogin shows booking requires.
        LoginUtils.saveUserInfo(UserEntity(userId = "7", token = "tok7"))
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        val page = open("21")
        assertEquals("新年音乐会预告", page.binding.title.text.toString())
        assertEquals(listOf("简介", "聊天"), texts(page.binding.llSubject).take(2))
        assertEquals(View.VISIBLE, page.binding.clLivePreview.visibility)
        // Hours take two or more digits, so a value like 123:04:05 also matches. Waiting for this
        // pattern confirms the countdown has written its first value.
        waitUntil { Regex("\\d{2,}:\\d{2}:\\d{2}").matches(page.binding.liveTimer.text) }
        assertEquals("预约", page.binding.previewBtn.text.toString())

        page.binding.previewBtn.performClick()
        waitUntil { page.binding.previewBtn.text.toString() == "已预约" }
        // Exactly one booking is stored, and it is tied to user 7, the user logged in when the
        // button was clicked.
        assertEquals(1, bookings().size())
        assertEquals("7", bookings()[0].asJsonObject.get("userId").asString)
        // A freshly opened page for the same live also reads as booked, so this state comes from
        // stored bookings rather than from the first page.
        assertEquals("已预约", open("21").binding.previewBtn.text.toString())
        LoginUtils.saveUserInfo(UserEntity(userId = "8", token = "tok8"))
        // Under user 8 the same live reads as not booked, because the stored booking belongs only
        // to user 7.
        assertEquals("预约", open("21").binding.previewBtn.text.toString())

        // A page left stops its countdown.
        opened.removeAt(0).pause().stop().destroy()
        // removeAt(0) took out the first controller, the one behind page, so closePages will not
        // destroy it again. Idling then runs whatever the destruction posted.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = page.binding.liveTimer.text.toString()
        // Sleeps 1.5 s of real time, enough for a seconds display to change, then drains the
        // looper. An unchanged text means nothing updated the destroyed page.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, page.binding.liveTimer.text.toString())
    }

    @Test
    fun bookingNeedsTheCalendarPermissionAndALogin() {
        LoginUtils.saveUserInfo(UserEntity(userId = "7", token = "tok7"))
        var page = open("21")
        page.binding.previewBtn.performClick()
        // Logged in but without calendar permission in this test, the click changes nothing: after
        // 500 ms the button is unchanged and no booking is stored.
        passTime(500)
        assertEquals("预约", page.binding.previewBtn.text.toString())
        assertEquals(0, bookings().size())

        // The reverse case: permission granted but nobody logged in. It ends in the login toast
        // and still no booking.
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
        // Live 22 is given a push address. The dataSource assertion below shows the player uses
        // the playback stream instead of this address.
        server.db.getAsJsonArray("lives").map { it.asJsonObject }.first { it["id"].asString == "22" }
            .addProperty("pushStreamUrl", "rtmp://push.example/app/22")
        val page = open("22")
        val player = page.binding.videoPlayer
        // A live video has a third tab, picture-text, that the preview and ended lives do not
        // show.
        assertEquals(listOf("简介", "聊天", "图文直播"), texts(page.binding.llSubject).take(3))
        assertEquals(View.GONE, page.binding.clLivePreview.visibility)
        assertEquals("rtmp://live.example/app/22", player.dataSource)
        assertEquals(PlayerState.STATE_START, player.playerState)

        // setState is reached by reflection with isAccessible set, to simulate playback ending.
        // The state going back to STATE_START shows the page restarts the stream on completion.
        VideoPlayer::class.java.getDeclaredMethod("setState", PlayerState::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(player, PlayerState.STATE_COMPLETION, "")
        assertEquals(PlayerState.STATE_START, player.playerState)
    }

    /** On a phone's screen height: Robolectric's default leaves the chat list no room. */
    @Test
    @Config(qualifiers = "h780dp")
    fun chatAndPictureTextTabsShowTheLivesMessagesAndPostsAndSendOne() {
        val messages = server.db.getAsJsonArray("liveMessages")
        (4..11).forEach { n -> messages.add(JsonParser().parse("""{"liveId":"22","nickName":"观众$n","content":"第${n}条"}""")) }
        val page = open("22")
        // single() fails unless exactly one picture-text fragment is attached. Its image URLs come
        // back resolved against server.fileUrl.
        val posts = page.supportFragmentManager.fragments.filterIsInstance<OneNewsLiveImageTextFragment>().single().posts
        waitUntil { posts.data.isNotEmpty() }
        assertEquals(listOf("大会开幕，代表陆续入场", "政府工作报告开始"), posts.data.map { it.content })
        assertEquals(listOf(server.fileUrl("launch_ad.png")), posts.data[0].imgUrls)

        val chat = page.supportFragmentManager.fragments.filterIsInstance<OneNewsLiveImFragment>().single()
        waitUntil { chat.messages.data.size == 10 }
        assertEquals("小李" to "现场好热闹", chat.messages.data[0].let { it.nickName to it.content })
        // The chat and picture-text content also end up in views under the tab strip, where
        // texts() finds them.
        waitUntil { texts(page.binding.llSubject).containsAll(listOf("小李", "现场好热闹", "大会开幕，代表陆续入场")) }
        // Passing the fragment's own refresh layout asks for the next page, which brings in the
        // eleventh message.
        chat.onLoadMore(chat.refresh!!)
        waitUntil { chat.messages.data.size == 11 }

        chat.input!!.setText("大家好")
        chat.send!!.performClick()
        // Not logged in, a send only shows the login toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "请先登录" }
        LoginUtils.saveUserInfo(UserEntity(userId = "7", token = "tok7"))
        chat.input!!.setText("  ")
        chat.send!!.performClick()
        // The text is spaces only and the user is now logged in. After any request finishes, the
        // latest toast is still the earlier login toast, so the blank text produced neither a send
        // nor a new toast.
        waitForRequests()
        assertEquals("blank text not sent", "请先登录", ShadowToast.getTextOfLatestToast())
        chat.input!!.setText("大家好")
        chat.send!!.performClick()
        // The sent text becomes the twelfth message both in the fragment's list and in server.db.
        waitUntil { chat.messages.data.size == 12 }
        assertEquals("大家好", chat.messages.data.last().content)
        assertEquals(12, messages.size())
        assertEquals("大家好", messages.last().asJsonObject.get("content").asString)

        val ended = open("24").supportFragmentManager.fragments.filterIsInstance<OneNewsLiveImFragment>().single()
        // The chat fragment of ended live 24 has no input view, so nothing can be typed there.
        assertEquals("chat banned: no input", null, ended.input)
    }

    @Test
    fun broadcastPlaysAsBackgroundAudioAndAsksForTheOverlayPermission() {
        val page = open("23")
        assertEquals("城市之声广播", page.binding.title.text.toString())
        // The broadcast is handed to AudioPlayerService with ACTION_PLAY and its url and name
        // extras. The video player is hidden and gets no data source.
        val audio = shadowOf(app).nextStartedService
        assertEquals(AudioPlayerService::class.java.name, audio.component!!.className)
        assertEquals("ACTION_PLAY", audio.action)
        assertEquals("https://radio.example/stream/23.m3u8", audio.getStringExtra("url"))
        assertEquals("城市之声广播", audio.getStringExtra("name"))
        assertEquals(View.VISIBLE, page.binding.videoPlayerH.visibility)
        assertEquals(View.GONE, page.binding.videoPlayerLayout.visibility)
        assertEquals(null, page.binding.videoPlayer.dataSource)

        // The dialog that opens with a broadcast page carries this button. Clicking it starts the
        // overlay permission settings for a result.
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
        // Resuming starts no service. nextStartedService is null because the only start, the
        // ACTION_PLAY above, was already taken from the queue.
        assertEquals(null, shadowOf(app).nextStartedService)
        // Closed from the floating window: the play button starts the audio again.
        EventBus.getDefault().post(CloseAudio())
        assertEquals(View.VISIBLE, page.binding.audioPlay.visibility)
        page.binding.audioPlay.performClick()
        // After a close, the play button starts the service again with the same stream url.
        assertEquals("https://radio.example/stream/23.m3u8", shadowOf(app).nextStartedService.getStringExtra("url"))
    }

    @Test
    fun endedLivePlaysTheRecordingAndItsAdOpensTheLink() {
        val page = open("24")
        assertEquals("马拉松赛事回顾", page.binding.title.text.toString())
        assertEquals(listOf("简介", "聊天"), texts(page.binding.llSubject).take(2))
        // An ended live plays its recording file through the same player and starts it at once.
        assertEquals("https://vod.example/24.mp4", page.binding.videoPlayer.dataSource)
        assertEquals(PlayerState.STATE_START, page.binding.videoPlayer.playerState)
        assertEquals(View.VISIBLE, page.binding.liveAd.visibility)

        // The ad leads to the OutLinkActivity route with the ad's target passed as linkUrl.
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
        // The expected link has a single slash between the path and its query. The popup is gone
        // after copying, so the lookup below finds nothing.
        assertEquals("https://share.example/h5/live/?id=21&from=123&type=live",
            clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(page.window.decorView.findViewById<View>(R.id.tv_copy_link) == null)
    }

    @Test
    fun unknownLiveShowsTheServerMessage() {
        // Built directly with a liveId extra instead of through open(), because open() waits for
        // tabs that an unknown id never gets.
        val controller = Robolectric.buildActivity(OneNewsLiveDetailsActivity::class.java,
            Intent(app, OneNewsLiveDetailsActivity::class.java).putExtra("liveId", "99")).setup()
        opened.add(controller)
        waitUntil { ShadowToast.getTextOfLatestToast() == "直播不存在" }
        // The server's message is shown as a toast, and the page adds no tabs.
        assertEquals(0, controller.get().binding.llSubject.childCount)
    }
}
