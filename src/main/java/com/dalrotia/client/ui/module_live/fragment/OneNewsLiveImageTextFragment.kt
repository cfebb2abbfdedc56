/*
 * Shows a live's picture-and-text posts in a RecyclerView built in code. onViewCreated attaches
 * the presenter to the hosting activity, which has to be an IView, and loads every post in one
 * request with no paging. onDestroyView detaches the presenter again, pairing each view creation
 * with one attach and one detach.
 */
package com.dalrotia.client.ui.module_live.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.ImageTextLiveEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrotia.client.R
import com.dalrotia.client.ext.loadImage
import com.dalrotia.client.net.IView

/**
 * A live's picture-and-text feed (argument liveId): its posts in the server's order, each with
 * its time, text and pictures; 暂无内容 when it has none.
 */
class OneNewsLiveImageTextFragment : Fragment() {
    private val presenter = OneNewsLiveRoomPresenter()
    internal val posts = object : BaseQuickAdapter<ImageTextLiveEntity, BaseViewHolder>(R.layout.item_live_image_text) {
        override fun convert(holder: BaseViewHolder, item: ImageTextLiveEntity) {
            holder.setText(R.id.tv_time, item.createTime).setText(R.id.tv_content, item.content)
            val pictures = holder.getView<LinearLayout>(R.id.ll_pictures)
            // Holders are reused, so pictures left from a previously bound item are removed before
            // this item's pictures are added.
            pictures.removeAllViews()
            // A null imgUrls adds no pictures. Each URL gets its own ImageView, and
            // adjustViewBounds keeps each picture's aspect ratio.
            item.imgUrls?.forEach { url ->
                pictures.addView(ImageView(context).apply {
                    adjustViewBounds = true
                    loadImage(url)
                })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = posts
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(requireActivity() as IView)
        presenter.getLiveGraphic(arguments?.getString("liveId") ?: "") { list ->
            if (list.isEmpty()) {
                // The empty view is set only when the answer has no posts.
                posts.setEmptyView(TextView(requireContext()).apply {
                    gravity = Gravity.CENTER
                    setText(R.string.live_tab_empty)
                })
            }
            posts.setList(list)
        }
    }

    override fun onDestroyView() {
        // Pairs with attachView in onViewCreated, so a recreated view attaches again.
        presenter.detachView()
        super.onDestroyView()
    }
}
