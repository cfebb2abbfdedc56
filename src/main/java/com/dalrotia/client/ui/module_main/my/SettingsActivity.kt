/*
 * Settings screen that shows the app version and image cache size, and offers switches for push
 * notifications and recommendations plus logout, account deletion, cache clearing, an about page
 * and an update check. initView fills the labels from AppUtils, Glide's cache directory and
 * SettingConfig, then wires the click handlers, most of which ask for confirmation in an XPopup
 * dialog first. Logout and account deletion both go through the presenter, then clear stored user
 * data, post LogoutEvent, set RESULT_OK and finish. The push switch icon is redrawn in onResume
 * because the user changes it in system settings. The update popup is kept in a field so
 * stopDownLoad can reach it.
 */
package com.dalrotia.client.ui.module_main.my

import android.app.NotificationManager
import android.content.Intent
import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.brineno.guanhuaiclient.entity.LogoutEvent
import com.lxj.xpopup.XPopup
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySettingsBinding
import com.dalrotia.client.ui.module_main.popup.LogoffPopup
import com.dalrotia.client.ui.module_main.popup.LogoutPopup
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import com.dalrotia.client.ui.module_main.popup.PopConfirmListener
import com.dalrotia.client.ui.module_main.popup.ShowUpdatePopup
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.SettingConfig
import org.greenrobot.eventbus.EventBus
import java.io.File

@Route(path = "/MODULE_MAIN/SettingsActivity")
class SettingsActivity :BaseActivity<SettingsPresenter,ActivitySettingsBinding>(),SettingsView {

    /**
     * Assigned only when the update check finds a strictly newer version, so it can be
     * uninitialized for the whole life of the screen.
     */
    lateinit var mShowUpdatePopup: ShowUpdatePopup

    private var isElderModeOpen = false

    /**
     * Reads SettingConfig on every call rather than caching the value, so the icon always matches
     * the stored setting.
     */
    private fun isElderModeOpen(): Boolean {
        return SettingConfig.isOpenElderMode()
    }

    //获取推荐配置
    private var isRecommendOpen = false

    private fun isRecommendOpen(): Boolean {
        return SettingConfig.getRecommendConfig()
    }

    /**
     * Resolved on first access; the !! throws if Glide returns no directory. Both the size label
     * and the clear action use only this directory, not the whole app cache.
     */
    val photoCacheDir: File by lazy { Glide.getPhotoCacheDir(this, "glide")!! }


    override fun getPageTitle(): String {
        return "设置"
    }

    override fun initVariable() {
    }

    override fun initView() {

        binding.tvVersionName.text = AppUtils.getAppVersionName()
        // FileUtils.getLength sums the files under the directory, and Formatter turns the byte
        // count into a readable label such as "1.5 MB".
        binding.tvCacheSize.text = Formatter.formatFileSize(this, FileUtils.getLength(photoCacheDir))
        binding.ivElderMode.setImageResource(if (isElderModeOpen()) R.drawable.icon_switch_on else R.drawable.icon_switch_off)
        binding.ivRecommend.setImageResource(if (isRecommendOpen()) R.drawable.icon_switch_on else R.drawable.icon_switch_off)


        //退出登录
        binding.tvLoginOut.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(
                    LogoutPopup(
                        this
                    ) {
                        // The block runs the local cleanup after the presenter's logout call.
                        // Clearing user info before posting LogoutEvent means any subscriber that
                        // reads LoginUtils already sees no user.
                        mPresenter?.logout {
                            LoginUtils.clearUserInfo()
                            EventBus.getDefault().post(LogoutEvent())
                            // Tells an activity that started this screen for a result that the
                            // session has ended.
                            setResult(RESULT_OK)
                            finish()
                        }
                    }).show()
        }

