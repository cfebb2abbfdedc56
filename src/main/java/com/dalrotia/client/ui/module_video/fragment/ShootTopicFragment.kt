/*
 * onCreateView builds a vertical LinearLayout inside a ScrollView. onViewCreated then fetches
 * topic page pageNum and, for each topic, adds a title TextView followed by a horizontal
 * RecyclerView fed by its own ShootTopicItemAdapter. topics is lateinit, so it must be assigned
 * before the answer arrives; starting the request only in onViewCreated ensures that.
 */
package com.dalrotia.client.ui.module_video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiPageCallBack
import com.dalrotia.client.net.IView

/** The photographer topics of page pageNum, each its title over a strip of its videos' covers. */
class ShootTopicFragment : Fragment() {
    var pageNum = 1
    private lateinit var topics: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        topics = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(requireContext()).apply { addView(topics) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BasePresenter<IView>().apiService.getShootTopicList(pageNum)
            .compose(RxScheduler.sync())
            .subscribe(object : ApiPageCallBack<ArrayList<ShootEntity>>() {
                override fun onSuccess(total: Int, data: ArrayList<ShootEntity>?) {
                    // Cleared first so a repeated answer replaces the rows instead of stacking
                    // them.
                    topics.removeAllViews()
                    // A null page counts as no topics and leaves the list empty.
                    for (topic in data ?: arrayListOf()) {
                        topics.addView(TextView(requireContext()).apply { text = topic.title })
                        val adapter = ShootTopicItemAdapter(topic, this@ShootTopicFragment)
                        topics.addView(RecyclerView(requireContext()).apply {
                            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                            this.adapter = adapter
                        })
                        // A topic with a null videoList gets an empty strip under its title.
                        adapter.setList(topic.videoList ?: arrayListOf())
                    }
                }

                // Failures are ignored; the screen keeps whatever rows it had.
                override fun onError(e: ApiException) {}
                override fun finished(isFinished: Boolean) {}
            })
    }
}
