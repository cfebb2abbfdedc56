/*
 * Sends the current user's profile requests: update details, bind or unbind a social account,
 * refresh bind state, exchange a WeChat code, and upload a file. Each RxJava request hands its
 * disposable to addDisposable on subscribe, switches threads with RxScheduler.sync and reports
 * errors with toast. A success either runs the caller's callback, updates the user info stored in
 * LoginUtils, or posts an EventBus event. obsUploadFile works differently: it runs on a plain
 * thread and reports back through mView.
 */
package com.dalrotia.client.ui.module_main.my

import android.util.ArrayMap
import com.blankj.utilcode.util.LogUtils
import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.brineno.guanhuaiclient.entity.UserEntity
import com.brineno.guanhuaiclient.entity.UserInfoUpdate
import com.brineno.guanhuaiclient.entity.WxLoginEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.ext.toMyRequestBody
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.OkHttpNet
import com.dalrotia.client.util.LoginUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

class EditMyInfoPresenter : BasePresenter<EditMyInfoView>() {

    /**
     * The caller's map is changed in place: it gains userId and possibly sname. The cast to
     * MutableMap<String, Any?> lets null values be inserted.
     */
    fun updateUserInfo(param: ArrayMap<String, Any>, updateSuccess: () -> Unit) {
        LogUtils.d("updateUserInfo" + param)
        // the stored user id and name may be null
        @Suppress("UNCHECKED_CAST")
        val map = param as MutableMap<String, Any?>
        map["userId"] = LoginUtils.userId
        // An sname the caller already supplied is kept, even if it is null. For example, {name} is
        // sent as {name, userId, sname}.
        if (!map.containsKey("sname")){
            map["sname"] = LoginUtils.userSname
        }
        apiService.updateUserInfo(toMyRequestBody(map))
            .doOnSubscribe {
                addDisposable(it)
            }.compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<CodeLoginEntity>() {
                override fun onError(ex: ApiException) {
                    toast(ex)
                }

                override fun onSuccess(data: CodeLoginEntity) {
                    // This toast appears for any successful response. Only code 0 goes on to save
                    // the user data and call updateSuccess.
                    toastMsg("资料提交成功，等待审核")
                    if (data.code == 0) {
                        // If no user info is stored, nothing is saved, but updateSuccess still
                        // runs.
                        LoginUtils.userInfo?.also {
                            it.name = data.user.name
                            it.uploadFile = data.user.uploadFile
                            LoginUtils.saveUserInfo(it)
                        }
                        updateSuccess.invoke()
                    }
                }

                override fun finished(isFinished: Boolean) {
                    // This is the only request here that tells the view to hide its loading state.
                    mView?.dissMissLoad(isFinished)
                }

            })
    }


    //绑定账号
    fun socialBind(openId: String, type: Int, function: () -> Unit) {
        // The mobile field is sent as an empty string when no number is stored.
        apiService.bindPhone(
            hashMapOf(
                "mobile" to LoginUtils.mobile.orEmpty(),
                "openId" to openId,
                "type" to type,
                "appId" to "123"
            )
        ).doOnSubscribe {
            addDisposable(it)
        }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<Any>() {
                override fun onError(ex: ApiException) {
                    toast(ex)
                }

                override fun onSuccess(data: Any) {
                    function.invoke()
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    //解绑账号
    fun delBind(password: String, type: Int, function: () -> Unit) {
        apiService.delBind(
            hashMapOf(
                "type" to type,
                "password" to password,
                "appId" to "123"
            )
        )
            .doOnSubscribe {
                addDisposable(it)
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<Any>() {
                override fun onError(ex: ApiException) {
                    toast(ex)
                }

                override fun onSuccess(data: Any) {
                    function.invoke()
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    //获取用户信息
    fun getUserInfo() {
        // An empty userId is sent when none is stored.
        apiService.getUserIntegral(LoginUtils.userId.orEmpty())
            .doOnSubscribe {
                addDisposable(it)
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<UserEntity>() {
                override fun onError(ex: ApiException) {
                    toast(ex)
                }

                override fun onSuccess(data: UserEntity) {
                    // Only the two open ids are copied. UserInfoUpdate is posted even when no user
                    // info is stored, so subscribers always get to refresh.
                    LoginUtils.userInfo?.also {
                        it.qqOpenId = data.qqOpenId
                        it.wxOpenId = data.wxOpenId
                        LoginUtils.saveUserInfo(it)
                    }
                    EventBus.getDefault().post(UserInfoUpdate())
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    fun exchangeOpenId(code: String, function: (WxLoginEntity) -> Unit) {
        apiService.wxLogin(code)
            .doOnSubscribe {
                addDisposable(it)
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<WxLoginEntity>() {
                override fun onError(ex: ApiException) {
                    toast(ex)
                }

                override fun onSuccess(data: WxLoginEntity) {
                    function.invoke(data)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    fun obsUploadFile(fileType: String, file: File) {
        // The request runs on a bare thread that is not registered with addDisposable.
        // mView.obsUploadFile is therefore called on this background thread, not the main thread.
        Thread {
            val upload = OkHttpNet.getInstance().upload(fileType, file)
            // An empty-string result counts as failure, and the view is not notified.
            if (upload != "") {
                mView?.obsUploadFile(upload)
            }
        }.start()
    }
}
