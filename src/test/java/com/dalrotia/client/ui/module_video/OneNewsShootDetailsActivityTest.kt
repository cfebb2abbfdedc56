/*
 * Opens OneNewsShootDetailsActivity the way the app does: an ARouter navigation carries the
 * channel, sort and page extras plus two sent videos. It then checks the first row against the
 * server's detail and the seeded collection mark. The player starts on the first video's source. A
 * slight scroll must load the second row's detail without moving the comment panel off the first
 * video. Load-more then grows the list.
 */
package com.dalrotia.client.ui.module_video

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.android.iplayer.model.PlayerState
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.R
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class OneNewsShootDetailsActivityTest : VideoTestBase() {

    @Test
    fun opensOnTheSentVideosShowsTheirStateAndLoadsMore() {
        login("501")
        // Marks are keyed "dataObjId:id", so "3:801" marks video 801 as collected by user 501
        // before the screen asks.
        server.db.add("newsCollections", JsonParser().parse("""{"501":["3:801"]}"""))
        ARouter.getInstance().build("/MODULE_VIDEO/OneNewsShootDetailsActivity")
            .withString("channelId", "60").withInt("smallVideoType", 1).withInt("sortType", 1).withInt("pageNum", 0)
            .withSerializable("shootEntityList", arrayListOf(
                BaseWidgetData(id = "801", dataObjId = 3, videoUrl = "https://video.example/801.mp4"),
                BaseWidgetData(id = "802", dataObjId = 3, videoUrl = "https://video.example/802.mp4")))
            .navigation()
        // opened() rebuilds an intent from the last postcard for this path, so navigation() above
        // must already have run.
        val shoot = Robolectric.buildActivity(OneNewsShootDetailsActivity::class.java, opened("/MODULE_VIDEO/OneNewsShootDetailsActivity")).setup().get()

        // Row 0 starts with only the sent entity; its title comes from the server's detail, hence
        // the wait.
        val row = row<OneNewsItemShootDetailsBinding>(shoot.binding.rvShootList, 0)
        waitUntil { row.tvTitle.text.toString() == "江边晨练" }
        waitUntil { drawableRes(row.ivCollection) == R.drawable.ic_favorite_input }
        // No like mark was seeded, so the like icon stays in its plain state.
        assertEquals(R.drawable.ic_like_input, drawableRes(row.ivLike))
        waitUntil { shoot.mCurrentVideoPlayer?.playerState == PlayerState.STATE_START }
        assertEquals("https://video.example/801.mp4", shoot.mCurrentVideoPlayer!!.dataSource)

        // A glimpse of the next video loads its detail; the comments opened are still this one's.
        shoot.binding.rvShootList.scrollBy(0, 10)
        val next = row<OneNewsItemShootDetailsBinding>(shoot.binding.rvShootList, 1)
        waitUntil { next.tvTitle.text.toString() == "老街新貌" }
        row.ivComment.performClick()
        // The comment count in the panel title belongs to video 801, not to the row scrolled into
        // view.
        waitUntil { shoot.findViewById<TextView>(R.id.tv_comment_title)?.text.toString() == "评论(1)" }

        shoot.onLoadMore(shoot.binding.srl)
        // Two sent videos plus one loaded page makes five items, so the page adds three.
        waitUntil { shoot.binding.rvShootList.adapter!!.itemCount == 5 }
    }
}
