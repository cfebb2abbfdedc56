/*
 * Builds a card-style function menu section from a BaseWidgetData. The init block reads column and
 * row counts, the header, the theme colour and the icon sizes. It then shows the items either as
 * paged grids in a ViewPager with a dot indicator (sectionSideslip "Y") or as one RecyclerView
 * grid. IconPagerAdapter, FunctionMenuAdapter and addDotsIndicator all read the fields set in
 * init, so those fields must be assigned before any cell is bound. Tapping a cell in either mode
 * opens the external-link page when extLink is set, and the details page otherwise.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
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
import com.brineno.guanhuaiclient.entity.ArticleItem
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.ImageRatioEntity
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.R
import com.dalrotia.client.databinding.LayoutCardWidgetBinding
import com.dalrotia.client.ext.showMore
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.FunctionMenuStyle
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.NewsDetailsPageUtil
import com.dalrotia.client.widget.RadiusLinearLayout

/**
 * 功能菜单
 */
class CardWidget(context: Context, private val widgetData: BaseWidgetData) : BaseWidget<LayoutCardWidgetBinding>(context, widgetData), OnItemClickListener {
    /**
     * Replaced in init by sectionMenuColumns, or by 2 when that is null; if the conversion throws,
     * the 4 set here stays.
     */
    private var mEachRowCount = 4 //每行多少个
    /**
     * Replaced in init by sectionRowsNumber, or by 1 when that is null; it keeps 1 if the
     * conversion throws.
     */
    private var mRowCount = 1 //行数
    private var isShowMenuTitle = false //是否显示标题
    /**
     * Equals columns times rows; for example, 4 columns and 2 rows give 8 icons per page. The page
     * slicing and the page count divide by it.
     */
    private var mPageCount = 0 //viewPage每页多少个
    /**
     * Set in init before either adapter is created; both adapters dereference it with !!, so it
     * must be non-null before any cell binds.
     */
    private var mRoundRectIconSize //圆角矩形图标大小
            : ImageRatioEntity? = null
    /**
     * Applied as both the left and the right margin of every icon container, in both modes.
     */
    private var mRoundIconSpaceSize = 0 //圆角矩形间距
    /**
     * Assigned only in sliding mode; addDotsIndicator dereferences it, so the dots must not be
     * drawn in grid mode.
     */
    private var mIconPagerAdapter: IconPagerAdapter? = null
    override fun needDividingLine(): Boolean {
        return false
    }

    /**
     * Left empty because all content comes from the constructor's widgetData.
     */
    override fun setData(data: WidgetData) {}

    /**
     * Both the pager cells and the RecyclerView cells inflate this same layout, so they share the
     * view ids used below.
     */
    private fun getLayoutId(): Int {
        return  R.layout.item_card_icon_rect_space
    }

