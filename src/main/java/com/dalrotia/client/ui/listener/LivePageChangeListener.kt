package com.dalrotia.client.ui.listener

/**
 * Told which tab page of a live is shown.
 */
interface LivePageChangeListener {
    fun onPageSelected(position: Int)
}
