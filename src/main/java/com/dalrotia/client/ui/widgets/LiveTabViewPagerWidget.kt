/*
 * Builds a vertical layout: a 44dp row of equal-width tab TextViews, then a ViewPager filling the
 * rest. Tabs and fragments match by index. A tab tap only sets currentItem. The pager's
 * page-change listener then recolours the tabs and forwards the position to listener, so taps and
 * swipes both go through onPageSelected.
 */
package com.dalrotia.client.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.dalrotia.client.R
import com.dalrotia.client.ui.listener.LivePageChangeListener

/**
 * A row of tabs over a pager of their fragments (same count and order). A tab tap shows its page;
 * each page shown marks its tab and is told to the listener.
 */
@SuppressLint("ViewConstructor")
class LiveTabViewPagerWidget(
    context: Context,
    fragmentManager: FragmentManager,
    private val fragments: ArrayList<Fragment>,
    tabs: ArrayList<String>,
    private val listener: LivePageChangeListener
) : LinearLayout(context) {

    private val tabViews = ArrayList<TextView>()
    private val viewPager = ViewPager(context)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val tabRow = LinearLayout(context)
        // SizeUtils.dp2px turns 44dp into pixels for the row height.
        addView(tabRow, LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44f)))
        tabs.forEachIndexed { index, tab ->
            val tabView = TextView(context).apply {
                text = tab
                gravity = Gravity.CENTER
                textSize = 15f
                // Setting currentItem to the page already shown fires no onPageSelected, so
                // tapping the current tab tells the listener nothing.
                setOnClickListener { viewPager.currentItem = index }
            }
            tabViews.add(tabView)
            // Width 0 with weight 1 shares the row equally, e.g. three tabs each take a third.
            tabRow.addView(tabView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // FragmentPagerAdapter tags its fragments with the pager's id, so the pager needs an id
        // before the adapter is set.
        viewPager.id = View.generateViewId()
        // With the limit at the page count, every fragment stays alive on both sides of the
        // current page.
        viewPager.offscreenPageLimit = fragments.size
        // With this behaviour only the shown fragment is resumed; the others stop at started.
        viewPager.adapter = object : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                markTab(position)
                listener.onPageSelected(position)
            }
        })
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        // Setting the adapter fires no onPageSelected for page 0, so the first tab is marked here.
        // The listener is not told of page 0.
        markTab(0)
    }

    private fun markTab(position: Int) {
        tabViews.forEachIndexed { index, tab ->
            tab.setTextColor(ContextCompat.getColor(context,
                if (index == position) R.color.live_tab_selected else R.color.live_tab_normal))
        }
    }
}
