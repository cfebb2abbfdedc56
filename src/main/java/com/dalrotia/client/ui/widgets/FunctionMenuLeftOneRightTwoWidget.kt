/*
 * Shows up to three feature pictures as rounded photos, one in ivPic1 and the rest in the
 * right-hand llRight area. Click listeners go on all three pictures however many items exist. At
 * click time jump resolves the position against the feature list and acts only on items of type
 * "U2", which it opens through outLinkJump with their featuresOutUrl.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.PlateFeaturesItem
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.databinding.LayoutFunctionMenuLeftOneRightTwoWidgetBinding
import com.dalrotia.client.other.GlideEngine

class FunctionMenuLeftOneRightTwoWidget(context: Context, private val data: BaseWidgetData) :
    BaseWidget<LayoutFunctionMenuLeftOneRightTwoWidgetBinding>(context, data) {

    /**
     * Holds the feature list's size, and is read only by the layout choice below.
     */
    private var mItemCount = 0

    init {
        val list = data.cmsPlateFeaturesList
        if(list != null){
            // These listeners are attached before the count is known, and getOrNull in jump drops
            // a click on a slot that has no item.
            binding.ivPic1.setOnClickListener { jump(0) }
            binding.ivPic2.setOnClickListener { jump(1) }
            binding.ivPic3.setOnClickListener { jump(2) }

            mItemCount = list.size
            // One item hides llRight. Two or three items show it and load that many icons. Four or
            // more show it but match no branch below, so no icon is loaded.
            if(mItemCount == 1){
                binding.llRight.visibility = GONE
            }else{
                binding.llRight.visibility = VISIBLE
            }

            when(mItemCount){
                1 -> {
                    GlideEngine.instance.loadRoundedPhoto(context,list[0].featuresIcon!!, binding.ivPic1)
                }
                2 -> {
                    GlideEngine.instance.loadRoundedPhoto(context,list[0].featuresIcon!!, binding.ivPic1)
                    GlideEngine.instance.loadRoundedPhoto(context,list[1].featuresIcon!!, binding.ivPic2)
                }
                3 -> {
                    GlideEngine.instance.loadRoundedPhoto(context,list[0].featuresIcon!!, binding.ivPic1)
                    GlideEngine.instance.loadRoundedPhoto(context,list[1].featuresIcon!!, binding.ivPic2)
                    GlideEngine.instance.loadRoundedPhoto(context,list[2].featuresIcon!!, binding.ivPic3)
                }
            }
        }
    }

    override fun setData(data: WidgetData) {
    }

    override fun needDividingLine(): Boolean {
        return false
    }

    private fun jump(pos:Int = 0) {
        val list = data.cmsPlateFeaturesList ?: return
        // Example: with two items, a click on ivPic3 asks for position 2, which gives null and
        // returns.
        val item: PlateFeaturesItem = list.getOrNull(pos) ?: return

        // Any other featuresUrlType, including null, does nothing.
        when(item.featuresUrlType){
            "U2" -> {
                data.outLinkJump(context,item.featuresOutUrl)
            }
        }
    }
}
