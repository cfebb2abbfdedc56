/*
 * Shows a vertical, page-snapping feed of short videos where only one player is active at a time.
 * The first items come from intent extras into shootList and the adapter. Further pages come from
 * the presenter through getShootTopicVideo, which appends to both in the same order. Each bind
 * sets up the row's player with a preloaded URL and then reloads the item's counters
 * asynchronously to attach the like, collect and comment actions. The snap helper and the activity
 * lifecycle callbacks act on mCurrentVideoPlayer, which is shared state, while the snap helper
 * reads shootList by adapter position.
 */
package com.dalrotia.client.ui.module_video

import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.iplayer.model.PlayerState
import com.android.iplayer.video.cache.VideoCache
import com.android.iplayer.widget.VideoPlayer
import com.blankj.utilcode.util.LogUtils
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CloseAudio
import com.brineno.guanhuaiclient.entity.ShootCommentEntity
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityShootDetailsBinding
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import com.dalrotia.client.ext.visible
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.player.IPlayerConfig
import com.dalrotia.client.ui.module_video.popup.ShootCommentPopup
import com.dalrotia.client.ui.popup.page.PlayerListener
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import org.greenrobot.eventbus.EventBus

/**
 * ARouter opens this screen by this path, and callers pass the extras that initVariable reads.
 */
