/*
 * Tests OneNewsShootFeaturedDetailsActivity opened with a topic id and a list of ShootEntity,
 * checking what the first row shows. A logged-in user's like and comment must reach the server
 * counts, while a refused like keeps the count. launch() builds the screen and waits for the like
 * count to load, and video() reads the first shootVideos entry to compare server-side numbers.
 */
package com.dalrotia.client.ui.module_video

import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.dalrotia.client.R
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class OneNewsShootFeaturedDetailsActivityTest : VideoTestBase() {
    private fun launch(): Pair<OneNewsShootFeaturedDetailsActivity, OneNewsItemShootDetailsBinding> {
        // Only entity 31 carries title, summary and path. Entity 32 has just an id, so the list
        // holds two rows.
        val intent = Intent().putExtra("topicId", "7").putExtra("shootEntityList",
            arrayListOf(ShootEntity(id = 31, title = "雪后小村", videoSummary = "村口的雪一夜未化", path = "https://video.example/s31.mp4"), ShootEntity(id = 32)))
        val shoot = Robolectric.buildActivity(OneNewsShootFeaturedDetailsActivity::class.java, intent).setup().get()
        val row = row<OneNewsItemShootDetailsBinding>(shoot.binding.rvShootList, 0)
        // Asserted at once, because the title comes from the entity in the intent; the like count
        // is waited for since it arrives from the server.
        assertEquals("雪后小村", row.tvTitle.text.toString())
        waitUntil { row.tvLike.text.toString() == "4" }
        return shoot to row
    }

    /**
     * Both tests read their server-side counts from the first shootVideos element.
     */
    private fun video() = server.db.getAsJsonArray("shootVideos")[0].asJsonObject

    @Test
    fun showsTheVideoThenLikesAndComments() {
        login("501")
        val (shoot, row) = launch()
        assertEquals("村口的雪一夜未化", row.tvContent.text.toString())
        assertEquals(R.drawable.ic_fav_input_red, drawableRes(row.ivCollection))
        // viewNum is read right after the screen opened, before any tap.
        assertEquals(11, video().get("viewNum").asInt)

        row.ivLike.performClick()
        // The like count moves from 4 to 5.
        waitUntil { row.tvLike.text.toString() == "5" }
        assertEquals(R.drawable.ic_like_input_red, drawableRes(row.ivLike))

        row.ivComment.performClick()
        // The comment panel is found by its input once it exists, not by the panel itself.
        waitUntil { shoot.findViewById<EditText>(R.id.et_input) != null }
        val comments = shoot.findViewById<LinearLayout>(R.id.ll_comments)
        // The panel's first child shows an existing comment as "name: text".
        assertEquals("小李: 真好看", (comments.getChildAt(0) as TextView).text.toString())
        shoot.findViewById<EditText>(R.id.et_input).setText("雪景真美")
        shoot.findViewById<TextView>(R.id.tv_send).performClick()
        // One existing comment plus the one sent makes commentNum 2.
        waitUntil { video().get("commentNum").asInt == 2 }
        assertTrue(server.db.getAsJsonArray("shootComments").toString().contains("雪景真美"))
    }

    @Test
    fun refusedLikeShowsTheServersMessageAndKeepsTheCount() {
        val (_, row) = launch()
        row.ivLike.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "登录已过期，请重新登录" }
        // A refused like leaves the count at the 4 it loaded with.
        assertEquals("4", row.tvLike.text.toString())
    }
}
