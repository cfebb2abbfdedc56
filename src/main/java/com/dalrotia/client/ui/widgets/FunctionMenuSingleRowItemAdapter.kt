/*
 * Starts with the list it is given, then appends the widget's cmsPlateFeaturesList. Icon size and
 * name visibility are read from the widget's fields each time a row is bound, and a tap calls the
 * tapped item's jump with the adapter's context.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brineno.guanhuaiclient.entity.PlateFeaturesItem
import com.dalrotia.client.R
import com.dalrotia.client.other.GlideEngine

/**
 * The menu of a FunctionMenuSingleRowItemWidget: holds the widget's menu items (besides any given),
 * sizes each icon as the widget worked out, and opens an item's target on a tap.
 */
class FunctionMenuSingleRowItemAdapter(
    private val widget: FunctionMenuSingleRowItemWidget,
    private val mContext: Context,
    layoutId: Int,
    data: ArrayList<PlateFeaturesItem>
) : BaseQuickAdapter<PlateFeaturesItem, BaseViewHolder>(layoutId, data) {

    init {
        // A null list appends nothing, and items given to the constructor stay ahead of the
        // widget's own.
        addData(widget.widgetData.cmsPlateFeaturesList ?: listOf())
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position counts over the whole data, given items included.
                getItem(position).jump(mContext)
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: PlateFeaturesItem) {
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        val params = ivImage.layoutParams as ConstraintLayout.LayoutParams
        // Round icons are square at mRoundIconSize. Otherwise the size comes from
        // mRoundRectIconSize, and when that is null the params are left as they are.
        if (widget.isRoundMenuIcon) {
            params.width = widget.mRoundIconSize
            params.height = widget.mRoundIconSize
        } else {
            widget.mRoundRectIconSize?.let {
                params.width = it.width
                params.height = it.height
            }
        }
        // Reassigning layoutParams makes the ImageView lay out again at the new size.
        ivImage.layoutParams = params
        // Names show only when sectionFunctionName is exactly "Y". Otherwise the text is cleared
        // and the view is GONE, so it takes no room in the row.
        if (TextUtils.equals(widget.widgetData.sectionFunctionName, "Y")) {
            holder.setText(R.id.tv_name, item.featuresTitle)
            holder.getView<View>(R.id.tv_name).visibility = View.VISIBLE
        } else {
            holder.setText(R.id.tv_name, "")
            holder.getView<View>(R.id.tv_name).visibility = View.GONE
        }
        // The picture is loaded only for a non-empty featuresIcon.
        if (!TextUtils.isEmpty(item.featuresIcon)) {
            GlideEngine.getInstance().loadPhoto(mContext, item.featuresIcon, ivImage)
        }
    }
}
