/*
 * Shows a live's "summary" argument, parsed as HTML, in a padded TextView inside a ScrollView
 * built in code.
 */
package com.dalrotia.client.ui.module_live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.dalrotia.client.R

/**
 * A live's introduction: its summary (HTML), from argument "summary".
 */
class OneNewsLiveIntroductionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val summary = arguments?.getString("summary")
        val text = TextView(requireContext()).apply {
            val padding = SizeUtils.dp2px(15f)
            setPadding(padding, padding, padding, padding)
            textSize = 15f
            // A null or empty summary shows the shared empty-tab text. Anything else goes through
            // legacy-mode HTML parsing, which turns tags such as <p> into styled spans.
            text = if (summary.isNullOrEmpty()) getString(R.string.live_tab_empty)
            else HtmlCompat.fromHtml(summary, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        return ScrollView(requireContext()).apply { addView(text) }
    }
}
