/*
 * initVariable reads its settings from componentAttr, and initView wires the player and the three
 * lists. loadData then asks the presenter for the stream types, the streams of liveType and the
 * first news page. The presenter answers through getTypeSuccess, getMediaInfoSuccess, initData and
 * showEmpty. The isLoadMore field records which kind of news request was sent last, so initData
 * knows whether to append or replace. Tapping a stream tile restarts the player on that stream,
 * and the player follows the activity's pause, resume and destroy.
 */
package com.dalrotia.client.ui.module_video.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.TvAndRadioEntity
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsTvBinding
import com.dalrotia.client.databinding.NewsTitleLayoutBinding
import com.dalrotia.client.player.IPlayerConfig
import com.dalrotia.client.ui.module_main.media_convergence.pages.OneNewsChannelAdapter
import com.dalrotia.client.util.NewsDetailsPageUtil
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.json.JSONObject

/**
 * TV and radio (extras "title", "componentAttr" with its "liveType", 1 without one, and the
 * "channelId" and "columnId" of the page's news): the stream types, then the streams of that live
 * type, each a picture tile; the chosen stream (the first at entry) plays at the top. Below, the
 * page's articles, page by page.
 */
@Route(path = "/MODULE_VIDEO/OneNewsTvActivity")
class OneNewsTvActivity : BaseActivity<OneNewsTvPresenter, ActivityOneNewsTvBinding>(), OneNewsTvView,
    OnLoadMoreListener {
    /**
     * This class sets a click listener only on the stream adapter; no listener is set on
     * typeAdapter here.
     */
    private val typeAdapter = OneNewsChannelAdapter()
    private val channelAdapter = OneNewsChannelAdapter()
    private val newsAdapter = object : BindingQuickAdapter<BaseWidgetData, NewsTitleLayoutBinding>() {
        override fun convert(holder: BindingHolder<NewsTitleLayoutBinding>, item: BaseWidgetData) {
            holder.binding.tvNewsTitle.text = item.title
        }
    }
    /**
     * Stays 1 when componentAttr has no liveType or is not valid JSON.
     */
    private var liveType = 1
    private var channelId: String? = null
    private var columnId: String? = null
    private var isLoadMore = false

    override fun getPageTitle(): String? = intent.getStringExtra("title")

    override fun initVariable() {
        // JSONObject throws on a missing extra (passed as "") and on malformed text. Both fall
        // back to an empty object, so every opt call below yields its default.
        val attr = try {
            JSONObject(intent.getStringExtra("componentAttr") ?: "")
        } catch (e: Exception) {
            JSONObject()
        }
        liveType = attr.optInt("liveType", 1)
        // optString gives "" for an absent key; turning that into null lets loadNews stop early.
        channelId = attr.optString("channelId").ifEmpty { null }
        columnId = attr.optString("columnId").ifEmpty { null }
    }

    override fun initView() {
        IPlayerConfig.initOneNewsLiveConfig(binding.videoPlayer, "")
        binding.rvTypes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTypes.adapter = typeAdapter
        binding.rvChannels.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvChannels.adapter = channelAdapter
        channelAdapter.setOnItemClickListener { _, _, position -> play(channelAdapter.data[position]) }
        binding.rvNews.layoutManager = LinearLayoutManager(this)
        binding.rvNews.adapter = newsAdapter
        newsAdapter.setOnItemClickListener { _, _, position ->
            val item = newsAdapter.data[position]
            NewsDetailsPageUtil.getInstance()
                .jumpToDetailsPage(item.dataObjId, item.id?.toIntOrNull(), null, item.modelType, channelId, columnId)
        }
        // Pull-to-refresh is off, so only load-more at the bottom drives paging.
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener(this)
    }

    override fun loadData() {
        mPresenter?.getTvAndBroadcastTypeList()
        // true marks the first entry, which makes getMediaInfoSuccess start the first stream.
        mPresenter?.getTvAndBroadcastList(liveType, true)
        loadNews(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) = loadNews(true)

    /** The page's articles, when componentAttr names their channel and column. */
    private fun loadNews(isLoadMore: Boolean) {
        // Without both ids no news request is made, and isLoadMore keeps its previous value.
        val channel = channelId ?: return
        val column = columnId ?: return
        // Stored before the request, so that initData, called back later, knows whether this page
        // appends or replaces.
        this.isLoadMore = isLoadMore
        mPresenter?.listForNewsByChannelId(channel, column, isLoadMore)
    }

    /** Plays a stream as the live screen starts a live: its liveUrl as the data source. */
    private fun play(channel: TvAndRadioEntity) {
        // Reset first so the previous stream's source is dropped. If liveUrl is null, no new
        // source is set before startPlay.
        binding.videoPlayer.onReset()
        channel.liveUrl?.let { binding.videoPlayer.setDataSource(it) }
        binding.videoPlayer.startPlay()
    }

    override fun getMediaInfoSuccess(list: ArrayList<TvAndRadioEntity>, isFirstEnter: Boolean) {
        channelAdapter.setList(list)
        // Only the first answer plays anything, and an empty list plays nothing.
        if (isFirstEnter) list.firstOrNull()?.let { play(it) }
    }

    override fun getTypeSuccess(list: ArrayList<TvAndRadioEntity>) {
        typeAdapter.setList(list)
    }

    /** The first page replaces the articles, later pages add to them. */
    override fun initData(data: ArrayList<BaseWidgetData>) {
        binding.srl.finishLoadMore()
        if (isLoadMore) newsAdapter.addData(data) else newsAdapter.setList(data)
    }

    /** An empty page: no more articles. */
    override fun showEmpty() {
        binding.srl.finishLoadMoreWithNoMoreData()
    }

    override fun onPause() {
        // The player pauses before the activity's own onPause and resumes before its onResume.
        binding.videoPlayer.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.videoPlayer.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // The player is paused, reset and destroyed in that order, before the activity itself is
        // torn down.
        binding.videoPlayer.apply {
            onPause()
            onReset()
            onDestroy()
        }
        super.onDestroy()
    }
}
