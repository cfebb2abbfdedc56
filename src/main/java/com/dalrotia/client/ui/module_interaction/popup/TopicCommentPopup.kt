/*
 * Shows the comments of one content item in a bottom sheet and lets the user post or delete them.
 * onCreate sets the input's hint, wires the send button and runs load. load fetches the list, and
 * showComments rebuilds the rows from it and stores the server's total in commentCount. Posting
 * and deleting both go through send, and load runs again after the server accepts either, so the
 * list and count come from the server rather than from local edits. onDismiss hands the last
 * stored count to the caller.
 */
package com.dalrotia.client.ui.module_interaction.popup

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.CommentsDetail
import com.dalrotia.client.R
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.ApiPageCallBack
import com.dalrotia.client.net.IView
import com.dalrotia.client.util.LoginUtils
import com.lxj.xpopup.core.BottomPopupView
import io.reactivex.Observable

/**
 * The comments of a content item (contId) from the bottom of the screen: the list, a new comment
 * (hint in its input; an answer to reply when given), and "删除" on the user's own comments.
 * When it closes, onDismissed gets the comment count.
 */
class TopicCommentPopup(
    private val contId: String,
    private val activity: Activity,
    private val hint: String,
    private var commentCount: Int,
    private val reply: CommentsDetail? = null,
    private val onDismissed: (Any) -> Unit
) : BottomPopupView(activity) {
    /**
     * No view is attached to this presenter here; it is used only for its apiService.
     */
    private val api = BasePresenter<IView>().apiService

    override fun getImplLayoutId(): Int = R.layout.popup_comment_list

    override fun onCreate() {
        val input = findViewById<EditText>(R.id.et_input)
        // When a reply target is given, its hint is set second and replaces this one; a null sname
        // gives just "回复 ".
        if (hint.isNotEmpty()) input.hint = hint
        reply?.let { input.hint = "回复 ${it.sname ?: ""}" }
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            val text = input.text.toString().trim()
            // Whitespace-only input is trimmed to empty and sends nothing.
            if (text.isEmpty()) return@setOnClickListener
            // On success the input is cleared and the list reloaded, which also refreshes the
            // title count.
            send(api.writeArticleComment(ArticleCommentParams(cmsContId = contId, content = text))) {
                input.setText("")
                load()
            }
        }
        load()
    }

    private fun load() {
        api.getUserCommentList(contId).compose(RxScheduler.sync())
            .subscribe(object : ApiPageCallBack<ArrayList<CommentsDetail>>() {
                override fun onSuccess(total: Int, data: ArrayList<CommentsDetail>?) = showComments(total, data ?: arrayListOf())
                override fun onError(e: ApiException) = toast(e.message)
                override fun finished(isFinished: Boolean) {}
            })
    }

    private fun showComments(total: Int, comments: List<CommentsDetail>) {
        // The count reported on dismissal is the server's total from the latest load, not the
        // number of rows built.
        commentCount = total
        findViewById<TextView>(R.id.tv_comment_title).text = "评论($total)"
        val list = findViewById<LinearLayout>(R.id.ll_comments)
        // Rows are rebuilt from scratch on each load, so a reload after a delete drops the removed
        // comment.
        list.removeAllViews()
        for (comment in comments) {
            list.addView(TextView(context).apply { text = "${comment.sname ?: ""}: ${comment.content ?: ""}" })
            // The null check stops a comment with no userId from matching a null user id when
            // nobody is logged in.
            if (comment.userId != null && comment.userId == LoginUtils.getUserId()) {
                list.addView(TextView(context).apply {
                    text = "删除"
                    // A null id is sent as an empty string; the list reloads only after the server
                    // accepts the delete.
                    setOnClickListener { send(api.deleteCommentList(comment.id.orEmpty())) { load() } }
                })
            }
        }
    }

    /**
     * Shared by posting and deleting: an error only shows a toast, and done runs only from
     * onSuccess.
     */
    private fun send(request: Observable<Any>, done: () -> Unit) {
        request.compose(RxScheduler.sync()).subscribe(object : ApiCallBack<Any>() {
            override fun onSuccess(data: Any) = done()
            override fun onError(e: ApiException) = toast(e.message)
            override fun finished(isFinished: Boolean) {}
        })
    }

    private fun toast(msg: String?) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun onDismiss() {
        onDismissed(commentCount)
    }
}
