/*
 * Lists the user's received messages of one kind, chosen by the integer "type" extra, with
 * pull-to-refresh, paging, swipe-to-delete and mark-all-read. The presenter makes the requests and
 * answers through the ...Success callbacks. Each callback edits the shared messages list, and
 * refreshUI then pushes that list into whichever adapter the type selects. initVariable must run
 * before initView, since type picks the title and the adapter. Tapping a row asks the presenter to
 * mark it read when its state is 0 and then navigates: system rows open MessageInfoActivity with
 * the entity, other rows open a dynamic-details screen by contentId.
 */
package com.dalrotia.client.ui.module_message

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.MessageInfoEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ItemMessageLikeListBinding
import com.dalrotia.client.databinding.ItemMessageSystemListBinding
import com.dalrotia.client.databinding.MessageListBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class MessageListActivity : BaseActivity<MessageListPresenter, MessageListBinding>(), MessageListView,
    OnRefreshLoadMoreListener {

    /**
     * Defaults to 0 when the extra is absent. It is compared against the
     * MyMessageActivity.MessageType values everywhere below.
     */
    private var type: Int = 0

    override fun initVariable() {
        type = intent.getIntExtra("type", 0)
    }

    override fun initView() {
        binding.apply {
            titleBar.apply {
                ivTitle.visibility = View.GONE
                tvTitle.visibility = View.VISIBLE
                tvTitle.setTextColor(Color.BLACK)
                ivMore.visibility = View.GONE
            }

            // Both refresh and load-more come back to this activity, and both call
            // getAcceptMessage, differing only in the isLoadMore flag.
            srl.setOnRefreshLoadMoreListener(this@MessageListActivity)


            rvList.setSwipeMenuCreator(swipeMenuCreator)
            rvList.setOnItemMenuClickListener(mMenuItemClickListener)

            // A type matching none of these branches leaves rvList without an adapter and the
            // title unset, while refreshUI still fills mLikeAdapter.
            if (type == MyMessageActivity.MessageType.SYSTEM_MESSAGE.value) {
                titleBar.tvTitle.text = "系统通知"
                rvList.adapter = mSystemAdapter
            } else if (type == MyMessageActivity.MessageType.LIKE_MESSAGE.value) {
                titleBar.tvTitle.text = "收到的赞"
                rvList.adapter = mLikeAdapter
            } else if (type == MyMessageActivity.MessageType.FOLLOW_MESSAGE.value) {
                titleBar.tvTitle.text = "新增关注"
                rvList.adapter = mLikeAdapter
            } else if (type == MyMessageActivity.MessageType.COMMENT_MESSAGE.value) {
                titleBar.tvTitle.text = "评论"
                rvList.adapter = mLikeAdapter
            }

            readAll.setOnClickListener {
                // On success, oneClickReadAllSuccess marks every loaded message as read locally.
                mPresenter?.oneClickReadAll(type)
            }
        }
    }


    /**
     * The first load counts as a refresh, so its result replaces messages.
     */
    override fun loadData() {
        // 获取系统消息列表
        mPresenter?.getAcceptMessage(type, false)
    }

    //获取系统消息列表回调
    private val messages = ArrayList<MessageInfoEntity>()

    /**
     * Example: if the page size were 10 and a load-more returned 7 items, the 7 are appended and
     * further loading is switched off. A refresh with data first clears the list, so its result
     * replaces the old rows.
     */
    override fun getMessageListSuccess(data: ArrayList<MessageInfoEntity>, isLoadMore: Boolean) {
        binding.apply {
            if (isLoadMore) {
                srl.finishLoadMore()
            } else {
                srl.finishRefresh()
            }
        }
        if (data.isNotEmpty()) {
            // A full load-more page keeps paging on, so a last page of exactly the page size needs
            // one more request; that request comes back empty and reaches the branch at 149.
            if (isLoadMore) {
                //判断是否有下一页，没有关闭分页，减少调用
                if (data.size < AppInfoUtils.appPageSize) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
            } else {
                messages.clear()
            }
            messages.addAll(data)
            refreshUI()
        } else {
            // An empty refresh clears the old rows and shows the type's empty view. An empty
            // load-more only stops paging and keeps what is loaded.
            if (!isLoadMore) {
                messages.clear()
                refreshUI()
                refreshEmptyUI()
            } else {
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * The new state is copied onto every entry with the same id. Redrawing lets the unread dot
     * follow it.
     */
    override fun getSystemMessageByIdSuccess(data: MessageInfoEntity) {
        for (message in messages) {
            if (message.id == data.id) {
                message.state = data.state
            }
        }
        refreshUI()
    }

    /**
     * Picks the entry whose id equals infoId, the last one if ids repeat; a null id never matches.
     * With no match the list is unchanged but is still redrawn, and a list left empty switches on
     * the empty view.
     */
    override fun delSystemMessageByIdSuccess(infoId: Int, isSuccess: Boolean) {
        var removed: MessageInfoEntity? = null
        for (message in messages) {
            if (message.id != null && message.id == infoId) {
                removed = message
            }
        }
        if (removed != null) {
            messages.remove(removed)
        }
        refreshUI()
        if (messages.isEmpty()) {
            refreshEmptyUI()
        }
    }

    /**
     * State 1 is the value the adapters treat as read, so every unread dot is hidden after the
     * redraw.
     */
    override fun oneClickReadAllSuccess(data: String) {
        for (message in messages) {
            message.state = 1
        }
        refreshUI()
    }

    // 系统消息adapter
    private val mSystemAdapter: BindingQuickAdapter<MessageInfoEntity, ItemMessageSystemListBinding> =
        object : BindingQuickAdapter<MessageInfoEntity, ItemMessageSystemListBinding>() {
            override fun convert(holder: BindingHolder<ItemMessageSystemListBinding>, item: MessageInfoEntity) {
                holder.binding.apply {
                    item.let {
                        // A null state or any value other than 1 shows the dot, but a click only
                        // requests a mark-as-read when the state is exactly 0.
                        if (it.state == null || it.state != 1) {
                            ivNotRead.visibility = View.VISIBLE
                        } else {
                            ivNotRead.visibility = View.GONE
                        }
                        tvTitle.text = "系统通知"
                        tvContent.text = it.content
                        tvTime.text = it.createdTime
                        // The listener captures this item and is set again on every bind, so a
                        // recycled holder acts on its current item.
                        root.setOnClickListener { _ ->
                            if (it.state != null && it.state == 0) {
                                // Navigation below runs at once without waiting; the answer
                                // arrives later in getSystemMessageByIdSuccess.
                                mPresenter?.getSystemMessageById(it.id, LoginUtils.userId)
                            }
                            ARouter.getInstance()
                                .build("/MODULE_MESSAGE/MessageInfoActivity")
                                .withSerializable("MessageInfoEntity", it)
                                .navigation()
                        }
                    }
                }
            }
        }

    /**
     * Serves the like, follow and comment types, and any other type value.
     */
    private val mLikeAdapter: BindingQuickAdapter<MessageInfoEntity, ItemMessageLikeListBinding> =
        object : BindingQuickAdapter<MessageInfoEntity, ItemMessageLikeListBinding>() {
            override fun convert(holder: BindingHolder<ItemMessageLikeListBinding>, item: MessageInfoEntity) {
                holder.binding.apply {
                    item.let {
                        if (it.state == null || it.state != 1) {
                            ivNotRead.visibility = View.VISIBLE
                        } else {
                            ivNotRead.visibility = View.GONE
                        }
                        // A tap on the avatar opens the sender's profile, passing senderId as a
                        // string.
                        ivImg.setOnClickListener { v ->
                            ARouter.getInstance()
                                .build("/MODULE_INTERACTION/OneNewsInteractionCircleUserActivity")
                                .withString("userId", it.senderId.toString()).navigation()
                        }
                        root.setOnClickListener { v ->
                            if (it.state != null && it.state == 0) {
                                mPresenter?.getSystemMessageById(it.id, LoginUtils.userId)
                            }
                            // Opens the details screen with type 1 and the row's contentId
                            // converted to a Long.
                            ARouter.getInstance()
                                .build("/MODULE_INTERACTION/InteractionDynamicDetailsActivity")
                                .withInt("type", 1)
                                .withLong("id", it.contentId!!.toLong())
                                .navigation()
                        }

                        // A null or empty URL falls back to the default head image loaded rounded;
                        // otherwise the sender's URL is loaded.
                        if (it.senderImageUrl == null || it.senderImageUrl!!.isEmpty()) {
                            GlideEngine.getInstance().loadRoundedPhoto(
                                context,
                                R.drawable.mine_icon_headimg,
                                ivImg,
                                1
                            )
                        } else {
                            GlideEngine.getInstance().loadPhoto(context, it.senderImageUrl ?: "", ivImg)
                        }
                        tvTitle.text = it.creator
                        tvContent.text = it.content
                        tvTime.text = it.createdTime
                    }
                }
            }
        }

    /**
     * Only the system type uses mSystemAdapter. Every other type value, known or not, feeds
     * mLikeAdapter, and both are given the same messages list.
     */
    private fun refreshUI() {
        if (type == MyMessageActivity.MessageType.SYSTEM_MESSAGE.value) {
            mSystemAdapter.setList(messages)
        } else if (type == MyMessageActivity.MessageType.LIKE_MESSAGE.value) {
            mLikeAdapter.setList(messages)
        } else if (type == MyMessageActivity.MessageType.FOLLOW_MESSAGE.value) {
            mLikeAdapter.setList(messages)
        } else if (type == MyMessageActivity.MessageType.COMMENT_MESSAGE.value) {
            mLikeAdapter.setList(messages)
        } else {
            mLikeAdapter.setList(messages)
        }
    }

    /**
     * Only the like type gets its own empty layout; the follow, comment and unmatched types reuse
     * the system empty layout on mLikeAdapter.
     */
    private fun refreshEmptyUI() {
        if (type == MyMessageActivity.MessageType.SYSTEM_MESSAGE.value) {
            mSystemAdapter.setEmptyView(R.layout._loading_layout_message_system_empty)
        } else if (type == MyMessageActivity.MessageType.LIKE_MESSAGE.value) {
            mLikeAdapter.setEmptyView(R.layout._loading_layout_message_like_empty)
        } else if (type == MyMessageActivity.MessageType.FOLLOW_MESSAGE.value) {
            mLikeAdapter.setEmptyView(R.layout._loading_layout_message_system_empty)
        } else if (type == MyMessageActivity.MessageType.COMMENT_MESSAGE.value) {
            mLikeAdapter.setEmptyView(R.layout._loading_layout_message_system_empty)
        } else {
            mLikeAdapter.setEmptyView(R.layout._loading_layout_message_system_empty)
        }
    }

    // 创建菜单:
    private val swipeMenuCreator =
        SwipeMenuCreator { _, swipeRightMenu, _ -> // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如60;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            val width = resources.getDimensionPixelSize(R.dimen.dp_70)
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            val deleteItem = SwipeMenuItem(this@MessageListActivity).setBackground(R.color.red)
                .setImage(R.drawable.ps_ic_delete)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            // The left menu gets no item, so only a swipe that opens the right side shows delete.
            swipeRightMenu.addMenuItem(deleteItem) // 添加一个按钮到右侧。
        }

    // RecyclerView的Item的Menu点击监听。
    private val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        menuBridge.closeMenu()
        // adapterPosition indexes messages directly, which matches the row order because refreshUI
        // hands the adapter this list. The row stays until delSystemMessageByIdSuccess removes it.
        val direction = menuBridge.direction // 左侧还是右侧菜单。

        // -1 为右侧菜单
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            // 删除系统消息
            mPresenter?.delSystemMessageById(messages[adapterPosition].id, LoginUtils.userId)
        }
    }

    /**
     * Passing false makes the result replace the list and re-enables the no-more-data handling for
     * new pages.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 获取系统消息列表
        mPresenter?.getAcceptMessage(type, false)
    }

    /**
     * Passing true makes the result append to the list and may end paging when the page is short
     * or empty.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // 获取系统消息列表
        mPresenter?.getAcceptMessage(type, true)
    }
}