    init {
        try {
            // Each conversion has its own try, so a bad column value does not stop the row value
            // from being read.
            mEachRowCount = widgetData.sectionMenuColumns?.toInt() ?: 2
        } catch (ignored: Exception) { }

        try {
            mRowCount = widgetData.sectionRowsNumber?.toInt() ?: 1
        } catch (ignored: Exception) {}

        // This writes to the shared widgetData object, so anything else holding the same object
        // also sees "1".
        widgetData.sectionFunctionShape = "1"
        // The adapters check sectionFunctionName directly, so this flag and their checks read the
        // same source.
        isShowMenuTitle = "Y" == widgetData.sectionFunctionName
        // Both counts must be final before this multiplication; for example, 3 columns and 1 row
        // give 3 per page.
        mPageCount = mEachRowCount * mRowCount
        // The title shows only when sectionIsName is exactly "Y"; any other value, null included,
        // hides the whole header.
        if ("Y" == widgetData.sectionIsName) {
            binding.tvTitle.setText(widgetData.sectionName)
        } else {
            binding.ctlHeader.setVisibility(View.GONE)
        }
        showMore(binding.tvMore, widgetData.isMore)
        val appTheme = AppInfoUtils.getAppTheme()
        if (appTheme != null) {
            val themeColor = appTheme.themeColor
            if (!themeColor.isNullOrEmpty()) {
                // Color.parseColor throws on a string it cannot parse, so themeColor must be a
                // form such as "#RRGGBB".
                binding.line.setBackground(ColorDrawable(Color.parseColor(themeColor)))
            }
        }

        // The icon size depends on the card size, the column count, whether sliding is on and
        // whether the menu type is "3". The spacing depends only on the menu type.
        mRoundRectIconSize = FunctionMenuStyle.getCardIconWidthAndHeight(widgetData.sectionCardSize, mEachRowCount, "Y" == widgetData.sectionSideslip, "3" == widgetData.sectionFunctionMenuType)
        mRoundIconSpaceSize = FunctionMenuStyle.getCardIconSpaceSize("3" == widgetData.sectionFunctionMenuType)

        /**
         * sectionSideslip  滑动
         * N: 不滑动
         * Y：滑动
         */
        if ("Y" == widgetData.sectionSideslip) {
            //横向滑动
            binding.rvList.setVisibility(View.GONE)
            binding.rootView.setVisibility(View.VISIBLE)
            // A null list becomes an empty one, so getCount returns 0 pages and no dots are drawn.
            mIconPagerAdapter = IconPagerAdapter(context, if (widgetData.cmsPlateRecommendList != null) widgetData.cmsPlateRecommendList!! else ArrayList())
            binding.viewpager.adapter = mIconPagerAdapter

            // Draws the first dot state before any swipe. It must run after the adapter is set
            // because it reads the adapter's count.
            addDotsIndicator(0)
            binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Rebuilds every dot so that only the new page's dot is highlighted.
                override fun onPageSelected(position: Int) {
                    addDotsIndicator(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            if ("3" == widgetData.sectionFunctionMenuType) {
                // The cast requires the ViewPager's parent to be a LinearLayout. Menu type "3"
                // adds 15dp side margins.
                val viewPageParams: LinearLayout.LayoutParams = binding.viewpager.layoutParams as LinearLayout.LayoutParams
                viewPageParams.setMargins(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0)
            }
            //动态获取iconPageAdapter中页面的高度,调整viewPager高度
            binding.viewpager.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // Sets the ViewPager's height to the tallest measured child; for example, pages
                // measuring 180px and 120px give 180px.
                override fun onGlobalLayout() {
                    var maxHeight = 0
                    val childCount: Int = binding.viewpager.getChildCount()
                    for (i in 0 until childCount) {
                        val childView: View = binding.viewpager.getChildAt(i)
                        val measuredHeight = childView.measuredHeight
                        if (measuredHeight > maxHeight) {
                            maxHeight = measuredHeight
                        }
                    }
                    val layoutParams: ViewGroup.LayoutParams = binding.viewpager.getLayoutParams()
                    layoutParams.height = maxHeight
                    binding.viewpager.setLayoutParams(layoutParams)
                    // Removing the listener after the first pass stops the layout change from
                    // setLayoutParams from running it again. Later content changes do not resize
                    // the pager.
                    binding.viewpager.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                }
            })
        } else {
            //完全显示
            binding.rvList.setLayoutManager(GridLayoutManager(context, mEachRowCount))
            binding.rvList.setVisibility(View.VISIBLE)
            binding.rootView.setVisibility(View.GONE)

            if ("3" == widgetData.sectionFunctionMenuType) {
                val rvListParams: LinearLayout.LayoutParams = binding.rvList.layoutParams as LinearLayout.LayoutParams
                rvListParams.setMargins(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0)
            }
        }


        // The grid adapter is filled and attached in both modes; in sliding mode its list is
        // simply GONE.
        val mFunctionMenuAdapter = FunctionMenuAdapter(getLayoutId())
        val datas = if (widgetData.cmsPlateRecommendList != null) widgetData.cmsPlateRecommendList else ArrayList()
        // datas cannot be null here because of the empty-list fallback above.
        mFunctionMenuAdapter.addData(datas!!)
        mFunctionMenuAdapter.setOnItemClickListener(this)
        binding.rvList.setAdapter(mFunctionMenuAdapter)

        binding.tvMore.setOnClickListener {
            // Routes by sectionStyleType: "4" opens the picture-set list and "1" opens the topic
            // detail, passing an empty subjectId when it is null. Any other value opens the topic
            // list, whose extras come from toString, so a null value is sent as "null".
            if ("4" == widgetData.sectionStyleType) {
                // 组图列表
                ARouter.getInstance().build("/MODULE_NEWS/NewsPictureSetActivity")
                        .navigation()
            } else if ("1" == widgetData.sectionStyleType) {
                NewsDetailsPageUtil.getInstance().gotoTopicDetail(widgetData.modelType, if (widgetData.subjectId  != null) widgetData.subjectId!! else "")
            } else {
                ARouter.getInstance().build("/MODULE_NEWS/TopicListActivity")
                        .withString("sectionId", widgetData.sectionId.toString())
                        .withString("title", widgetData.sectionName.toString())
                        .withString("sectionStyleType", widgetData.sectionStyleType.toString())
                        .navigation()
            }
        }
    }

