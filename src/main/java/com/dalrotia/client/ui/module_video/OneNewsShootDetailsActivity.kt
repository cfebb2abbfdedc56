/*
 * Shows a vertical feed of short videos, one item per screen, starting at the index the caller
 * passes in, and plays only the item that has snapped into view. The starting list comes from
 * intent extras into shootList. The adapter and the snap helper both index that list, so each page
 * fetched in onLoadMore is appended to both. Each bind runs convert, which sets up that item's
 * player, asks the presenter for like, collect and article-detail data, and keeps the item's UI
 * state in locals that its click listeners capture. mCurrentVideoPlayer tracks the single active
 * player, so snapping, pause, resume and destroy act on it alone.
 */
package com.dalrotia.client.ui.module_video

import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.analysys.AnalysysAgent
import com.android.iplayer.video.cache.VideoCache
import com.android.iplayer.widget.VideoPlayer
import com.blankj.utilcode.util.LogUtils
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CloseAudio
import com.brineno.guanhuaiclient.entity.DomainsEntity
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.PhoneApplication
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityShootDetailsBinding
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import com.dalrotia.client.ext.visible
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.player.IPlayerConfig
import com.dalrotia.client.ui.module_interaction.popup.TopicCommentPopup
import com.dalrotia.client.ui.popup.page.PlayerListener
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.dalrotia.client.ui.popup.share.DefaultOnShareClickListener
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.TimeUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import org.greenrobot.eventbus.EventBus

/**
 * Opened through ARouter by this path. Callers supply channelId, position, smallVideoType, pageNum
 * and sortType, plus the two list extras whose keys are in the companion object.
 */
@Route(path = "/MODULE_VIDEO/OneNewsShootDetailsActivity")
class OneNewsShootDetailsActivity : BaseActivity<OneNewsShootDetailsPresenter, ActivityShootDetailsBinding>(), OneNewsVideoListView, OnRefreshLoadMoreListener {

    /**
     * Channel whose later pages onLoadMore requests. It is null when the launching intent has no
     * such extra.
     */
    private var channelId: String? = null

    /**
     * Adapter index of the video to open on. initView scrolls there before it starts playback.
     */
    private var position: Int = 0
    /**
     * Only the value 1 switches onLoadMore to pageSmallChannel. Any other value, including the
     * intent default of 0, uses listForNewsByChannelId.
     */
    private var smallVideoType: Int? = null

    /**
     * The one player treated as playing. initView's first post sets it, the snap helper replaces
     * it, and the lifecycle overrides send pause, resume and destroy only to it.
     */
    var mCurrentVideoPlayer: VideoPlayer? = null
    /**
     * Passed only to pageSmallChannel. initVariable replaces this initial 1 with the extra, which
     * defaults to 0.
     */
    private var sortType: Int = 1
    /**
     * Matches the adapter's data item for item. The snap helper reads shootList[position], so
     * every addition must go to both lists in the same order.
     */
    private val shootList: ArrayList<BaseWidgetData> = arrayListOf()

    lateinit var shootEntity: BaseWidgetData
    lateinit var shootEntityList: ArrayList<BaseWidgetData>

    /**
     * Reads the launch extras and fills the adapter. It passes the caller's page number to the
     * presenter before any load-more can run.
     */
    override fun initVariable() {
        channelId = intent.getStringExtra("channelId")
        position = intent.getIntExtra("position", 0)
        smallVideoType = intent.getIntExtra("smallVideoType", 0)
        pageNum = intent.getIntExtra("pageNum", 0)
        sortType = intent.getIntExtra("sortType", 0)
        mPresenter?.setPage(pageNum)
        // shootEntityList comes from the sender's "shootEntityList" extra (empty without one). Its
        // items seed shootList, which is the list the adapter shows.
        intent.getSerializableExtra(SHOOTENTITY)?.let { shootEntity = it as BaseWidgetData }
        // The safe cast turns a missing extra, or one of another type, into an empty list instead
        // of a crash.
        @Suppress("UNCHECKED_CAST")
        shootEntityList = intent.getSerializableExtra(SHOOTENTITYLIST) as? ArrayList<BaseWidgetData> ?: arrayListOf()
        shootList.addAll(shootEntityList)
        mAdapter.setList(shootList)
        // Posts a CloseAudio event on the default EventBus at startup, before any video on this
        // screen plays.
        EventBus.getDefault().post(CloseAudio())
    }

