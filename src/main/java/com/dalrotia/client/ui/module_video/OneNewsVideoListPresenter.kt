/*
 * Issues the network calls behind the video list screen: like and collect actions and status
 * queries go through OkHttpNet with each caller lambda wrapped in a callback class, while article
 * detail and paged content go through the API service as Rx streams. Each Rx subscription is
 * passed to addDisposable as it starts, errors go to showError, and results reach the caller's
 * lambda.
 */
package com.dalrotia.client.ui.module_video

import android.annotation.SuppressLint
import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.ApiPageCallBack
import com.dalrotia.client.net.OkHttpNet

/**
 * page presenter. This controls the interaction between the UI and the businesses.
 */
class OneNewsVideoListPresenter : BasePresenter<OneNewsVideoListView>() {

    /**
     * Last requested page number, reset and advanced by pageContentByCondition.
     */
    private var page = 1

    /**
     * like News
     */
    fun like(contId: String?, objTypeId: String?, likeSuccess: (Boolean) -> Unit) {
        OkHttpNet.getInstance().like(contId, objTypeId, LikeCallback(likeSuccess))
    }

    /**
     * is like News
     */
    fun isLike(contId: String?, objTypeId: String?, likeSuccess: (Boolean) -> Unit) {
        OkHttpNet.getInstance().isLike(contId, objTypeId, IsLikeCallback(likeSuccess))
    }

    /**
     * collect
     */
    fun collect(contId: String?, objTypeId: String?, success: (String) -> Unit) {
        OkHttpNet.getInstance().articleCollect(contId, objTypeId, CollectCallback(success))
    }

    /**
     * is Collect
     */
    fun isCollect(contId: String?, objTypeId: String?, success: (Boolean) -> Unit) {
        OkHttpNet.getInstance().articleIsCollect(contId, objTypeId, IsCollectCallback(success))
    }

    /**
     * news detail
     */
    @SuppressLint("CheckResult")
    fun loadNewsDetail(id: String?, dataObjId: String?, data: (ArticleDetailEntity) -> Unit = {}) {
        // Generics are erased, so this cast to the Any-valued map does not check entries at
        // runtime; the same id goes under both contId and id.
        @Suppress("UNCHECKED_CAST")
        getApiService().getArticleDetail(ArrayMap<String, String?>().apply {
            put("contId", id)
            put("id", id)
            put("dataObjId", dataObjId)
        } as ArrayMap<String, Any>)
            .doOnSubscribe {
                addDisposable(it)
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArticleDetailEntity>() {
                override fun onError(exception: ApiException) {
                    showError(exception)
                }

                // showContent runs before the caller's lambda; the default lambda does nothing.
                override fun onSuccess(entity: ArticleDetailEntity) {
                    showContent()
                    data.invoke(entity)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    @SuppressLint("CheckResult")
    fun pageContentByCondition(
        keywords: String = "",
        id: String?,
        isLoadMore: Boolean = false,
        success: (ArrayList<BaseWidgetData>) -> Unit
    ) {
        mView?.showLoading()
        // A fresh load sets page to 0 so the pre-increment requests page 1; each load more asks
        // for the next page, e.g. 2 then 3. The counter advances when the request is built,
        // whatever its result.
        if (!isLoadMore) page = 0

        getApiService().pageContentByCondition(keywords, ++page, id.orEmpty()).doOnSubscribe {
            addDisposable(it)
        }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiPageCallBack<ArrayList<BaseWidgetData>>() {
                override fun onError(exception: ApiException) {
                    showError(exception)
                }

                // A null list skips success, and total is not used.
                override fun onSuccess(total: Int, data: ArrayList<BaseWidgetData>?) {
                    if (data != null) {
                        success.invoke(data)
                    }
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
