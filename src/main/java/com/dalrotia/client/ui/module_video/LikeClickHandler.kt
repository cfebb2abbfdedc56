/*
 * When the callback result is true, asks the activity's presenter to like the current article and
 * records a like analytics event. The presenter gets a LikeToggleUi built on the same shared Ref
 * boxes and binding, so its later update writes state this handler's creator also holds.
 */
package com.dalrotia.client.ui.module_video

import com.analysys.AnalysysAgent
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import com.dalrotia.client.util.LoginUtils
import kotlin.jvm.internal.Ref

class LikeClickHandler(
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
            // Because of the safe call, no like request is made when mPresenter is null, yet the
            // analytics event below is still tracked.
            activity.mPresenter?.like(
                activity.articleDetail?.id.toString(),
                activity.articleDetail?.dataObjId.toString(),
                LikeToggleUi(
                    activity, isLike, curLikeNum, isSelfLike,
                    selfLikeNum, likesApproveSwitch, binding
                )
            )

            val propMap = HashMap<String, Any>()
            propMap["user"] = LoginUtils.getUserId().toString()
            propMap["url"] = activity.articleDetail?.id.toString()
            propMap["time"] = System.currentTimeMillis()
            AnalysysAgent.track(activity, "like", propMap)
        }
    }
}