    /**
     * Sets up back, share and load-more (pull-to-refresh is turned off), the keyboard margin
     * listener, and the paging RecyclerView that starts at position.
     */
    override fun initView() {

        binding.ivBack.setOnClickListener { finish() }
        binding.srl.setOnRefreshLoadMoreListener(this)
        binding.srl.setEnableRefresh(false)
        //输入框键盘推起监听器
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            //获取当前界面可视部分
            val r = Rect()
            // Example: with a root view 2400 px tall and a visible frame whose bottom is 1600, the
            // bottom margin becomes 800, which lifts the whole layout above the keyboard. When the
            // keyboard hides, r.bottom moves back toward the screen height and the margin shrinks.
            binding.root.getWindowVisibleDisplayFrame(r)
            //获取屏幕的高度
            val screenHeight = binding.root.rootView.height
            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            val heightDifference = screenHeight - r.bottom
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Set only on a change: setting it lays the screen out again, which calls this again.
            if (params.bottomMargin != heightDifference) {
                params.bottomMargin = heightDifference
                binding.root.layoutParams = params
            }
        }
        // Shows the popup built by the latest detail callback; while no detail has loaded,
        // sharePopup is null and nothing appears. The share event records articleDetail's id,
        // which becomes the string "null" before any detail arrives.
        binding.ivShare.setOnClickListener {
            sharePopup?.show()
            val map: MutableMap<String, Any> = HashMap()
            map["user"] = LoginUtils.getUserId().toString()
            map["url"] = articleDetail?.id.toString()
            map["traget"] = "分享"
            map["time"] = System.currentTimeMillis()
            AnalysysAgent.track(this, "share", map)
        }

