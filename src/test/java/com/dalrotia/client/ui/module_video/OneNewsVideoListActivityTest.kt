/*
 * Tests OneNewsVideoListActivity opened through NewsDetailsPageUtil.jumpToDetailsPage for a video
 * id. It checks the rows, the read event sent to analytics, and likes, collections, comments and
 * sharing against server.db marks and counts. It also covers a token the server does not know,
 * which logs the user out. A third case checks the states and switches that later rows take from
 * their own detail. first() waits for three items before handing back row 0, so every check runs
 * on a loaded list.
 */
package com.dalrotia.client.ui.module_video

import android.view.View
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import com.analysys.AnalysysAgent
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import com.dalrotia.client.host.ShadowLogisticsCenter
import com.dalrotia.client.ui.widgets.DataObjectId
import com.dalrotia.client.util.NewsDetailsPageUtil
import com.dalrotia.client.util.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.google.gson.JsonParser
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class OneNewsVideoListActivityTest : VideoTestBase() {
    /** Opened the way the program opens a video item: jumpToDetailsPage(3, id) and the intent it started. */
    private fun launch(id: String = "801"): OneNewsVideoListActivity {
        NewsDetailsPageUtil.getInstance().jumpToDetailsPage(DataObjectId.TYPE_VIDEO.value, id.toInt())
        // The intent started by jumpToDetailsPage is consumed here and then used to build the
        // activity.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(OneNewsVideoListActivity::class.java, started).setup().get()
    }

    private fun OneNewsVideoListActivity.first(): OneNewsItemShootDetailsBinding {
        // Three items is the full list these tests expect once loading is done.
        waitUntil { binding.rvShootList.adapter!!.itemCount == 3 }
        return row(binding.rvShootList, 0)
    }

    @Test
    fun listsVideosThenLikesCollectsCommentsAndShares() {
        val list = launch()
        val row = list.first()
        assertEquals("江边晨练", row.tvTitle.text.toString())
        assertEquals("12", row.tvLike.text.toString())
        // The read event is tracked with the video id as its "url" property.
        assertTrue(AnalysysAgent.getTrackedEvents().any { it.eventName == "read" && it.properties["url"] == "801" })

        row.ivLike.performClick()
        // A logged-out like opens the login route and records no mark. marks() gives the string
        // "null" when the user has no entry, so contains(":801") is false either way.
        assertNotNull("logged out: login asked", ShadowLogisticsCenter.last("/MODULE_LOGIN/CodeLoginActivity"))
        assertFalse(marks("newsLikes", "501").contains(":801"))

        login("501")
        row.ivLike.performClick()
        waitUntil { row.tvLike.text.toString() == "13" }
        // After one like the user's marks are exactly ["3:801"], keyed dataObjId:id.
        assertEquals("[\"3:801\"]", marks("newsLikes", "501"))
        // The count text also toggles the like, so this tap undoes it and the count goes back from
        // 13 to 12.
        row.tvLike.performClick()
        waitUntil { row.tvLike.text.toString() == "12" }

        row.ivCollection.performClick()
        waitUntil { row.tvCollection.text.toString() == "4" }

        row.etComment.text = "拍得真好"
        // Sending from the keyboard action posts the comment, and a cleared field signals it went
        // through.
        row.etComment.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitUntil { row.etComment.text.isEmpty() }
        assertTrue(server.db.getAsJsonArray("videoComments").toString().contains("拍得真好"))

        // A glimpse of the next video loads its detail; the comments opened are still this one's.
        list.binding.rvShootList.scrollBy(0, 10)
        val next = row<OneNewsItemShootDetailsBinding>(list.binding.rvShootList, 1)
        waitUntil { next.tvTitle.text.toString() == "老街新貌" }
        row.ivComment.performClick()
        // The count shown is 801's, including the comment just sent, not the next row's.
        waitUntil { list.findViewById<TextView>(com.dalrotia.client.R.id.tv_comment_title)?.text.toString() == "评论(2)" }

        list.binding.ivShare.performClick()
        assertTrue(list.sharePopup!!.isShow)
    }

    @Test
    fun expiredLoginOnLikeLogsOut() {
        // known = false stores the token locally but not on the server, so the server rejects the
        // like as an expired login.
        login("501", known = false)
        val row = launch().first()
        row.ivLike.performClick()
        waitUntil { !LoginUtils.isLogin() }
        assertNotNull(ShadowLogisticsCenter.last("/MODULE_LOGIN/CodeLoginActivity"))
        // The count stays at 12 after the rejected like.
        assertEquals("12", row.tvLike.text.toString())
    }

    @Test
    fun likedStateAndSwitchesOfLaterRowsComeFromTheirDetail() {
        login("502")
        // Marks for 802 are seeded for user 502 before opening, so the icons must come from the
        // server's answer.
        server.db.add("newsLikes", JsonParser().parse("""{"502":["3:802"]}"""))
        server.db.add("newsCollections", JsonParser().parse("""{"502":["3:802"]}"""))
        val list = launch("802")
        waitUntil { list.binding.rvShootList.adapter!!.itemCount == 3 }
        val row = row<OneNewsItemShootDetailsBinding>(list.binding.rvShootList, 0)
        // Row 0 is video 802, since the list was opened on that id.
        waitUntil { drawableRes(row.ivLike) == com.dalrotia.client.R.drawable.ic_like_input_red }
        waitUntil { drawableRes(row.ivCollection) == com.dalrotia.client.R.drawable.ic_fav_input_red }
        assertEquals("99+", row.tvLike.text.toString())
        // Pending loads finish first, so the tap below toggles from the loaded collected state.
        waitForRequests()
        row.tvCollection.performClick()
        waitUntil { drawableRes(row.ivCollection) == com.dalrotia.client.R.drawable.ic_fav_input_white }
        // Un-collecting leaves the user's list empty rather than removing the user's entry.
        assertEquals("[]", marks("newsCollections", "502"))

        // Row 2 is scrolled into view so that it binds and loads its own detail.
        list.binding.rvShootList.scrollToPosition(2)
        val closed = row<OneNewsItemShootDetailsBinding>(list.binding.rvShootList, 2)
        waitUntil { closed.tvTitle.text.toString() == "冬日田野" }
        assertEquals(View.GONE, closed.ivLike.visibility)
        assertFalse(closed.etComment.isEnabled)
        // This row's detail closes comments: the like is hidden and the comment field is disabled
        // with that hint.
        assertEquals("评论关闭", closed.etComment.hint.toString())
    }
}
