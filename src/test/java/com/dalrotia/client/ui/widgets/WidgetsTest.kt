/*
 * Robolectric tests of home-page widgets built from BaseWidgetData. Each widget becomes the host
 * activity's content, the main looper is idled so layout and list binding run, and then the test
 * reads bound views and taps items. Taps are checked through the routes recorded by
 * ShadowLogisticsCenter. The three menu entries differ by featuresUrlType: in these tests "U9"
 * opens LearnMainActivity with featuresInUrl as a String channelId, "U1" opens
 * CommonWidgetDataListActivity with it as an Int, and "U2" opens OutLinkActivity with
 * featuresOutUrl.
 */
package com.dalrotia.client.ui.widgets

import android.os.Looper
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.ArticleItem
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.PlateFeaturesItem
import com.dalrotia.client.AppTest
import com.dalrotia.client.R
import com.dalrotia.client.host.ShadowLogisticsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale

class WidgetsTest : AppTest() {
    private val host: AppCompatActivity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /** Puts the widget on screen as a list would and lays it out. */
    private fun <W : View> show(widget: W): W {
        // setContentView replaces whatever was shown before, so only the latest widget is on
        // screen.
        host.setContentView(widget)
        // Idling runs pending main-thread work, including layout passes and adapter binding, so
        // view holders exist before a test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return widget
    }