        val rvShootList = binding.rvShootList
        // With no view cache, a view that scrolls off goes to the recycled pool. When it returns
        // it is bound again, so convert runs again and rebuilds that item's state and player
        // setup.
        rvShootList.setItemViewCacheSize(0)
        // Besides snapping each fling to one full item, this helper switches playback through its
        // calculateDistanceToFinalSnap override below.
        pagerSnapHelper.attachToRecyclerView(rvShootList)
        val linearLayoutManager = LinearLayoutManager(this)
        rvShootList.layoutManager = linearLayoutManager
        rvShootList.adapter = mAdapter
        rvShootList.scrollToPosition(position)
        // post waits for the layout that follows scrollToPosition, so child 0 is the item placed
        // at the top. Its player already got a source in convert, so it is started here and
        // recorded as current.
        rvShootList.post {
            if (linearLayoutManager.childCount > 0) {
                val firstChild = linearLayoutManager.getChildAt(0)
                val videoPlayer = firstChild?.findViewById<VideoPlayer>(R.id.video_player)
                videoPlayer?.play()
                mCurrentVideoPlayer = videoPlayer
            }
        }
    }

    /**
     * calculateDistanceToFinalSnap runs when a scroll settles on targetView. It serves as the hook
     * that hands playback to the newly snapped item.
     */
    private val pagerSnapHelper = object : PagerSnapHelper() {
        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View
        ): IntArray? {
            val position = layoutManager.getPosition(targetView)
            LogUtils.d(position)
            Log.i("OneNewsVideoPlayer", "PagerSnapHelper< position = $position >")
            val videoPlayer = targetView.findViewById<VideoPlayer>(R.id.video_player)
            if (videoPlayer != null) {
                // Only a different player causes a switch, so repeated snap calculations for the
                // same item do not restart it. The old player is reset, and the new one is given
                // shootList's raw videoUrl, not the preload URL that convert set.
                if (mCurrentVideoPlayer != videoPlayer) {
                    Log.i("OneNewsVideoPlayer", "PagerSnapHelper< position2 = $position >")
                    mCurrentVideoPlayer?.onReset()
                    videoPlayer.setDataSource(shootList[position].videoUrl)
                    videoPlayer.play()
                    mCurrentVideoPlayer = videoPlayer
                }
            }
            // Returns the parent's snap distance unchanged; the override only adds the player
            // switch.
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        }
    }

    /**
     * Pause and resume act only on mCurrentVideoPlayer; other bound players are not touched by
     * these overrides.
     */
    override fun onPause() {
        mCurrentVideoPlayer?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mCurrentVideoPlayer?.onResume()
        super.onResume()
    }

    /**
     * Stops, then destroys, the current player only, before the activity itself is torn down.
     */
    override fun onDestroy() {
        mCurrentVideoPlayer?.onStop()
        mCurrentVideoPlayer?.onDestroy()
        super.onDestroy()
    }

    override fun loadData() {

    }

    /**
     * Refresh is disabled in initView, so this screen grows its list only through onLoadMore.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    /**
     * Starts at 1 but is overwritten in initVariable by the pageNum extra, which defaults to 0.
     */
    private var pageNum = 1

    /**
     * Each page first ends the loading indicator. It then marks the end of data when fewer rows
     * than the app page size arrive. With a page size of 10, a page of 7 adds its 7 items and
     * stops further loading, while a page of 10 leaves loading open.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (smallVideoType == null || smallVideoType != 1) {
            mPresenter?.listForNewsByChannelId(channelId, true) {
                binding.srl.finishLoadMore()
                if (it.size < AppInfoUtils.getAppPageSize()) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
                shootList.addAll(it)
                mAdapter.addData(it)
            }
        } else {
            mPresenter?.pageSmallChannel(channelId, sortType, true) {
                binding.srl.finishLoadMore()
                // A null or empty rows list ends paging and leaves both lists untouched.
                if (it.rows.isNullOrEmpty()) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                } else {
                    val rows = it.rows!!
                    if (rows.size < AppInfoUtils.getAppPageSize()) {
                        binding.srl.finishLoadMoreWithNoMoreData()
                    }
                    // Appended to shootList and the adapter together, which keeps the snap
                    // helper's shootList[position] lookup in step with the visible items.
                    shootList.addAll(rows)
                    mAdapter.addData(rows)
                }
            }
        }
    }

    private val mAdapter =
        object : BindingQuickAdapter<BaseWidgetData, OneNewsItemShootDetailsBinding>() {
            // Runs on every bind. The locals below are created fresh each time, so a rebound item
            // starts from defaults until its presenter callbacks fill them again.
            override fun convert(
                holder: BindingHolder<OneNewsItemShootDetailsBinding>, item: BaseWidgetData
            ) {
                // Sends a "read" event on every bind. Because views are rebound when they come
                // back on screen, revisiting an item records it again.
                val map: MutableMap<String, Any> = HashMap()
                map["user"] = LoginUtils.getUserId().toString()
                map["url"] = item.id.toString()
                map["time"] = System.currentTimeMillis()
                AnalysysAgent.track(
                    this@OneNewsShootDetailsActivity, "read", map
                )
                // 每个条目各自的点赞、评论、收藏和展开状态
                var isLike = false
                // Stays 0 until the detail callback sets it from likeNum. isLike and isSelfLike
                // are both set by the isLike request, and isLike also picks the icon at the end of
                // the detail callback.
                var curLikeNum = 0
                var selfLikeNum = 0
                var commentSum = 0
                var isSelfLike = false
                var isCollect = false
                var isExpand = false
                // Holds the measured line count after layout. It stays 0 until then, and the
                // expand control is shown only once measurement finds more than three lines.
                var infoMaxCount = 0
                var contentVideoSummary = ""
                // On any editor action, checkLogin runs at once: it clears the text when logged
                // in, or opens the login screen otherwise.
                holder.binding.etComment.setOnEditorActionListener { textView, actionId, keyEvent ->
                    checkLogin {
                        if (it) {
                            textView.setText("")
                        }
                    }
                    // Returns true (handled) only for the send action; other actions go on to the
                    // default handling.
                    actionId == EditorInfo.IME_ACTION_SEND
                }
                // Tracks whether the text overlay is hidden. Each tap on titleState flips it,
                // swaps the icon and toggles clVideoContent between INVISIBLE and VISIBLE.
                var clickTitleState: Boolean = false
                holder.binding.clVideoContent.visibility = View.VISIBLE
                // Switches between three lines and infoMaxCount lines, then sets the text again. A
                // summary measured at 5 lines shows 3 collapsed and up to 5 expanded.
                holder.binding.llExpand.setOnClickListener {
                    if (isExpand) {
                        holder.binding.tvContent.setLines(3)
                        holder.binding.tvExpand.setText("展开")
                        holder.binding.ivExpand.setImageResource(R.drawable.icon_expand)
                    } else {
                        holder.binding.tvContent.setMaxLines(infoMaxCount)
                        holder.binding.tvExpand.setText("收起")
                        holder.binding.ivExpand.setImageResource(R.drawable.icon_expand_up)
                    }
                    holder.binding.tvContent.setText(contentVideoSummary)
                    isExpand = !isExpand
                }
                holder.binding.titleState.setOnClickListener {
                    if (!clickTitleState) {
                        clickTitleState = true
                        GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(
                            this@OneNewsShootDetailsActivity,
                            R.drawable.title_hidden,
                            holder.binding.titleState
                        )
                        holder.binding.clVideoContent.visibility = View.INVISIBLE
                    } else {
                        clickTitleState = false
                        GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(
                            this@OneNewsShootDetailsActivity,
                            R.drawable.title_show,
                            holder.binding.titleState
                        )
                        holder.binding.clVideoContent.visibility = View.VISIBLE
                    }
                }
                // Both comment controls open the same popup. It gets the commentSum in effect at
                // click time, which loadCommentsCallback updates.
                holder.binding.ivComment.setOnClickListener {
                    XPopup.Builder(this@OneNewsShootDetailsActivity).isDestroyOnDismiss(true)
                        .isThreeDrag(false).asCustom(
                            TopicCommentPopup(
                                item.id.toString(),
                                this@OneNewsShootDetailsActivity,
                                "",
                                commentSum
                            ) {
                            }
                        ).show()
                }

                holder.binding.tvComment.setOnClickListener {
                    XPopup.Builder(this@OneNewsShootDetailsActivity).isDestroyOnDismiss(true)
                        .isThreeDrag(false).asCustom(
                            TopicCommentPopup(
                                item.id.toString(),
                                this@OneNewsShootDetailsActivity,
                                "",
                                commentSum
                            ) {
                            }
                        ).show()
                }

                // ivLike can only add a like and tvLike can only remove one, each guarded by
                // isSelfLike. Tapping ivLike at 12 shows 13. These handlers change only on-screen
                // state.
                holder.binding.ivLike.setOnClickListener {
                    checkLogin {
                        if (it) {
                            if (!isSelfLike) {
                                curLikeNum += 1
                                holder.binding.ivLike.setImageResource(R.drawable.ic_like_input_red)
                                holder.binding.commentLayout.setLikeCommentCount(
                                    curLikeNum.toString(), "-1"
                                )
                                holder.binding.tvLike.text = curLikeNum.toString()
                                isSelfLike = !isSelfLike
                                isLike = true
                            }
                        }
                    }
                }
                holder.binding.tvLike.setOnClickListener {
                    checkLogin {
                        if (it) {
                            if (isSelfLike) {
                                curLikeNum -= 1
                                holder.binding.ivLike.setImageResource(R.drawable.ic_like_input)
                                holder.binding.commentLayout.setLikeCommentCount(
                                    curLikeNum.toString(), "-1"
                                )
                                holder.binding.tvLike.text = curLikeNum.toString()
                                isSelfLike = !isSelfLike
                                isLike = false
                            }
                        }
                    }
                }

                // 收藏和取消收藏
                holder.binding.ivCollection.setOnClickListener {
                    checkLogin {
                        if (it) {
                            if (!isCollect) {
                                isCollect = true
                                holder.binding.ivCollection.setImageResource(R.drawable.ic_favorite_input)
                            }
                        }
                    }
                }
                // tvCollection only clears the mark that ivCollection sets. Neither handler
                // changes the collectNum text written by the detail callback.
                holder.binding.tvCollection.setOnClickListener {
                    checkLogin {
                        if (it) {
                            if (isCollect) {
                                isCollect = false
                                holder.binding.ivCollection.setImageResource(R.drawable.favorite_btn_icon)
                            }
                        }
                    }
                }

                holder.binding.fullScreen.visibility = View.GONE
                val videoPlayer = holder.binding.videoPlayer
                // Setup runs only when the current player's tag is not this position. Rebinding
                // the item that is already playing therefore does not reconfigure it or replace
                // its source.
                if (mCurrentVideoPlayer?.tag != holder.adapterPosition) {
                    IPlayerConfig.initOneNewsShootConfig(
                        videoPlayer, object : PlayerListener {}
                    )
                    videoPlayer.setTag(holder.adapterPosition)
                    val videoCache = VideoCache.getInstance()
                    val url = item.videoUrl ?: ""
                    // Starts a preload for this URL, keyed by the adapter position and given 1024
                    // * 1024 as its size argument. The player is then pointed at the cache's play
                    // URL for the same address. A null videoUrl is passed as an empty string.
                    videoCache.startPreloadTask(url, holder.adapterPosition, 1024 * 1024)
                    videoPlayer.setDataSource(videoCache.getPlayPreloadUrl(url))
                }
                holder.binding.fullScreen.setOnClickListener {
                    holder.binding.videoPlayer.startFullScreen()
                }
                // The comment count from the layout's own load fills both the text and commentSum,
                // which the comment popups read.
                holder.binding.commentLayout.loadCommentsCallback(item.id.toString()) {
                    holder.binding.tvComment.text = it.toString()
                    commentSum = it
                }
                // Like and collect states are fetched only for a logged-in user; otherwise both
                // stay false.
                if (LoginUtils.isLogin()) {
                    mPresenter?.isLike(item.id.toString(), item.dataObjId.toString()) { liked ->
                        runOnUiThread {
                            isLike = liked
                            isSelfLike = liked
                            if (!isLike) {
                                holder.binding.ivLike.setImageResource(R.drawable.ic_like_input)
                            } else {
                                holder.binding.ivLike.setImageResource(R.drawable.ic_like_input_red)
                            }
                            // Uses curLikeNum, which is still 0 if the detail callback has not run
                            // yet. Counts up to 100 are shown as digits, so 100 shows "100" and
                            // 101 shows "99+".
                            if (curLikeNum <= 100) {
                                holder.binding.commentLayout.setLikeCommentCount(
                                    curLikeNum.toString(), "-1"
                                )
                                holder.binding.tvLike.text = curLikeNum.toString()
                            } else {
                                holder.binding.commentLayout.setLikeCommentCount("99+", "-1")
                                holder.binding.tvLike.text = "99+"
                            }
                        }
                    }
                    // Sets isCollect and its icon on the UI thread. It then refreshes the like
                    // count with the same rule as the isLike callback.
                    mPresenter?.isCollect(item.id.toString(), item.dataObjId.toString()) { collected ->
                        runOnUiThread {

                            isCollect = collected
                            if (!isCollect) {
                                holder.binding.ivCollection.setImageResource(R.drawable.favorite_btn_icon)
                            } else {
                                holder.binding.ivCollection.setImageResource(R.drawable.ic_favorite_input)
                            }
                            if (curLikeNum <= 100) {
                                holder.binding.commentLayout.setLikeCommentCount(
                                    curLikeNum.toString(), "-1"
                                )
                                holder.binding.tvLike.text = curLikeNum.toString()
                            } else {
                                holder.binding.commentLayout.setLikeCommentCount("99+", "-1")
                                holder.binding.tvLike.text = "99+"
                            }
                        }
                    }
                }

                // Fills the item's header, text, counts, share data and summary from the article
                // detail.
                mPresenter?.loadNewsDetail(
                    item.id.toString(), item.dataObjId.toString()
                ) {
                    // articleDetail and sharePopup are activity-wide. They hold the detail of
                    // whichever bound item's callback ran last, and the share button reads them.
                    articleDetail = it
                    GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(
                        this@OneNewsShootDetailsActivity,
                        R.drawable.icon_app_logo,
                        holder.binding.ivHead
                    )
                    holder.binding.tvTitle.text = it.title

                    // The source label is shown only for a non-null, non-empty origin; otherwise
                    // it is removed from layout.
                    if (it.origin != null && it.origin != "") {
                        holder.binding.tvOrigin.text = it.origin
                        holder.binding.tvOrigin.visibility = View.VISIBLE
                    } else {
                        holder.binding.tvOrigin.visibility = View.GONE
                    }

                    holder.binding.tvCollection.text = it.collectNum.toString()
                    // Only commentSwitch == 1 enables the inline comment box and gives it the
                    // normal hint. Any other value, including null, disables it.
                    holder.binding.etComment.isEnabled = it.commentSwitch == 1
                    holder.binding.etComment.hint = if (it.commentSwitch == 1) {
                        getString(R.string.comment_hint)
                    } else {
                        "评论关闭"
                    }
                    // A null likeNum leaves curLikeNum and the shown counts as they were.
                    it.likeNum?.let { likeNum ->
                        curLikeNum = likeNum
                        selfLikeNum = likeNum
                        if (curLikeNum <= 100) {
                            holder.binding.commentLayout.setLikeCommentCount(
                                curLikeNum.toString(), "-1"
                            )

                            holder.binding.tvLike.text = curLikeNum.toString()
                        } else {
                            holder.binding.commentLayout.setLikeCommentCount("99+", "-1")
                            holder.binding.tvLike.text = "99+"
                        }
                    }
                    // The share URL comes from formatting the application's URL template with the
                    // item id and dataObjId.
                    listener.setShareInfo(
                        String.format(
                            PhoneApplication.getUrl(), it.id.toString(), it.dataObjId.toString()
                        ), it.title ?: "", it.coverImgUrl ?: ""
                    )
                    // A new popup is built on every detail callback and replaces the previous one,
                    // so share uses whichever item loaded last.
                    sharePopup = XPopup.Builder(this@OneNewsShootDetailsActivity).asCustom(
                            CommonSharePop(
                                this@OneNewsShootDetailsActivity,
                                String.format(
                                    PhoneApplication.getUrl(),
                                    it.id.toString(),
                                    it.dataObjId.toString()
                                ),
                                it.title ?: "",
                                getShareImg(it),
                                "${it.displayTimeForString ?: ""}  \t ${it.origin ?: ""}",
                            )
                        ) as CommonSharePop
                    try {
                        //时间解析失败时直接显示原始字符串
                        if (it.displayTimeForString != null) {
                            // Parses the display time to a timestamp and formats it back. If
                            // either step throws, the catch shows the raw string.
                            holder.binding.tvDate.text = TimeUtils.getInstance().timeStamp2DateStr(
                                TimeUtils.getInstance().dateStr2timeStamp(it.displayTimeForString)
                            )
                        }
                    } catch (e: Exception) {
                        holder.binding.tvDate.text = it.displayTimeForString
                    }

                    // The editor credit is added only when the package name differs from the one
                    // excluded here and the editor is non-empty.
                    val editor = if (packageName != "com.calnolor.yuexi" &&
                        !TextUtils.isEmpty(it.editor)
                    ) {
                        "编辑|${it.editor}"
                    } else ""
                    // Joins each domain entry that has both a position and a name as
                    // "position|name ", after a leading newline. Entries {A, B} and {"", C} give
                    // "\nA|B ". An empty or null domains list gives "".
                    val staff =
                        if (it.domains != null && it.domains.size > 0) "\n" + it.domains.fold(
                            "",
                            { acc, domainsEntity: DomainsEntity ->
                                if (!TextUtils.isEmpty(domainsEntity.position) && !TextUtils.isEmpty(
                                        domainsEntity.name
                                    )
                                ) acc + "${domainsEntity.position}|${domainsEntity.name} " else acc
                            },
                        )
                        else ""
                    // Wraps the combined credits in full-width parentheses only when there is any
                    // text, so an item without credits adds nothing.
                    val show = (editor + staff).let { str ->
                        if (str.isNotEmpty()) {
                            "（$str）"
                        } else str
                    }
                    // For one package name the summary omits the credits; every other package
                    // appends them after a space.
                    contentVideoSummary = if (packageName == "com.calnolor.shexian") {
                        (it.videoSummary ?: "")
                    } else {
                        (it.videoSummary ?: "") + " " + show
                    }
                    holder.binding.tvContent.visible(true)
                    holder.binding.tvContent.text = contentVideoSummary
                    // lineCount is only valid after layout, so the measurement is posted. More
                    // than three lines truncates to three with an end ellipsis and shows the
                    // expand control.
                    holder.binding.tvContent.post {
                        infoMaxCount = holder.binding.tvContent.lineCount
                        if (infoMaxCount > 3) {
                            holder.binding.tvContent.setLines(3)
                            holder.binding.tvContent.ellipsize = TextUtils.TruncateAt.valueOf("END")
                            holder.binding.llExpand.visible(true)
                        } else {
                            holder.binding.llExpand.visible(false)
                        }
                    }

                    // The icon reflects isLike as it stands now, which may still be the default
                    // false if the isLike request has not returned.
                    if (!isLike) {
                        holder.binding.ivLike.setImageResource(R.drawable.ic_like_input)
                    } else {
                        holder.binding.ivLike.setImageResource(R.drawable.ic_like_input_red)
                    }
                    if (curLikeNum <= 100) {
                        holder.binding.commentLayout.setLikeCommentCount(curLikeNum.toString(), "-1")
                        holder.binding.tvLike.text = curLikeNum.toString()
                    } else {
                        holder.binding.commentLayout.setLikeCommentCount("99+", "-1")
                        holder.binding.tvLike.text = "99+"
                    }
                }
            }
        }


    /**
     * Runs the callback synchronously either way. When logged out it first starts the login route,
     * then passes false.
     */
    internal fun checkLogin(success: (Boolean) -> Unit) = if (!LoginUtils.isLogin()) {
        ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
        success(false)
    } else {
        success(true)
    }

    /**
     * Written by each detail callback. The share click reads it for the analytics id.
     */
    internal var articleDetail: ArticleDetailEntity? = null

    /**
     * Replaced by each detail callback and shown by ivShare; null until the first detail arrives.
     */
    internal var sharePopup: CommonSharePop? = null

    /**
     * Created on first use with empty values; each detail callback then updates its share info.
     */
    internal val listener: DefaultOnShareClickListener by lazy {
        DefaultOnShareClickListener(this, "", "", "")
    }

    /**
     * Picks shareOfficialImage first, then wxShareUrl, and otherwise returns an empty string,
     * which it also returns if reading either field throws.
     */
    fun getShareImg(articleDetail: ArticleDetailEntity): String {
        try {
            return if (articleDetail.shareOfficialImage != null) {
                articleDetail.shareOfficialImage!!
            } else if (articleDetail.wxShareUrl != null) {
                articleDetail.wxShareUrl!!
            } else ""
        } catch (e: Exception) {

        }
        return ""
    }

    companion object {
        /**
         * Extra keys that senders must use for the single item and the list that initVariable
         * reads.
         */
        const val SHOOTENTITY = "shootEntity"
        const val SHOOTENTITYLIST = "shootEntityList"
    }
}
