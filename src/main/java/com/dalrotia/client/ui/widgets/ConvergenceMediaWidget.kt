/*
 * Fills five fixed image slots with the first five entries of the widget's feature list, in the
 * order ivTv, ivBroadcast, ivPaper, ivLearn, ivCenter. Each slot gets its icon loaded through
 * GlideEngine, stores its item as the view tag, and shares one click listener, so a click reads
 * the tag back and calls jump on that item.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.view.View
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.PlateFeaturesItem
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.databinding.LayoutMainConvergenceMediaBinding
import com.dalrotia.client.other.GlideEngine

open class ConvergenceMediaWidget(context: Context, val data: BaseWidgetData) :
    BaseWidget<LayoutMainConvergenceMediaBinding>(context, data), CommonWidget {

    /**
     * One listener serves all five slots, and the item to open comes from the clicked view's tag.
     */
    private val clickListener = View.OnClickListener { view: View -> onItemClick(context, view) }

    init {
        initViews()
    }

    override fun setData(data: WidgetData) {

    }

    private fun initViews() {
        // A null list leaves every slot without an icon, tag or listener.
        val list = data.cmsPlateFeaturesList ?: return
        // With three items, slots 0 to 2 are set and the read of list[3] throws, so ivLearn and
        // ivCenter get no icon, tag or listener.
        try {
            GlideEngine.instance.loadPhoto(context, list[0].featuresIcon, binding.ivTv)
            binding.ivTv.tag = list[0]
            binding.ivTv.setOnClickListener(clickListener)

            GlideEngine.instance.loadPhoto(context, list[1].featuresIcon, binding.ivBroadcast)
            binding.ivBroadcast.tag = list[1]
            binding.ivBroadcast.setOnClickListener(clickListener)

            GlideEngine.instance.loadPhoto(context, list[2].featuresIcon, binding.ivPaper)
            binding.ivPaper.tag = list[2]
            binding.ivPaper.setOnClickListener(clickListener)

            GlideEngine.instance.loadPhoto(context, list[3].featuresIcon, binding.ivLearn)
            binding.ivLearn.tag = list[3]
            binding.ivLearn.setOnClickListener(clickListener)

            GlideEngine.instance.loadPhoto(context, list[4].featuresIcon, binding.ivCenter)
            binding.ivCenter.tag = list[4]
            binding.ivCenter.setOnClickListener(clickListener)
        }catch (e:Exception){

        }

    }

    override fun needDividingLine(): Boolean {
        return false
    }

    override fun isHorizontalMargin(margin: Int): Boolean {
        return true
    }

    private fun onItemClick(context: Context, view: View) {
        // A view whose tag is missing or is not a PlateFeaturesItem is ignored.
        val item = view.tag as? PlateFeaturesItem ?: return
        item.jump(context)
    }

}
