package com.dalrotia.client.ui.module_video.fragment

import android.widget.TextView
import com.brineno.guanhuaiclient.entity.PlateFeaturesItem
import com.dalrotia.client.R
import com.dalrotia.client.ui.module_video.VideoTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class OneNewsTvActivityTest : VideoTestBase() {

    @Test
    fun featureOpensTvWithTypesAndTheReleasedStreamsOfItsType() {
        PlateFeaturesItem(featuresUrlType = "U7", featuresTitle = "电视", componentAttr = """{"liveType":1}""")
            .jump1(RuntimeEnvironment.getApplication())
        val tv = Robolectric.buildActivity(OneNewsTvActivity::class.java, opened("/MODULE_VIDEO/OneNewsTvActivity")).setup().get()
        assertEquals("电视", tv.findViewById<TextView>(R.id.tv_title).text.toString())
        waitUntil { tv.binding.rvTypes.adapter!!.itemCount == 2 && tv.binding.rvChannels.adapter!!.itemCount == 2 }
    }
}
