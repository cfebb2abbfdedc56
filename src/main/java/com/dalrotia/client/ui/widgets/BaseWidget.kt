package com.dalrotia.client.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.R
import java.lang.reflect.ParameterizedType

/**
 * A block of a content list (a menu, a card row, a news row) built from the section or item data it
 * is given. Its layout binding VB is made from the type argument while the widget is constructed and
 * attached to it, so subclasses can use binding in their init blocks.
 */
abstract class BaseWidget<VB : ViewBinding>(context: Context, data: BaseWidgetData) : LinearLayout(context) {

    /** The data this widget was made for. */
    val baseData: BaseWidgetData? = data

    @Suppress("UNCHECKED_CAST")
    val binding: VB = bindingClass(javaClass)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, LayoutInflater.from(context), this, true) as VB

    /** Later data for the widget; each widget decides what it takes from it. */
    abstract fun setData(data: WidgetData)

    /** Whether the list draws a dividing line under this widget. */
    abstract fun needDividingLine(): Boolean

    /** Whether the list gives this widget the horizontal margin it is asked about. */
    open fun isHorizontalMargin(margin: Int): Boolean = false

    /** Items of a kind other than a plain article carry a tag of their kind before the title. */
    fun canShowObjTag(dataObjId: Int?): Boolean =
        dataObjId != null && dataObjId != DataObjectId.TYPE_ARTICLE.value &&
            DataObjectId.values().any { it.value == dataObjId }

    fun getTAG(): String = javaClass.simpleName

    /** The title with its kind's tag before it. */
    fun TextView.setTextViewLeftTagDrawable(title: String) {
        text = title
        setLeftDrawable(this, tagDrawable(R.drawable.icon_title_tag))
    }

    /** The title with the "under review" tag and its kind's tag before it. */
    fun TextView.setTextViewLeftTwoDrawable(title: String) {
        text = title
        val review = tagDrawable(R.drawable.icon_title_review)
        val tag = tagDrawable(R.drawable.icon_title_tag)
        val both = LayerDrawable(arrayOf(review, tag))
        both.setLayerInset(1, review.intrinsicWidth + compoundDrawablePadding, 0, 0, 0)
        both.setBounds(0, 0, review.intrinsicWidth + compoundDrawablePadding + tag.intrinsicWidth,
            maxOf(review.intrinsicHeight, tag.intrinsicHeight))
        setLeftDrawable(this, both)
    }

    private fun tagDrawable(id: Int): Drawable = ContextCompat.getDrawable(context, id)!!.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    private fun setLeftDrawable(tv: TextView, drawable: Drawable) {
        if (tv.compoundDrawablePadding == 0) {
            tv.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.widget_tag_padding)
        }
        tv.setCompoundDrawables(drawable, null, null, null)
    }

    private companion object {
        /** The binding class given to BaseWidget, found however deep the widget's class is. */
        fun bindingClass(type: Class<*>): Class<*> {
            var c: Class<*> = type
            while (true) {
                val sup = c.genericSuperclass
                if (sup is ParameterizedType && sup.rawType == BaseWidget::class.java) {
                    val arg = sup.actualTypeArguments[0]
                    return if (arg is ParameterizedType) arg.rawType as Class<*> else arg as Class<*>
                }
                c = c.superclass
            }
        }
    }
}
