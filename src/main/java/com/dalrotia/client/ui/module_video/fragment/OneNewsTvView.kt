package com.dalrotia.client.ui.module_video.fragment

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.TvAndRadioEntity
import com.dalrotia.client.net.IView

/** The TV and radio screen, as OneNewsTvPresenter sees it. */
interface OneNewsTvView : IView {
    fun getMediaInfoSuccess(list: ArrayList<TvAndRadioEntity>, isFirstEnter: Boolean)
    fun getTypeSuccess(list: ArrayList<TvAndRadioEntity>)
    fun initData(data: ArrayList<BaseWidgetData>)
}
