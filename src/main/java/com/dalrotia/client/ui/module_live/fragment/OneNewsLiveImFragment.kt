package com.dalrotia.client.ui.module_live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.dalrotia.client.R

/**
 * A live's chat room: the live's title and its speakers over the room's messages. Arguments:
 * liveId, title, chatStatus, giftStatus, likeStatus. startDestroy empties the room when the page
 * closes.
 */
class OneNewsLiveImFragment(private val speaks: List<String> = emptyList()) : Fragment() {
    private var messages: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = SizeUtils.dp2px(15f)
        val room = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        room.addView(TextView(requireContext()).apply {
            text = arguments?.getString("title")
            textSize = 15f
        })
        val speakers = speaks.filter { it.isNotBlank() }
        if (speakers.isNotEmpty()) {
            room.addView(TextView(requireContext()).apply {
                text = getString(R.string.live_speakers, speakers.joinToString("、"))
            })
        }
        messages = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        room.addView(messages)
        return room
    }

    fun startDestroy() {
        messages?.removeAllViews()
        messages = null
    }
}
