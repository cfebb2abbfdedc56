/*
 * Tests of NewsDetailsPageUtil.jumpToDetailsPage, which opens the details screen matching a
 * dataObjId and an id. The article case is checked through the Intent actually started on the
 * application; the other types are checked through routes recorded by ShadowLogisticsCenter.
 */
package com.dalrotia.client.util

import com.dalrotia.client.AppTest
import com.dalrotia.client.host.ShadowLogisticsCenter
import com.dalrotia.client.ui.modules_news.CommonNewsDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NewsDetailsPageUtilTest : AppTest() {
    private val util = NewsDetailsPageUtil.getInstance()

    /** ARouter is set up once per run and keeps the first test's application to start screens from. */
    @Before
    fun routeFromThisApplication() {
        // mContext is a static field, so it is set with a null receiver through reflection before
        // every test.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    @Test
    fun anArticleOpensTheNewsDetailsScreen() {
        // dataObjId 1 with id 101 starts CommonNewsDetailsActivity with id "101" as a String and
        // dataObjId 1 as an Int.
        util.jumpToDetailsPage(1, 101)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CommonNewsDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("101", started.getStringExtra("id"))
        assertEquals(1, started.getIntExtra("dataObjId", 0))
    }

    @Test
    fun eachOtherTypeAsksForItsOwnScreen() {
        // Type 5 passes its id as "liveId" to the live screen, and type 3 passes it as "id" to the
        // video list.
        util.jumpToDetailsPage(5, 9)
        assertEquals("9", ShadowLogisticsCenter.last("/MODULE_LIVE/OneNewsLiveDetailsActivity")!!.extras.getString("liveId"))
        util.jumpToDetailsPage(3, 8)
        assertEquals("8", ShadowLogisticsCenter.last("/MODULE_VIDEO/OneNewsVideoListActivity")!!.extras.getString("id"))
        util.jumpToDetailsPage(2, 7)
        // The picture-set route keeps dataObjId 2.
        assertEquals(2, ShadowLogisticsCenter.last("/MODULE_NEWS/NewsPictureSetActivity")!!.extras.getInt("dataObjId"))
        // A null type falls back to the common details route with dataObjId 1.
        util.jumpToDetailsPage(null, 6)
        assertEquals(1, ShadowLogisticsCenter.last("/MODULE_NEWS/CommonNewsDetailsActivity")!!.extras.getInt("dataObjId"))
    }
}