    /**
     * Each page is one GridLayout holding a slice of up to mPageCount icons, laid out mRowCount by
     * mEachRowCount.
     */
    inner class IconPagerAdapter(private val context: Context, private val iconList: List<ArticleItem>) : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflate: View = LayoutInflater.from(context).inflate(R.layout.layout_function_tab_viewpager_widget, container, false)
            val gridLayout: GridLayout = inflate.findViewById<GridLayout>(R.id.grid_layout)
            gridLayout.rowCount = mRowCount
            gridLayout.columnCount = mEachRowCount
            // Page p covers the indices from p*mPageCount up to min((p+1)*mPageCount, size). With
            // 10 items and 8 per page, page 0 gets 0–7 and page 1 gets 8–9.
            val size: Int = Math.min((position + 1) * mPageCount, iconList.size)

            for (i in position * mPageCount until size) {
                val item = iconList[i]

                // The cell is inflated without a parent, so its root layout attributes are dropped
                // and GridLayout gives it default params on addView.
                val cell: View = LayoutInflater.from(context).inflate(getLayoutId(), null)
                val ivImage: ImageView = cell.findViewById(R.id.iv_image)
                val tvName: TextView = cell.findViewById<TextView>(R.id.tv_name)
                val llIVImage: RadiusLinearLayout = cell.findViewById<RadiusLinearLayout>(R.id.ll_iv_image)

                // Captures index i and follows the same branching as onItemClick.
                cell.setOnClickListener(View.OnClickListener {
                    val articleItem: ArticleItem = iconList[i]
                    if (articleItem.extLink.isNullOrEmpty()) {
                        NewsDetailsPageUtil.getInstance().jumpToDetailsPage(articleItem.dataObjId, articleItem.id, articleItem.contId, articleItem.modelType, baseData?.channelId, baseData?.columnId)
                    } else {//外链
                        ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                                .withString("title", articleItem.title.toString())
                                .withString("linkUrl", articleItem.extLink)
                                .navigation()
                    }
                })
                // The casts require the image container to sit in a ConstraintLayout and the image
                // in a LinearLayout. The container and the image get the same size, and only the
                // container gets the side spacing.
                val pL: ConstraintLayout.LayoutParams = llIVImage.layoutParams as ConstraintLayout.LayoutParams
                pL.width = mRoundRectIconSize!!.width
                pL.height = mRoundRectIconSize!!.height
                pL.setMargins(mRoundIconSpaceSize, 0, mRoundIconSpaceSize, 0)
                llIVImage.layoutParams = pL
                val lp: LinearLayout.LayoutParams = ivImage.layoutParams as LinearLayout.LayoutParams
                lp.width = mRoundRectIconSize!!.width
                lp.height = mRoundRectIconSize!!.height
                ivImage.layoutParams = lp
                if ("Y" == widgetData.sectionFunctionName) {
                    tvName.text = item.title
                } else {
                    // With titles off, the text is cleared and given 2.5dp side margins. INVISIBLE
                    // below still keeps the name's space in the cell height, unlike GONE.
                    tvName.text = ""
                    val tParams: ConstraintLayout.LayoutParams = tvName.layoutParams as ConstraintLayout.LayoutParams
                    tParams.leftMargin = SizeUtils.dp2px(2.5f)
                    tParams.rightMargin = SizeUtils.dp2px(2.5f)
                    tvName.layoutParams = tParams
                }
                if ("Y" == widgetData.sectionFunctionName) {
                    //显示标题
                    tvName.visibility = View.VISIBLE
                } else {
                    tvName.visibility = View.INVISIBLE
                    tvName.setSingleLine()
                }
                // A null radian gives square corners (radius 0).
                llIVImage.setRadius(if (widgetData.radian != null) widgetData.radian!! else 0)
                // Style types "1" and "2" prefer modelImg and fall back to coverImgUrl; other
                // styles use only coverImgUrl. A null URL is passed as an empty string.
                if ("2" == widgetData.sectionStyleType || "1" == widgetData.sectionStyleType) {
                    if (!item.modelImg.isNullOrEmpty()) {
                        GlideEngine.getInstance().loadPhoto(context, if (item.modelImg != null) item.modelImg!! else "", ivImage)
                    } else {
                        GlideEngine.getInstance().loadPhoto(context, if (item.coverImgUrl != null) item.coverImgUrl!! else "", ivImage)
                    }
                } else {
                    GlideEngine.getInstance().loadPhoto(context, if (item.coverImgUrl != null) item.coverImgUrl!! else "", ivImage)
                }
                gridLayout.addView(cell)
            }
            // The page view itself is returned as the key object, which is why isViewFromObject
            // compares by identity.
            container.addView(inflate)
            return inflate
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        override fun getCount(): Int {
            // Rounds up: 10 items at 8 per page give 2 pages, and 16 give 2. mPageCount must not
            // be zero.
            return if (iconList.size % mPageCount == 0) iconList.size / mPageCount else iconList.size / mPageCount + 1
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The key object is the page view, so removing it undoes instantiateItem.
            container.removeView(obj as View)
        }
    }

    /**
     * Binds cells in grid mode with the same size, radius, title and image rules as the pager
     * cells. With titles off, the 2.5dp margins go on the item view instead of the name view.
     */
    inner class FunctionMenuAdapter(private val layoutId: Int) : BaseQuickAdapter<ArticleItem, BaseViewHolder>(layoutId, ArrayList()) {
        override fun convert(holder: BaseViewHolder, item: ArticleItem) {
            val ivImage: ImageView = holder.getView(R.id.iv_image)
            val llIVImage: RadiusLinearLayout = holder.getView(R.id.ll_iv_image)
            var lp: LinearLayout.LayoutParams = ivImage.layoutParams as LinearLayout.LayoutParams
            lp.width = mRoundRectIconSize!!.width
            lp.height = mRoundRectIconSize!!.height
            ivImage.layoutParams = lp
            val pL: ConstraintLayout.LayoutParams = llIVImage.layoutParams as ConstraintLayout.LayoutParams
            pL.width = mRoundRectIconSize!!.width
            pL.height = mRoundRectIconSize!!.height
            pL.setMargins(mRoundIconSpaceSize, 0, mRoundIconSpaceSize, 0)
            llIVImage.layoutParams = pL
            if ("Y" == widgetData.sectionFunctionName) {
                holder.setText(R.id.tv_name, item.title)
            } else {
                holder.setText(R.id.tv_name, "")
                val itemView: View = holder.itemView
                // The cast relies on the GridLayoutManager set in the grid branch; RecyclerView
                // creates item params through that manager.
                val layoutParams: GridLayoutManager.LayoutParams = itemView.getLayoutParams() as GridLayoutManager.LayoutParams
                layoutParams.leftMargin = SizeUtils.dp2px(2.5F)
                layoutParams.rightMargin = SizeUtils.dp2px(2.5F)
                itemView.setLayoutParams(layoutParams)
            }
            val tvName: TextView = holder.getView(R.id.tv_name)
            if ("Y" == widgetData.sectionFunctionName) {
                //显示标题
                tvName.visibility = View.VISIBLE
            } else {
                tvName.visibility = View.INVISIBLE
                tvName.setSingleLine()
            }
            llIVImage.setRadius(if (widgetData.radian != null) widgetData.radian!! else 0)
            if ("2" == widgetData.sectionStyleType || "1" == widgetData.sectionStyleType) {
                if (!item.modelImg.isNullOrEmpty()) {
                    GlideEngine.getInstance().loadPhoto(context, if (item.modelImg != null) item.modelImg!! else "", ivImage)
                } else {
                    GlideEngine.getInstance().loadPhoto(context, if (item.coverImgUrl != null) item.coverImgUrl!! else "", ivImage)
                }
            } else {
                GlideEngine.getInstance().loadPhoto(context, if (item.coverImgUrl != null) item.coverImgUrl!! else "", ivImage)
            }
        }
    }

    /**
     * Handles taps in the RecyclerView grid. An empty or null extLink opens the details page with
     * the item ids and baseData's channel and column; otherwise the external-link page opens with
     * the title and URL.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val articleItem: ArticleItem = adapter.getItem(position) as ArticleItem
        if (articleItem.extLink.isNullOrEmpty()) {
            NewsDetailsPageUtil.getInstance().jumpToDetailsPage(articleItem.dataObjId, articleItem.id, articleItem.contId, articleItem.modelType, baseData?.channelId, baseData?.columnId)
        } else {//外链
            ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                    .withString("title", articleItem.title.toString())
                    .withString("linkUrl", articleItem.extLink)
                    .navigation()
        }
    }

    /**
     * 添加点
     */
    private fun addDotsIndicator(position: Int) {
        // Makes one dot per page, using the adapter's count. The indicator is cleared and rebuilt
        // from scratch on every call.
        val ivDots: Array<ImageView?> = arrayOfNulls<ImageView>(mIconPagerAdapter!!.count)
        binding.indicator.removeAllViews()
        for (i in ivDots.indices) {
            ivDots[i] = ImageView(context)
            if (i == position) {
                ivDots[i]!!.setImageResource(R.drawable.dot_banner_select_red)

                // When a theme colour is set, the selected dot's drawable is tinted with SRC_IN,
                // which keeps its shape and replaces its colour. Without a theme colour the red
                // resource stays.
                val appTheme = AppInfoUtils.getAppTheme()
                if(appTheme != null) {
                    val themeColor = appTheme.themeColor
                    if (!themeColor.isNullOrEmpty()) {
                        val mSelectBgDrawable: Drawable = context.getDrawable(R.drawable.dot_banner_select_red)!!
                        mSelectBgDrawable.colorFilter = PorterDuffColorFilter(Color.parseColor(themeColor), PorterDuff.Mode.SRC_IN)
                        ivDots[i]!!.setImageDrawable(mSelectBgDrawable)
                    }
                }

            } else {
                ivDots[i]!!.setImageResource(R.drawable.dot_banner_normal_gray)
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            // Puts 4dp on each side of every dot, so neighbouring dots sit 8dp apart.
            params.setMargins(SizeUtils.dp2px(4f), 0, SizeUtils.dp2px(4f), 0)
            binding.indicator.addView(ivDots[i], params)
        }
    }

}
