/*
 * Loads the logged-in user's messages, marks them read, deletes them, and reports each result to
 * MessageListView. Paging state is the single pageNum field, which changes only when a list answer
 * with code 0 arrives. Delete and read-all answers come back as raw JSON text and are parsed here,
 * with a non-zero code shown as the server's msg.
 */
package com.dalrotia.client.ui.module_message

import com.brineno.guanhuaiclient.entity.MessageInfoEntity
import com.brineno.guanhuaiclient.entity.MessageListEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import org.json.JSONObject

/**
 * The logged-in user's messages of one type, a page at a time. pageNum is the last page loaded;
 * a refresh asks for page 1, a load-more for the next one, and only an answer moves pageNum.
 */
class MessageListPresenter : BasePresenter<MessageListView>() {
    /**
     * Starts at 1, so a load-more before any refresh asks for page 2.
     */
    private var pageNum = 1

    fun getAcceptMessage(type: Int, isLoadMore: Boolean) {
        // Example: pageNum is 3; a load-more asks for page 4 and a refresh for page 1, while
        // pageNum stays 3 until that answer succeeds.
        val page = if (isLoadMore) pageNum + 1 else 1
        apiService.getAcceptMessage(type, page)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<MessageListEntity>() {
                override fun onSuccess(data: MessageListEntity) {
                    // The call can succeed while the body reports a failure; a non-zero code
                    // becomes an ApiException and both pageNum and the list stay as they were.
                    if (data.code != 0) {
                        showError(ApiException(data.code, data.msg))
                        return
                    }
                    pageNum = page
                    // A missing rows list becomes an empty one, and isLoadMore tells the view
                    // whether to append or replace.
                    mView?.getMessageListSuccess(data.rows ?: arrayListOf(), isLoadMore)
                }

                override fun onError(ex: ApiException?) {
                    showError(ex)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /** Marks one message read on the server; the answer is the message as it now is. */
    fun getSystemMessageById(infoId: Int?, userId: String?) {
        // A null userId is sent as an empty string, while infoId is passed on as given, null
        // included.
        apiService.getSystemMessageById(infoId, userId ?: "")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<MessageInfoEntity>() {
                override fun onSuccess(data: MessageInfoEntity) {
                    mView?.getSystemMessageByIdSuccess(data)
                }

                override fun onError(ex: ApiException?) {
                    showError(ex)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /** The row leaves the list only when the server has deleted the message. */
    fun delSystemMessageById(infoId: Int?, userId: String?) {
        apiService.delSystemMessageById(infoId, userId ?: "")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                override fun onSuccess(data: String) {
                    val answer = JSONObject(data)
                    // A missing code reads as -1 and counts as failure; a null infoId also takes
                    // the toast branch, since the view needs a non-null id to drop the row.
                    if (answer.optInt("code", -1) == 0 && infoId != null) {
                        mView?.delSystemMessageByIdSuccess(infoId, true)
                    } else {
                        toastMsg(answer.optString("msg"))
                    }
                }

                override fun onError(ex: ApiException?) {
                    showError(ex)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    fun oneClickReadAll(type: Int) {
        apiService.oneClickReadAll(type)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                override fun onSuccess(data: String) {
                    val answer = JSONObject(data)
                    if (answer.optInt("code", -1) == 0) {
                        mView?.oneClickReadAllSuccess(data)
                    } else {
                        toastMsg(answer.optString("msg"))
                    }
                }

                override fun onError(ex: ApiException?) {
                    showError(ex)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
