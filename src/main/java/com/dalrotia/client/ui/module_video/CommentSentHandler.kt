/*
 * On a successful callback for the send editor action, posts a SendCommentEvent on the default
 * EventBus with the typed comment and the article's identifiers. It then records a comment
 * analytics event.
 */
package com.dalrotia.client.ui.module_video

import android.view.inputmethod.EditorInfo
import com.analysys.AnalysysAgent
import com.brineno.guanhuaiclient.entity.SendCommentEvent
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import com.dalrotia.client.util.LoginUtils
import org.greenrobot.eventbus.EventBus

class CommentSentHandler(
    private val actionId: Int,
    private val binding: OneNewsItemShootDetailsBinding,
    private val activity: OneNewsVideoListActivity
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // A false result or any other IME action does nothing.
        if (success && actionId == EditorInfo.IME_ACTION_SEND) {
            // With a null articleDetail, id and dataObjId become the text "null" through toString,
            // while the title falls back to an empty string.
            EventBus.getDefault().post(
                SendCommentEvent(
                    binding.etComment.text.toString(),
                    activity.articleDetail?.id.toString(),
                    activity.articleDetail?.dataObjId.toString(),
                    activity.articleDetail?.title ?: "",
                    CommentSuccessHandler(binding, activity)
                )
            )

            val propMap = HashMap<String, Any>()
            propMap["user"] = LoginUtils.getUserId().toString()
            propMap["url"] = activity.articleDetail?.id.toString()
            propMap["content"] = binding.etComment.text.toString()
            propMap["time"] = System.currentTimeMillis()
            AnalysysAgent.track(activity, "comment", propMap)
        }
    }
}
