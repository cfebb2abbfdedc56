/*
 * Runs the two network calls behind the registration screen: requesting an SMS code and
 * registering the account. Each call registers its subscription through addDisposable and applies
 * RxScheduler.sync(). Each then reports back through the nullable mView callbacks declared in
 * RegisterView. Code-request results drive the view's button lock and countdown, and a
 * registration success tells the view to finish.
 */
package com.dalrotia.client.ui.login

import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.brineno.guanhuaiclient.entity.LoginParam
import com.brineno.guanhuaiclient.entity.SmsParam
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.observer.ApiObserver
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.RSAUtil

class RegisterPresenter : BasePresenter<RegisterView>() {
    val RSA_PUBLIC_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzzhgLSUH3jX+hrj6+kreJgPPWxdA84U2\n" +
                "lIYVnq0/TUe6JuKvkLPVe8YcVMWfEJK7EuTG55avhZhIyIzw28chIxqzaC/nm0X04exvt84G8ssi\n" +
                "so6pJMo+t28xs1IsEenVmvlD7Zq6TfliIS8BLVr84lpyZkD7n+qZ3gH45vDShhxhOJjr7kFmpXkC\n" +
                "U1d3wXe4iu8JybmZRQFPqBVMaAanW8hTUMrK4JYecuGp7G9enjyX6myFwYwoqBflHy2eSLGfPFPa\n" +
                "S/a2OsUTcDoaQ+VTXRM81UqjbyQd2L9UCOSj8jNwT2GuNI9fmVg8EhJ3IR7LU2xP6rmqJD7ldDjA\n" +
                "m2IVowIDAQAB"

    fun regAccount(entity: LoginParam) {
        // Rejects a null or empty mobile number before any request; the code and password are not
        // checked here.
        if (entity.mobile.isNullOrEmpty()) {
            toastMsg("手机号不能为空")
            return
        }
        // doOnSubscribe passes the subscription to addDisposable so the base presenter holds it.
        getApiService().regAccount(entity)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiObserver<CodeLoginEntity>() {
                override fun finished(isFinished: Boolean) {

                }

                override fun onSuccess(entity: CodeLoginEntity) {
                    // A code_2 of 0 counts as success. Any other value forwards msg to the view,
                    // and nothing is shown when msg is null.
                    if (entity.code_2 == 0) {
                        showContent()
                        mView?.loginSuccess()

                    } else {

                        entity.msg?.let {
                            mView?.loginFaild(it)
                        }
                    }

                }

                // Request failures are shown through toast(e) only; the view gets no callback.
                override fun onError(e: ApiException) {
                    toast(e)
                }


            })
    }

    fun getCode(mobile: String) {
        // The mobile number is encrypted with RSAUtil.encrypt before it is placed in SmsParam.
        val phone = RSAUtil.encrypt(mobile)
        getApiService().sendSmsCode(SmsParam(phone))
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<Any>() {
                override fun finished(isFinished: Boolean) {

                }

                override fun onSuccess(data: Any) {
                    mView?.getCodeSuccess()
                }

                // Calls getCodeError after the toast so the view unlocks the get-code button it
                // locked before the request.
                override fun onError(e: ApiException) {
                    toast(e)
                    mView?.getCodeError()
                }
            })
    }
}
