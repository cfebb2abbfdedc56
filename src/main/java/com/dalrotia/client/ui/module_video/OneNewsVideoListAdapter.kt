/*
 * Binds each video item of a vertically scrolling list: it records a read event, applies theme
 * visibility flags, wires the comment, like, collect, expand and title toggles, and configures the
 * item's video player. Mutable state is held in Ref boxes so that click lambdas and handler
 * objects such as LikeClickHandler and ArticleDetailBindHandler all read and write the same values
 * for one bound item. Position 0 fills its views directly from activity.articleDetail, while every
 * other position asks activity.mPresenter to load its detail and hands the same boxes to
 * ArticleDetailBindHandler. Login-gated actions go through activity.checkLogin with a handler
 * object.
 */
package com.dalrotia.client.ui.module_video

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.analysys.AnalysysAgent
import com.android.iplayer.video.cache.VideoCache
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.lxj.xpopup.XPopup
import com.dalrotia.client.PhoneApplication
import com.dalrotia.client.R
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import com.dalrotia.client.ext.visible
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.player.IPlayerConfig
import com.dalrotia.client.ui.module_interaction.popup.TopicCommentPopup
import com.dalrotia.client.ui.popup.page.PlayerListener
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.TimeUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Works only with OneNewsVideoListActivity, because it reads that activity's current player,
 * article detail, presenter, listener and share popup fields.
 */
