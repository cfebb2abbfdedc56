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

    /**
     * A list item's page: a topic opens its topic page; any other kind its details page, with the
     * channel and column the item was listed in.
     */
    fun jumpToDetailsPage(dataObjId: Int?, id: Int?, contId: Int?, modelType: Int?, channelId: String?, columnId: String?) {
        if (dataObjId == DataObjectId.TYPE_TOPIC.value) {
            gotoTopicDetail(modelType, (contId ?: id)?.toString() ?: "")
            return
        }
        val path = when (dataObjId) {
            DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY.value -> "/MODULE_LIVE/OneNewsLiveDetailsActivity"
            DataObjectId.TYPE_PIC_SET.value -> "/MODULE_NEWS/NewsPictureSetActivity"
            DataObjectId.TYPE_VIDEO.value -> "/MODULE_VIDEO/OneNewsVideoListActivity"
            else -> "/MODULE_NEWS/CommonNewsDetailsActivity"
        }
        ARouter.getInstance().build(path)
            .withString("id", (contId ?: id)?.toString())
            .withInt("dataObjId", dataObjId ?: DataObjectId.TYPE_ARTICLE.value)
            .withString("channelId", channelId)
            .withString("columnId", columnId)
            .navigation()
    }

    /** A topic's page; modelType is the topic's page style. */
    fun gotoTopicDetail(modelType: Int?, subjectId: String) {
        ARouter.getInstance().build("/MODULE_NEWS/TopicDetailActivity")
            .withString("subjectId", subjectId)
            .withInt("modelType", modelType ?: 0)
            .navigation()
    }

    companion object {
        private val instance = NewsDetailsPageUtil()

        @JvmStatic
        fun getInstance(): NewsDetailsPageUtil = instance
    }
}
