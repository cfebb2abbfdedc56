/*
 * Builds a news item with the title, source, time and a video cover, all set up once in init from
 * the constructor's BaseWidgetData, while setData does nothing. First, Glide loads the cover as a
 * bitmap only to read its size. The result then decides whether the landscape frame fljps or the
 * portrait frame fljpsV is shown, and the cover is loaded into that frame's image view with the
 * radius taken from radian, or 0 when radian is null. componentAttr JSON flags show or hide the
 * time and author name, and the title gets a leading drawable or keyword highlighting.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.android.iplayer.widget.VideoPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.demon.logger.Logger
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.R
import com.dalrotia.client.databinding.LayoutNewsNormalTitleVideoBinding
import com.dalrotia.client.ext.showHighLight
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.TimeUtils
import org.json.JSONObject

class NewsNormalTitleVideoWidget(
    context: Context,
    private val widgetData: BaseWidgetData,
    keyword: String? = null
) : BaseWidget<LayoutNewsNormalTitleVideoBinding>(context, widgetData) {

    /**
     * Returns the flag from init, which is false only when widgetData.isNiceHuaiNan is true.
     */
    override fun needDividingLine(): Boolean {
        return isNeedDividingLine
    }

    private var isNeedDividingLine = true

    override fun setData(data: WidgetData) {
        // do nothing
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Logs the video address each time the view is attached, tagged with getTAG().
        Logger.d(getTAG(),"onAttachedToWindow() called \n地址："+ widgetData.videoUrl)
    }

    fun resetPlayer() {

    }

    fun videoReset() {

    }

    var block: ((VideoPlayer) -> Unit)? = null
    init {
        isNeedDividingLine = true
        if (widgetData.isNiceHuaiNan) {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
            isNeedDividingLine = false
        }
        // A value of 1 means shown. A null or malformed componentAttr is caught, so both stay 1.
        var showTime = 1
        var showSource = 1
        try {
            val jsonObject = JSONObject(widgetData.componentAttr)
            showTime = if (jsonObject.has("showTime")) jsonObject.getInt("showTime") else 1
            showSource = if (jsonObject.has("showSource")) jsonObject.getInt("showSource") else 1
        } catch (e: Exception) {
        }
        if (showTime == 1) {
            binding.tvTime.visibility = View.VISIBLE
        } else {
            binding.tvTime.visibility = View.GONE
        }
        if (showSource == 1) {
            binding.tvAuthorName.visibility = View.VISIBLE
        } else {
            binding.tvAuthorName.visibility = View.GONE
        }
        // Stacks the child views top to bottom.
        orientation = VERTICAL
        // Pick the landscape or portrait video frame based on the cover image's proportions
        Glide.with(context)
            .asBitmap()
            .placeholder(R.drawable.img_default_long)
            .load(widgetData.coverImgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Only a strictly wider bitmap takes the landscape frame. For example,
                    // 1280x720 goes to fljps, while 720x1280 or a square 500x500 goes to fljpsV.
                    if (resource.width > resource.height){
                        binding.fljps.visibility = VISIBLE
                        binding.fljps.setRadius(widgetData.radian?:0)
                        GlideEngine.getInstance().loadPhoto(context, widgetData.coverImgUrl, binding.videoImg)
                    }else{
                        binding.fljpsV.visibility = VISIBLE
                        binding.fljpsV.setRadius(widgetData.radian?:0)
                        GlideEngine.getInstance().loadPhoto(context, widgetData.coverImgUrl, binding.videoImgV)
                    }
                }
                // Nothing to release, because the measured bitmap is not kept.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        // The time is parsed and formatted again. If that throws, the raw string is shown.
        try {
            val time = widgetData.displayTimeForString
            if (time != null) binding.tvTime.text = TimeUtils.getInstance().timeStamp2DateStr(TimeUtils.getInstance().dateStr2timeStamp(time))
        } catch (e: Exception) {
            binding.tvTime.text = widgetData.displayTimeForString
        }
        // An empty origin makes the author name INVISIBLE, which keeps its space, and this
        // overrides a showSource of 1.
        if (!TextUtils.isEmpty(widgetData.origin)) {
            binding.tvAuthorName.text = widgetData.origin
        } else {
            binding.tvAuthorName.visibility = View.INVISIBLE
        }

        // When canShowObjTag is false, the keyword is highlighted in the title instead of a
        // leading drawable.
        if (canShowObjTag(widgetData.dataObjId)){
            if (widgetData.isReview) {
                binding.tvNewsTitle.setTextViewLeftTwoDrawable(widgetData.title ?: "")
            } else {
                binding.tvNewsTitle.setTextViewLeftTagDrawable(widgetData.title ?: "")
            }
        } else {
            binding.tvNewsTitle.showHighLight(keyword,widgetData.title?:"")
        }
    }
}
