/*
 * Lets the user reorder channels and move them between an active list and a bucket, then stores
 * the result with Hawk. initVariable loads the stored list into mAdapter and snapshots its size
 * and order. Taps move entries between mAdapter and mBucketAdapter and flip inBucket. initView
 * loads the stored bucket, and loadData checks that bucket, so it relies on initView having run
 * first. Edit mode toggles by long press or the finish button, but only leaving it through the
 * button calls saveEdit, which compares the list with the snapshot.
 */
package com.dalrotia.client.ui.modules_news

import androidx.recyclerview.widget.ItemTouchHelper

import com.alibaba.android.arouter.facade.annotation.Route

import com.brineno.guanhuaiclient.entity.NewsChannelChangeEvent
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.orhanobut.hawk.Hawk
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityChannelManagementBinding
import com.dalrotia.client.ui.modules_news.adapter.NewsChannelManagementAdapter
import com.dalrotia.client.ui.modules_news.helper.ChannelItemTouchHelper
import com.dalrotia.client.util.LoginUtils

import org.greenrobot.eventbus.EventBus

@Route(path = "/MODULE_NEWS/NewsChannelManagementActivity")
class NewsChannelManagementActivity : BaseActivity<NewsChannelManagementPresenter, ActivityChannelManagementBinding>() {
    private var isEditMode = false
    private var originSize = 0
    private val mChannelList = ArrayList<PlateChannelEntity>()
    private val mAdapter = NewsChannelManagementAdapter()
    private val mBucketAdapter = NewsChannelManagementAdapter()
    /**
     * Written only in initVariable, so saveEdit always compares against the order the screen
     * opened with; a null channelId is stored as 0.
     */
    private val mChannelSortMap = HashMap<Int, Int>()

    override fun initVariable() {
        val channelDataList: ArrayList<PlateChannelEntity> =
            Hawk.get("CHANNEL_MANAGE_DATA")
        if (channelDataList.isNotEmpty()) {
            mChannelList.addAll(channelDataList)
            mAdapter.addData(mChannelList)
            channelDataList.forEachIndexed { index, channel ->
                mChannelSortMap[index] = channel.channelId?.toInt() ?: 0
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            // 删除列表内的元素添加到底部筐子中
            val item = adapter.getItem(position) as PlateChannelEntity
            item.inBucket = true
            item.editMode = false
            mBucketAdapter.addData(item)
            // 从原列表移除
            mAdapter.remove(position)
        }
        mAdapter.setOnItemLongClickListener { adapter, _, position ->
            isEditMode = !isEditMode
            binding.tvFinish.text = if (isEditMode) "完成" else "编辑"
            mAdapter.data.forEachIndexed { index, plateChannel ->
                plateChannel.editMode = isEditMode
                adapter.notifyItemChanged(index)
            }
            // The returned flag is the new edit state, reported to the adapter as whether the long
            // press was handled.
            isEditMode
        }

        // saveEdit uses originSize to choose its branch; an empty store gives 0.
        originSize = channelDataList.size

        mBucketAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as PlateChannelEntity
            item.inBucket = false
            // A restored channel takes the current edit state so it matches the rest of the list.
            item.editMode = isEditMode
            mAdapter.addData(item)
            // 从筐子列表中移除
            adapter.remove(position)
        }
    }

    override fun initView() {
        binding.tvFinish.setOnClickListener {
            isEditMode = !isEditMode
            binding.tvFinish.text = if (isEditMode) "完成" else "编辑"
            mAdapter.data.forEachIndexed { index, plateChannel ->
                plateChannel.editMode = isEditMode
                mAdapter.notifyItemChanged(index)
            }
            // This is the only path that saves; toggling edit mode off by long press does not.
            if (!isEditMode) {
                saveEdit()
            }
        }

        // With the empty-list default, a missing bucket key loads nothing.
        val bucketData = Hawk.get("CHANNEL_MANAGE_BUCKET_DATA", ArrayList<PlateChannelEntity>())
        binding.rvBucketPrograms.adapter = mBucketAdapter
        if (bucketData.isNotEmpty()) {
            mBucketAdapter.addData(bucketData)
        }
    }

    private fun saveEdit() {
        // With the same count, data is saved and the event posted at most once, on the first
        // position mismatch. With a different count, the whole list and the bucket are saved and
        // the list posted.
        if (mAdapter.data.size == originSize) {
            // 标题数量没有变化
            for (i in 0 until mAdapter.data.filter { !it.inBucket }.size) {
                // Example: loaded ids 3,5,7 give the map {0:3,1:5,2:7}. After a drag to 5,3,7 the
                // check fails at i=0, so the list is saved and the event posted. A swap with the
                // bucket that keeps the count equal is caught only by positions.
                val id = mAdapter.getItem(i).channelId!!
                if (mChannelSortMap[i] != id.toInt()) {
                    LoginUtils.saveManageChannelData(ArrayList(mAdapter.data.filter { !it.inBucket }))
                    EventBus.getDefault().post(NewsChannelChangeEvent(mAdapter.data))
                    break
                }
            }
            // 保存一次筐子数据
            val bucketData = mBucketAdapter.data
            // In this branch an emptied bucket is not written, so the previously stored bucket
            // stays.
            if (bucketData.isNotEmpty()) {
                Hawk.put("CHANNEL_MANAGE_BUCKET_DATA", bucketData)
            }

        } else {
            // Here the full adapter list is saved, without the inBucket filter.
            LoginUtils.saveManageChannelData(ArrayList(mAdapter.data))
            EventBus.getDefault().post(NewsChannelChangeEvent(mAdapter.data))
            Hawk.put("CHANNEL_MANAGE_BUCKET_DATA", mBucketAdapter.data)
        }
    }

    override fun loadData() {
        // The adapter and drag helper are attached only when stored channels exist, in the list
        // or in the bucket.
        if (mChannelList.isNotEmpty() || mBucketAdapter.data.isNotEmpty()) {
            binding.rvChannelPrograms.adapter = mAdapter
            ItemTouchHelper(ChannelItemTouchHelper(mAdapter)).attachToRecyclerView(binding.rvChannelPrograms)

        }
    }

    override fun getPageTitle(): String? {
        return "频道管理"
    }
}
