/*
 * Hosts the shoot featured and topic fragments in a bare FragmentActivity. After their tiles load,
 * the test taps the first tile of a list and checks the intent of the featured-details route. Each
 * fragment gets its own host activity, and opened() reads the last postcard for DETAILS, so each
 * check follows its own tap.
 */
package com.dalrotia.client.ui.module_video.fragment

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.dalrotia.client.ui.module_video.OneNewsShootFeaturedDetailsActivity
import com.dalrotia.client.ui.module_video.VideoTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class ShootListsTest : VideoTestBase() {
    /**
     * The route path both fragments must navigate to.
     */
    private val DETAILS = "/MODULE_VIDEO/OneNewsShootFeaturedDetailsActivity"

    private fun host(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so requireView() works as soon as host
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun tap(list: RecyclerView) {
        // Position 0 has no view holder until the list is laid out, and the !! below would throw
        // without this wait.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun featuredAndTopicTilesOpenTheDetailsWithTheirList() {
        val featured = host(ShootFeaturedFragment()) as ShootFeaturedFragment
        // The featured fragment's root view is the grid itself.
        val grid = featured.requireView() as RecyclerView
        waitUntil { grid.adapter!!.itemCount == 2 }
        tap(grid)
        var details = opened(DETAILS)
        assertEquals(OneNewsShootFeaturedDetailsActivity::class.java.name, details.component!!.className)
        // The featured grid passes pageType 1 and its whole list, ids 31 and 33.
        assertEquals(1, details.getIntExtra("pageType", 0))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(31, 33), (details.getSerializableExtra("shootEntityList") as List<ShootEntity>).map { it.id })

        val topic = host(ShootTopicFragment())
        // The topic fragment's root holds a LinearLayout whose children are expected to be two,
        // with child 1 a RecyclerView.
        val topics = (topic.requireView() as ViewGroup).getChildAt(0) as LinearLayout
        waitUntil { topics.childCount == 2 }
        // The list in the second child is tapped; it carries topic "7" and its ids 31 and 32.
        tap(topics.getChildAt(1) as RecyclerView)
        details = opened(DETAILS)
        assertEquals("7", details.getStringExtra("topicId"))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(31, 32), (details.getSerializableExtra("shootEntityList") as List<ShootEntity>).map { it.id })
    }
}
