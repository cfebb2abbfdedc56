/*
 * Tests MessageListActivity under Robolectric against the test server, whose JSON store the
 * helpers write to and read back. Each test logs a user in locally and on the server, seeds rows
 * into the "messages" array, and launches the list with a "type" extra. Loads are asynchronous, so
 * every check first waits until the adapter, the stored message or a toast reaches the expected
 * state. Only then does it assert on rows, server state or the started intent. The helpers rely on
 * their order: login and message before launch, and launch before rows, row or noMoreData.
 */
package com.dalrotia.client.ui.module_message

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.MessageInfoEntity
import com.brineno.guanhuaiclient.entity.UserEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrotia.client.AppTest
import com.dalrotia.client.R
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MessageListActivityTest : AppTest() {
    companion object {
        /**
         * Kept in the companion, so it is shared by every test in the class and never reset: ids
         * keep climbing across tests that share server.db (1000, 1001, …) and never repeat within
         * a run.
         */
        private var nextId = 1000
    }

    private fun login(userId: String): String {
        // The same token goes to local storage and to the server, so the app's requests carry a
        // token the server accepts; login("pages") uses "token-pages".
        LoginUtils.saveUserInfo(UserEntity(userId = userId, token = "token-$userId"))
        loggedInOnServer(userId, "token-$userId")
        return userId
    }

    private fun message(userId: String, type: Int, content: String = "内容", state: Int = 0): Int {
        // Post-increment: the first call in a run gets 1000 and leaves nextId at 1001.
        val id = nextId++
        server.db.getAsJsonArray("messages").add(JsonObject().apply {
            addProperty("id", id)
            addProperty("userId", userId)
            addProperty("type", type)
            addProperty("state", state)
            // The title is derived from the id (id 1003 gives "标题1003"), which the detail test
            // checks without storing the title.
            addProperty("title", "标题$id")
            addProperty("content", content)
            // Every message gets the same createdTime, so no order the list shows can come from
            // this field.
            addProperty("createdTime", "2026-12-10 08:00:00")
        })
        return id
    }

    /**
     * Returns null once the message is gone from the server. The same object is what remove()
     * needs, so tests use it both to check state and to delete.
     */
    private fun stored(id: Int) = server.db.getAsJsonArray("messages").map { it.asJsonObject }
        .firstOrNull { it.get("id").asInt == id }

    /**
     * setup() drives create, start and resume, but the list's data comes back later, so callers
     * wait on rows rather than asserting at once.
     */
    private fun launch(type: Int): MessageListActivity = Robolectric.buildActivity(
        MessageListActivity::class.java, Intent().putExtra("type", type)
    ).setup().get()

    /**
     * The cast drops the type arguments; rows then casts each item to MessageInfoEntity and would
     * throw ClassCastException on any other item type.
     */
    private fun adapter(list: MessageListActivity) = list.binding.rvList.originAdapter as BaseQuickAdapter<*, *>

    private fun rows(list: MessageListActivity) = adapter(list).data.map { it as MessageInfoEntity }

    /** The binding root of a shown row (the swipe layout holds it). */
    private fun row(list: MessageListActivity, position: Int): View {
        // findViewHolderForAdapterPosition returns null for a position not yet laid out, and the
        // cast below would then fail; passTime(50) comes first to let layout run.
        passTime(50)
        val holder = list.binding.rvList.findViewHolderForAdapterPosition(position)
        return (holder as BindingQuickAdapter.BindingHolder<*>).binding!!.root
    }

    /** The activity a route started (routes pass ARouter's interceptors on another thread first). */
    private fun startedByRoute(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Peeking does not consume the intent, so the wait can poll; nextStartedActivity then
        // consumes it, and a second call would see the following start.
        waitUntil { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    /**
     * The no-more-data flag is a private field of SmartRefreshLayout read by reflection. Renaming
     * that field in the library breaks this helper.
     */
    private fun noMoreData(list: MessageListActivity) = SmartRefreshLayout::class.java
        .getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }.getBoolean(list.binding.srl)

    @Test
    fun systemListPagesRefreshesAndStopsAfterAShortLastPage() {
        val user = login("pages")
        val ids = (1..12).map { message(user, 1, "系统$it") }
        message(user, 2)
        val list = launch(MyMessageActivity.MessageType.SYSTEM_MESSAGE.value)
        assertEquals("系统通知", list.binding.titleBar.tvTitle.text.toString())
        waitUntil { rows(list).size == 10 }
        assertEquals("newest first", "系统12", rows(list)[0].content)

        // Calls the refresh listener directly instead of scrolling to the footer.
        list.onLoadMore(list.binding.srl)
        waitUntil { rows(list).size == 12 }
        assertEquals("系统1", rows(list)[11].content)
        // The short last page (2 rows, fewer than 10) is what sets the flag.
        assertTrue(noMoreData(list))

        // ids[11] is the twelfth message, "系统12", the newest one. Eleven remain, so a fresh first
        // page holds 10 and page 2 holds 1.
        server.db.getAsJsonArray("messages").remove(stored(ids[11]))
        list.onRefresh(list.binding.srl)
        waitUntil { rows(list).size == 10 }
        assertEquals("系统11", rows(list)[0].content)
        list.onLoadMore(list.binding.srl)
        waitUntil { rows(list).size == 11 }
        // Eleven rows mean refresh reset paging: the next load asked for page 2, and its one row
        // is the oldest message.
        assertEquals("page 2 again, not page 3", "系统1", rows(list)[10].content)
    }

    @Test
    fun aFullLastPageEndsPagingWhenTheNextPageIsEmpty() {
        val user = login("full")
        repeat(10) { message(user, 1) }
        val list = launch(1)
        waitUntil { rows(list).size == 10 }
        assertFalse(noMoreData(list))
        list.onLoadMore(list.binding.srl)
        waitUntil { noMoreData(list) }
        assertEquals(10, rows(list).size)
        assertFalse(adapter(list).hasEmptyView())
    }

    @Test
    fun anEmptyLikeListShowsItsEmptyView() {
        val user = login("empty")
        // Only a type-1 message exists, so the like list (type 2) gets nothing back and falls to
        // its empty view.
        message(user, 1)
        val list = launch(MyMessageActivity.MessageType.LIKE_MESSAGE.value)
        assertEquals("收到的赞", list.binding.titleBar.tvTitle.text.toString())
        waitUntil { adapter(list).hasEmptyView() }
        // The empty layout's first child is expected to be the TextView carrying the message.
        val empty = adapter(list).emptyLayout!!.getChildAt(0)
        assertEquals("还没有收到消息", (empty as android.widget.TextView).text.toString())
    }

    @Test
    fun openingAnUnreadSystemMessageMarksItReadAndShowsItsDetail() {
        val user = login("open")
        val id = message(user, 1, "明天上午停水")
        val list = launch(1)
        waitUntil { rows(list).size == 1 }
        // The row's unread marker is shown while state is 0.
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.iv_not_read).visibility)

        row(list, 0).performClick()
        // Waits on both sides: the server's stored state and the adapter's item must both turn to
        // 1 before the marker is checked.
        waitUntil { stored(id)!!.get("state").asInt == 1 && rows(list)[0].state == 1 }
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.iv_not_read).visibility)

        // The detail screen is started through a route, so it is read after the click, not built
        // directly.
        val started = startedByRoute()
        assertEquals(MessageInfoActivity::class.java.name, started.component!!.className)
        val info = Robolectric.buildActivity(MessageInfoActivity::class.java, started).setup().get()
        assertEquals("系统通知", info.binding.titleBar.tvTitle.text.toString())
        assertEquals("标题$id", info.binding.title.text.toString())
        assertEquals("明天上午停水", info.binding.content.text.toString())
        assertEquals("2026-12-10 08:00:00", info.binding.time.text.toString())
    }

    @Test
    fun swipeDeleteRemovesTheMessageOnTheServerAndKeepsARowTheServerCannotDelete() {
        val user = login("delete")
        val older = message(user, 1, "旧")
        val newer = message(user, 1, "新")
        val list = launch(1)
        waitUntil { rows(list).size == 2 }
        // The row's binding root sits two levels inside the swipe layout, and the first child of
        // swipe_right is the view whose click deletes.
        fun delete(position: Int) = (row(list, position).parent.parent as ViewGroup)
            .findViewById<ViewGroup>(R.id.swipe_right).getChildAt(0).performClick()

        // Position 0 is the newer message, since the list shows newest first.
        delete(0)
        waitUntil { rows(list).size == 1 }
        assertNull(stored(newer))
        assertEquals("旧", rows(list)[0].content)

        // Removed on the server only, so the list still shows the row and the next delete asks the
        // server for a message it no longer has.
        server.db.getAsJsonArray("messages").remove(stored(older))
        delete(0)
        waitUntil { ShadowToast.getTextOfLatestToast() == "消息不存在" }
        // After the refused delete, the row stays in the list.
        assertEquals(1, rows(list).size)
    }

    @Test
    fun readAllClearsTheUnreadMarksOfThatType() {
        val user = login("readall")
        // Two unread type-1 messages and one unread type-2 message: read-all on the type-1 list
        // must touch only the first two.
        val unread = listOf(message(user, 1), message(user, 1))
        val like = message(user, 2)
        val list = launch(1)
        waitUntil { rows(list).size == 2 }
        list.binding.readAll.performClick()
        waitUntil { rows(list).all { it.state == 1 } }
        unread.forEach { assertEquals(1, stored(it)!!.get("state").asInt) }
        assertEquals("other types stay unread", 0, stored(like)!!.get("state").asInt)
        // Row 1 is checked so the marker change is seen beyond the first row.
        assertEquals(View.GONE, row(list, 1).findViewById<View>(R.id.iv_not_read).visibility)
    }

    @Test
    fun myMessagesRouteOpensTheListOfEachType() {
        // Navigates by route path rather than by class, the way the app reaches the screen.
        ARouter.getInstance().build("/MODULE_MESSAGE/MyMessageActivity").navigation()
        val started = startedByRoute()
        assertEquals(MyMessageActivity::class.java.name, started.component!!.className)
        val messages = Robolectric.buildActivity(MyMessageActivity::class.java, started).setup().get()
        // Maps each entry view to the type extra it must start the list with, 1 to 4.
        val entries = mapOf(R.id.tv_system_message to 1, R.id.tv_like_message to 2,
            R.id.tv_follow_message to 3, R.id.tv_comment_message to 4)
        for ((entry, type) in entries) {
            messages.findViewById<View>(entry).performClick()
            // Each click starts a list directly from the activity; nextStartedActivity consumes
            // it, so every loop pass reads its own click's intent.
            val list = shadowOf(messages).nextStartedActivity
            assertEquals(MessageListActivity::class.java.name, list.component!!.className)
            assertEquals(type, list.getIntExtra("type", 0))
        }
    }
}
