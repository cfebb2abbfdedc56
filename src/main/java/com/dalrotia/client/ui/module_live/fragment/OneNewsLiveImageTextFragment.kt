package com.dalrotia.client.ui.module_live.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalrotia.client.R

/**
 * A live's picture-and-text feed (argument liveId); it holds no posts yet.
 */
class OneNewsLiveImageTextFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setText(R.string.live_tab_empty)
        }
}
