/*
 * Sends login requests through apiService and reports the results to the view. Each call passes
 * its subscription to addDisposable, applies RxScheduler.sync(), and handles the reply in an
 * ApiObserver. Password login counts only code 0 as success: it copies token_expire onto the user,
 * saves it with LoginUtils, then calls loginSuccess. Social login saves whatever user arrives.
 */
package com.dalrotia.client.ui.login

import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.brineno.guanhuaiclient.entity.LoginParams
import com.brineno.guanhuaiclient.entity.UserEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.observer.ApiObserver
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.util.LoginUtils
import io.reactivex.disposables.Disposable

class PasswordLoginPresenter : BasePresenter<PasswordLoginView>() {
    fun login(entity: LoginParams) {
        // The disposable is handed to addDisposable on subscribe, so the base presenter can track
        // the request.
        apiService.login(entity).doOnSubscribe { disposable: Disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync()).subscribe(object :
                ApiObserver<CodeLoginEntity>() {
                override fun finished(isFinished: Boolean) {
                }

                override fun onError(exception: ApiException) {
                    // Transport and API exceptions are shown through toast and never reach
                    // loginFaild.
                    toast(exception)
                }

                override fun onSuccess(entity: CodeLoginEntity) {
                    // A reply can arrive here yet still fail: any code other than 0 goes to the
                    // failure branch.
                    if (entity.code == 0) {
                        showContent()
                        // The expiry is set before saving, so the stored user carries it.
                        entity.user.tokenExpired = entity.token_expire
                        LoginUtils.saveUserInfo(entity.user)
                        mView?.loginSuccess()
                    } else {
                        val msg = entity.msg
                        // A null msg sends no callback at all, so the view stays unchanged.
                        if (msg != null) {
                            mView?.loginFaild(msg)
                        }
                    }
                }

            })
    }
    fun socialLogin(entity: LoginParams) {
        apiService.socialLogin(entity).doOnSubscribe { disposable: Disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync()).subscribe(object :
                ApiObserver<UserEntity>() {
                override fun finished(isFinished: Boolean) {
                }

                override fun onError(exception: ApiException) {
                }

                // Unlike login, there is no code check: any UserEntity delivered here is saved and
                // treated as success.
                override fun onSuccess(entity: UserEntity) {
                    showContent()
                    LoginUtils.saveUserInfo(entity)
                    mView?.loginSuccess()
                }

            })
    }
    fun exchangeOpenId(code: String) {

    }
}
