/*
 * Serves OneNewsShootDetailsActivity's video pages and per-video lookups. Both list methods share
 * one page counter, seeded by setPage and advanced by load-more. Detail and list requests go
 * through apiService with addDisposable and RxScheduler.sync(), and failures go to showError. Like
 * and collect state go through OkHttpNet callbacks instead, which drop failures and unparsable
 * answers.
 */
package com.dalrotia.client.ui.module_video

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.ShortVideoEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.ApiPageCallBack
import com.dalrotia.client.net.OkHttpNet

/**
 * The channel short videos of OneNewsShootDetailsActivity, page by page from the page it was
 * opened at, and each video's detail, like and collect state.
 */
class OneNewsShootDetailsPresenter : BasePresenter<OneNewsVideoListView>() {
    /**
     * Shared by listForNewsByChannelId and pageSmallChannel, so calling both on one screen moves
     * the same counter.
     */
    private var page = 1

    /**
     * The page the screen opened at; the next load-more asks for the page after it.
     */
    fun setPage(page: Int) {
        this.page = page
    }

    fun isLike(contId: String?, objTypeId: String?, likeSuccess: (Boolean) -> Unit) {
        OkHttpNet.getInstance().isLike(contId, objTypeId, IsLikeCallback(likeSuccess))
    }

    fun isCollect(contId: String?, objTypeId: String?, success: (Boolean) -> Unit) {
        OkHttpNet.getInstance().articleIsCollect(contId, objTypeId, IsCollectCallback(success))
    }

    fun loadNewsDetail(id: String?, dataObjId: String?, data: (ArticleDetailEntity) -> Unit) {
        val map = ArrayMap<String, Any>()
        // A known id is sent under both contId and id; a null id or dataObjId leaves its keys out
        // of the map.
        id?.let { map["contId"] = it; map["id"] = it }
        dataObjId?.let { map["dataObjId"] = it }
        getApiService().getArticleDetail(map).doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArticleDetailEntity>() {
                override fun onError(e: ApiException) = showError(e)
                override fun onSuccess(entity: ArticleDetailEntity) = data(entity)
                override fun finished(isFinished: Boolean) {}
            })
    }

    /** The channel's next (or first) page of news. */
    fun listForNewsByChannelId(channelId: String?, isLoadMore: Boolean, success: (ArrayList<BaseWidgetData>) -> Unit) {
        // page moves before the request is sent, whatever the answer. Example: after setPage(3), a
        // load-more asks for page 4 and a refresh asks for page 1.
        page = if (isLoadMore) page + 1 else 1
        getApiService().listForNewsByChannelId(channelId.orEmpty(), page.toString())
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiPageCallBack<ArrayList<BaseWidgetData>>() {
                // A null page becomes an empty list, and total is not passed on.
                override fun onSuccess(total: Int, data: ArrayList<BaseWidgetData>?) = success(data ?: arrayListOf())
                override fun onError(e: ApiException) = showError(e)
                override fun finished(isFinished: Boolean) {}
            })
    }

    /** The channel's next (or first) page of small videos, in the order type asks for. */
    fun pageSmallChannel(channelId: String?, type: Int, isLoadMore: Boolean, success: (ShortVideoEntity) -> Unit) {
        // Same counter rule as listForNewsByChannelId; the whole ShortVideoEntity is passed on
        // unchanged.
        page = if (isLoadMore) page + 1 else 1
        getApiService().pageSmallChannel(channelId.orEmpty(), type, page.toString())
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ShortVideoEntity>() {
                override fun onSuccess(data: ShortVideoEntity) = success(data)
                override fun onError(e: ApiException) = showError(e)
                override fun finished(isFinished: Boolean) {}
            })
    }
}
