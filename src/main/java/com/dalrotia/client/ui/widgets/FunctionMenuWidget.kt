package com.dalrotia.client.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brineno.guanhuaiclient.entity.AppThemeEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.ImageRatioEntity
import com.brineno.guanhuaiclient.entity.PlateFeaturesItem
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.R
import com.dalrotia.client.databinding.LayoutFunctionMenuWidgetBinding
import com.dalrotia.client.ext.showMore
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.FunctionMenuStyle
import com.dalrotia.client.util.AppInfoUtils

class FunctionMenuWidget(context: Context, private val widgetData: BaseWidgetData) :
    BaseWidget<LayoutFunctionMenuWidgetBinding>(context, widgetData), OnItemClickListener {

    private var mEachRowCount: Int
    private var mRowCount: Int
    private var mPageCount: Int
    private var isShowMenuTitle: Boolean
    private var isRoundMenuIcon: Boolean
    private var mRows: String? = null
    private var mCustomRows: String? = null
    private var mItemCount = 0
    private var mIconPagerAdapter: IconPagerAdapter? = null
    private var mRoundIconSize: Int = 0
    private var mRoundIconSpaceSize: Int
    private var mRoundRectIconSize: ImageRatioEntity? = null

    private fun getLayoutId(): Int {
        // This package's "谯TV" section always uses its own rectangular layout. Otherwise shape "1"
        // selects rectangular layouts and any other value selects circular ones. Menu type "3"
        // picks the "connect" variant, and any other value picks the "space" variant.
        return if (context.packageName == "com.calnolor.qiaocheng") {
            if (widgetData.sectionName == "谯TV") {
                R.layout.item_function_menu_icon_rect_qiaocheng
            } else if (widgetData.sectionFunctionShape == "1") {
                if (widgetData.sectionFunctionMenuType == "3") R.layout.item_function_menu_icon_rect_connect
                else R.layout.item_function_menu_icon_rect_space
            } else {
                if (widgetData.sectionFunctionMenuType == "3") R.layout.item_function_menu_icon_circle_connect
                else R.layout.item_function_menu_icon_circle_space
            }
        } else {
            if (widgetData.sectionFunctionShape == "1") {
                if (widgetData.sectionFunctionMenuType == "3") R.layout.item_function_menu_icon_rect_connect
                else R.layout.item_function_menu_icon_rect_space
            } else {
                if (widgetData.sectionFunctionMenuType == "3") R.layout.item_function_menu_icon_circle_connect
                else R.layout.item_function_menu_icon_circle_space
            }
        }

    }

    inner class FunctionMenuAdapter(private val layoutId: Int) :
        BaseQuickAdapter<PlateFeaturesItem, BaseViewHolder>(layoutId, mutableListOf()) {

        override fun convert(holder: BaseViewHolder, item: PlateFeaturesItem) {
            var iv_image = if (isRoundMenuIcon) {
                holder.getView<ImageView>(R.id.iv_image)
            } else {
                holder.getView<ImageView>(R.id.iv_image)
            }
            val params = iv_image.layoutParams as ConstraintLayout.LayoutParams
            if (isRoundMenuIcon) {
                params.width = mRoundIconSize
                params.height = mRoundIconSize
            } else {
                params.width = mRoundRectIconSize!!.width
                params.height = mRoundRectIconSize!!.height
            }
            //设置图片的左右间距
            params.setMargins(mRoundIconSpaceSize, 0, mRoundIconSpaceSize, 0)
            iv_image.layoutParams = params

            if (widgetData.sectionFunctionName == "Y") {
                holder.setText(R.id.tv_name, item.featuresTitle)
            } else {
                // Without titles, each grid cell gets a 2.5dp margin on each side instead.
                holder.setText(R.id.tv_name, "")
                val params =
                    holder.itemView.layoutParams as GridLayoutManager.LayoutParams
                params.leftMargin = SizeUtils.dp2px(2.5f)
                params.rightMargin = SizeUtils.dp2px(2.5f)
                holder.itemView.layoutParams = params
            }
            if (widgetData.sectionFunctionName == "Y") {
                holder.getView<TextView>(R.id.tv_name).visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.tv_name).visibility = View.INVISIBLE
                holder.getView<TextView>(R.id.tv_name).setSingleLine()
            }
            // An empty or null icon URL loads nothing, and the ImageView keeps whatever the layout
            // provides.
            if (!TextUtils.isEmpty(item.featuresIcon)) {
                if (widgetData.sectionFunctionShape != "2") {
                    GlideEngine.getInstance().loadPhoto(
                        context,
                        item.featuresIcon ?: "",
                        iv_image
                    )
                } else {
                    GlideEngine.getInstance().loadPhoto(
                        context,
                        item.featuresIcon ?: "",
                        iv_image
                    )
                }
            }
        }
    }

    inner class IconPagerAdapter(
        private val context: Context,
        private val iconList: List<PlateFeaturesItem>
    ) :
        PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val convertView: View =
                LayoutInflater.from(context).inflate(R.layout.layout_function_tab_viewpager_widget, container, false)
            val gridView = convertView.findViewById<GridLayout>(R.id.grid_layout)

            gridView.rowCount = mRowCount
            gridView.columnCount = mEachRowCount
            // Page `position` shows the slice [position*mPageCount, (position+1)*mPageCount), cut
            // at the list end. With 8 per page and 10 icons, page 1 shows indices 8 and 9.
            for (i in position * mPageCount until Math.min(
                (position + 1) * mPageCount,
                iconList.size
            )) {
                val item = iconList[i]

                val view1 =
                    LayoutInflater.from(context).inflate(getLayoutId(), null)
                val iv_image = view1.findViewById<ImageView>(R.id.iv_image)
                val tv_name = view1.findViewById<TextView>(R.id.tv_name)
                // Each loop pass has its own `i`, so every cell opens its own item.
                view1.setOnClickListener { iconList[i].jump(context) }
                val params: ConstraintLayout.LayoutParams =
                    iv_image.layoutParams as ConstraintLayout.LayoutParams
                if (this@FunctionMenuWidget.isRoundMenuIcon) {
                    params.width = mRoundIconSize
                    params.height = mRoundIconSize
                } else {
                    params.width = mRoundRectIconSize!!.width
                    params.height = mRoundRectIconSize!!.height
                }
                //设置图片的左右间距
                params.setMargins(mRoundIconSpaceSize, 0, mRoundIconSpaceSize, 0)
                iv_image.layoutParams = params
                if (widgetData.sectionFunctionName == "Y") {
                    tv_name.setText(item.featuresTitle)
                } else {
                    // In the pager, the 2.5dp side margins go on the label rather than on the
                    // cell.
                    tv_name.text = ""

                    val params: ConstraintLayout.LayoutParams =
                        tv_name.layoutParams as ConstraintLayout.LayoutParams
                    params.leftMargin = SizeUtils.dp2px(2.5f)
                    params.rightMargin = SizeUtils.dp2px(2.5f)
                    tv_name.layoutParams = params
                }
                if (widgetData.sectionFunctionName == "Y") {
                    tv_name.visibility = View.VISIBLE
                } else {
                    tv_name.visibility = View.INVISIBLE
                    tv_name.setSingleLine()
                }
                if (!TextUtils.isEmpty(item.featuresIcon)) {
                    if (widgetData.sectionFunctionShape != "2") {
                        GlideEngine.getInstance().loadPhoto(
                            context,
                            item.featuresIcon ?: "",
                            iv_image
                        )
                    } else {
                        GlideEngine.getInstance().loadPhoto(
                            context,
                            item.featuresIcon ?: "",
                            iv_image
                        )
                    }
                }
                gridView.addView(view1)
            }
            container.addView(convertView)
            return convertView
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            // This rounds up to whole pages, e.g. 10 icons with 8 per page gives 2 pages, the
            // second holding 2 icons.
            return if (iconList.size % mPageCount == 0) iconList.size / mPageCount else iconList.size / mPageCount + 1
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    override fun needDividingLine(): Boolean {
        return false
    }

    override fun setData(data: WidgetData) {
    }

    /**
     * Items in this adapter are always PlateFeaturesItem, so the cast holds for every position.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as PlateFeaturesItem
        item.jump(context)
    }

    private fun imageClick(item: PlateFeaturesItem?) {
        if (item == null) return
        // A null featuresInUrl sends columnId 0. A non-numeric value throws from toInt().
        ARouter.getInstance().build("/MODULE_MAIN/CommonWidgetDataListActivity")
            .withString("title", item.featuresTitle)
            .withInt("columnId", item.featuresInUrl?.toInt() ?: 0)
            .navigation()
    }

    private fun addDotsIndicator(position: Int) {
        // All dots are rebuilt on every page change, one per page, with only the dot at `position`
        // selected.
        val count = mIconPagerAdapter!!.count
        val dots = arrayOfNulls<ImageView>(count)

        binding.indicator.removeAllViews()
        for (i in 0 until count) {
            dots[i] = ImageView(context)
            if (i == position) {
                dots[i]?.setImageResource(R.drawable.dot_banner_select_red)
                val theme: AppThemeEntity? = AppInfoUtils.appTheme
                //指示器设置主题颜色
                if (theme != null && theme.themeColor?.isEmpty() == false) {
                    var arrow = context.getDrawable(R.drawable.dot_banner_select_red)!!
                    arrow.setColorFilter(
                        PorterDuffColorFilter(
                            Color.parseColor(theme.themeColor),
                            PorterDuff.Mode.SRC_IN
                        )
                    )
                    dots[i]?.setImageDrawable(arrow)
                }
            } else {
                dots[i]?.setImageResource(R.drawable.dot_banner_normal_gray)
            }
            val params =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            params.setMargins(SizeUtils.dp2px(4f), 0, SizeUtils.dp2px(4f), 0)
            binding.indicator.addView(dots[i], params)
        }
    }

    init {
        // A missing column value falls back to 2, but a value that does not parse as an integer
        // falls back to 4.
        mEachRowCount = try {
            widgetData.sectionMenuColumns?.toInt() ?: 2
        } catch (e: Exception) {
            4
        }
        // Rows fall back to 1 whether the value is missing or unparseable.
        mRowCount = try {
            widgetData.sectionRowsNumber?.toInt() ?: 1
        } catch (e: Exception) {
            1
        }
        isShowMenuTitle = widgetData.sectionFunctionName == "Y"
        isRoundMenuIcon = widgetData.sectionFunctionShape == "2"
        // Round icons are capped at five per row. mPageCount is the number of icons on one pager
        // page, e.g. 4 columns × 2 rows = 8.
        if (isRoundMenuIcon && mEachRowCount > 5) mEachRowCount = 5
        // This must be set before IconPagerAdapter is built, because getCount and instantiateItem
        // divide the list by it.
        mPageCount = mEachRowCount * mRowCount

        if (widgetData.sectionIsName == "Y") {
            binding.tvTitle.text = widgetData.sectionName
        } else binding.ctlHeader.visibility = View.GONE

        binding.tvMore.showMore(widgetData.isMore)

        val theme: AppThemeEntity? = AppInfoUtils.appTheme
        //线条设置主题颜色
        if (theme != null && theme.themeColor?.isEmpty() == false) {
            binding.line.background = ColorDrawable(Color.parseColor(theme.themeColor))
        }

        // Exactly one icon size is set here. mRoundRectIconSize is non-null whenever
        // isRoundMenuIcon is false, which the `!!` reads in both adapters rely on.
        if (isRoundMenuIcon) {
            mRoundIconSize = FunctionMenuStyle.roundIconWidthAndHeight
            mRoundIconSpaceSize = FunctionMenuStyle.getRoundIconSpaceSize(
                mEachRowCount,
                widgetData.sectionFunctionMenuType == "3"
            )
        } else {
            // This package's "谯TV" section sizes its icons as if there were 2 columns, whatever
            // sectionMenuColumns says. getLayoutId picks a matching layout for the same case.
            if (context.packageName == "com.calnolor.qiaocheng" && widgetData.sectionName == "谯TV") {
                mRoundRectIconSize = FunctionMenuStyle.getIconWidthAndHeight(
                    widgetData.sectionFunctionMenuSize,
                    2,
                    TextUtils.equals(
                        widgetData.sectionSideslip,
                        "Y"
                    ),
                    widgetData.sectionFunctionMenuType == "3"
                )
                mRoundIconSpaceSize = FunctionMenuStyle.getIconSpaceSize(widgetData.sectionFunctionMenuType == "3")
            } else {
                mRoundRectIconSize = FunctionMenuStyle.getIconWidthAndHeight(
                    widgetData.sectionFunctionMenuSize,
                    mEachRowCount,
                    TextUtils.equals(
                        widgetData.sectionSideslip,
                        "Y"
                    ),
                    widgetData.sectionFunctionMenuType == "3"
                )
                mRoundIconSpaceSize = FunctionMenuStyle.getIconSpaceSize(widgetData.sectionFunctionMenuType == "3")
            }
        }
        if (TextUtils.equals(widgetData.sectionSideslip, "Y")) {
            binding.rvList.visibility = View.GONE
            binding.rootView.visibility = View.VISIBLE
            mIconPagerAdapter = IconPagerAdapter(context, widgetData.cmsPlateFeaturesList ?: listOf())

            binding.viewpager.adapter = mIconPagerAdapter

            // This must run after the adapter is assigned, because addDotsIndicator reads
            // mIconPagerAdapter.count.
            addDotsIndicator(0)
            binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    addDotsIndicator(position)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // Menu type "3" uses the "connect" layouts and insets the pager 15dp on each side.
            if (widgetData.sectionFunctionMenuType == "3") {
                val params =
                    binding.viewpager.layoutParams as LinearLayout.LayoutParams
                params.setMargins(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0)
            }

            // A ViewPager does not size itself to its pages, so its height is set to the tallest
            // page measured at the first layout. Only pages attached at that moment are measured.
            // The listener then removes itself, so later layouts never resize the pager.
            binding.viewpager.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val childCount = binding.viewpager.childCount
                        var childHeight = 0
                        var i = 0
                        while (i < childCount) {
                            val h: Int = binding.viewpager.getChildAt(i).measuredHeight
                            if (h > childHeight) {
                                childHeight = h
                            }
                            i++
                        }

                        //设置view的布局参数的高度
                        val params: ViewGroup.LayoutParams = binding.viewpager.layoutParams
                        params.height = childHeight
                        binding.viewpager.layoutParams = params
                        binding.viewpager.viewTreeObserver.removeOnGlobalLayoutListener(this);
                    }
                })
        } else {
            binding.rvList.layoutManager = GridLayoutManager(context, mEachRowCount)
            binding.rvList.visibility = View.VISIBLE
            binding.rootView.visibility = View.GONE
            // Menu type "3" gives the grid the same 15dp side inset as the pager.
            if (widgetData.sectionFunctionMenuType == "3") {
                val params =
                    binding.rvList.layoutParams as LinearLayout.LayoutParams
                params.setMargins(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0)
            }
        }

        // The grid adapter is filled and wired in both modes, even when rvList is hidden in favour
        // of the pager.
        binding.rvList.adapter = FunctionMenuAdapter(getLayoutId()).apply {
            addData(widgetData.cmsPlateFeaturesList ?: listOf())
            setOnItemClickListener(this@FunctionMenuWidget)
        }
    }
}
