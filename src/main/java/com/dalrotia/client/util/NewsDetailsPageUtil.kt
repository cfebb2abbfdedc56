package com.dalrotia.client.util

import com.alibaba.android.arouter.launcher.ARouter
import com.dalrotia.client.ui.widgets.DataObjectId

/**
 * Opens a content item's details screen by its type.
 */
class NewsDetailsPageUtil private constructor() {

    fun jumpToDetailsPage(contentType: Int?, contentId: Int?) {
        val path = when (contentType) {
            DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY.value -> "/MODULE_LIVE/OneNewsLiveDetailsActivity"
            DataObjectId.TYPE_PIC_SET.value -> "/MODULE_NEWS/NewsPictureSetActivity"
            DataObjectId.TYPE_VIDEO.value -> "/MODULE_VIDEO/OneNewsVideoListActivity"
            else -> "/MODULE_NEWS/CommonNewsDetailsActivity"
        }
        val postcard = ARouter.getInstance().build(path)
            .withString("id", contentId?.toString())
            .withInt("dataObjId", contentType ?: DataObjectId.TYPE_ARTICLE.value)
        // The live details screen reads its id as "liveId".
        if (contentType == DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY.value) {
            postcard.withString("liveId", contentId?.toString())
        }
        postcard.navigation()
    }

    companion object {
        private val instance = NewsDetailsPageUtil()

        @JvmStatic
        fun getInstance(): NewsDetailsPageUtil = instance
    }
}
