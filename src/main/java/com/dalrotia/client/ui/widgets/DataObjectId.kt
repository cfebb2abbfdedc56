package com.dalrotia.client.ui.widgets

/**
 * The kind of a content item (its dataObjId), which decides its details screen.
 */
enum class DataObjectId(val value: Int) {
    TYPE_ARTICLE(1),
    TYPE_PIC_SET(2),
    TYPE_VIDEO(3),
    TYPE_TOPIC(4),
    TYPE_BROADCAST_LIVE_ACTIVITY(5)
}
