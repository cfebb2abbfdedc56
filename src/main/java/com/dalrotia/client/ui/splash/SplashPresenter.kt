/*
 * Runs the four start-up requests through one pattern. Each public method passes its api service
 * Observable to request. request hands the subscription to addDisposable once it is subscribed,
 * applies RxScheduler.sync, and turns ApiCallBack's onSuccess and onError into the caller's
 * success and error lambdas.
 */
package com.dalrotia.client.ui.splash

import com.brineno.guanhuaiclient.entity.AppColorEntity
import com.brineno.guanhuaiclient.entity.AppThemeEntity
import com.brineno.guanhuaiclient.entity.LaunchAdEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import io.reactivex.Observable

/**
 * The start's requests: app colour, theme, common file and launch ad. Each answers its success
 * callback with the data, or its error callback.
 */
class SplashPresenter : BasePresenter<SplashView>() {

    fun selectAppColor(success: (ArrayList<AppColorEntity>) -> Unit, error: () -> Unit) {
        request(apiService.selectAppColor(null), success, error)
    }

    fun getAppThemeConfigByAppId(success: (AppThemeEntity) -> Unit, error: () -> Unit) {
        request(apiService.getAppThemeConfigByAppId(), success, error)
    }

    fun getUploadFile(success: (String) -> Unit) {
        // There is no error callback here, so a failed request calls an empty lambda and the
        // caller hears nothing.
        request(apiService.getUploadFile(), success) {}
    }

    fun getLaunchAd(success: (LaunchAdEntity) -> Unit, error: () -> Unit) {
        request(apiService.getLaunchAd(hashMapOf("appId" to "123")), success, error)
    }

    /**
     * doOnSubscribe runs when subscribe is called, so the disposable reaches addDisposable before
     * any result arrives. finished is ignored, so callers learn the outcome only through success
     * or error.
     */
    private fun <T> request(observable: Observable<T>, success: (T) -> Unit, error: () -> Unit) {
        observable.doOnSubscribe { addDisposable(it) }.compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<T>() {
                override fun finished(isFinished: Boolean) {
                }

                override fun onError(e: ApiException) {
                    error()
                }

                override fun onSuccess(data: T) {
                    success(data)
                }
            })
    }
}
