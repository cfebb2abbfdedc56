/*
 * Callbacks a presenter calls on the photographer-video screen. The two video lists come with a
 * total count beside their page, and comments come as a plain list. Each add or cancel action
 * (scan, share, favorite, comment, follow, collection) reports its raw answer.
 */
package com.dalrotia.client.ui.module_video

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.ShootCommentEntity
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.dalrotia.client.net.IView

/** The photographer-video screen, as OneNewsShootFeaturedDetailsPresenter sees it. */
interface ShootDetailsView : IView {
    fun getShootVideo(total: Int, data: ArrayList<BaseWidgetData>)
    fun getShootTopicVideo(total: Int, data: ArrayList<ShootEntity>)
    fun getShootTopicCommentList(data: ArrayList<ShootCommentEntity>)
    /**
     * The action callbacks take Any, so any use of the answer is up to the screen.
     */
    fun getShootTopicAddScan(data: Any)
    fun getShootTopicAddShare(data: Any)
    fun getShootTopicAddFavorite(data: Any)
    fun getShootTopicCancelFavorite(data: Any)
    fun getShootTopicAddComment(data: Any)
    fun getShootTopicCancelComment(data: Any)
    fun getShootTopicAddFollow(data: Any)
    fun getShootTopicUnFollow(data: Any)
    fun getShootTopicAddCollection(data: Any)
    fun getShootTopicCancelCollection(data: Any)
}
