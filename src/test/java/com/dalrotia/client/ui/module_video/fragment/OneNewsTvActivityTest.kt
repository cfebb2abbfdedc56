/*
 * Tests OneNewsTvActivity opened from a plate feature of type "U7", whose componentAttr JSON
 * carries liveType and, for radio, channel and column ids. The TV case checks the title and the
 * type and channel lists. The radio case checks that the player follows the chosen station and the
 * activity's pause and resume. It also checks that the column's news list pages and opens
 * CommonNewsDetailsActivity through its route. Each test builds the screen from the postcard
 * intent that jump() left, so jump() must run first.
 */
package com.dalrotia.client.ui.module_video.fragment

import android.widget.TextView
import com.android.iplayer.model.PlayerState
import com.brineno.guanhuaiclient.entity.PlateFeaturesItem
import com.dalrotia.client.R
import com.dalrotia.client.databinding.ItemOneNewsTvChannelBinding
import com.dalrotia.client.databinding.NewsTitleLayoutBinding
import com.dalrotia.client.ui.module_video.VideoTestBase
import com.dalrotia.client.ui.modules_news.CommonNewsDetailsActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

class OneNewsTvActivityTest : VideoTestBase() {

    @Test
    fun featureOpensTvWithTypesAndTheReleasedStreamsOfItsType() {
        PlateFeaturesItem(featuresUrlType = "U7", featuresTitle = "电视", componentAttr = """{"liveType":1}""")
            .jump(RuntimeEnvironment.getApplication())
        // The title comes from featuresTitle of the feature that was jumped from.
        val tv = Robolectric.buildActivity(OneNewsTvActivity::class.java, opened("/MODULE_VIDEO/OneNewsTvActivity")).setup().get()
        assertEquals("电视", tv.findViewById<TextView>(R.id.tv_title).text.toString())
        // Both lists load asynchronously, so the test waits until each holds two items.
        waitUntil { tv.binding.rvTypes.adapter!!.itemCount == 2 && tv.binding.rvChannels.adapter!!.itemCount == 2 }
    }

    /** On a phone's screen height: Robolectric's default leaves the news list no room. */
    @Test
    @Config(qualifiers = "h780dp")
    fun radioPlaysTheChosenStationAndListsItsColumnPageByPage() {
        val articles = server.db.getAsJsonArray("videoArticles")
        (1..9).forEach { articles.add(JsonParser().parse("""{"id":"${900 + it}","dataObjId":1,"channelId":"70","title":"节目$it"}""")) }
        PlateFeaturesItem(featuresUrlType = "U7", featuresTitle = "广播",
            componentAttr = """{"liveType":2,"channelId":"70","columnId":"71"}""").jump(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(OneNewsTvActivity::class.java, opened("/MODULE_VIDEO/OneNewsTvActivity")).setup()
        val tv = screen.get()
        val player = tv.binding.videoPlayer
        // The first station starts playing without any tap.
        waitUntil { player.playerState == PlayerState.STATE_START }
        assertEquals("https://radio.example/live/21.m3u8", player.dataSource)
        // Tapping the second channel row switches the source at once and keeps the state at
        // STATE_START.
        row<ItemOneNewsTvChannelBinding>(tv.binding.rvChannels, 1).root.performClick()
        assertEquals("https://radio.example/live/22.m3u8", player.dataSource)
        assertEquals(PlayerState.STATE_START, player.playerState)
        // Pausing the activity pauses the player, and resuming starts it again.
        screen.pause()
        assertEquals(PlayerState.STATE_PAUSE, player.playerState)
        screen.resume()
        assertEquals(PlayerState.STATE_START, player.playerState)

        val news = tv.binding.rvNews.adapter!!
        // The first page holds 10 items, and one load-more adds one more, making 11.
        waitUntil { news.itemCount == 10 }
        tv.onLoadMore(tv.binding.srl)
        waitUntil { news.itemCount == 11 }
        val first = row<NewsTitleLayoutBinding>(tv.binding.rvNews, 0)
        assertEquals("广播节目单更新", first.tvNewsTitle.text.toString())
        first.root.performClick()
        // The tap goes through the news details route, so the intent is rebuilt from its postcard.
        val details = opened("/MODULE_NEWS/CommonNewsDetailsActivity")
        assertEquals(CommonNewsDetailsActivity::class.java.name, details.component!!.className)
        // The article id travels as a string extra.
        assertEquals("805", details.getStringExtra("id"))
    }
}
