package com.dalrotia.client.util

import android.app.Activity
import android.net.Uri
import com.brineno.guanhuaiclient.entity.PushEntity

/**
 * Opens the content a deep link (…?contId=…&dataObjId=…) or a push names, instead of home.
 */
class SplashIntentUtils {

    /** True when the link named a content item and its page was opened. */
    fun gotoActivity(activity: Activity, uri: Uri): Boolean {
        val contId = uri.getQueryParameter("contId")?.toIntOrNull() ?: return false
        NewsDetailsPageUtil.getInstance()
            .jumpToDetailsPage(uri.getQueryParameter("dataObjId")?.toIntOrNull(), contId)
        return true
    }

    /** True when the push named a content item and its page was opened. */
    fun gotoActivityFromPush(activity: Activity, push: PushEntity): Boolean {
        val contId = push.contId ?: return false
        NewsDetailsPageUtil.getInstance().jumpToDetailsPage(push.dataObjId, contId)
        return true
    }
}
