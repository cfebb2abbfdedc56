/*
 * Fills the video article detail view when invoked with the loaded entity: it stores the entity on
 * the activity, applies like settings from the contentAttr JSON, queries like and collect status
 * when logged in, then fills title, source, counts, comment box, share data, date, view count and
 * summary. State is shared through Ref holders passed in by the caller, so values written here,
 * such as like counts, the approve switch and the summary line count, are seen by the other
 * handlers given the same refs.
 */
package com.dalrotia.client.ui.module_video

import android.text.TextUtils
import android.view.View
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.lxj.xpopup.XPopup
import com.dalrotia.client.PhoneApplication
import com.dalrotia.client.R
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import com.dalrotia.client.ext.visible
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.TimeUtils
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** article detail handler */
internal class ArticleDetailBindHandler(
    private val activity: OneNewsVideoListActivity,
    private val binding: OneNewsItemShootDetailsBinding,
    private val likesApproveSwitch: Ref.IntRef,
    private val item: BaseWidgetData,
    private val isShowTimeAndReadNum: Ref.BooleanRef,
    private val isShowAuthor: Ref.BooleanRef,
    private val contentVideoSummary: Ref.ObjectRef<String>,
    private val curLikeNum: Ref.IntRef,
    private val isSelfLike: Ref.BooleanRef,
    private val isLike: Ref.BooleanRef,
    private val isCollect: Ref.BooleanRef,
    private val selfLikeNum: Ref.IntRef,
    private val infoMaxCount: Ref.IntRef
) :
    (ArticleDetailEntity) -> Unit {
    /**
     * Stores the entity on the activity first, so later handlers such as CollectToggleHandler read
     * its id and dataObjId from there.
     */
    override fun invoke(articleDetail: ArticleDetailEntity) {
        activity.articleDetail = articleDetail
        activity.articleDetail?.apply detail@{
            try {
                // If contentAttr cannot be parsed or read, the exception is swallowed and the like
                // controls keep their current look.
                val attrJson = JSONObject(contentAttr)
                if (attrJson.has("likesSwitch")) {
                    val likesSwitch = attrJson.getInt("likesSwitch")
                    // A likesSwitch of 0 hides both the like icon and its count; other values
                    // leave them as they are.
                    if (likesSwitch == 0) {
                        // 隐藏点赞按钮
                        binding.ivLike.visibility = View.GONE
                        binding.tvLike.visibility = View.GONE
                    }
                }
                if (attrJson.has("likesApproveSwitch")) {
                    likesApproveSwitch.element = attrJson.getInt("likesApproveSwitch")
                    // The value is kept in the shared ref, which is also passed to
                    // IsLikeResultHandler below; 2 selects the white like icon here.
                    if (likesApproveSwitch.element == 2) {
                        //点亮图标为白色 - 2
                        GlideEngine.getInstance().loadRoundedPhoto(
                            activity,
                            R.drawable.ic_like_input_white2,
                            binding.ivLike
                        )
                    }
                }
            } catch (e: Exception) {
            }

            // 点赞 收藏 查询
            if (LoginUtils.isLogin()) {
                // Like and collect status are per user, so they are only queried when logged in;
                // each answer arrives later through its handler, which gets the same refs and
                // binding.
                activity.mPresenter?.isLike(
                    "${item.id}",
                    "${item.dataObjId}",
                    IsLikeResultHandler(
                        activity,
                        isSelfLike,
                        isLike,
                        likesApproveSwitch,
                        binding,
                        curLikeNum
                    )
                )
                activity.mPresenter?.isCollect(
                    "${item.id}",
                    "${item.dataObjId}",
                    IsCollectResultHandler(activity, isCollect, binding)
                )
            }

            GlideEngine.getInstance()
                .loadRoundedPhotoWithOutPlaceHolder(
                    activity,
                    R.drawable.icon_app_logo,
                    binding.ivHead
                )
            binding.tvTitle.text = this.title
            if (this.origin.isNullOrEmpty()) {
                binding.tvOrigin.visibility = View.GONE
            } else binding.tvOrigin.text = this.origin
            binding.tvCollection.text = this.collectNum.toString()
            // 评论开关
            binding.etComment.apply {
                // Only commentSwitch 1 enables the comment box; any other value, null included,
                // disables it and shows the closed hint.
                isEnabled = this@detail.commentSwitch == 1
                hint =
                    if (this@detail.commentSwitch == 1) activity.getString(R.string.comment_hint) else "评论关闭"
            }

            // The server count seeds both selfLikeNum and curLikeNum; when likeNum is null both
            // refs keep their earlier values.
            val likeNum = this.likeNum
            if (likeNum != null) {
                selfLikeNum.element = likeNum
                curLikeNum.element = likeNum
                // Counts above 100 are shown as 99+, so 150 displays as 99+; -1 is passed as the
                // comment count.
                if (likeNum > 100) {
                    binding.commentLayout.setLikeCommentCount("99+", "-1")
                    binding.tvLike.text = "99+"
                } else {
                    binding.commentLayout.setLikeCommentCount(likeNum.toString(), "-1")
                    binding.tvLike.text = likeNum.toString()
                }
            }

            // The share link is PhoneApplication.url formatted with the article id and dataObjId,
            // the same link the share popup below gets.
            activity.listener.setShareInfo(
                String.format(
                    PhoneApplication.url,
                    "${this.id}",
                    "${this.dataObjId}"
                ),
                this.title ?: "",
                this.coverImgUrl ?: ""
            )

            // 分享
            activity.sharePopup = XPopup.Builder(activity).asCustom(
                CommonSharePop(
                    activity,
                    String.format(PhoneApplication.url, "${this.id}", "${this.dataObjId}"),
                    this.title ?: "",
                    activity.getShareImg(this),
                    "${this.displayTimeForString ?: ""}  \t ${this.origin ?: ""}"
                )
            ) as CommonSharePop

            // 处理时间显示
            try {
                // The date string is parsed to a timestamp and formatted back; if either step
                // throws, the raw string is shown instead.
                if (this.displayTimeForString != null) {
                    binding.tvDate.text = TimeUtils.getInstance().timeStamp2DateStr(
                        TimeUtils.getInstance().dateStr2timeStamp(
                            this.displayTimeForString
                        )
                    )
                }
            } catch (e: Exception) {
                binding.tvDate.text = this.displayTimeForString
            }
            // 处理阅读量隐藏显示相关问题
            if (this.viewNum == null) {
                binding.tvPlaysCount.visibility = View.GONE
            } else {
                // When date and read count are shown together, the count gets a leading separator.
                if (isShowTimeAndReadNum.element) {
                    binding.tvPlaysCount.text = "  |  浏览量 ${this.viewNum}"
                } else {
                    binding.tvPlaysCount.text = "浏览量 ${this.viewNum}"
                }
            }
            // 拼接编辑与署名信息
            var editorStr = ""
            // For one package name the editor credit is left out; elsewhere it needs isShowAuthor
            // and a non-empty editor.
            if (activity.packageName != "com.calnolor.yuexi") {
                if (isShowAuthor.element && !TextUtils.isEmpty(this.editor)) {
                    editorStr = "编辑|${this.editor} "
                }
            }
            // A newline is added whenever domains is non-empty, even if no entry has both fields.
            // Example: editor A and one domain P/N give 编辑|A, a newline, then P|N, each followed
            // by a space.
            if (this.domains != null && this.domains!!.size > 0) {
                editorStr += "\n"
                for (domain in this.domains!!) {
                    if (!TextUtils.isEmpty(domain.position) && !TextUtils.isEmpty(domain.name)) {
                        editorStr += "${domain.position}|${domain.name} "
                    }
                }
            }
            // Full-width parentheses are added only when some credit was collected.
            if (editorStr.isNotEmpty()) editorStr = "（$editorStr）"
            // 设置简介内容
            contentVideoSummary.element =
                if (activity.packageName == "com.calnolor.shexian") {
                    // For one package name the summary is videoSummary alone; otherwise the credit
                    // string follows after a space.
                    this.videoSummary ?: ""
                } else (this.videoSummary ?: "") + " " + editorStr

            binding.tvContent?.apply {
                visible(true)
                text = contentVideoSummary.element
                // lineCount is only known after layout, hence the posted runnable; the full count
                // stays in infoMaxCount, and above 3 lines the text is cut to 3 with an ending
                // ellipsis and the expand control shown.
                post {
                    infoMaxCount.element = binding.tvContent.lineCount
                    if (infoMaxCount.element > 3) {
                        binding.tvContent.setLines(3)
                        binding.tvContent.ellipsize = TextUtils.TruncateAt.valueOf("END")
                        binding.llExpand.visible(true)
                    } else {
                        binding.llExpand.visible(false)
                    }
                }
            }

            // Shown again from curLikeNum, so when likeNum was null the value already in the
            // shared ref is displayed, with the same 99+ rule.
            val likeCount = curLikeNum.element
            if (likeCount > 100) {
                binding.commentLayout.setLikeCommentCount("99+", "-1")
                binding.tvLike.text = "99+"
            } else {
                binding.commentLayout.setLikeCommentCount(likeCount.toString(), "-1")
                binding.tvLike.text = likeCount.toString()
            }
        }
    }
}
