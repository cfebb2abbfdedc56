package com.dalrotia.client.ui.module_main.my

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.brineno.guanhuaiclient.entity.UserEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.ext.toMyRequestBody
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.OkHttpNet
import com.dalrotia.client.util.LoginUtils
import org.json.JSONObject
import java.io.File

/**
 * The "my" screen's requests: the user's info and score, the avatar upload and the profile update.
 */
class MyPresenter : BasePresenter<MyView>() {

    fun getUserIntegral() {
        apiService.getUserIntegral(LoginUtils.getUserId().orEmpty())
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<UserEntity>() {
                override fun onError(ex: ApiException) {
                    toast(ex)
                }

                override fun onSuccess(data: UserEntity) {
                    mView?.getUserIntegralSuccess(data)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /**
     * Sends param with the user's id (and stored nickname unless param has one). When the server
     * accepts it, the cached user takes the server's avatar, then success runs.
     */
    fun updateUserInfo(param: ArrayMap<String, Any>, success: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val map = param as MutableMap<String, Any?>
        map["userId"] = LoginUtils.userId
        if (!map.containsKey("sname")) {
            map["sname"] = LoginUtils.userSname
        }
        apiService.updateUserInfo(toMyRequestBody(map))
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<CodeLoginEntity>() {
                override fun onError(ex: ApiException) {
                    toast(ex)
                }

                override fun onSuccess(data: CodeLoginEntity) {
                    if (data.code == 0) {
                        LoginUtils.userInfo?.also {
                            it.uploadFile = data.user.uploadFile
                            LoginUtils.saveUserInfo(it)
                        }
                        success()
                        mView?.updateUserInfoSuccess()
                    } else {
                        toastMsg(data.msg)
                    }
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /**
     * Uploads on a new thread, as upload blocks. The upload answers JSON whose "msg" is the stored
     * file's URL; the view gets that URL, and nothing when the upload fails.
     */
    fun obsUploadFile(fileType: String, file: File) {
        Thread {
            val upload = OkHttpNet.getInstance().upload(fileType, file)
            if (upload != "") {
                mView?.obsUploadFile(JSONObject(upload).optString("msg"))
            }
        }.start()
    }
}
