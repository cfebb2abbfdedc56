/*
 * Runs a vertically snapping list of video rows for one item. loadData fetches the item's detail,
 * then the first page of related videos, and puts the item as row 0 with its duplicate removed
 * from the page. Load-more appends further pages the same way. A PagerSnapHelper plays the row it
 * snaps to, and mCurrentVideoPlayer is the one player that follows the activity's pause, resume
 * and destroy.
 */
package com.dalrotia.client.ui.module_video

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.iplayer.widget.VideoPlayer
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.SendCommentEvent
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityShootDetailsBinding
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.dalrotia.client.ui.popup.share.DefaultOnShareClickListener
import com.dalrotia.client.ui.widgets.DataObjectId
import com.dalrotia.client.util.LoginUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.greenrobot.eventbus.Subscribe

/**
 * The vertical short-video list of a video item (extras "id", "dataObjId" (Int), "keywords"): the item
 * first, then the videos pageContentByCondition finds, page by page. Each row is
 * OneNewsVideoListAdapter's; the row under the snap plays. Comments the rows post as
 * SendCommentEvent are sent from here.
 */
@Route(path = "/MODULE_VIDEO/OneNewsVideoListActivity")
class OneNewsVideoListActivity : BaseActivity<OneNewsVideoListPresenter, ActivityShootDetailsBinding>(),
    OneNewsVideoListView, OnLoadMoreListener {

    /**
     * The row player now playing; play resets the previous one before switching.
     */
    var mCurrentVideoPlayer: VideoPlayer? = null
    /**
     * Set once loadData's detail arrives, and null until then.
     */
    internal var articleDetail: ArticleDetailEntity? = null
    internal var sharePopup: CommonSharePop? = null
    internal val listener: DefaultOnShareClickListener by lazy { DefaultOnShareClickListener(this, "", "", "") }

    private var id: String? = null
    private var dataObjId: String? = null
    private var keywords = ""
    private val mAdapter by lazy { OneNewsVideoListAdapter(this) }

    override fun initVariable() {
        id = intent.getStringExtra("id")
        // A missing extra falls back to DataObjectId.TYPE_VIDEO's value, and the Int is kept as a
        // string for the requests.
        dataObjId = intent.getIntExtra("dataObjId", DataObjectId.TYPE_VIDEO.value).toString()
        keywords = intent.getStringExtra("keywords") ?: ""
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivShare.setOnClickListener { sharePopup?.show() }
        // Pull-to-refresh is off, so rows are added only by loadData and onLoadMore.
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener(this)
        binding.rvShootList.layoutManager = LinearLayoutManager(this)
        binding.rvShootList.adapter = mAdapter
        object : PagerSnapHelper() {
            /**
             * Called as the list settles on targetView, so the row it snaps to starts playing; the
             * distance returned is the parent's.
             */
            override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
                play(targetView)
                return super.calculateDistanceToFinalSnap(layoutManager, targetView)
            }
        }.attachToRecyclerView(binding.rvShootList)
    }

    /** The item's detail first (row 0 shows it), then the first page of videos. */
    override fun loadData() {
        mPresenter?.loadNewsDetail(id, dataObjId) { detail ->
            articleDetail = detail
            mPresenter?.pageContentByCondition(keywords, id) { list ->
                val item = BaseWidgetData(id = id, dataObjId = dataObjId?.toIntOrNull(), videoUrl = list.firstOrNull { it.id == id }?.videoUrl)
                // Entries with the item's id are filtered out, so the item appears once, as row 0.
                mAdapter.setList(listOf(item) + list.filter { it.id != id })
                // Posted so it runs after the list has taken the new rows; with no child view,
                // nothing plays.
                binding.rvShootList.post { binding.rvShootList.getChildAt(0)?.let { play(it) } }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.pageContentByCondition(keywords, id, true) { list ->
            binding.srl.finishLoadMore()
            // An empty page marks the end, so the footer stops asking for more.
            if (list.isEmpty()) binding.srl.finishLoadMoreWithNoMoreData()
            mAdapter.addData(list.filter { it.id != id })
        }
    }

    private fun play(row: View) {
        val player = row.findViewById<VideoPlayer>(R.id.video_player) ?: return
        // The same player is skipped, so repeated snap calls on one row do not restart it.
        if (player != mCurrentVideoPlayer) {
            mCurrentVideoPlayer?.onReset()
            player.play()
            mCurrentVideoPlayer = player
        }
    }

    /** Logged in: success(true). Otherwise the login screen opens and success(false). */
    internal fun checkLogin(success: (Boolean) -> Unit) = if (!LoginUtils.isLogin()) {
        // Opens the login screen and calls success(false) right away, not after the user logs in.
        ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
        success(false)
    } else {
        success(true)
    }

    /** shareOfficialImage, else wxShareUrl, else "". */
    fun getShareImg(articleDetail: ArticleDetailEntity): String =
        articleDetail.shareOfficialImage ?: articleDetail.wxShareUrl ?: ""

    @Subscribe
    fun onSendComment(event: SendCommentEvent) {
        // Sent through the presenter's apiService and registered with its disposables; with no
        // presenter, nothing is sent. event.onSuccess runs only when the server accepts the
        // comment.
        mPresenter?.getApiService()
            ?.writeArticleComment(ArticleCommentParams(event.contId, event.dataObjId, event.title, event.content))
            ?.doOnSubscribe { mPresenter?.addDisposable(it) }
            ?.compose(RxScheduler.sync())
            ?.subscribe(object : ApiCallBack<Any>() {
                override fun onSuccess(data: Any) = event.onSuccess()
                override fun onError(e: ApiException) = showError(e)
                override fun finished(isFinished: Boolean) {}
            })
    }

    override fun onPause() {
        // Only the current player is paused; the players in other rows are left as they are.
        mCurrentVideoPlayer?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mCurrentVideoPlayer?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // Stopped, then destroyed, both ahead of super.onDestroy.
        mCurrentVideoPlayer?.onStop()
        mCurrentVideoPlayer?.onDestroy()
        super.onDestroy()
    }
}
