package com.dalrotia.client.ui.module_video

import com.analysys.AnalysysAgent
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import com.dalrotia.client.util.LoginUtils
import kotlin.jvm.internal.Ref

/**
 * A false result does nothing. Otherwise it matches LikeClickHandler, except that the result is
 * applied through LikeToggleUi2.
 */
class LikeClickHandler2(
    private val activity: OneNewsVideoListActivity,
    private val isLike: Ref.BooleanRef,
    private val curLikeNum: Ref.IntRef,
    private val isSelfLike: Ref.BooleanRef,
    private val selfLikeNum: Ref.IntRef,
    private val likesApproveSwitch: Ref.IntRef,
    private val binding: OneNewsItemShootDetailsBinding
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            // With no presenter, the request is skipped but tracking still runs.
            activity.mPresenter?.like(
                activity.articleDetail?.id.toString(),
                activity.articleDetail?.dataObjId.toString(),
                LikeToggleUi2(
                    activity, isLike, curLikeNum, isSelfLike,
                    selfLikeNum, likesApproveSwitch, binding
                )
            )

            // The event is logged when the request is issued, not on success.
            val propMap = HashMap<String, Any>()
            propMap["user"] = LoginUtils.getUserId().toString()
            propMap["url"] = activity.articleDetail?.id.toString()
            propMap["time"] = System.currentTimeMillis()
            AnalysysAgent.track(activity, "like", propMap)
        }
    }
}
