/*
 * Tests CommonNewsDetailsActivity for news articles seeded from news.json. It checks how the
 * article is shown, and that like and collect change both the on-screen state and the server's
 * counts. An expired token must log the user out on either action. Before each test, freshNews
 * reseeds the articles and drops all like and collection marks so no earlier test's marks leak in.
 * It also registers user 501's token on the server, and article() reads the stored counts back.
 */
package com.dalrotia.client.ui.modules_news

import android.content.Intent
import com.brineno.guanhuaiclient.entity.UserEntity
import com.dalrotia.client.AppTest
import com.dalrotia.client.host.ShadowLogisticsCenter
import com.dalrotia.client.util.LoginUtils
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class CommonNewsDetailsActivityTest : AppTest() {
    @Before
    fun freshNews() {
        server.seed("news.json")
        // Removing the mark collections means every article starts unliked and uncollected for
        // every user.
        server.db.remove("newsLikes")
        server.db.remove("newsCollections")
        loggedInOnServer("501", "news-reader-token")
    }

    /**
     * dataObjId 1 is passed with every article id.
     */
    private fun open(id: String) = Robolectric.buildActivity(CommonNewsDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CommonNewsDetailsActivity::class.java)
            .putExtra("id", id).putExtra("dataObjId", 1)).setup().get()

    private fun article(id: String): JsonObject =
        server.db.getAsJsonArray("newsArticles").map { it.asJsonObject }.first { it.get("id").asString == id }

    @Test
    fun showsTheArticleThenLikesAndCollectsIt() {
        LoginUtils.saveUserInfo(UserEntity(userId = "501", token = "news-reader-token"))
        var screen = open("101")
        waitUntil { screen.binding.layoutNewsTitle.tvNewsTitle.text.toString() == "城市绿道全线贯通" }
        assertEquals("新闻中心  2026-12-15 09:30", screen.binding.tvInfo.text.toString())
        // The body is loaded into the WebView as data, so the check reads the last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf(screen.binding.wvContent).lastLoadDataWithBaseURL.data.contains("十二处驿站"))

        val nav = screen.binding.layoutCommentNav
        // The screen's own initial requests finish first, so the taps toggle from a settled state.
        waitForRequests()
        nav.tvLike.performClick()
        waitUntil { nav.tvLike.text.toString() == "已赞" }
        nav.tvCollect.performClick()
        waitUntil { nav.tvCollect.text.toString() == "已收藏" }
        // The like moves likeNum from 12 to 13 and the collect moves collectNum to 4.
        assertEquals(13, article("101").get("likeNum").asInt)
        assertEquals(4, article("101").get("collectNum").asInt)

        // Opened again, the screen asks the server and shows both as done; a second tap undoes.
        screen = open("101")
        val again = screen.binding.layoutCommentNav
        // A second screen for the same article starts unselected and must take both states from
        // the server.
        waitUntil { again.tvLike.isSelected && again.tvCollect.isSelected }
        waitForRequests()
        again.tvLike.performClick()
        waitUntil { again.tvLike.text.toString() == "点赞" }
        again.tvCollect.performClick()
        waitUntil { again.tvCollect.text.toString() == "收藏" }
        // Undoing the like brings likeNum back from 13 to 12.
        assertEquals(12, article("101").get("likeNum").asInt)
    }

    @Test
    fun anExpiredLoginIsLoggedOutOnLikeAndOnCollect() {
        // This token was never registered on the server, so every request with it is refused.
        LoginUtils.saveUserInfo(UserEntity(userId = "501", token = "expired-token"))
        val screen = open("102")
        waitUntil { screen.binding.layoutNewsTitle.tvNewsTitle.text.isNotEmpty() }
        val login = "/MODULE_LOGIN/CodeLoginActivity"

        screen.binding.layoutCommentNav.tvLike.performClick()
        waitUntil { !LoginUtils.isLogin() && ShadowLogisticsCenter.last(login) != null }
        // The like logged the user out, so the same expired login is saved again to make the
        // collect tap as a logged-in user.
        LoginUtils.saveUserInfo(UserEntity(userId = "501", token = "expired-token"))
        screen.binding.layoutCommentNav.tvCollect.performClick()
        // The login route must now have been asked twice, once for each refused action.
        waitUntil { !LoginUtils.isLogin() && ShadowLogisticsCenter.asked.count { it.path == login } == 2 }

        assertFalse(screen.binding.layoutCommentNav.tvLike.isSelected)
        assertFalse(screen.binding.layoutCommentNav.tvCollect.isSelected)
        // The refused like leaves the article's likeNum at 0.
        assertEquals(0, article("102").get("likeNum").asInt)
    }
}
