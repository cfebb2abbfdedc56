/*
 * Builds a list item with the title, source and time on the left and a cover image on the right,
 * all set up once in the init block from the BaseWidgetData passed to the constructor. Two JSON
 * strings tune it: componentAttr decides whether the time and source show, and contentAttr gives
 * the frontType that sizes the image. Missing keys or JSON that won't parse fall back to defaults.
 * The image URL field is chosen by dataObjId, and a positive radian selects rounded loading.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.databinding.LayoutWidgetLeftTextRightImgBinding
import com.dalrotia.client.ext.showHighLight
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.ImageRatioHelper
import com.dalrotia.client.util.TimeUtils
import org.json.JSONObject

class LeftTextRightImgWidget(
        context: Context,
        val data: BaseWidgetData,
        keyword: String? = null
) : BaseWidget<LayoutWidgetLeftTextRightImgBinding>(context, data), CommonWidget {

    /**
     * Returns the flag set in init, which is false only when data.isNiceHuaiNan is true.
     */
    override fun needDividingLine(): Boolean {
        return isNeedDividingLine
    }

    private var isNeedDividingLine = true

    /**
     * Becomes true only for a positive topSort, and controls whether tvSetTop shows.
     */
    private var setToTop = false
    /**
     * The argument is ignored because all binding happens in init from the constructor data, so
     * showing new data needs a new widget.
     */
    override fun setData(data: WidgetData) {
        // do nothing
    }

    init {
        isNeedDividingLine = true
        if (data.isNiceHuaiNan) {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
            isNeedDividingLine = false
        }
        // A value of 1 means shown. If componentAttr is null or malformed, the catch leaves both
        // at 1, while any other value such as 0 hides the view.
        var showTime = 1
        var showSource = 1
        try {
            val jsonObject = JSONObject(data.componentAttr)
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
            binding.tvName.visibility = View.VISIBLE
        } else {
            binding.tvName.visibility = View.GONE
        }
        // For example, a topSort of 3 shows the top badge, while null or 0 hides it.
        if (data.topSort != null && data.topSort!! > 0) {
            setToTop = true
        }
        binding.tvSetTop.visibility = if (setToTop) View.VISIBLE else View.GONE
        // This runs after the showSource step, so an empty origin hides tvName even when
        // showSource is 1.
        if (!TextUtils.isEmpty(data.origin)) {
            binding.tvName.text = data.origin
        } else {
            binding.tvName.visibility = View.GONE
        }
        // The date string is turned into a timestamp and formatted again. If either conversion
        // throws, the raw string is shown instead.
        try {
            val time = data.displayTimeForString
            if (time != null) binding.tvTime.text = TimeUtils.getInstance().timeStamp2DateStr(TimeUtils.getInstance().dateStr2timeStamp(time))
        } catch (e: Exception) {
            binding.tvTime.text = data.displayTimeForString
        }

        // When canShowObjTag is false, the title is drawn with the search keyword highlighted
        // instead of a leading drawable.
        if (canShowObjTag(data.dataObjId)){
            if (data.isReview) {
                binding.tvNewsTitle.setTextViewLeftTwoDrawable(data.title?:"")
            } else {
                binding.tvNewsTitle.setTextViewLeftTagDrawable(data.title?:"")
            }
        } else {
            binding.tvNewsTitle.showHighLight(keyword,data.title?:"")
        }

        // Stays 2 when contentAttr is missing, won't parse or has no frontType key.
        var frontType = 2
        try {
            val jsonObject = JSONObject(data.contentAttr)
            if (jsonObject.has("frontType")) {
                frontType = jsonObject.getInt("frontType")
            }
        } catch (e: Exception) {
        }
        // The height is fixed at 75dp in pixels and ImageRatioHelper derives the size for this
        // frontType. The layout params are written before loading, so the image fills this box.
        val imageSize = ImageRatioHelper.getImageRatioSizeByHeight(frontType.toString(), SizeUtils.dp2px(75f))
        val imgViewLayoutParam = binding.ivNewsImg.layoutParams as ConstraintLayout.LayoutParams
        imgViewLayoutParam.width = imageSize.width
        imgViewLayoutParam.height = imageSize.height
        binding.ivNewsImg.layoutParams = imgViewLayoutParam
        // For a picture set, coverImg is used and nothing loads when it is null or empty. For a
        // topic, modelImg is used, and every other type uses coverImgUrl.
        when {
            data.dataObjId == DataObjectId.TYPE_PIC_SET.value -> {
                if (data.coverImg != null && data.coverImg != "") {
                    if (data.radian != null && data.radian!! > 0) {
                        //头图布局为圆角
                        GlideEngine.getInstance().loadRoundedPhoto(context, data.coverImg ?: "", binding.ivNewsImg, data.radian!!)
                    } else {
                        GlideEngine.getInstance().loadPhoto(context, data.coverImg ?: "", binding.ivNewsImg)
                    }
                }
            }
            data.dataObjId == DataObjectId.TYPE_TOPIC.value -> {
                if (data.radian != null && data.radian!! > 0) {
                    //头图布局为圆角
                    GlideEngine.getInstance().loadRoundedPhoto(context, data.modelImg ?: "", binding.ivNewsImg, data.radian!!)
                } else {
                    GlideEngine.getInstance().loadPhoto(context, data.modelImg ?: "", binding.ivNewsImg)
                }
            }
            else -> {
                if (data.radian != null && data.radian!! > 0) {
                    //头图布局为圆角
                    GlideEngine.getInstance().loadRoundedPhoto(context, data.coverImgUrl ?: "", binding.ivNewsImg, data.radian!!)
                } else {
                    GlideEngine.getInstance().loadPhoto(context, data.coverImgUrl, binding.ivNewsImg)
                }
            }
        }
    }
}
