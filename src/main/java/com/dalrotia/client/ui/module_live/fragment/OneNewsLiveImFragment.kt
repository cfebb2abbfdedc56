/*
 * Builds a live's chat tab in code: a title, an optional speakers line, a load-more message list
 * and, unless chatting is banned, an input row. pageNum drives paging. onViewCreated loads page 1,
 * each load-more raises pageNum and loads the next page, and loadPage replaces or appends by the
 * page it asked for. A sent message goes through the same presenter, and the server's copy is
 * appended. The presenter reports to the hosting activity, so that activity has to implement
 * IView.
 */
package com.dalrotia.client.ui.module_live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.brineno.guanhuaiclient.entity.ImLiveRoomEntity
import com.brineno.guanhuaiclient.entity.ImTextLiveEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrotia.client.R
import com.dalrotia.client.net.IView
import com.dalrotia.client.util.AppInfoUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * A live's chat room: the live's title and its speakers over the room's messages, page by page,
 * and an input to send one. Arguments: liveId, title, chatStatus, giftStatus, likeStatus.
 * startDestroy ends the room's requests when the page closes.
 */
class OneNewsLiveImFragment(private val speaks: List<String> = emptyList()) : Fragment(), OnLoadMoreListener {
    /**
     * It is attached in onViewCreated, and in this fragment it is detached only through
     * startDestroy.
     */
    private val presenter = OneNewsLiveRoomPresenter()
    private var pageNum = 1
    internal var refresh: SmartRefreshLayout? = null
    internal var input: EditText? = null
    internal var send: TextView? = null
    /**
     * Bound to the RecyclerView in onCreateView and filled by loadPage and sendMessage.
     */
    internal val messages = object : BaseQuickAdapter<ImLiveRoomEntity, BaseViewHolder>(R.layout.item_live_chat) {
        override fun convert(holder: BaseViewHolder, item: ImLiveRoomEntity) {
            holder.setText(R.id.tv_name, item.nickName).setText(R.id.tv_content, item.content)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = SizeUtils.dp2px(15f)
        val room = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        room.addView(TextView(requireContext()).apply {
            text = arguments?.getString("title")
            textSize = 15f
        })
        // Blank names are dropped, so ["A", " ", "B"] shows "A、B", and a list of only blanks shows
        // no speakers line.
        val speakers = speaks.filter { it.isNotBlank() }
        if (speakers.isNotEmpty()) {
            room.addView(TextView(requireContext()).apply {
                text = getString(R.string.live_speakers, speakers.joinToString("、"))
            })
        }
        refresh = SmartRefreshLayout(requireContext()).apply {
            // Only load-more is enabled; pulling down does not reload page 1.
            setEnableRefresh(false)
            setOnLoadMoreListener(this@OneNewsLiveImFragment)
            addView(RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = messages
            })
        }
        // Height 0 with weight 1 lets the list fill the space left between the text lines above
        // and the input row below.
        room.addView(refresh, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        // chatStatus 1 bans chatting, as giftStatus and likeStatus are ban states: then no input.
        if (arguments?.getInt("chatStatus") != 1) {
            val inputRow = LinearLayout(requireContext())
            input = EditText(requireContext()).apply { setHint(R.string.live_chat_hint) }
            send = TextView(requireContext()).apply {
                setText(R.string.live_chat_send)
                setPadding(padding, 0, 0, 0)
                setOnClickListener { sendMessage() }
            }
            inputRow.addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            inputRow.addView(send)
            room.addView(inputRow)
        }
        return room
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the hosting activity is not an IView.
        presenter.attachView(requireActivity() as IView)
        loadPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is raised before the request, so loadPage asks for the next page.
        pageNum++
        loadPage()
    }

    /** The first page replaces the list, later ones add to it; a short page is the last. */
    private fun loadPage() {
        // The requested page is captured so that each reply is placed by the page it answers, not
        // by whatever pageNum holds when it arrives.
        val page = pageNum
        presenter.chatRecord(arguments?.getString("liveId") ?: "", page) { list ->
            refresh?.finishLoadMore()
            if (page == 1) messages.setList(list) else messages.addData(list)
            // With a page size of 20, a reply of 12 ends paging. A reply of exactly 20 leaves
            // load-more on, and an empty next page then ends it.
            if (list.size < AppInfoUtils.getAppPageSize()) refresh?.finishLoadMoreWithNoMoreData()
        }
    }

    /** Blank text is not sent; a message the server accepts joins the list. */
    private fun sendMessage() {
        // When chat is banned there is no input row, so input is null and nothing is sent.
        val text = input?.text?.toString()?.trim() ?: return
        if (text.isEmpty()) return
        // The input is cleared only after the server accepts the message, so a failed send keeps
        // the typed text.
        presenter.sendMessage(ImTextLiveEntity(arguments?.getString("liveId"), text)) { message ->
            input?.setText("")
            messages.addData(message)
        }
    }

    /**
     * Detaches the presenter from the activity; this fragment does not call it itself.
     */
    fun startDestroy() {
        presenter.detachView()
    }
}
