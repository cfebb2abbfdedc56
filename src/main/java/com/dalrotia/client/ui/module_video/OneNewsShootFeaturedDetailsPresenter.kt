/*
 * Serves OneNewsShootFeaturedDetailsActivity: the setters choose which list fetchDataList loads,
 * and the other methods read or change one video's scans, comments, favourites and collection.
 * Every request is registered with addDisposable, runs through RxScheduler.sync() and reports
 * failure with showError. Most single-answer calls share the private call helper, which hands the
 * answer to a lambda. The video list and the comments come through ApiPageCallBack, which also
 * gives a total.
 */
package com.dalrotia.client.ui.module_video

import com.brineno.guanhuaiclient.entity.CommonResultEntity
import com.brineno.guanhuaiclient.entity.ShootCommentEntity
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.ApiPageCallBack
import io.reactivex.Observable

/**
 * The photographer videos of OneNewsShootFeaturedDetailsActivity: the featured list (pageType 1)
 * or a topic's videos in orderType's order, and each video's counts, comments, likes (favourites)
 * and collection.
 */
class OneNewsShootFeaturedDetailsPresenter : BasePresenter<ShootDetailsView>() {
    /**
     * Read only by fetchDataList, so the setters must run before a fetch for it to use them.
     */
    private var pageType = 0
    private var orderType = 0
    /**
     * An empty topicId is sent as a null idTopic.
     */
    private var topicId = ""

    fun setPageType(pageType: Int) {
        this.pageType = pageType
    }

    fun setOrderType(orderType: Int) {
        this.orderType = orderType
    }

    fun setTopicId(topicId: String) {
        this.topicId = topicId
    }

    /** A page of videos, handed to the view's getShootTopicVideo. */
    fun fetchDataList(pageNum: Int) {
        // pageType 1 loads the featured list and ignores orderType and topicId; any other value
        // asks for the topic list. Example: pageType 0, orderType 2 and topicId "" ask for the
        // topic list with orderType 2 and a null idTopic.
        val pages = if (pageType == 1) getApiService().getShootTopicVideoFeatured(pageNum)
        else getApiService().getShootTopicVideo(orderType = orderType, idTopic = topicId.ifEmpty { null }, pageNum = pageNum)
        pages.doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiPageCallBack<ArrayList<ShootEntity>>() {
                override fun onSuccess(total: Int, data: ArrayList<ShootEntity>?) {
                    // The page number comes from the caller, since this presenter keeps no page of
                    // its own. A null page becomes an empty list, and total is passed on as given.
                    mView?.getShootTopicVideo(total, data ?: arrayListOf())
                }

                override fun onError(e: ApiException) = showError(e)
                override fun finished(isFinished: Boolean) {}
            })
    }

    /** Records a view of the video. */
    fun getShootTopicAddScan(data: ShootEntity) {
        // The answer goes to the view's getShootTopicAddScan rather than to a lambda.
        call(getApiService().getShootTopicAddScan(data)) { mView?.getShootTopicAddScan(it) }
    }

    fun getShootVideoFeaturedById(id: Int, success: (ShootEntity) -> Unit) {
        call(getApiService().getShootVideoFeaturedById(id), success)
    }

    fun getShootTopicCommentList(idVideo: Int, success: (ArrayList<ShootCommentEntity>) -> Unit) {
        // Only the first comment page is ever requested.
        getApiService().getShootTopicCommentList(idVideo, pageNum = 1)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiPageCallBack<ArrayList<ShootCommentEntity>>() {
                override fun onSuccess(total: Int, data: ArrayList<ShootCommentEntity>?) = success(data ?: arrayListOf())
                override fun onError(e: ApiException) = showError(e)
                override fun finished(isFinished: Boolean) {}
            })
    }

    /** Adds a comment to the video, answering the comment pId when there is one. */
    fun getShootTopicAddComment(idVideo: Int, pId: String?, content: String, success: (Any) -> Unit) {
        call(getApiService().getShootTopicAddComment(ShootCommentEntity(idVideo = idVideo, pId = pId, content = content)), success)
    }

    fun getShootTopicCancelComment(comment: ShootCommentEntity, success: (Any) -> Unit) {
        call(getApiService().getShootTopicCancelComment(comment), success)
    }

    /**
     * Favourite and collection calls send the whole ShootEntity and return a CommonResultEntity
     * for the caller to read.
     */
    fun getShootTopicAddFavorite(data: ShootEntity, success: (CommonResultEntity) -> Unit) {
        call(getApiService().getShootTopicAddFavorite(data), success)
    }

    fun getShootTopicCancelFavorite(data: ShootEntity, success: (CommonResultEntity) -> Unit) {
        call(getApiService().getShootTopicCancelFavorite(data), success)
    }

    fun getShootTopicAddCollection(data: ShootEntity, success: (CommonResultEntity) -> Unit) {
        call(getApiService().getShootTopicAddCollection(data), success)
    }

    fun getShootTopicCancelCollection(data: ShootEntity, success: (CommonResultEntity) -> Unit) {
        call(getApiService().getShootTopicCancelCollection(data), success)
    }

    /**
     * Shared by every single-answer request: it subscribes, routes the answer to success, or calls
     * showError on failure.
     */
    private fun <T : Any> call(request: Observable<T>, success: (T) -> Unit) {
        request.doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<T>() {
                override fun onSuccess(data: T) = success(data)
                override fun onError(e: ApiException) = showError(e)
                override fun finished(isFinished: Boolean) {}
            })
    }
}
