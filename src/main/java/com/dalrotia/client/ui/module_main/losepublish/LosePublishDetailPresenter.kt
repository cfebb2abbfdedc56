/*
 * Uploads a file as lost-and-found material and reports the outcome through the caller's success
 * and fail callbacks.
 */
package com.dalrotia.client.ui.module_main.losepublish

import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.IView
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The requests of a lost-and-found notice's details.
 */
class LosePublishDetailPresenter : BasePresenter<IView>() {

    /**
     * Uploads the file at filePath under name as material of fileType ("1": a picture); success
     * gets the uploaded file's URL, fail the server's message.
     */
    fun uploadMaterial(fileType: String, filePath: String, name: String, success: (String) -> Unit, fail: (String) -> Unit) {
        val file = File(filePath)
        // The multipart part is named "file" and carries name as its filename, not the file's own
        // name. OkHttp reads the file only when the body is written.
        val part = MultipartBody.Part.createFormData(
            "file", name, RequestBody.create(MediaType.parse("application/octet-stream"), file)
        )
        // fileType travels as its own plain-text part next to the file part.
        getApiService().uploadMaterial(RequestBody.create(MediaType.parse("text/plain"), fileType), part)
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(data: String) {
                    success(data)
                }

                override fun onError(e: ApiException) {
                    // An error both shows a toast and reaches fail; a null message reaches fail as
                    // an empty string.
                    toast(e)
                    fail(e.message ?: "")
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