        //注销
        binding.tvLogOff.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(
                    LogoffPopup(
                        this
                    ) {
                        // A missing user id or password is sent as an empty string, not null.
                        mPresenter?.logoff(LoginUtils.getUserId()?:"", LoginUtils.getPwd()?:"") {
                            LoginUtils.clearUserInfo()
                            EventBus.getDefault().post(LogoutEvent())
                            setResult(RESULT_OK)
                            finish()
                        }
                    }).show()
        }

        //判断登录状态 隐藏或者展示退出登录或者注销
        if (!LoginUtils.isLogin()) {
            binding.tvLoginOut.visibility = View.GONE
            binding.tvLogOff.visibility = View.GONE
        }

        binding.ivElderMode.setOnClickListener {
        }

        //推送
        binding.ivMsgPush.setOnClickListener {
            // Both branches open the same dialog and the same settings intent; only the message
            // differs. The app cannot toggle its own notifications, so confirming just opens the
            // system notification page for this package.
            if (areNotificationsEnabled()) {
                XPopup.Builder(this)
                    .asCustom(
                        NormalConfirmPopup(
                            this,
                            "",
                            getString(R.string.disable_push_hint),
                            "我再想想",
                            "设置",
                            object : PopConfirmListener {
                                override fun onConfirm() {
                                    val intent = Intent()
                                    // The action and extra key are the values of
                                    // Settings.ACTION_APP_NOTIFICATION_SETTINGS and
                                    // Settings.EXTRA_APP_PACKAGE.
                                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                                    startActivity(intent)
                                }

                                override fun onCancel() {
                                }
                            })).show()
            } else {
                XPopup.Builder(this)
                    .asCustom(
                        NormalConfirmPopup(
                            this,
                            "",
                            "请前往“设置-通知”控制打开通知",
                            "我再想想",
                            "设置",
                            object : PopConfirmListener {
                                override fun onConfirm() {
                                    val intent = Intent()
                                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                                    startActivity(intent)
                                }

                                override fun onCancel() {
                                }
                            })).show()
            }
        }

        binding.ivRecommend.setOnClickListener {
            // Turning recommendations off needs confirmation, while turning them on saves at once.
            // In both paths the icon is set by hand, because nothing reloads it later.
            if (isRecommendOpen()) {
                XPopup.Builder(this)
                    .asCustom(
                        NormalConfirmPopup(
                            this,
                            "",
                            getString(R.string.disable_recommend_hint),
                            "暂不",
                            "关闭",
                            object : PopConfirmListener {
                                override fun onConfirm() {
                                    SettingConfig.updateRecommendConfig(false)
                                    binding.ivRecommend.setImageResource(R.drawable.icon_switch_off)
                                }

                                override fun onCancel() {
                                }
                            })).show()
            } else {
                SettingConfig.updateRecommendConfig(true)
                binding.ivRecommend.setImageResource(R.drawable.icon_switch_on)
            }
        }


        // 关于我们
        binding.flAboutUs.setOnClickListener {
            ARouter.getInstance()
                .build("/MODULE_MAIN/AboutUsActivity")
                .navigation()
        }


        //清除缓存
        binding.flClearCache.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(
                    NormalConfirmPopup(
                        this,
                        "清除缓存",
                        getString(R.string.clear_cache_question),
                        getString(R.string.cancel_text),
                        getString(R.string.confirm_text),
                        object : PopConfirmListener {
                            override fun onConfirm() {
                                // Deletes the directory's contents but keeps the directory itself.
                                // The size is then measured again, normally showing zero bytes.
                                FileUtils.deleteAllInDir(photoCacheDir)
                                binding.tvCacheSize.text =
                                    Formatter.formatFileSize(
                                        this@SettingsActivity,
                                        FileUtils.getLength(photoCacheDir)
                                    )
                                ToastUtils.showLong("已清除")
                            }

                            override fun onCancel() {
                            }
                        })).show()
            }

        //检查更新
        binding.flCheckVersion.setOnClickListener {
            // The version name is compared as a string with the server's versionCode. An exact
            // match shows the up-to-date toast without any numeric comparison.
            mPresenter?.checkAppVersion {
                if( AppUtils.getAppVersionName() == it.versionCode ){
                      toastMessage("当前已是最新版本")
                }else{
                    // The popup appears only when updateType is not "0", a download URL exists,
                    // and the remote version is strictly newer. For example, local "1.2" against
                    // remote "1.10" compares 2 with 10, returns -1 and shows the popup.
                    if (it.updateType != "0" && !it.downloadUrl.isNullOrEmpty() && compareVersion(
                            AppUtils.getAppVersionName(),
                            it.versionCode
                        ) < 0
                    ) {
                        // An updateType of "2" marks the update as forced. The dialog also ignores
                        // back presses and outside taps, so it can only be closed through its own
                        // controls.
                        mShowUpdatePopup = ShowUpdatePopup(this, TextUtils.equals(
                                "2",
                                it.updateType
                            ), it.downloadUrl ?: "")
                        XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(mShowUpdatePopup)
                            .show()
                    }
                }
            }
        }
    }

    //比较版本
    fun compareVersion(version1: String, version2: String): Int {
        // Each dot-separated part must parse as an integer, or toInt throws a
        // NumberFormatException.
        val components1 = version1.split(".").map { it.toInt() }
        val components2 = version2.split(".").map { it.toInt() }

        // The shorter list is padded with zeros through getOrElse, so "1.2" and "1.2.0" compare
        // equal and return 0.
        val maxLength = maxOf(components1.size, components2.size)

        for (i in 0 until maxLength) {
            val value1 = components1.getOrElse(i) { 0 }
            val value2 = components2.getOrElse(i) { 0 }

            // The first differing part decides the result: "2.0" against "1.9.9" returns 1 at the
            // first part because 2 > 1.
            if (value1 < value2) return -1
            if (value1 > value2) return 1
        }
        return 0
    }


     /**
      * Any exception is swallowed, including the one raised when mShowUpdatePopup was never
      * assigned because no update popup was shown.
      */
     fun stopDownLoad(){
         try {
             mShowUpdatePopup.stopDownLoad()
         }catch ( e:Exception){
         }
     }
    override fun loadData() {
    }

    /**
     * Runs on every resume, so the icon reflects a change the user made in system settings after
     * the push dialog sent them there.
     */
    override fun onResume() {
        super.onResume()
        if( areNotificationsEnabled() ){
            binding.ivMsgPush.setImageResource(R.drawable.icon_switch_on)
        }else{
            binding.ivMsgPush.setImageResource(R.drawable.icon_switch_off)
        }
    }

    /**
     * Reports whether the user has blocked notifications for this app as a whole.
     */
    fun areNotificationsEnabled(): Boolean {
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        return mNotificationManager.areNotificationsEnabled();
    }
}
