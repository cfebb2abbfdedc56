/*
 * Shows one system notification's title, body and creation time, all read from the serialized
 * MessageInfoEntity passed in the launching intent. initVariable stores the entity before initView
 * copies its fields into the bound views, and nothing is fetched from the presenter.
 */
package com.dalrotia.client.ui.module_message

import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brineno.guanhuaiclient.entity.MessageInfoEntity
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityMessageInfoBinding

/**
 * 系统消息详情
 */
@Route(path = "/MODULE_MESSAGE/MessageInfoActivity")
class MessageInfoActivity : BaseActivity<MessageInfoPresenter, ActivityMessageInfoBinding>(), MessageInfoView {

    private var mMessageInfoEntity: MessageInfoEntity? = null

    override fun initVariable() {
        // The key matches the one MessageListActivity's system-list row uses with withSerializable
        // when it navigates here.
        mMessageInfoEntity = intent?.getSerializableExtra("MessageInfoEntity") as MessageInfoEntity
    }

    override fun initView() {
        binding.apply {
            titleBar.apply {
                ivTitle.visibility = View.GONE
                tvTitle.visibility = View.VISIBLE
                tvTitle.setTextColor(Color.BLACK)
                ivMore.visibility = View.GONE
                tvTitle.text = "系统通知"
            }
            mMessageInfoEntity?.let {
                title.text = it.title
                content.text = it.content
                time.text = it.createdTime
            }
        }
    }

    /**
     * Left empty because every shown value already arrives in the intent.
     */
    override fun loadData() {

    }
}
