/*
 * Shows a centered consent popup for the user agreement and privacy policy. Cancel dismisses it
 * and ends the process with exitProcess(0). Confirm dismisses it and calls the listener. The body
 * text is built with SpanUtils: plain parts use the normal text color, and two clickable parts in
 * the primary color open the agreement and privacy pages in the in-app link screen. The app's
 * label from PackageManager is inserted into the greeting.
 */
package com.dalrotia.client.ui.login

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.dalrotia.client.R
import kotlin.system.exitProcess

/**
 * The listener is called only on confirm; declining never reaches it.
 */
class PrivacyContractPopup(
    context: Context,
    val listener: OnConfirmListener
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        // 设置 Popup 的布局
        return R.layout.popup_privacy_conteact
    }

    override fun onCreate() {
        super.onCreate()
        // 当 Popup 被创建时，此方法被调用

        // 初始化按钮点击事件
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            // Declining terminates the whole process with status 0, so the app cannot be used
            // without consent.
            exitProcess(0)
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            // The popup is dismissed before onConfirm runs, so the listener's work starts with the
            // popup already closing.
            listener.onConfirm()
        }

        // 获取颜色资源
        val foregroundColor = ContextCompat.getColor(context, R.color.color_normal_text)
        val clickSpanColor = ContextCompat.getColor(context, R.color.colorPrimary)
        // In SpanUtils, each append starts a segment, and the setForegroundColor or setClickSpan
        // after it styles that segment only. create() then writes the finished text into the
        // TextView.
        SpanUtils.with(findViewById<TextView>(R.id.tv_content))
            .append("欢迎使用${getApplicationName(context.packageManager, context.packageName)}，我们将通过《 用户手册 》和《 隐私政策 》帮助您了解我们的收集、使用、存储和共享个人信息的情况，特别是我们所采集的个人信息类型与用途的对应关系。此外，您还能了解到您所享有权利及实现途径。您可以通过阅读完整版")
            .setForegroundColor(foregroundColor)
            .append("《 用户协议 》").setClickSpan(clickSpanColor, false) { v: View? ->
                ARouter.getInstance().build(
                    "/MODULE_MAIN/OutLinkActivity"
                ).withString("title", "用户协议")
                    .withString("linkUrl", "https://portal.example/h5/contShare/?id=123")
                    .withString("needShare", "false")
                    .navigation()
            }
            .append("和").setForegroundColor(foregroundColor)
            .append("《 隐私政策 》").setClickSpan(clickSpanColor, false) { v: View? ->
                ARouter.getInstance().build(
                    "/MODULE_MAIN/OutLinkActivity"
                ).withString("title", "隐私政策")
                    .withString("linkUrl", "https://portal.example/h5/privacyPolicy/index.html?id=123")
                    .withString("needShare", "false")
                    .navigation()
            }
            .append("，了解更详细的内容。如您同意，请点击“同意”开始接受我们的服务。")
            .setForegroundColor(foregroundColor)
            .create()
    }


    private fun getApplicationName(packageManager: PackageManager, packageName: String): String {
        // Looks up the app's own package, so the installed app is found. The label then comes from
        // getApplicationLabel and is turned into a String.
        val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, 0)
        return packageManager.getApplicationLabel(applicationInfo).toString()
    }
}
