/*
 * When invoked with true, sends a collect request for the article stored on the activity; false
 * does nothing.
 */
package com.dalrotia.client.ui.module_video

import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import kotlin.jvm.internal.Ref

/** Collect toggle handler */
internal class CollectToggleHandler(
    private val activity: OneNewsVideoListActivity,
    private val isCollect: Ref.BooleanRef,
    private val binding: OneNewsItemShootDetailsBinding
) :
    (Boolean) -> Unit {
    override fun invoke(loggedIn: Boolean) {
        if (loggedIn) {
            // Ids come from activity.articleDetail, set by ArticleDetailBindHandler.
            activity.mPresenter?.collect(
                "${activity.articleDetail?.id}",
                "${activity.articleDetail?.dataObjId}",
                CollectResultHandler(activity, isCollect, binding)
            )
        }
    }
}
