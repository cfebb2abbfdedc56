/*
 * Holds one configurable feature entry, with every field nullable, and turns it into a navigation
 * action when jump is called. jump dispatches on featuresUrlType: U1, U2, U6, U7 and U9 build
 * ARouter routes whose extras come from the item's own fields. U4 launches a WeChat mini program,
 * and U5 opens a profile in the first of three installed packages through a custom URI. U8 parses
 * componentAttr as JSON to choose a learning, vote or web activity screen. Login state from
 * LoginUtils decides whether a token is appended to a URL or the code login screen opens instead.
 */
package com.brineno.guanhuaiclient.entity

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dalrotia.client.PhoneApplication
import com.dalrotia.client.ext.withLogin
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.AppSDKInit
import com.dalrotia.client.util.LoginUtils
import java.io.Serializable
import org.json.JSONObject

/**
 * All fields default to null so partial payloads still build an instance, and Serializable lets
 * the item travel in an Intent or Bundle.
 */
data class PlateFeaturesItem(
        val createBy: String? =null,
        val createTime: String? =null,
        val featuresContent: String? =null,
        val featuresIcon: String? =null,
        val featuresId: Int? =null,
        val featuresInUrl: String? =null,
        val columnInUrl: String? =null,
        val featuresOutUrl: String? =null,
        val componentAttr: String? =null,
        val featuresTitle: String? =null,
        val featuresType: String? =null,
        val featuresUrlType: String? =null,
        val dyId: String? = null,
        val appOldId: String? = null,
        val params: Any? =null
) : Serializable {
    /**
     * Replaces the generated data class toString and lists only a subset of the fields, so
     * columnInUrl, componentAttr, dyId and appOldId never show up in this output.
     */
    override fun toString(): String {
        return "PlateFeaturesItem(createBy=$createBy, createTime=$createTime, featuresContent=$featuresContent, featuresIcon=$featuresIcon, featuresId=$featuresId, featuresInUrl=$featuresInUrl, featuresOutUrl=$featuresOutUrl, featuresTitle=$featuresTitle, featuresType=$featuresType, featuresUrlType=$featuresUrlType, params=$params)"
    }
    /**
     * Opens the target of this item according to [featuresUrlType].
     * @param context
     */
    fun jump(context: Context){
        // Each branch matches featuresUrlType exactly, so any value not handled below, including
        // null, passes through every branch and nothing happens.
        if (featuresUrlType == "U1") {
            // A null or empty featuresType opens the native list and sends channelId as an Int:
            // featuresInUrl "12" becomes 12, while null or "abc" becomes 0.
            if (featuresType.isNullOrEmpty()) {
                // 原生列表
                ARouter.getInstance()
                    .build("/MODULE_MAIN/CommonWidgetDataListActivity")
                    .withString("title", featuresTitle)
                    .withInt("channelId", featuresInUrl?.toIntOrNull() ?: 0)
                    .navigation()
            } else {
                // Unlike the native list, this route sends channelId as the raw string, and
                // needShare is the string "false", not a Boolean.
                ARouter.getInstance().build("/MODULE_MAIN/PlateMenuActivity")
                    .withString("title", featuresTitle)
                    .withString("channelId", featuresInUrl)
                    .withString("channelType",featuresType)
                    .withString("columnInUrl",columnInUrl)
                    .withString("channelH5",featuresOutUrl)
                    .withString("needShare","false")
                    .navigation()
            }
        }
        else if (featuresUrlType == "U2") {
            // featuresOutUrl is compared against fixed keywords first, so only a value matching
            // none of them reaches the http prefix test below.
            if (featuresOutUrl == "LiveType=1" || featuresOutUrl == "LiveType=2") {

            } else if (featuresOutUrl == "LiveType=3") {
                // 直达报刊
                ARouter.getInstance()
                    .build("/MEDIA_CONVERGENCE/NewspaperActivity")
                    .navigation()
            }else if(featuresOutUrl=="zhenggao"){
                // 征稿
                ARouter.getInstance().build("/MODULE_MAIN/CallForPapersListActivity").navigation()
            } else if(featuresOutUrl=="yishikandeng"){
                // The postcard goes through withLogin before navigation rather than being
                // navigated directly like the other routes.
                val postcard = ARouter.getInstance().build("/MODULE_MAIN/NewLosePublishActivity")
                postcard.withLogin().navigation()
            }  else if (featuresOutUrl?.startsWith("http", true) == true) {
                // 外链
                ARouter.getInstance()
                        .build("/MODULE_MAIN/OutLinkActivity")
                        .withString("title", featuresTitle)
                        .withString("linkUrl", featuresOutUrl)
                        .navigation()
            }

        } else if (featuresUrlType == "U4") {
            // 小程序
            val req= WXLaunchMiniProgram.Req()
            // The target mini program comes from appOldId alone; featuresOutUrl and featuresInUrl
            // play no part in this branch.
            req.userName=appOldId // 小程序原始id
            req.miniprogramType= WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            // A fresh API instance is created on every call using the app's WX_APP_ID, and the
            // return value of sendReq is ignored.
            val api=WXAPIFactory.createWXAPI(context,AppSDKInit.WX_APP_ID,true)
            api.sendReq(req)
        } else if (featuresUrlType == "U7") {
            // componentAttr is forwarded here as an unparsed string, while U8 parses the same
            // field as JSON.
            ARouter.getInstance()
                    .build("/MODULE_VIDEO/OneNewsTvActivity")
                    .withString("title", featuresTitle)
                    .withString("componentAttr", componentAttr)
                    .navigation()
        } else if (featuresUrlType == "U8") {
            // Malformed JSON, or an id or type that is not an integer, makes a constructor or
            // getter throw and lands in the catch below.
            try {
                val root=JSONObject(componentAttr)
                // A missing "activity" object returns silently, with no toast.
                if (!root.has("activity")) {
                    return
                }
                val item=root.getJSONObject("activity")
                // All three keys must be present; if any is missing, the method also returns
                // silently.
                if (!item.has("id") || !item.has("name") || !item.has("type")) {
                    return
                }
                var target=""
                val id=item.getInt("id")
                val type=item.getInt("type")
                val name=item.getString("name")
                // For {"activity":{"id":7,"type":6,"name":"X"}} the type 6 branch runs with id 7;
                // a type outside 1 to 6 matches no branch and does nothing.
                when (type) {
                    1 -> {
                        ARouter.getInstance()
                                .build("/MODULE_LEARN/LearnStartActivity")
                                .withInt("type", 1)
                                .withString("title", name)
                                .navigation()
                    }
                    // Types 2, 3 and 4 share one screen and pass the type through unchanged, so
                    // that screen tells them apart.
                    2,3,4 -> {
                        ARouter.getInstance()
                                .build("/MODULE_LEARN/LearnActivitiesActivity")
                                .withInt("type", type)
                                .withString("title", name)
                                .navigation()
                    }
                    // The vote screen receives only the numeric id; name is read but not passed.
                    5 -> {
                        // 投票
                        ARouter.getInstance()
                            .build("/MODULE_VOTE/OneNewsVoteMainActivity")
                            .withInt("activityId", id)
                            .navigation()
                    }
                    // The id is substituted into PhoneApplication.activity_url with String.format,
                    // so that pattern must contain a matching placeholder or format throws into
                    // the catch.
                    6 -> {
                        // 活动页
                        target = String.format(PhoneApplication.activity_url,id)
                        // The token is joined with a leading "&", so it is added only for
                        // logged-in users and the formatted URL is treated as already having a
                        // query string.
                        if (LoginUtils.isLogin()) {
                            target += "&token="+(LoginUtils.token ?: "")
                        }
                        // The share URL is built from its own pattern and never carries the token.
                        val share = String.format(PhoneApplication.activity_share_url,id)
                        ARouter.getInstance()
                            .build("/MODULE_MAIN/OutLinkActivity")
                            .withString("needBack", "false")
                            .withString("title", name)
                            .withString("shareUrl", share)
                            .withString("linkUrl", target)
                            .navigation()
                    }
                }
            } catch (ex: Exception) {
                // Any exception raised while parsing or navigating in this branch ends here and
                // shows a short toast.
                ToastUtils.showShort("数据异常，请检查配置")
            }
        } else if (featuresUrlType == "U6") {
            // 商城外链
            if (featuresOutUrl?.startsWith("http", true) == true) {
                // A user who is not logged in is sent to the login screen, and the store link is
                // not opened afterwards.
                if (LoginUtils.isLogin()) {
                    if(featuresOutUrl?.contains("?") == true){
                        val newlink = featuresOutUrl+"&token=" + LoginUtils.token+"&appId=123"
                        ARouter.getInstance()
                                .build("/MODULE_MAIN/StoreOutLinkActivity")
                                .withString("needBack", "false")
                                .withString("hideNavigationBar", "true")
                                .withString("title", featuresTitle)
                                .withString("linkUrl", newlink)
                                .navigation()
                    }else{
                        val newlink = featuresOutUrl+"?token=" + LoginUtils.token+"&appId=123"
                        ARouter.getInstance()
                                .build("/MODULE_MAIN/StoreOutLinkActivity")
                                .withString("needBack", "false")
                                .withString("hideNavigationBar", "true")
                                .withString("title", featuresTitle)
                                .withString("linkUrl", newlink)
                                .navigation()
                    }

                } else {
                    ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
                }

            }
        } else if (featuresUrlType == "U9") {
            // A null featuresInUrl is sent as an empty string rather than omitted.
            ARouter.getInstance()
                    .build("/MODULE_LEARN/LearnMainActivity")
                    .withString("channelId", featuresInUrl ?: "")
                    .navigation()
        } else if (featuresUrlType == "U5") {
            // 抖音
            val pkgDouyin = AppInfoUtils.isAppInstalled(context, "com.ss.android.ugc.aweme")
            // The three packages are checked in a fixed order, and only the first one installed is
            // launched.
            val pkgToutioao = AppInfoUtils.isAppInstalled(context, "com.ss.android.article.video")
            val pkgHuoshan = AppInfoUtils.isAppInstalled(context, "com.ss.android.ugc.live")
            val intent = Intent()
            if(pkgDouyin){
                intent.data = Uri.parse("snssdk1128://user/profile/${dyId}")
                // FLAG_ACTIVITY_NEW_TASK is needed because context may be a non-Activity context,
                // which cannot start an activity without it.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } else if(pkgToutioao){
                intent.data = Uri.parse("snssdk1112://user/profile/${dyId}")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } else if(pkgHuoshan){
                // This package uses a query-parameter profile URI instead of the path form used
                // above.
                intent.data = Uri.parse("snssdk1112://profile?id=${dyId}")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } else{
                // The toast appears only when none of the three packages is installed.
                ToastUtils.showShort("请先安装此应用")
            }
        }
    }
}
