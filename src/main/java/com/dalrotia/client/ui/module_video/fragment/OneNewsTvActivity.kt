package com.dalrotia.client.ui.module_video.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.TvAndRadioEntity
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsTvBinding
import com.dalrotia.client.ui.module_main.media_convergence.pages.OneNewsChannelAdapter
import org.json.JSONObject

/**
 * TV and radio (extras "title", "componentAttr" with its "liveType", 1 without one): the stream
 * types, then the streams of that live type, each a picture tile.
 */
@Route(path = "/MODULE_VIDEO/OneNewsTvActivity")
class OneNewsTvActivity : BaseActivity<OneNewsTvPresenter, ActivityOneNewsTvBinding>(), OneNewsTvView {
    private val typeAdapter = OneNewsChannelAdapter()
    private val channelAdapter = OneNewsChannelAdapter()
    private var liveType = 1

    override fun getPageTitle(): String? = intent.getStringExtra("title")

    override fun initVariable() {
        liveType = try {
            JSONObject(intent.getStringExtra("componentAttr") ?: "").optInt("liveType", 1)
        } catch (e: Exception) {
            1
        }
    }

    override fun initView() {
        binding.rvTypes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTypes.adapter = typeAdapter
        binding.rvChannels.layoutManager = LinearLayoutManager(this)
        binding.rvChannels.adapter = channelAdapter
    }

    override fun loadData() {
        mPresenter?.getTvAndBroadcastTypeList()
        mPresenter?.getTvAndBroadcastList(liveType, true)
    }

    override fun getMediaInfoSuccess(list: ArrayList<TvAndRadioEntity>, isFirstEnter: Boolean) {
        channelAdapter.setList(list)
    }

    override fun getTypeSuccess(list: ArrayList<TvAndRadioEntity>) {
        typeAdapter.setList(list)
    }

    override fun initData(data: ArrayList<BaseWidgetData>) {
    }
}