class OneNewsVideoListAdapter(
    private val activity: OneNewsVideoListActivity
) : BindingQuickAdapter<BaseWidgetData, OneNewsItemShootDetailsBinding>() {

    /**
     * Runs on every bind, so all listeners, boxes and the read event are created again each time a
     * holder is reused or rebound.
     */
    override fun convert(holder: BindingHolder<OneNewsItemShootDetailsBinding>, item: BaseWidgetData){
                // 埋点-阅读
                var map = HashMap<String, Any>()
                map["user"] = LoginUtils.userId.toString()
                map["url"] = item.id.toString()
                map["time"] = System.currentTimeMillis()
                // Sends the read event on each bind, so scrolling back to an item tracks it again;
                // the map holds the user id, the item id and the current time in milliseconds.
                AnalysysAgent.track(activity, "read", map)

                // 以下状态在各回调之间共享
                val isLike = Ref.BooleanRef()
                // Stays 0 until something writes it; the same box goes to CommentLoadCallback, and
                // the comment popups read it only when clicked.
                val commentCount = Ref.IntRef()
                val isCollection = Ref.BooleanRef()
                // Line count of the full summary, written in the tvContent.post block for position
                // 0 or passed to ArticleDetailBindHandler otherwise; until then it is 0.
                val infoMaxCount = Ref.IntRef()
                val contentVideoSummary = Ref.ObjectRef<String>()
                contentVideoSummary.element = ""
                val likesApproveSwitch = Ref.IntRef()
                // Starts at 1 and is overwritten from the article's contentAttr JSON when that
                // JSON has the key; a value of 2 swaps the like icon.
                likesApproveSwitch.element = 1 // 点赞审核开关，默认1
                val showDateAndViews = Ref.BooleanRef()
                val showAuthor = Ref.BooleanRef()
                // A plain captured var is enough here because only the title toggle lambda reads
                // and writes it.
                var clickTitleState = false

                val binding = holder.binding

                //主题配置
                val appTheme = AppInfoUtils.appTheme
                // With no theme, the XML defaults stay for play count, date and origin, and
                // showDateAndViews and showAuthor stay false.
                if(appTheme != null){
                    if (appTheme.contentDetailStyle.showReadCount == 1) {
                        binding.tvPlaysCount.visibility = View.VISIBLE
                    } else {
                        binding.tvPlaysCount.visibility = View.GONE
                    }
                    if (appTheme.contentDetailStyle.showTime == 1) {
                        binding.tvDate.visibility = View.VISIBLE
                    } else {
                        binding.tvDate.visibility = View.GONE
                    }
                    // True only when both date and read count show; it later decides whether the
                    // view count gets a leading separator.
                    if (appTheme.contentDetailStyle.showTime == 1 && appTheme.contentDetailStyle.showReadCount == 1) {
                        showDateAndViews.element = true
                    }
                    if (appTheme.contentDetailStyle.showSource == 1) {
                        binding.tvOrigin.visibility = View.VISIBLE
                    } else {
                        binding.tvOrigin.visibility = View.GONE
                    }
                    if (appTheme.contentDetailStyle.showAuthor == 1) {
                        showAuthor.element = true
                    }
                }
    
                //点击评论发送按钮
                binding.etComment.setOnEditorActionListener { _, actionId, _ ->
                    activity.checkLogin(CommentSentHandler(actionId,binding,activity))
                    // The listener returns true only for the send action. checkLogin still runs
                    // for every action id, and the id is handed to CommentSentHandler.
                    actionId == EditorInfo.IME_ACTION_SEND
                }
    
                //展开全文
                var isExpand = false
                // Toggles between the 3-line clamp and the full line count held in infoMaxCount;
                // the text is set again after each change.
                binding.llExpand.setOnClickListener {
                    if(isExpand){
                        binding.tvContent.setLines(3)
                        binding.tvExpand.text = "展开"
                        binding.ivExpand.setImageResource(R.drawable.icon_expand)
                    }else{
                        // If this runs before the measured count is stored, maxLines is set to 0.
                        binding.tvContent.maxLines = infoMaxCount.element
                        binding.tvExpand.text = "收起"
                        binding.ivExpand.setImageResource(R.drawable.icon_expand_up)
                    }
                    binding.tvContent.text = contentVideoSummary.element
                    isExpand = !isExpand
                }
    
                //标题内容显隐切换
                binding.titleState.setOnClickListener {
                    // INVISIBLE keeps the content block's space in the layout, so hiding the title
                    // does not shift the video or the controls.
                    if(!clickTitleState) {
                        clickTitleState = true
                        GlideEngine.instance.loadRoundedPhotoWithOutPlaceHolder(activity, R.drawable.title_hidden, binding.titleState)
                        binding.clVideoContent.visibility = View.INVISIBLE
                    }else{
                        clickTitleState = false
                        GlideEngine.instance.loadRoundedPhotoWithOutPlaceHolder(activity, R.drawable.title_show, binding.titleState)
                        binding.clVideoContent.visibility = View.VISIBLE
                    }
                }
    
                //评论
                binding.ivComment.setOnClickListener {
                    // A fresh popup is built on each click and destroyed on dismiss; it gets the
                    // comment count as it stands at click time.
                    val popup = XPopup.Builder(activity)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .isThreeDrag(false) //是否开启三阶拖拽，如果设置enableDrag(false)则无效
                        .asCustom(
                            TopicCommentPopup(
                                item.id.toString(),
                                activity,
                                "",
                                commentCount.element,
                                null,
                                DiscardResult
                            )
                        )
                    popup.show()
    
                }
    
                // Does the same as the comment icon, so a tap on either the count or the icon
                // opens the same popup.
                binding.tvComment.setOnClickListener {
                    val popup = XPopup.Builder(activity)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .isThreeDrag(false) //是否开启三阶拖拽，如果设置enableDrag(false)则无效
                        .asCustom(
                            TopicCommentPopup(
                                item.id.toString(),
                                activity,
                                "",
                                commentCount.element,
                                null,
                                DiscardResult
                            )
                        )
                    popup.show()
                }
    
                //点赞
                val currentLikeNum = Ref.IntRef()
                val selfLikeNum = Ref.IntRef()
                val isSelfLike = Ref.BooleanRef()
                // The icon and the text both pass the same boxes, so a like made through either
                // one is seen by the other and by IsLikeResultHandler.
                binding.ivLike.setOnClickListener {
                    activity.checkLogin(LikeClickHandler(activity,isLike,currentLikeNum,isSelfLike, selfLikeNum, likesApproveSwitch, binding))
                }
                
                binding.tvLike.setOnClickListener {
                    activity.checkLogin(LikeClickHandler(activity,isLike,currentLikeNum,isSelfLike,selfLikeNum,likesApproveSwitch,binding))
                }
                
                //收藏
                binding.ivCollection.setOnClickListener {
                    // The icon goes through CollectToggleHandler, while the text below goes
                    // through CollectItemHandler, which also gets the item; both share
                    // isCollection.
                    activity.checkLogin(CollectToggleHandler(activity,isCollection,binding))
                }
    
                binding.tvCollection.setOnClickListener {
                    activity.checkLogin(CollectItemHandler(activity,item ,isCollection,binding))
                }
                //视频配置
                //获取当前滑动播放的视频播放器
                var isCurrentPlayer = false
    
                // The player currently playing carries its adapter position as its tag, set below
                // when it was configured.
                val currentPlayer = activity.mCurrentVideoPlayer
                if(currentPlayer != null) {
                    val tag = currentPlayer.tag
                    // The tag must be an Int equal to this holder's position; a missing or non-Int
                    // tag counts as not current.
                    isCurrentPlayer = tag is Int && holder.adapterPosition == tag
                }

                val player = binding.videoPlayer
                // For the current player, setup and setDataSource are skipped, so a rebind of that
                // position leaves its player as it is.
                if (!isCurrentPlayer) {
                    IPlayerConfig.initOneNewsShootConfig(player,object: PlayerListener {
                        var videoAnimatePlayState = 0
                        override fun onProgressChanged(
                            duration: Long,
                            position: Long,
                            bufferProgress: Int,
                            totalProgress: Int
                        ) {
                            super.onProgressChanged(
                                duration,
                                position,
                                bufferProgress,
                                totalProgress
                            )
                            // Once position passes 3000, the head and end overlays are hidden; the
                            // counter makes this happen just once per listener.
                            if(position -3000 >0){
                                if (videoAnimatePlayState == 0) {
                                    binding.llVideoHead.visibility = View.GONE
                                    binding.llVideoEnd.visibility = View.GONE
                                    videoAnimatePlayState +=1
                                }
                            }
                        }
                    })
                    // Stores the position so a later bind can recognise this player as the current
                    // one.
                    player.tag = holder.adapterPosition
                    val videoCache = VideoCache.getInstance()
                    // Preloading is keyed by the adapter position with a size argument of 1024 *
                    // 1024 = 1,048,576; a null video URL is passed as an empty string.
                    videoCache.startPreloadTask(item.videoUrl ?: "",holder.adapterPosition,1024 * 1024)
                    // The player gets the cache's play URL for the video rather than the raw video
                    // URL.
                    val url = videoCache.getPlayPreloadUrl(item.videoUrl ?: "")
                    player.setDataSource(url)
                }
    
                binding.fullScreen.setOnClickListener {
                    binding.videoPlayer.startFullScreen()
                }
    
                //子评论
                binding.commentLayout.loadCommentsCallback(
                    item.id.toString(),
                    CommentLoadCallback(binding,commentCount)
                )
    
                //第一位加载新闻内容
                if (holder.adapterPosition == 0) {
                    // Position 0 reads the detail that the activity already holds; if it is null,
                    // nothing below fills this item.
                    val articleDetail = activity.articleDetail
                    
                    if (articleDetail != null) {
                        //初始化无点赞评论规则
                        try {
                            // Any parse failure, such as null or malformed contentAttr, is
                            // swallowed, leaving likes visible and likesApproveSwitch at 1.
                            val jsonObject = JSONObject(articleDetail.contentAttr)
                            // Only an explicit likesSwitch of 0 hides both like views; a missing
                            // key keeps them.
                            if (jsonObject.has("likesSwitch") && jsonObject.getInt("likesSwitch") == 0){
                                binding.ivLike.visibility = View.GONE
                                binding.tvLike.visibility = View.GONE
                            }
                            if(jsonObject.has("likesApproveSwitch")){
                                likesApproveSwitch.element = jsonObject.getInt("likesApproveSwitch")
                                if(likesApproveSwitch.element == 2){
                                    GlideEngine.instance.loadRoundedPhoto(activity,R.drawable.ic_like_input_white2,binding.ivLike)
                                }
                            }
                        } catch (e: Exception) {
                        }

                        //获取点赞收藏状态
                        if(LoginUtils.isLogin()){
                            // Like and collect state is asked for only when logged in; otherwise
                            // isLike, isSelfLike and isCollection stay false.
                            activity.mPresenter?.isLike(item.id.toString(), item.dataObjId.toString(), IsLikeResultHandler(activity, isSelfLike, isLike, likesApproveSwitch, binding, currentLikeNum))
                            activity.mPresenter?.isCollect(item.id.toString(), item.dataObjId.toString(), IsCollectResultHandler(activity, isCollection, binding))
                        }
    
                        GlideEngine.instance.loadRoundedPhotoWithOutPlaceHolder(activity, R.drawable.icon_app_logo, binding.ivHead)
    
                        binding.tvTitle.text = articleDetail.title
    
                        // A null or empty origin hides the view even when the theme turned it on.
                        if (articleDetail.origin != null && articleDetail.origin != "") {
                            binding.tvOrigin.text = articleDetail.origin
                        } else {
                            binding.tvOrigin.visibility = View.GONE
                        }
                        binding.tvCollection.text = articleDetail.collectNum.toString()
    
                        //评论
                        val commentSwitch = articleDetail.commentSwitch
                        // Commenting is enabled only when commentSwitch is exactly 1; any other
                        // value disables the field and shows the closed hint.
                        binding.etComment.isEnabled = commentSwitch == 1
                        binding.etComment.hint =  if (commentSwitch == 1) activity.getString(R.string.comment_hint) else "评论关闭"

                        //点赞
                        if (articleDetail.likeNum != null) {
                            // Both counters start from the server count; for example, likeNum 150
                            // shows "99+" while both boxes keep 150 for later changes.
                            val infoLikeCount =  articleDetail.likeNum!!
                            selfLikeNum.element = infoLikeCount
                            currentLikeNum.element = infoLikeCount
                            if (infoLikeCount <= 100 ) {
                                binding.commentLayout.setLikeCommentCount(infoLikeCount.toString(), "-1")
                                binding.tvLike.text = infoLikeCount.toString()
                            }else{
                                binding.commentLayout.setLikeCommentCount("99+", "-1")
                                binding.tvLike.text = "99+"
                            }
                        }
    
                        //分享
                        activity.listener.setShareInfo(String.format(PhoneApplication.url,articleDetail.id.toString(),articleDetail.dataObjId.toString()),articleDetail.title ?: "", articleDetail.coverImgUrl ?: "")
                        // Replaces the activity's share popup each time position 0 is bound; the
                        // subtitle joins the display time and the origin, with empty strings for
                        // nulls.
                        activity.sharePopup = XPopup.Builder(activity)
                            .asCustom(
                                CommonSharePop(
                                    activity,
                                    String.format(
                                        PhoneApplication.url,
                                        articleDetail.id.toString(),
                                        articleDetail.dataObjId.toString()
                                    ),
                                    articleDetail.title ?: "",
                                    activity.getShareImg(articleDetail),
                                    (articleDetail.displayTimeForString ?: "") + "  \t " + (articleDetail.origin ?: "")
                                )
                            ) as CommonSharePop
    
                        //时间
                        try {
                            // Parses the display time and formats it again; if either step throws,
                            // the raw string is shown instead.
                            if (articleDetail.displayTimeForString != null) binding.tvDate.text = TimeUtils.instance.timeStamp2DateStr(
                                TimeUtils.instance.dateStr2timeStamp(articleDetail.displayTimeForString)
                            )
                        } catch (e: Exception) {
                            binding.tvDate.text = articleDetail.displayTimeForString
                        }
    
                        //点击量
                        if (articleDetail.viewNum == null) {
                            binding.tvPlaysCount.visibility = View.GONE
                        } else {
                            // Adds a separator before the count only when the date is also set to
                            // show, so the two read as one line.
                            if (showDateAndViews.element) {
                                binding.tvPlaysCount.text = "  |  浏览量 " + articleDetail.viewNum
                            } else {
                                binding.tvPlaysCount.text = "浏览量 " + articleDetail.viewNum
                            }
                        }
    
                        //编辑记者
                        var strDzJz = ""
                        // The editor part is left out for one specific package name or when the
                        // theme hides the author.
                        if (activity.packageName != "com.calnolor.yuexi" && showAuthor.element) {
                            strDzJz = if(!TextUtils.isEmpty(articleDetail.editor)) {
                                "编辑|" + articleDetail.editor + " "
                            } else {
                                ""
                            }
                        }
    
                        // Each domain adds "position|name " only when both fields are non-empty;
                        // for example, editor X and one domain P/N give "编辑|X \nP|N " before the
                        // parentheses are added.
                        if (articleDetail.domains?.isNotEmpty() == true) {
                            strDzJz = "$strDzJz\n"
                            for (domain in articleDetail.domains!!) {
                                if (!TextUtils.isEmpty(domain.position) && !TextUtils.isEmpty(domain.name)) {
                                    strDzJz = strDzJz + domain.position + "|" + domain.name + " "
                                }
                            }
                        }
                        // Wraps the credits in full-width parentheses only when there is some text
                        // to wrap.
                        if (strDzJz.isNotEmpty()) {
                            strDzJz = "（$strDzJz）"
                        }
    
                        // For one specific package name the summary is shown without the credits
                        // text.
                        contentVideoSummary.element = if (activity.getPackageName() == "com.calnolor.shexian") {
                            (if(articleDetail.videoSummary != null)articleDetail.videoSummary else "")
                        } else {
                            (if(articleDetail.videoSummary != null)articleDetail.videoSummary else "") + " " + strDzJz
                        }
    
                        binding.tvContent.visible(true)
                        binding.tvContent.text = contentVideoSummary.element
                        // Posting defers until layout, so lineCount reflects the real wrapped
                        // text; more than 3 lines clamps to 3 with an end ellipsis and shows the
                        // expand toggle.
                        binding.tvContent.post {
                            infoMaxCount.element = binding.tvContent.lineCount
                            if(infoMaxCount.element> 3){
                                binding.tvContent.setLines(3)
                                binding.tvContent.ellipsize = TextUtils.TruncateAt.valueOf("END")
                                binding.llExpand.visible(true)
                            }else{
                                binding.llExpand.visible(false)
                            }
                        }
    
                        //赋值显示点赞数
                        if (currentLikeNum.element <= 100 ) {
                            binding.commentLayout.setLikeCommentCount(currentLikeNum.element.toString(), "-1")
                            binding.tvLike.text = currentLikeNum.element.toString()
                        }else{
                            binding.commentLayout.setLikeCommentCount("99+", "-1")
                            binding.tvLike.text = "99+"
                        }
                    }
                }else {
                    //其他位置请求新闻详情
                    activity.mPresenter?.loadNewsDetail("${item.id}", "${item.dataObjId}",
                        ArticleDetailBindHandler(activity,binding,likesApproveSwitch,item,showDateAndViews,showAuthor,contentVideoSummary,currentLikeNum,isSelfLike,isLike,isCollection,selfLikeNum,infoMaxCount))
                }

    }

}
