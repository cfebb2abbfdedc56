package com.dalrotia.client.ui.module_video

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.UserEntity
import com.dalrotia.client.AppTest
import com.dalrotia.client.host.ShadowLogisticsCenter
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import com.dalrotia.client.util.LoginUtils
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The video area's tests: the stand-in server's video data is put back after each test. */
abstract class VideoTestBase : AppTest() {
    private val names = listOf("videoArticles", "videoComments", "shootVideos", "shootFavorites", "shootCollections",
        "shootComments", "newsArticles", "newsLikes", "newsCollections", "accounts")
    private val kept = JsonObject()

    @Before
    fun keepVideoData() {
        names.filter { server.db.has(it) }.forEach { kept.add(it, server.db.get(it).deepCopy()) }
        // The videos are content items too (news.json may have been seeded afresh since the start).
        val articles = server.db.getAsJsonArray("newsArticles")
        server.db.getAsJsonArray("videoArticles").filter { video -> articles.none { it.asJsonObject["id"] == video.asJsonObject["id"] } }
            .forEach { articles.add(it) }
    }

    @After
    fun restoreVideoData() {
        names.forEach { if (kept.has(it)) server.db.add(it, kept.get(it)) else server.db.remove(it) }
    }

    /** Logs in as userId; the stand-in server knows the user by token unless told otherwise. */
    fun login(userId: String, known: Boolean = true) {
        val token = "video-token-$userId"
        if (known) loggedInOnServer(userId, token)
        LoginUtils.saveUserInfo(UserEntity(userId = userId, token = token))
    }

    /** The user's likes or collections on the server ("newsLikes", "newsCollections"). */
    fun marks(collection: String, userId: String): String = server.db.getAsJsonObject(collection)?.get(userId).toString()

    /** The binding of the list's row at position, once it is laid out. */
    fun <B> row(list: RecyclerView, position: Int): B {
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        @Suppress("UNCHECKED_CAST")
        return (list.findViewHolderForAdapterPosition(position) as BindingQuickAdapter.BindingHolder<B>).binding
    }

    /** The screen ARouter found for the last postcard asked for with path, with its extras. */
    fun opened(path: String): Intent {
        val postcard = ShadowLogisticsCenter.last(path)!!
        return Intent(RuntimeEnvironment.getApplication(), postcard.destination!!).putExtras(postcard.extras)
    }

    fun drawableRes(view: android.widget.ImageView): Int = shadowOf(view.drawable).createdFromResId
}
