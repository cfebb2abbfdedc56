/*
 * Builds the profile screen: a logged-in panel filled from the user data cached in LoginUtils, or
 * a not-logged-in panel, plus rows that open other screens through ARouter paths. The cached user
 * is shown again on each onResume and on each UserInfoUpdate event, and getUserIntegralSuccess
 * merges server data back into that cache. A new avatar can come from the camera popup callback or
 * from onActivityResult. Both go through updateUserAvatar to the presenter's obsUploadFile and
 * show the local file at once. A non-empty string later passed to obsUploadFile is sent back as
 * the uploadFile field through updateUserInfo.
 */
package com.dalrotia.client.ui.module_main.my

import android.content.Intent
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.brineno.guanhuaiclient.entity.ClearNoReadMessageEvent
import com.brineno.guanhuaiclient.entity.UserEntity
import com.brineno.guanhuaiclient.entity.UserInfoUpdate
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lxj.xpopup.XPopup
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityMyBinding
import com.dalrotia.client.ext.withLogin
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.MessageUtils
import com.dalrotia.client.widget.SelectImageCameraPopup
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/MODULE_MAIN/MyActivity")
class MyActivity : BaseActivity<MyPresenter, ActivityMyBinding>() ,MyView{

    override fun initVariable() {
    }

    override fun initView() {
        binding.ivAvatar.setOnClickListener {
            ARouter.getInstance().build("/MODULE_MAIN/EditMyInfoActivity").withLogin().navigation()
        }
        binding.ctlNotLogin.setOnClickListener {
            ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
        }
        binding.tvSignGetScore.setOnClickListener {
            ARouter.getInstance().build("/MODULE_MAIN/SignActivity").withLogin().navigation()
        }
        binding.tvHistory.setOnClickListener {
            ARouter.getInstance().build("/MODULE_MAIN/BrowseHistoryActivity").withLogin().navigation()
        }
        // The unread flag is cleared and ClearNoReadMessageEvent is posted before navigating, so
        // EventBus subscribers elsewhere can drop their unread state.
        binding.tvMsg.setOnClickListener {
            MessageUtils.setHasNoReadMessage(false)
            EventBus.getDefault().post(ClearNoReadMessageEvent())
            ARouter.getInstance().build("/MODULE_MESSAGE/MyMessageActivity").navigation()
        }
        binding.tvCollection.setOnClickListener {
            ARouter.getInstance().build("/MODULE_MAIN/CollectionActivity").withLogin().navigation()
        }
        binding.tvComment.setOnClickListener {
            ARouter.getInstance().build("/MODULE_MAIN/CommentActivity").withLogin().navigation()
        }
        binding.tvHnh.setOnClickListener {
            ARouter.getInstance().build("/HUAI_NAN_HAO/MainActivity").navigation()
        }
        binding.tvFlyPaper.setOnClickListener {
            ARouter.getInstance().build("/MODULE_MAIN/FlyCardActivity").navigation()
        }
        binding.tvBl.setOnClickListener {
            ARouter.getInstance().build("/MODULE_INTERACTION/InteractionRevealedActivity").withLogin().navigation()
        }
        binding.tvSettings.setOnClickListener {
            ARouter.getInstance().build("/MODULE_MAIN/SettingsActivity").navigation()
        }
        // The picker result arrives in the anonymous SelectCallback below; onCancel leaves
        // everything unchanged.
        binding.ivCameraLogin.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(SelectImageCameraPopup(this, object : SelectCallback() {
                    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                        // A null or empty list is ignored, and only the first photo is used even
                        // if several are returned.
                        photos?.apply {
                            if (isNotEmpty()) {
                                val imagePath = get(0).path
                                // The upload starts first, then the local path is loaded into the
                                // avatar view right away, so the preview does not wait for the
                                // upload's result.
                                updateUserAvatar(imagePath)
                                GlideEngine.getInstance()
                                    .loadPhoto(
                                        this@MyActivity,
                                        imagePath,
                                        binding.ivAvatar
                                    )
                            }
                        }
                    }

                    override fun onCancel() {
                    }

                }, 1)).show()

        }

    }

    override fun loadData() {
    }

    override fun onResume() {
        super.onResume()
        // Both panels are switched from the same login check on every resume, so exactly one of
        // them is visible.
        binding.ctlLogin.visibility = if (LoginUtils.isLogin()) View.VISIBLE else View.GONE
        binding.ctlNotLogin.visibility = if (LoginUtils.isLogin()) View.GONE else View.VISIBLE
        if (LoginUtils.isLogin()) {
            setUserInfo()
        } else {
            // When logged out, the activity closes instead of staying on the not-logged-in panel.
            finish()
        }
        // The points request is gated on a non-null token, a separate check from isLogin above.
        if (LoginUtils.getToken() != null) {
            mPresenter?.getUserIntegral()
        }
    }

    private fun setUserInfo() {
        // The if covers only the Glide call; the three text lines always run. With no cached user,
        // tvName gets null, tvId shows "ID:null" and tvScore shows "null".
        if (!TextUtils.isEmpty(LoginUtils.getUserAvatar()))
        GlideEngine.getInstance()
            .loadPhoto(this, LoginUtils.getUserAvatar(), binding.ivAvatar)
        binding.tvName.text = LoginUtils.getUserInfo()?.sname
        binding.tvId.text = "ID:" + LoginUtils.getUserInfo()?.userId
        binding.tvScore.text = LoginUtils.getUserInfo()?.integral.toString()
    }

    override fun getUserIntegralSuccess(data: UserEntity) {
        // The score is taken from the response. Name, avatar file and both open IDs are then
        // copied into the cached user and saved, so later setUserInfo calls show them. With no
        // cached user nothing is saved.
        binding.tvScore.text = data.integral.toString()

        LogUtils.d("ddddd--->$data")

        LoginUtils.getUserInfo()?.let {
            it.sname = data.sname
            it.uploadFile = data.uploadFile
            it.qqOpenId = data.qqOpenId
            it.wxOpenId = data.wxOpenId
            LoginUtils.saveUserInfo(it)
        }
    }

    override fun obsUploadFile(data: String) {
        // An empty string skips the update. Otherwise a one-entry map is sent with the key
        // uploadFile, and its completion lambda does nothing.
        if (!TextUtils.isEmpty(data)) {
            mPresenter?.updateUserInfo(ArrayMap<String, Any>().apply { put("uploadFile", data) }) {
            }
        }
    }

    override fun updateUserInfoSuccess() {

    }

    fun updateUserAvatar(imagePath: String) {
        // The path is wrapped in a File and passed on together with the literal "1".
        mPresenter?.obsUploadFile("1", File(imagePath))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // photos picked in the image selector
        if (requestCode == 999 && data != null) {
            val resultPhotos =
                data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            resultPhotos?.apply {
                if (isNotEmpty()) {
                    val imagePath = get(0).path
                    updateUserAvatar(imagePath)

                    GlideEngine.getInstance()
                        .loadPhoto(
                            this@MyActivity,
                            imagePath,
                            binding.ivAvatar
                        )
                }
            }
        }
    }

    /**
     * It uses the default EventBus thread mode, so it runs on the posting thread. It refreshes the
     * panel only while logged in.
     */
    @Subscribe
    fun onMessage(event: UserInfoUpdate){
        if (LoginUtils.isLogin()) {
            setUserInfo()
        }
    }

}