    /**
     * The !! fails the test if that position has not been bound.
     */
    private fun RecyclerView.tap(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private fun RecyclerView.title(position: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString()

    private fun menu(vararg items: PlateFeaturesItem) = items.toList()

    private val learn = PlateFeaturesItem(featuresTitle = "学习", featuresUrlType = "U9", featuresInUrl = "12")
    private val list = PlateFeaturesItem(featuresTitle = "列表", featuresUrlType = "U1", featuresInUrl = "5")
    private val link = PlateFeaturesItem(featuresTitle = "外链", featuresUrlType = "U2", featuresOutUrl = "https://news.example/a")

    @Test
    fun functionMenuShowsItsItemsAndOpensTheTappedOne() {
        val widget = show(FunctionMenuWidget(host, BaseWidgetData(sectionIsName = "Y", sectionName = "服务",
            sectionFunctionName = "Y", sectionMenuColumns = "3", cmsPlateFeaturesList = menu(learn, list, link))))
        assertEquals("服务", widget.binding.tvTitle.text.toString())
        // sectionIsName "Y" shows the section title, and the items keep the order they were given
        // in.
        assertEquals(listOf("学习", "列表", "外链"), (0..2).map { widget.binding.rvList.title(it) })
        widget.binding.rvList.tap(1)
        assertEquals(5, ShadowLogisticsCenter.last("/MODULE_MAIN/CommonWidgetDataListActivity")!!.extras.getInt("channelId"))
        // Called directly on a copy with an empty featuresInUrl, the jump still asks the list
        // route, but with channelId 0.
        list.copy(featuresInUrl = "").jump(host)
        assertEquals(0, ShadowLogisticsCenter.last("/MODULE_MAIN/CommonWidgetDataListActivity")!!.extras.getInt("channelId"))
        widget.binding.rvList.tap(2)
        assertEquals("https://news.example/a", ShadowLogisticsCenter.last("/MODULE_MAIN/OutLinkActivity")!!.extras.getString("linkUrl"))
    }

    @Test
    fun functionMenuPagesHoldColumnsTimesRowsWithADotEach() {
        // Paging with 2 columns and 1 row puts 2 items on a page, so 3 items make ceil(3/2) = 2
        // pages and 2 indicator dots.
        val widget = show(FunctionMenuWidget(host, BaseWidgetData(sectionSideslip = "Y", sectionMenuColumns = "2",
            sectionRowsNumber = "1", sectionIsName = "N", isMore = "Y", cmsPlateFeaturesList = menu(learn, list, link))))
        // sectionIsName "N" hides the header, while isMore "Y" still shows the more button.
        assertEquals(View.GONE, widget.binding.ctlHeader.visibility)
        assertEquals(View.VISIBLE, widget.binding.tvMore.visibility)
        assertEquals(2, widget.binding.viewpager.adapter!!.count)
        assertEquals(2, widget.binding.indicator.childCount)
        val firstPage = widget.binding.viewpager.getChildAt(0).findViewById<GridLayout>(R.id.grid_layout)
        assertEquals(2, firstPage.childCount)
        firstPage.getChildAt(0).performClick()
        assertEquals("12", ShadowLogisticsCenter.last("/MODULE_LEARN/LearnMainActivity")!!.extras.getString("channelId"))
    }

    @Test
    fun cardOpensLinksOrDetailsWithItsChannelAndItsMoreTargetByStyle() {
        val items = listOf(ArticleItem(id = 1, contId = 11, dataObjId = 1, title = "文"),
            ArticleItem(id = 2, title = "链", extLink = "https://news.example/b"),
            ArticleItem(id = 3, contId = 33, dataObjId = DataObjectId.TYPE_TOPIC.value, modelType = 2))
        fun card(style: String) = show(CardWidget(host, BaseWidgetData(sectionIsName = "Y", sectionName = "卡片", isMore = "Y",
            sectionStyleType = style, sectionId = "8", subjectId = "s1", modelType = 1, channelId = "c1", columnId = "k1",
            cmsPlateRecommendList = items)))
        val widget = card("3")
        assertEquals(View.VISIBLE, widget.binding.tvMore.visibility)
        widget.binding.rvList.tap(0)
        val details = ShadowLogisticsCenter.last("/MODULE_NEWS/CommonNewsDetailsActivity")!!.extras
        // An article opens details with its own contId as id, plus the card's channelId and
        // columnId.
        assertEquals(listOf("11", "c1", "k1"), listOf(details.getString("id"), details.getString("channelId"), details.getString("columnId")))
        widget.binding.rvList.tap(1)
        // An item with extLink opens OutLinkActivity with the item's own title.
        assertEquals("链", ShadowLogisticsCenter.last("/MODULE_MAIN/OutLinkActivity")!!.extras.getString("title"))
        widget.binding.rvList.tap(2)
        assertEquals("33", ShadowLogisticsCenter.last("/MODULE_NEWS/TopicDetailActivity")!!.extras.getString("subjectId"))

        // The more target depends on sectionStyleType. Style "3" opens the topic list with the
        // section id, name and style, style "1" opens the card's own subjectId ("s1"), and style
        // "4" opens the picture-set screen.
        widget.binding.tvMore.performClick()
        val topics = ShadowLogisticsCenter.last("/MODULE_NEWS/TopicListActivity")!!.extras
        assertEquals(listOf("8", "卡片", "3"), listOf(topics.getString("sectionId"), topics.getString("title"), topics.getString("sectionStyleType")))
        card("1").binding.tvMore.performClick()
        assertEquals("s1", ShadowLogisticsCenter.last("/MODULE_NEWS/TopicDetailActivity")!!.extras.getString("subjectId"))
        card("4").binding.tvMore.performClick()
        assertNotNull(ShadowLogisticsCenter.last("/MODULE_NEWS/NewsPictureSetActivity"))
    }

    @Test
    fun convergenceMediaBindsItemsInOrderAndTheViewsBeyondThemStayIdle() {
        // The entries are given as link, list, learn. Tapping ivPaper opens the learn route and
        // tapping ivTv opens the outside link.
        val widget = show(ConvergenceMediaWidget(host, BaseWidgetData(cmsPlateFeaturesList = menu(link, list, learn))))
        widget.binding.ivPaper.performClick()
        assertNotNull(ShadowLogisticsCenter.last("/MODULE_LEARN/LearnMainActivity"))
        widget.binding.ivTv.performClick()
        assertNotNull(ShadowLogisticsCenter.last("/MODULE_MAIN/OutLinkActivity"))
        // ivLearn gets no tag and ivCenter gets no click listener from these three items.
        assertNull(widget.binding.ivLearn.tag)
        assertEquals(false, widget.binding.ivCenter.hasOnClickListeners())
    }

    @Test
    fun leftOneRightTwoOpensOnlyOutLinksAndHidesTheRightForOneItem() {
        val one = show(FunctionMenuLeftOneRightTwoWidget(host, BaseWidgetData(title = "专区",
            cmsPlateFeaturesList = menu(link.copy(featuresIcon = "https://news.example/i.png")))))
        assertEquals(View.GONE, one.binding.llRight.visibility)
        one.binding.ivPic1.performClick()
        assertEquals("专区", ShadowLogisticsCenter.last("/MODULE_MAIN/OutLinkActivity")!!.extras.getString("title"))

        // The recorder is cleared so the count below covers only taps on the second widget.
        ShadowLogisticsCenter.asked.clear()
        val two = show(FunctionMenuLeftOneRightTwoWidget(host, BaseWidgetData(
            cmsPlateFeaturesList = menu(link.copy(featuresIcon = "a"), learn.copy(featuresIcon = "b")))))
        assertEquals(View.VISIBLE, two.binding.llRight.visibility)
        two.binding.ivPic2.performClick()
        two.binding.ivPic3.performClick()
        // Neither right-hand picture asks any route, even though one of the two items is a learn
        // entry.
        assertEquals(0, ShadowLogisticsCenter.asked.size)
    }

    @Test
    fun singleRowMenuHoldsTheWidgetsItemsOpensTheTappedOneAndDefaultsToTwoColumns() {
        val widget = show(FunctionMenuSingleRowItemWidget(host, BaseWidgetData(sectionMenuRows = "M1", sectionFunctionName = "Y",
            sectionFunctionMenuShape = "1", cmsPlateFeaturesList = menu(learn, list))))
        assertEquals(LinearLayoutManager.HORIZONTAL, (widget.binding.rvList.layoutManager as LinearLayoutManager).orientation)
        assertEquals(2, widget.binding.rvList.adapter!!.itemCount)
        assertEquals("列表", widget.binding.rvList.title(1))
        val icon = widget.binding.rvList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_image)
        assertEquals(widget.mRoundIconSize, icon.layoutParams.width)
        widget.binding.rvList.tap(0)
        assertNotNull(ShadowLogisticsCenter.last("/MODULE_LEARN/LearnMainActivity"))

        // Without those attributes the list becomes a grid with the default 2 columns.
        val grid = show(FunctionMenuSingleRowItemWidget(host, BaseWidgetData(cmsPlateFeaturesList = menu(learn, list))))
        assertEquals(2, (grid.binding.rvList.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun newsRowShowsTitleSourceAndTimeAsItsAttributesSay() {
        // A time formatted five minutes ago is shown as the relative text "5分钟前".
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(System.currentTimeMillis() - 5 * 60_000)
        val row = show(LeftTextRightImgWidget(host, BaseWidgetData(title = "县城新闻", origin = "日报", topSort = 1,
            displayTimeForString = now, dataObjId = DataObjectId.TYPE_ARTICLE.value), "新闻"))
        assertEquals("县城新闻", row.binding.tvNewsTitle.text.toString())
        // topSort 1 colours the first four characters, the whole title, with one
        // ForegroundColorSpan, and shows the set-top label.
        assertEquals(1, (row.binding.tvNewsTitle.text as android.text.Spanned)
            .getSpans(0, 4, android.text.style.ForegroundColorSpan::class.java).size)
        assertEquals("5分钟前", row.binding.tvTime.text.toString())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(row.binding.tvName.visibility, row.binding.tvSetTop.visibility))
        // An article gets no icon before its title.
        assertNull(row.binding.tvNewsTitle.compoundDrawables[0])

        // "昨天" is shown exactly as given. showSource 0 in componentAttr hides the source, and the
        // picture-set type puts an icon before the title.
        val picSet = show(LeftTextRightImgWidget(host, BaseWidgetData(title = "组图", origin = "日报", displayTimeForString = "昨天",
            componentAttr = """{"showSource":0}""", dataObjId = DataObjectId.TYPE_PIC_SET.value, isReview = true)))
        assertNotNull(picSet.binding.tvNewsTitle.compoundDrawables[0])
        assertEquals("昨天", picSet.binding.tvTime.text.toString())
        assertEquals(View.GONE, picSet.binding.tvName.visibility)
        assertEquals(View.GONE, picSet.binding.tvSetTop.visibility)
    }

    @Test
    fun videoRowKeepsTheSourcesPlaceWithoutOrigin() {
        val row = show(NewsNormalTitleVideoWidget(host, BaseWidgetData(title = "视频", componentAttr = """{"showTime":0}""",
            dataObjId = DataObjectId.TYPE_VIDEO.value, coverImgUrl = server.fileUrl("launch_ad.png"))))
        // With no origin, the author view is made INVISIBLE rather than GONE, so it keeps its
        // space. showTime 0 removes the time completely.
        assertEquals(View.INVISIBLE, row.binding.tvAuthorName.visibility)
        assertEquals(View.GONE, row.binding.tvTime.visibility)
        assertNotNull(row.binding.tvNewsTitle.compoundDrawables[0])
    }
}
