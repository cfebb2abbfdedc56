/*
 * Sets up a RecyclerView of feature-menu items from the widget's section settings, all during
 * init. The settings choose the layout manager (a horizontal list or a grid), the item layout
 * resource, and the icon size. The icon size is either a single round size or a rounded-rect
 * ImageRatioEntity, depending on the menu shape. The adapter is created last and receives this
 * widget, the chosen layout id and an empty list, so the icon fields are already set when it is
 * built.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.ImageRatioEntity
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.R
import com.dalrotia.client.databinding.LayoutFunctionMenuTwoItemBinding
import com.dalrotia.client.ui.FunctionMenuStyle

class FunctionMenuSingleRowItemWidget(context: Context, val widgetData: BaseWidgetData) :
    BaseWidget<LayoutFunctionMenuTwoItemBinding>(context, widgetData) {

    /**
     * Holds the value of layoutId read once in init and passed to the adapter.
     */
    private var mLayoutId: Int
    /**
     * True when sectionFunctionMenuShape is "1". Only one of mRoundIconSize and mRoundRectIconSize
     * is assigned, chosen by this flag, and the other keeps 0 or null.
     */
    var isRoundMenuIcon: Boolean
    /**
     * True when sectionFunctionName is "Y", and it is set only in init.
     */
    private var isShowMenuTitle: Boolean
    var mRoundIconSize: Int = 0
    var mRoundRectIconSize: ImageRatioEntity? = null

    init {
        var numColumns = 2
        // A null sectionMenuColumns becomes "2", as in the other menus, and a non-numeric value
        // also leaves numColumns at 2.
        try {
            numColumns = (widgetData.sectionMenuColumns ?: "2").toInt()
        } catch (e: Exception) {

        }

        if(TextUtils.equals(widgetData.sectionMenuRows,"M1")){  //一排显示
            binding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }else{
            //有单行多个模式和多行多个模式
            if((widgetData.sectionRowsNumber ?: "2").toInt() > 1){
                // Example: a null sectionRowsNumber reads as "2", so with sectionMenuColumns "4"
                // this becomes a four-column grid, while a value of "1" takes the horizontal list
                // instead.
                binding.rvList.layoutManager = GridLayoutManager(context, numColumns)
            }else{
                //单行多个,横向滑动
                binding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
        }


        mLayoutId = layoutId
        isShowMenuTitle = TextUtils.equals(widgetData.sectionFunctionName, "Y")
        //是否为圆形
        isRoundMenuIcon = TextUtils.equals(widgetData.sectionFunctionMenuShape, "1")
        if (isRoundMenuIcon) {
            mRoundIconSize = FunctionMenuStyle.getRoundIconWidthAndHeight()
        } else {
            val style = widgetData.sectionFunctionMenuSize
            val list = widgetData.cmsPlateFeaturesList
            // A null feature list is passed as a count of 1.
            mRoundRectIconSize = FunctionMenuStyle.getIconWidthAndHeight(style,list?.size ?: 1)
        }
        binding.rvList.isNestedScrollingEnabled = false
        // The item list starts empty, and the item layout is the mLayoutId taken above.
        binding.rvList.adapter = FunctionMenuSingleRowItemAdapter(this, context, mLayoutId, ArrayList())

    }

    /**
     * Recomputed on every read. Shape "1" picks a circle layout and any other shape a rect layout,
     * and type "3" picks the connect variant over the space variant, which gives four possible
     * layouts.
     */
    private val layoutId: Int
        private get() {
            var layoutId: Int
            if (widgetData.sectionFunctionMenuShape == "1") {
                if(widgetData.sectionFunctionMenuType == "3"){
                    layoutId = R.layout.item_function_menu_icon_circle_connect
                }else{
                    layoutId = R.layout.item_function_menu_icon_circle_space
                }
            } else {
                if(widgetData.sectionFunctionMenuType == "3"){
                    layoutId = R.layout.item_function_menu_icon_rect_connect
                }else{
                    layoutId = R.layout.item_function_menu_icon_rect_space
                }
            }
            return layoutId
        }

    override fun setData(data: WidgetData) {

    }

    override fun needDividingLine(): Boolean {
        return false
    }
}
