/*
 * Fetches TV and radio lists, their type list and paged news for a channel column, and hands
 * results to the attached OneNewsTvView. Every request takes the same path: the subscription's
 * Disposable goes to addDisposable, RxScheduler.sync() is applied, and an ApiPageCallBack sends
 * data to the view or the error to showError. Only the news listing keeps state: a page counter
 * shared across its calls.
 */
package com.dalrotia.client.ui.module_video.fragment

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.TvAndRadioEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiPageCallBack
import io.reactivex.disposables.Disposable

class OneNewsTvPresenter : BasePresenter<OneNewsTvView>() {

    /**
     * isFirstEnter is not used here and is passed straight on to getMediaInfoSuccess. A null data
     * list leaves the view untouched, with no showContent call and no empty state.
     */
    fun getTvAndBroadcastList(liveType: Int,isFirstEnter:Boolean=false) {
        apiService.getTvAndBroadcastList(liveType)
            .doOnSubscribe { disposable: Disposable ->
                addDisposable(
                    disposable
                )
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiPageCallBack<ArrayList<TvAndRadioEntity>>() {
                override fun onSuccess(total: Int, data: ArrayList<TvAndRadioEntity>?) {
                    data?.let {
                        mView?.showContent()
                        mView?.getMediaInfoSuccess(it,isFirstEnter)
                    }
                }

                override fun onError(exception: ApiException) {
                    showError(exception)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
    fun getTvAndBroadcastTypeList() {
        apiService.getTvAndBroadcastTypeList()
            .doOnSubscribe { disposable: Disposable ->
                addDisposable(
                    disposable
                )
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiPageCallBack<ArrayList<TvAndRadioEntity>>() {
                override fun onSuccess(total: Int, data: ArrayList<TvAndRadioEntity>?) {
                    data?.let {
                        mView?.showContent()
                        mView?.getTypeSuccess(it)
                    }
                }

                override fun onError(exception: ApiException) {
                    showError(exception)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
    fun getTvProgramList(liveId: Int) {
    }
    /**
     * Holds the page number sent by the most recent listForNewsByChannelId call.
     */
    private var page = 1

    fun listForNewsByChannelId(channelId: String, columnId: String,isLoadMore:Boolean=false) {
        mView?.showLoading()
        // A fresh load resets the counter to 0, so the pre-increment below sends page "1". A
        // load-more keeps the counter, so after a fresh load, two load-more calls send "2" and
        // then "3".
        if(!isLoadMore){
            page = 0
        }
        apiService.listForNewsByChannelId(channelId, (++page).toString(), columnId = columnId)
            .doOnSubscribe { disposable: Disposable ->
                addDisposable(
                    disposable
                )
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiPageCallBack<ArrayList<BaseWidgetData>>() {
                override fun onSuccess(total: Int, data: ArrayList<BaseWidgetData>?) {
                    // A null page and an empty page are handled the same way, on load-more too,
                    // where the call then ends in showEmpty rather than initData.
                    if(data==null||data.isEmpty()) showEmpty()
                    else {
                        // initData receives only this page's items. Whether they are appended or
                        // replace the list is left to the view.
                        mView?.initData(data)
                        showContent()
                    }
                }

                override fun onError(exception: ApiException) {
                    showError(exception)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
