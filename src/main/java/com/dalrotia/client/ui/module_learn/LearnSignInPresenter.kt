/*
 * Sends the sign-in screen's server calls and reports each result to LearnSignInView.
 * addMonthRecord, selectMonthRecord and findActivityUserByUserId each call apiService, hand the
 * subscription to addDisposable, apply RxScheduler.sync and answer through an ApiCallBack.
 * obsUploadFile instead calls OkHttpNet directly on its own thread. The activity chains them:
 * findActivityUserByUserId, then obsUploadFile, then addMonthRecord with the uploaded image URL.
 */
package com.dalrotia.client.ui.module_learn

import com.brineno.guanhuaiclient.entity.ActivityUserEntity
import com.brineno.guanhuaiclient.entity.SignInEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.OkHttpNet
import java.io.File

class LearnSignInPresenter : BasePresenter<LearnSignInView>() {

    fun addMonthRecord(
        userId: String,
        userName: String,
        phone: String,
        signImg: String
    ) {
        // The view learns only that the record was saved; the returned String is ignored.
        apiService.addMonthRecord(
            hashMapOf(
                "userId" to userId,
                "userName" to userName,
                "phone" to phone,
                "signImg" to signImg,
                "appId" to "123"
            )
        )
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {

                override fun onError(ex: ApiException?) {
                    showError(ex)
                    // The error text is also passed to the view, as an empty string when no
                    // message exists.
                    mView?.addMonthRecordError(ex?.message ?: "")
                }

                override fun onSuccess(data: String) {
                    mView?.addMonthRecordSuccess()
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    fun selectMonthRecord(
        userId: String
    ) {
        apiService.selectMonthRecord(
            userId
        )
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<SignInEntity>() {

                // Only showError runs on failure; the view gets no callback.
                override fun onError(ex: ApiException?) {
                    showError(ex)
                }

                override fun onSuccess(data: SignInEntity) {
                    mView?.selectMonthRecordSuccess(data)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /**
     * The upload blocks, so it runs on a new thread. The view's loading and result callbacks are
     * called from that thread. An empty answer counts as a failed upload and only closes the loading
     * dialog.
     */
    fun obsUploadFile(file: File) {
        Thread {
            mView?.showLoadingDialog()
            // The returned string is what the activity parses as JSON for its msg field.
            val upload = OkHttpNet.getInstance().upload("", file)
            if (upload == "") {
                mView?.disMissLoadingDialog()
            } else {
                mView?.disMissLoadingDialog()
                mView?.obsUploadFile(upload)
            }
        }.start()
    }

    fun findActivityUserByUserId() {
        apiService.findActivityUserByUserId()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ActivityUserEntity>() {

                // Every failure, whatever its cause, reaches findActivityUserByUserIdError, which
                // also clears the activity's double-tap guard.
                override fun onError(ex: ApiException?) {
                    showError(ex)
                    mView?.findActivityUserByUserIdError()
                }

                override fun onSuccess(data: ActivityUserEntity) {
                    // The returned entity is passed on, though the activity only uses the call's
                    // success to open the upload popup.
                    mView?.findActivityUserByUserIdSuccess(data)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
