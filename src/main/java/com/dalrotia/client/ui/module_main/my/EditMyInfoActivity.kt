/*
 * Lets the user edit the nickname and avatar and bind or unbind WeChat. setUserInfo draws the
 * screen from the user cached in LoginUtils, and each change ends either in setUserInfo or in
 * another getUserInfo request; a UserInfoUpdate event also redraws. Binding takes two steps: the
 * WeChat auth request leaves the app, then a TencentLoginEvent brings back a code, which the
 * presenter exchanges for an openid before binding. The avatar is uploaded first, then a profile
 * update carries the returned URL.
 */
package com.dalrotia.client.ui.module_main.my

import android.text.TextUtils
import android.util.ArrayMap
import com.alibaba.android.arouter.facade.annotation.Route
import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.brineno.guanhuaiclient.entity.UserInfoUpdate
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityEditMyInfoBinding
import com.dalrotia.client.ext.textStringTrim
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.AppSDKInit
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.widget.SelectImageCameraPopup
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import java.io.File

/**
 * Edit my info: nickname, avatar, and binding or unbinding WeChat, through EditMyInfoPresenter.
 */
@Route(path = "/MODULE_MAIN/EditMyInfoActivity")
class EditMyInfoActivity : BaseActivity<EditMyInfoPresenter, ActivityEditMyInfoBinding>(), EditMyInfoView {

    override fun getPageTitle(): String = "编辑资料"

    override fun initVariable() {
    }

    override fun initView() {
        // The name field starts from the cached nickname, not from a fresh server value.
        binding.etName.setText(LoginUtils.getUserSname())
        binding.ivAvatar.setOnClickListener {
            XPopup.Builder(this).asCustom(SelectImageCameraPopup(this, object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    // Only the first picked photo is uploaded; cancelling, or picking none, does
                    // nothing.
                    if (!photos.isNullOrEmpty()) {
                        mPresenter?.obsUploadFile("1", File(photos[0].path))
                    }
                }

                override fun onCancel() {
                }
            }, 1)).show()
        }
        binding.tvSave.setOnClickListener {
            // The dialog shown here is closed in dissMissLoad.
            showLoadingDialog()
            mPresenter?.updateUserInfo(ArrayMap<String, Any>().apply { put("sname", binding.etName.textStringTrim()) }) {
                setUserInfo()
            }
        }
        binding.tvWxBind.setOnClickListener {
            // An empty or missing openid means the account is not bound, so the same button binds
            // or unbinds.
            if (TextUtils.isEmpty(LoginUtils.getUserInfo()?.wxOpenId)) {
                // WeChat answers through WXEntryActivity, which posts TencentLoginEvent.
                WXAPIFactory.createWXAPI(this, AppSDKInit.WX_APP_ID, true)
                    .sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "bind" })
            } else {
                // Unbinding sends the stored password, or an empty string when none is stored,
                // then fetches the user again so the button's label can change.
                mPresenter?.delBind(LoginUtils.getPwd().orEmpty(), WECHAT) { mPresenter?.getUserInfo() }
            }
        }
    }

    override fun loadData() {
        setUserInfo()
        // The cached data is drawn first, and then fresh data is requested.
        mPresenter?.getUserInfo()
    }

    private fun setUserInfo() {
        // An empty avatar leaves the current image in place.
        if (!TextUtils.isEmpty(LoginUtils.getUserAvatar())) {
            GlideEngine.getInstance().loadPhoto(this, LoginUtils.getUserAvatar(), binding.ivAvatar)
        }
        binding.tvWxBind.setText(
            if (TextUtils.isEmpty(LoginUtils.getUserInfo()?.wxOpenId)) R.string.wx_bind else R.string.wx_unbind
        )
    }

    @Subscribe
    fun onMessage(event: TencentLoginEvent) {
        val code = event.code
        // Failed logins and events without a code are ignored.
        if (event.success && !code.isNullOrEmpty()) {
            // The code is exchanged for an openid, which is bound as type WECHAT; a null openid is
            // bound as an empty string.
            mPresenter?.exchangeOpenId(code) { wx ->
                mPresenter?.socialBind(wx.openid.orEmpty(), WECHAT) { mPresenter?.getUserInfo() }
            }
        }
    }

    @Subscribe
    fun onMessage(event: UserInfoUpdate) {
        setUserInfo()
    }

    override fun dissMissLoad(isFinished: Boolean) {
        disMissLoadingDialog()
    }

    /** Called on the upload's thread with its whole answer; "msg" is the stored file's URL. */
    override fun obsUploadFile(data: String) {
        // optString gives an empty string when "msg" is missing.
        val url = JSONObject(data).optString("msg")
        // The update is started on the main thread, because its success callback redraws views.
        runOnUiThread {
            mPresenter?.updateUserInfo(ArrayMap<String, Any>().apply { put("uploadFile", url) }) {
                setUserInfo()
            }
        }
    }

    companion object {
        /** The bind type of WeChat, as WXEntryActivity's TencentLoginEvent gives it. */
        private const val WECHAT = 3
    }
}
