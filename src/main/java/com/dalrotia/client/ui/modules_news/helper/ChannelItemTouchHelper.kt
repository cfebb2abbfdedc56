/*
 * Items can be dragged in all four directions, and the swipe flags are 0. onMove shifts the
 * dragged item one place at a time through adapter.data, then reports the move to the adapter.
 */
package com.dalrotia.client.ui.modules_news.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.client.ui.modules_news.adapter.NewsChannelManagementAdapter
import java.util.Collections

/**
 * Dragging a channel moves it to where it is dropped, in the adapter's data; no swipe.
 */
class ChannelItemTouchHelper(private val adapter: NewsChannelManagementAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
        )

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // Adjacent swaps keep the order of the other items. Moving 1 to 4 swaps (1,2), (2,3) and
        // (3,4), so item 1 ends at 4 and the items that were at 2 to 4 each move up one.
        if (from < to) {
            for (i in from until to) Collections.swap(adapter.data, i, i + 1)
        } else {
            for (i in from downTo to + 1) Collections.swap(adapter.data, i, i - 1)
        }
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
