package com.dalrotia.client.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.CommentsDetail
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiPageCallBack
import com.dalrotia.client.net.IView

/**
 * The comments block under a content item: its like and comment counts.
 */
class CommonCommentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val likeCount = TextView(context)
    private val commentCount = TextView(context)

    init {
        addView(likeCount)
        addView(commentCount)
    }

    /** Shows the counts; "-1" leaves a count as it is. */
    fun setLikeCommentCount(likeCount: String, commentCount: String) {
        if (likeCount != "-1") this.likeCount.text = "赞 $likeCount"
        if (commentCount != "-1") this.commentCount.text = "  评论 $commentCount"
    }

    /** Fetches the content item's comment count, shows it and hands it to callback. */
    fun loadCommentsCallback(contId: String, callback: (Int) -> Unit) {
        BasePresenter<IView>().apiService.getUserCommentList(contId)
            .compose(RxScheduler.sync())
            .subscribe(object : ApiPageCallBack<ArrayList<CommentsDetail>>() {
                override fun onSuccess(total: Int, data: ArrayList<CommentsDetail>?) {
                    setLikeCommentCount("-1", total.toString())
                    callback(total)
                }

                override fun onError(e: ApiException) {}
                override fun finished(isFinished: Boolean) {}
            })
    }
}
