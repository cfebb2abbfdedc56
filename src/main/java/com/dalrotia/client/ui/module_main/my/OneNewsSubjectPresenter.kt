/*
 * Sends the feedback content with its type through apiService.feedBack and hands the server's
 * reply string to the view's feedback; a failure is only toasted. The subscription is registered
 * with addDisposable as it starts, and RxScheduler.sync() sets its threads.
 */
package com.dalrotia.client.ui.module_main.my

import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack

/**
 * Sends the user's feedback.
 */
class OneNewsSubjectPresenter : BasePresenter<OneNewsSubjectView>() {

    fun feedBack(content: String, type: String) {
        apiService.feedBack(content, type)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                override fun onError(ex: ApiException) {
                    toast(ex)
                }

                override fun onSuccess(data: String) {
                    mView?.feedback(data)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
