/*
 * Parses a JSON reply to a collect or uncollect request on the UI thread and applies it to the
 * screen. It writes the shared isCollect box, so any code holding that same box sees the new state
 * afterwards.
 */
package com.dalrotia.client.ui.module_video

import com.dalrotia.client.R
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class CollectResultHandler(
    private val activity: OneNewsVideoListActivity,
    private val isCollect: Ref.BooleanRef,
    private val binding: OneNewsItemShootDetailsBinding
) : (String) -> Unit {

    override fun invoke(collectStrVal: String) {
        activity.runOnUiThread {
            // JSONObject throws JSONException on malformed text, and that happens inside the
            // runOnUiThread block.
            val jsonObj = JSONObject(collectStrVal)
            if (jsonObj.has("message")) {
                val message = jsonObj.getString("message")

                // Only these two exact message values change isCollect; any other message leaves
                // it unchanged, and the toast below then reflects the old state.
                if (message == "收藏成功") {
                    isCollect.element = true
                } else if (message == "取消收藏成功") {
                    isCollect.element = false
                }

                activity.toastMessage(if (!isCollect.element) "取消收藏" else "收藏成功")

                // The icon and count change only when the reply has collectionCount; the count is
                // shown as its string form.
                if (jsonObj.has("collectionCount")) {
                    val collectionCount = jsonObj.getString("collectionCount")
                    binding.ivCollection.setImageResource(
                        if (isCollect.element) R.drawable.ic_fav_input_red
                        else R.drawable.ic_fav_input_white
                    )
                    binding.tvCollection.text = collectionCount
                }
            }
        }
    }
}
