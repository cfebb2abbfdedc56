/*
 * Robolectric tests for the channel management screen. Before each test, four channels (ids 11 to
 * 14) are stored through LoginUtils, a Posted listener is registered on the default EventBus, and
 * the activity is built. Each test then drives the screen with tvFinish clicks, delete buttons,
 * bucket taps, long presses or the drag callback. The first tvFinish click enters edit mode and
 * the second one commits, so every test clicks it in that order. Assertions compare the list saved
 * under the Hawk key "CHANNEL_MANAGE_DATA" with the channel-id orders carried by each
 * NewsChannelChangeEvent.
 */
package com.dalrotia.client.ui.modules_news

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.NewsChannelChangeEvent
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.dalrotia.client.AppTest
import com.dalrotia.client.R
import com.dalrotia.client.ui.modules_news.adapter.NewsChannelManagementAdapter
import com.dalrotia.client.util.LoginUtils
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

class NewsChannelManagementActivityTest : AppTest() {
    /**
     * Collects what the screen posts, one entry per NewsChannelChangeEvent; an empty orders list
     * means nothing was posted.
     */
    class Posted {
        val orders = mutableListOf<List<String?>>()

        @Subscribe
        fun on(event: NewsChannelChangeEvent) {
            // The right side is a List<String?>, so += adds it as one element rather than adding
            // its ids one by one, which is why tests compare against a list of lists.
            orders += event.data.map { it.channelId }
        }
    }

    /**
     * JUnit builds a new test instance for each test method, so every test starts with an empty
     * recorder.
     */
    private val posted = Posted()
    private lateinit var screen: NewsChannelManagementActivity

    @Before
    fun openWithStoredChannels() {
        // As the home screen stores the user's channels.
        LoginUtils.saveManageChannelData(arrayListOf(
            PlateChannelEntity("11", "要闻"), PlateChannelEntity("12", "本地"),
            PlateChannelEntity("13", "视频"), PlateChannelEntity("14", "文化")))
        // Registering before the activity is built means any event posted during setup is recorded
        // too.
        EventBus.getDefault().register(posted)
        screen = Robolectric.buildActivity(NewsChannelManagementActivity::class.java).setup().get()
    }

    @After
    fun stopListening() {
        // The default bus is a process-wide singleton, so a listener left registered would keep
        // collecting events in later tests.
        EventBus.getDefault().unregister(posted)
    }

    /**
     * Reads the saved list straight from storage rather than from the screen, so these assertions
     * check what a later launch would load.
     */
    private fun stored(): List<String?> =
        Hawk.get<ArrayList<PlateChannelEntity>>("CHANNEL_MANAGE_DATA").map { it.channelId }

    private fun channels(): RecyclerView = screen.binding.rvChannelPrograms

    /**
     * RecyclerView creates view holders only for positions that have been laid out, so the root is
     * measured and laid out at a fixed 720x1280 first.
     */
    private fun layout() {
        screen.binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        screen.binding.root.layout(0, 0, 720, 1280)
    }

    private fun channelView(list: RecyclerView, position: Int): View {
        // Layout runs again on each lookup because the clicks before it may have changed the
        // adapter contents.
        layout()
        // The !! fails the test if the position has not been laid out, for example after it was
        // removed.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun movingAChannelToTheBucketAndBackSavesAndPostsTheNewOrder() {
        screen.binding.tvFinish.performClick()
        assertEquals("完成", screen.binding.tvFinish.text.toString())
        // Deleting position 1 (id "12") moves that channel into the bucket, so the bucket adapter
        // must then hold exactly one item.
        channelView(channels(), 1).findViewById<View>(R.id.tv_delete).performClick()
        assertEquals(1, screen.binding.rvBucketPrograms.adapter!!.itemCount)
        // Tapping the bucket entry appends it to the end of the channel list: 11, 13, 14 becomes
        // 11, 13, 14, 12.
        channelView(screen.binding.rvBucketPrograms, 0).performClick()
        screen.binding.tvFinish.performClick()

        assertEquals(listOf("11", "13", "14", "12"), stored())
        assertEquals(listOf(listOf("11", "13", "14", "12")), posted.orders)
    }

    @Test
    fun draggingAChannelSavesAndPostsTheNewOrder() {
        screen.binding.tvFinish.performClick()
        val list = channels()
        // The drag helper attached to the list, moving the first channel onto the third.
        val helper = list.getItemDecorationAt(0) as ItemTouchHelper
        // mCallback is a private field of ItemTouchHelper, so it is read by reflection to call
        // onMove directly instead of simulating a touch drag.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val first = list.getChildViewHolder(channelView(list, 0))
        // onMove returns true when the move is accepted. Moving position 0 onto position 2 removes
        // "11" and reinserts it, giving 12, 13, 11, 14.
        assertTrue(callback.onMove(list, first, list.getChildViewHolder(channelView(list, 2))))
        screen.binding.tvFinish.performClick()

        assertEquals(listOf("12", "13", "11", "14"), stored())
        // The single posted order must match exactly what was saved.
        assertEquals(listOf(stored()), posted.orders)
    }

    @Test
    fun finishingWithTheOrderUnchangedPostsNothing() {
        screen.binding.tvFinish.performClick()
        screen.binding.tvFinish.performClick()
        // Two clicks with nothing changed leave edit mode, post no event and keep the seeded
        // order.
        assertEquals("编辑", screen.binding.tvFinish.text.toString())
        assertTrue(posted.orders.isEmpty())
        assertEquals(listOf("11", "12", "13", "14"), stored())
    }

    @Test
    fun aLongPressTogglesEditModeForEveryChannel() {
        // A long press on one channel turns on edit mode for the whole list, so the delete button
        // also shows on the last position (3).
        channelView(channels(), 0).performLongClick()
        assertEquals(View.VISIBLE, channelView(channels(), 3).findViewById<View>(R.id.tv_delete).visibility)
        // A second long press leaves edit mode, resets the label and hides every delete button.
        channelView(channels(), 0).performLongClick()
        assertEquals("编辑", screen.binding.tvFinish.text.toString())
        for (position in 0 until 4) {
            assertEquals(View.GONE, channelView(channels(), position).findViewById<View>(R.id.tv_delete).visibility)
        }
    }

    @Test
    fun removingAChannelSavesAndPostsTheRestAndKeepsItInTheBucket() {
        screen.binding.tvFinish.performClick()
        // This removes position 2, whose id is "13".
        channelView(channels(), 2).findViewById<View>(R.id.tv_delete).performClick()
        screen.binding.tvFinish.performClick()
        assertEquals(listOf("11", "12", "14"), stored())
        assertEquals(listOf(listOf("11", "12", "14")), posted.orders)

        // A second activity built from scratch still shows "13" in its bucket, so removed channels
        // persist beyond the first screen instance.
        val reopened = Robolectric.buildActivity(NewsChannelManagementActivity::class.java).setup().get()
        assertEquals(listOf("13"), (reopened.binding.rvBucketPrograms.adapter as NewsChannelManagementAdapter).data.map { it.channelId })
    }
}
