/*
 * Runs the settings screen's three requests through one private helper, request. The helper
 * registers the subscription with addDisposable, applies RxScheduler.sync(), and then either
 * passes the answer to the caller's lambda or toasts the ApiException.
 */
package com.dalrotia.client.ui.module_main.my

import com.brineno.guanhuaiclient.entity.AppVersion
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import io.reactivex.Observable

/**
 * Settings' requests: log out, log off (delete the account) and the latest version. Each runs its
 * callback on success and shows the server's message on failure.
 */
class SettingsPresenter : BasePresenter<SettingsView>() {

    fun logout(success: () -> Unit) {
        // The logout answer's value is dropped, so success only learns that the call went through.
        request(apiService.logOut()) { success() }
    }

    fun logoff(userId: String, pwd: String, success: () -> Unit) {
        // The account is named by userId and the typed password, sent as a map; as with logout,
        // the answer's value is dropped.
        request(apiService.logoff(hashMapOf("userId" to userId, "password" to pwd))) { success() }
    }

    fun checkAppVersion(success: (AppVersion) -> Unit) {
        request(apiService.checkAppVersion(), success)
    }

    private fun <T> request(observable: Observable<T>, success: (T) -> Unit) {
        observable.doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<T>() {
                override fun onError(ex: ApiException) {
                    toast(ex)
                }

                override fun onSuccess(data: T) {
                    success(data)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
