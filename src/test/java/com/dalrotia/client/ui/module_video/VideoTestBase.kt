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
    private val kept = JsonObject()

    @Before
    fun keepVideoData() {
        for (name in listOf("videoArticles", "videoLikes", "videoCollections", "videoComments", "shootVideos",
            "shootFavorites", "shootCollections", "shootComments")) {
            kept.add(name, server.db.get(name).deepCopy())
        }
    }

    @After
    fun restoreVideoData() {
        kept.entrySet().forEach { server.db.add(it.key, it.value) }
    }

    /** Logs in as a user the stand-in server knows by this token (or does not). */
    fun login(userId: String, token: String = "video-token-$userId") {
        LoginUtils.saveUserInfo(UserEntity(userId = userId, token = token))
    }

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