@Route(path = "/MODULE_VIDEO/OneNewsShootFeaturedDetailsActivity")
class OneNewsShootFeaturedDetailsActivity :
    BaseActivity<OneNewsShootFeaturedDetailsPresenter, ActivityShootDetailsBinding>(), ShootDetailsView,
    OnRefreshLoadMoreListener {
    /**
     * Keys for the serializable extras that carry the entry item and the initial list.
     */
    companion object {
        const val SHOOTENTITY = "shootEntity"
        const val SHOOTENTITYLIST = "shootEntityList"
    }

    // 变量定义
    lateinit var shootEntity: ShootEntity
    /**
     * Holds the list passed in by the caller, or an empty list when the extra is missing or is not
     * an ArrayList; its items are copied into shootList.
     */
    lateinit var shootEntityList: ArrayList<ShootEntity>

    private var channelId: String? = null
    private var topicId: String? = null
    private var pageType = 1
    private var orderType = 1
    private var pageNum = 1
    /**
     * The one player treated as active. The first post in initView and the snap helper set it.
     * convert reads it to avoid reconfiguring that row, and onPause, onResume and onDestroy
     * forward to it.
     */
    var mCurrentVideoPlayer: VideoPlayer? = null
    /**
     * Adapter index to open at; a missing extra means 0.
     */
    private var position = 0
    /**
     * Items in adapter order. The snap helper reads shootList[position].path, so every append must
     * also reach the adapter in the same order, or a swipe would play another item's video.
     */
    private val shootList = ArrayList<ShootEntity>()

    /**
     * shootEntityList is read from the "shootEntityList" extra (empty without one).
     * Missing int extras default to 0. The presenter receives the paging settings before any load
     * more can call it. Posting CloseAudio is the last step.
     */
    override fun initVariable() {
        channelId = intent.getStringExtra("channelId")
        topicId = intent.getStringExtra("topicId")
        position = intent.getIntExtra("position", 0)
        pageNum = intent.getIntExtra("pageNum", 0)
        pageType = intent.getIntExtra("pageType", 0)
        orderType = intent.getIntExtra("orderType", 0)

        mPresenter?.setPageType(pageType)
        mPresenter?.setOrderType(orderType)
        mPresenter?.setTopicId(topicId ?: "")
        // Assigned only when the extra is present; reading the lateinit property without that
        // throws UninitializedPropertyAccessException.
        intent.getSerializableExtra(SHOOTENTITY)?.let { shootEntity = it as ShootEntity }
        @Suppress("UNCHECKED_CAST")
        shootEntityList = intent.getSerializableExtra(SHOOTENTITYLIST) as? ArrayList<ShootEntity> ?: arrayListOf()
        shootList.addAll(shootEntityList)
        mAdapter.setList(shootList)
        EventBus.getDefault().post(CloseAudio())
    }

    /**
     * Prefers shareOfficialImage, then wxShareUrl, and otherwise returns an empty string, which is
     * also returned if reading either field throws.
     */
    fun getShareImg(articleDetail: ArticleDetailEntity): String {
        return try {
            if (articleDetail.shareOfficialImage != null) {
                articleDetail.shareOfficialImage!!
            } else if (articleDetail.wxShareUrl != null) {
                articleDetail.wxShareUrl!!
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The callback runs at once and does not wait for the login screen: a logged-out user gets the
     * login route opened and false, and a logged-in user gets true.
     */
    private fun checkLogin(success: ((login: Boolean) -> Unit)) {
        if (!LoginUtils.isLogin()) {
            ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
            success.invoke(false)
        } else {
            success.invoke(true)
        }
    }

    override fun initView() {
        binding.run {
            ivShare.visibility = View.INVISIBLE
            ivBack.setOnClickListener {
                finish()
            }
            srl.setOnRefreshLoadMoreListener(this@OneNewsShootFeaturedDetailsActivity)
            // Only load more is used; pull-to-refresh is turned off, so the empty onRefresh is not
            // reached by pulling.
            srl.setEnableRefresh(false)

            // 软键盘弹起与收起时布局调整
            root.viewTreeObserver.addOnGlobalLayoutListener {
                val r = Rect()
                // 获取可见区域
                root.getWindowVisibleDisplayFrame(r)
                // 计算键盘高度
                val screenHeight = root.rootView.height
                // The part of the screen below the visible frame is taken as the keyboard. For
                // example, a 2400 px root view with a visible bottom of 1500 gives a 900 px bottom
                // margin that lifts the layout above the keyboard, and a bottom of 2400 sets it
                // back to 0.
                val keyboardHeight = screenHeight - r.bottom
                val marginParams = root.layoutParams as ViewGroup.MarginLayoutParams
                // Set only on a change: setting it lays the screen out again, which calls this again.
                if (marginParams.bottomMargin != keyboardHeight) {
                    marginParams.bottomMargin = keyboardHeight
                    root.layoutParams = marginParams
                }
            }
            //  实现视频的App内 自动播放
            rvShootList.run {
                // 不缓存离屏的条目View，避免多个播放器同时存在
                setItemViewCacheSize(0)
                // 弹性滑动  相当于做了个类似ViewPager的效果
                pagerSnapHelper.attachToRecyclerView(this)
                // 设置列表滚动的布局
                val linearLayoutManager = LinearLayoutManager(this@OneNewsShootFeaturedDetailsActivity)
                layoutManager = linearLayoutManager
                this.adapter = mAdapter
                // Jumps without animation, so no snap and no snap-helper switch happens for the
                // first item.
                scrollToPosition(position)
                // Deferred until after layout, because before that the layout manager has no
                // children and nothing could be played.
                post {
                    if (linearLayoutManager.childCount > 0) {
                        mCurrentVideoPlayer =
                            linearLayoutManager.getChildAt(0)?.findViewById(com.dalrotia.client.R.id.video_player)
                        mCurrentVideoPlayer?.play()
                    }
                }
            }

        }
    }

    override fun loadData() {

    }

    /**
     * Only the active player is paused and resumed, so any other bound player is left as it is.
     */
    override fun onPause() {
        mCurrentVideoPlayer?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mCurrentVideoPlayer?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // Stops playback before releasing the player and before the activity's own teardown runs.
        mCurrentVideoPlayer?.onStop()
        mCurrentVideoPlayer?.onDestroy()
        super.onDestroy()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Pre-increment asks for the page after the current one: with pageNum 3 from the intent,
        // the first load more requests page 4.
        mPresenter?.fetchDataList(++pageNum)
    }

    // 整页吸附，停到新的条目时切换到该条目的播放器
    private val pagerSnapHelper: PagerSnapHelper = object : PagerSnapHelper() {
        // Used as a hook that runs when a fling or drag settles on targetView. The distance is
        // still computed by the base class, so the snapping itself is unchanged.
        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager, targetView: View
        ): IntArray? {
            val position = layoutManager.getPosition(targetView)
            LogUtils.d(position)
            Log.i("OneNewsVideoPlayer", "PagerSnapHelper< position = $position >")
            val player: VideoPlayer? = targetView.findViewById(com.dalrotia.client.R.id.video_player)
            // The inequality check keeps repeated calls for the same target from restarting a
            // player that is already playing.
            if (player != null && mCurrentVideoPlayer != player) {
                Log.i("OneNewsVideoPlayer", "PagerSnapHelper< position2 = $position >")
                mCurrentVideoPlayer?.onReset()
                // Resets the previous player before the new one plays. For example, a swipe from
                // item 2 to item 3 resets row 2's player and plays shootList[3].path.
                player.setDataSource(shootList[position].path)
                player.play()
                mCurrentVideoPlayer = player
            }
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        }
    }

    /**
     * Binds one video page per ShootEntity. Every state used by a row's listeners is local to
     * convert, so each bind starts fresh and the closures keep their own copy.
     */
    private val mAdapter =
        object : BindingQuickAdapter<ShootEntity, OneNewsItemShootDetailsBinding>() {
            override fun convert(
                holder: BindingHolder<OneNewsItemShootDetailsBinding>,
                data: ShootEntity
            ) {
                // A var so the asynchronous reload below can swap in the fresh object that the
                // listeners then use.
                var data = data
                var isCurrent = false
                var infoMaxCount = 0
                // Whether the title panel is hidden; it starts false, so the first tap hides the
                // panel.
                var clickTitleState = false
                var contentVideoSummary = data.videoSummary ?: ""
                var isExpand = false
                data.idVideo = data.id
                // Sent on every bind, so scrolling back to an item that gets bound again sends it
                // again.
                mPresenter?.getShootTopicAddScan(data)
                holder.binding.run {
                    tvOrigin.text = data.author
                    tvDate.text = data.updateTime
                    tvTitle.text = data.title
                    tvContent.visible(true)
                    tvContent.text = contentVideoSummary
                    // 为了正常判断实际行数
                    tvContent.post {
                        infoMaxCount = tvContent.lineCount
                        // Five lines of summary, for example, are clamped to 3 with an end
                        // ellipsis and the expand control is shown, while 3 lines or fewer show no
                        // control.
                        if (infoMaxCount > 3) {
                            tvContent.setLines(3)
                            tvContent.ellipsize = TextUtils.TruncateAt.valueOf("END")
                            llExpand.visible(true)
                        } else {
                            llExpand.visible(false)
                        }
                    }
                    // Toggles between the 3-line clamp and the full measured line count, and
                    // resets the text on each toggle.
                    llExpand.setOnClickListener {
                        if (isExpand) {
                            tvContent.setLines(3)
                            tvExpand.text = "展开"
                            ivExpand.setImageResource(com.dalrotia.client.R.drawable.icon_expand)
                        } else {
                            tvContent.maxLines = infoMaxCount
                            tvExpand.text = "收起"
                            ivExpand.setImageResource(com.dalrotia.client.R.drawable.icon_expand_up)
                        }
                        tvContent.text = contentVideoSummary
                        isExpand = !isExpand
                    }
                    titleState.setOnClickListener(View.OnClickListener {
                        // 点击事件
                        if (clickTitleState) {
                            clickTitleState = false
                            GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(
                                    this@OneNewsShootFeaturedDetailsActivity,
                                    com.dalrotia.client.R.drawable.title_show,
                                    titleState
                                )
                            clVideoContent.visibility = View.VISIBLE
                        } else {
                            clickTitleState = true
                            GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(
                                    this@OneNewsShootFeaturedDetailsActivity,
                                    com.dalrotia.client.R.drawable.title_hidden,
                                    titleState
                                )
                            // INVISIBLE rather than GONE keeps the panel's space, so the rest of
                            // the page does not shift.
                            clVideoContent.visibility = View.INVISIBLE
                        }
                    })

                    holder.binding.ivHead.run {
                        GlideEngine.getInstance()
                            .loadPhoto(
                                this@OneNewsShootFeaturedDetailsActivity,
                                data.avatar,
                                this
                            )
                        setOnClickListener {
                            ARouter.getInstance().build("/MODULE_INTERACTION/OneNewsInteractionCircleUserActivity")
                                .withString("userId", data.userId.toString()).navigation()
                        }
                    }

                    // 初始化视频播放器
                    videoPlayer.run {
                        mCurrentVideoPlayer?.apply {
                            // Inside apply, tag is the active player's tag, which convert set to
                            // the position of the row it was bound for. A match means this row
                            // holds the playing player.
                            if (holder.adapterPosition == (tag as? Int)) {
                                isCurrent = true
                            }
                        }
                        // Reconfiguring or resetting the data source of the playing row would
                        // interrupt it, so that row is left alone.
                        if (!isCurrent) {
                            // 播放器配置
                            IPlayerConfig.initOneNewsShootConfig(this, object : PlayerListener {
                                override fun onPlayerState(state: PlayerState, message: String) {

                                }

                                override fun onVideoSizeChanged(width: Int, height: Int) {
                                    // Only landscape videos offer full screen: 1920×1080 shows the
                                    // button, while 1080×1920 and square videos hide it.
                                    if (width > height) {
                                        fullScreen.visibility = View.VISIBLE
                                    } else {
                                        fullScreen.visibility = View.GONE
                                    }
                                }
                            })

                            // Recorded so a later bind of this position can detect that its player
                            // is the active one.
                            tag = holder.adapterPosition
                            val videoCache = VideoCache.getInstance()
                            val playUrl = data.path ?: ""
                            // 预加载1M
                            videoCache.startPreloadTask(
                                playUrl, holder.adapterPosition,
                                1024 * 1024
                            )
                            setDataSource(videoCache.getPlayPreloadUrl(playUrl))
                        }
                    }
                    // Reloads the item by id, with null sent as 0. The result replaces data, and
                    // every listener below reads this var, so they act on the reloaded object. A
                    // row bound to another item by then keeps that item's.
                    val boundPosition = holder.adapterPosition
                    mPresenter?.getShootVideoFeaturedById(
                        data.id ?: 0
                    ) { result ->
                        if (holder.adapterPosition != boundPosition) return@getShootVideoFeaturedById
                        data = result
                        holder.binding.run {
                            data.idVideo = data.id
                            tvCollection.text = data.collectionNum.toString()
                            tvComment.text = data.commentNum.toString()
                            tvLike.text = data.favoriteNum.toString()
                            // Up to 100 the exact count is shown, so 100 stays "100" and 101
                            // becomes "99+".
                            if (data.favoriteNum <= 100) {
                                // 点赞数
                                commentLayout.setLikeCommentCount(
                                    data.favoriteNum.toString(),
                                    "-1"
                                )
                                tvLike.text = data.favoriteNum.toString()
                            } else {
                                commentLayout.setLikeCommentCount(
                                    "99+",
                                    "-1"
                                )
                                tvLike.text = "99+"
                            }
                            ivLike.setImageResource(
                                if (data.isFavorite == 1) com.dalrotia.client.R.drawable.ic_like_input_red else com.dalrotia.client.R.drawable.ic_like_input
                            )
                            ivCollection.setImageResource(
                                if (data.isCollection == 1) com.dalrotia.client.R.drawable.ic_fav_input_red else com.dalrotia.client.R.drawable.ic_fav_input_white
                            )
                            // Loads the comment list first and only then opens the popup. Its
                            // first lambda sends new comments and the second deletes one. The
                            // empty result lambdas mean the row's counters are not updated after
                            // either request.
                            ivComment.setOnClickListener {
                                mPresenter?.getShootTopicCommentList(
                                    data.idVideo ?: 0
                                ) {
                                    XPopup.Builder(this@OneNewsShootFeaturedDetailsActivity)
                                        .asCustom(ShootCommentPopup(
                                            this@OneNewsShootFeaturedDetailsActivity,
                                            "",
                                            null,
                                            it,
                                            { content, msg ->
                                                mPresenter?.getShootTopicAddComment(
                                                    data.idVideo ?: 0,
                                                    msg,
                                                    content
                                                ) {}
                                            })
                                            { shootCommentEntity ->
                                                mPresenter?.getShootTopicCancelComment(
                                                    shootCommentEntity
                                                ) {
                                                }
                                            }).show()
                                }
                            }
                            // Same flow as the comment icon, so a tap on the input field opens the
                            // same popup.
                            etComment.setOnClickListener {
                                mPresenter?.getShootTopicCommentList(
                                    data.idVideo ?: 0
                                ) {
                                    XPopup.Builder(this@OneNewsShootFeaturedDetailsActivity)
                                        .asCustom(ShootCommentPopup(
                                            this@OneNewsShootFeaturedDetailsActivity,
                                            "",
                                            null,
                                            it,
                                            { content, msg ->
                                                mPresenter?.getShootTopicAddComment(
                                                    data.idVideo ?: 0,
                                                    msg,
                                                    content
                                                ) {}
                                            })
                                            { shootCommentEntity ->
                                                mPresenter?.getShootTopicCancelComment(
                                                    shootCommentEntity
                                                ) {
                                                }
                                            }).show()
                                }
                            }
                            // Any nonzero isFavorite takes the cancel path. State and count change
                            // only when the response code parses to 0; otherwise the server
                            // message is shown as a toast.
                            ivLike.setOnClickListener {
                                //点赞
                                if (data.isFavorite != 0) {
                                    mPresenter?.getShootTopicCancelFavorite(data) {
                                        if (it.code?.toInt() == 0) {
                                            data.isFavorite = 0
                                            // isFavorite was just set to 0, so this subtracts 1:
                                            // 12 becomes 11. The add path below adds 1 the same
                                            // way. The label shows the raw number here, so 150
                                            // becomes "151" with no "99+" cap.
                                            data.favoriteNum += if (data.isFavorite == 1) 1 else -1
                                            ivLike.setImageResource(if (data.isFavorite == 1) com.dalrotia.client.R.drawable.ic_like_input_red else com.dalrotia.client.R.drawable.ic_like_input)
                                            tvLike.text = data.favoriteNum.toString()
                                        } else {
                                            toastMessage(it.msg)
                                        }
                                    }
                                } else {
                                    mPresenter?.getShootTopicAddFavorite(data) {
                                        if (it.code?.toInt() == 0) {
                                            data.isFavorite = 1
                                            data.favoriteNum += if (data.isFavorite == 1) 1 else -1
                                            ivLike.setImageResource(if (data.isFavorite == 1) com.dalrotia.client.R.drawable.ic_like_input_red else com.dalrotia.client.R.drawable.ic_like_input)
                                            tvLike.text = data.favoriteNum.toString()
                                        } else {
                                            toastMessage(it.msg)
                                        }
                                    }
                                }
                            }
                            // Same toggle pattern as the like button, applied to the collection
                            // flag and count.
                            ivCollection.setOnClickListener {
                                if (data.isCollection != 0) {
                                    mPresenter?.getShootTopicCancelCollection(data) {
                                        if (it.code?.toInt() == 0) {
                                            data.isCollection = 0
                                            // isCollection is now 0, so this subtracts 1: 8
                                            // becomes 7, and the add path turns 8 into 9.
                                            data.collectionNum += if (data.isCollection == 1) 1 else -1
                                            ivCollection.setImageResource(if (data.isCollection == 1) com.dalrotia.client.R.drawable.ic_fav_input_red else com.dalrotia.client.R.drawable.ic_fav_input_white)
                                            tvCollection.text = data.collectionNum.toString()
                                        } else {
                                            toastMessage(it.msg)
                                        }
                                    }
                                } else {
                                    mPresenter?.getShootTopicAddCollection(data) {
                                        if (it.code?.toInt() == 0) {
                                            data.isCollection = 1
                                            data.collectionNum += if (data.isCollection == 1) 1 else -1
                                            ivCollection.setImageResource(if (data.isCollection == 1) com.dalrotia.client.R.drawable.ic_fav_input_red else com.dalrotia.client.R.drawable.ic_fav_input_white)
                                            tvCollection.text = data.collectionNum.toString()
                                        } else {
                                            toastMessage(it.msg)
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }

        }


    /**
     * These ShootDetailsView callbacks do nothing here; the rows handle results in the lambdas
     * they pass to the presenter.
     */
    override fun getShootVideo(total: Int, data: ArrayList<BaseWidgetData>) {}

    /**
     * Receives a page from fetchDataList. It ends the loading indicator first, then stops further
     * loading when the page is empty or short.
     */
    override fun getShootTopicVideo(total: Int, data: ArrayList<ShootEntity>) {
        binding.srl.finishLoadMore()
        if (data.isEmpty()) {
            binding.srl.finishLoadMoreWithNoMoreData()
        } else {
            // A short page is still appended: with a page size of 10, seven items are added and
            // load more then reports no more data.
            if (data.size < AppInfoUtils.getAppPageSize()) {
                binding.srl.finishLoadMoreWithNoMoreData()
            }
            // Both lists get the same items in the same order, which keeps shootList indexes equal
            // to adapter positions for the snap helper.
            shootList.addAll(data)
            mAdapter.addData(data)
        }
    }

    override fun getShootTopicCommentList(data: ArrayList<ShootCommentEntity>) {}

    override fun getShootTopicAddScan(data: Any) {}

    override fun getShootTopicAddShare(data: Any) {}

    override fun getShootTopicAddFavorite(data: Any) {}

    override fun getShootTopicCancelFavorite(data: Any) {}

    override fun getShootTopicAddComment(data: Any) {}

    override fun getShootTopicCancelComment(data: Any) {}

    override fun getShootTopicAddFollow(data: Any) {}

    override fun getShootTopicUnFollow(data: Any) {}

    override fun getShootTopicAddCollection(data: Any) {}

    override fun getShootTopicCancelCollection(data: Any) {}
}
