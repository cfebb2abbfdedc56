/*
 * Shows the installed app's name, version and logo, and opens the privacy policy and user
 * agreement pages in OutLinkActivity through ARouter. initVariable and loadData are empty, so all
 * setup happens in initView.
 */
package com.dalrotia.client.ui.module_main.my

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.databinding.ActivityAboutUsBinding

@Route(path = "/MODULE_MAIN/AboutUsActivity")
class AboutUsActivity : BaseActivity<BasePresenter<*>, ActivityAboutUsBinding>() {
    override fun initVariable() {
    }

    override fun loadData() {
    }

    override fun initView() {
        //隐私政策
        binding.flPrivacyPolicy.setOnClickListener {
            // needShare is put as the string "false", not a boolean, so the target screen has to
            // read it as a string extra.
            ARouter.getInstance()
                .build("/MODULE_MAIN/OutLinkActivity")
                .withString("title", "隐私政策")
                .withString("linkUrl", "https://h5.example/h5/privacyPolicy/index.html?id=123")
                .withString("needShare", "false")
                .navigation()
        }
        //用户协议
        binding.flUserContract.setOnClickListener {
            ARouter.getInstance()
                .build("/MODULE_MAIN/OutLinkActivity")
                .withString("title", "用户协议")
                .withString("linkUrl", "https://h5.example/h5/contShare/?id=123")
                .withString("needShare", "false")
                .navigation()
        }
        binding.tvAppName.text = AppUtils.getAppName(this.packageName)
        binding.tvVersionName.text = AppUtils.getAppVersionName()
        // getApplicationLogo returns null when the app declares no logo, and in that case the
        // image view is left empty.
        binding.ivAppLogo.setImageDrawable(packageManager.getApplicationLogo(packageName))
    }

}
