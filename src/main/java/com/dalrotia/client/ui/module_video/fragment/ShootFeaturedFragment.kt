/*
 * The grid is built in code as a two-column RecyclerView. As soon as the view exists, one page of
 * featured videos is requested from the API service. The answer replaces the contents of
 * shootList, which the adapter then shows. Errors and the finished signal are ignored, so a failed
 * request leaves the grid as it was.
 */
package com.dalrotia.client.ui.module_video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiPageCallBack
import com.dalrotia.client.net.IView

/** The featured photographer videos, two a row: the first page (pageNum) of them. */
class ShootFeaturedFragment : Fragment() {
    val shootList = ArrayList<ShootEntity>()
    var pageNum = 1
    /**
     * Lazy, so the adapter (which is handed this fragment) is built only when onCreateView first
     * reads it.
     */
    private val adapter by lazy { ShootFeaturedAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@ShootFeaturedFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new BasePresenter is used only for its apiService. pageNum must be set before the view
        // is created for another page to be fetched.
        BasePresenter<IView>().apiService.getShootTopicVideoFeatured(pageNum)
            .compose(RxScheduler.sync())
            .subscribe(object : ApiPageCallBack<ArrayList<ShootEntity>>() {
                override fun onSuccess(total: Int, data: ArrayList<ShootEntity>?) {
                    shootList.clear()
                    shootList.addAll(data ?: arrayListOf())
                    adapter.setList(shootList)
                }

                override fun onError(e: ApiException) {}
                override fun finished(isFinished: Boolean) {}
            })
    }
}
