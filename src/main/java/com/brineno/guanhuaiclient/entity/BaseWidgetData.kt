/*
 * Holds one widget or section's data as nullable fields, booleans defaulting to false and only
 * sectionFunctionShape mutable, plus the lists cmsPlateRecommendList and cmsPlateFeaturesList. Its
 * one function, outLinkJump, sends a URL-like string to a screen through ARouter, taking this
 * object's title along for web links.
 */
package com.brineno.guanhuaiclient.entity

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dalrotia.client.ext.withLogin
import java.io.Serializable

data class BaseWidgetData(
    val id: String? = null,
    val dataObjId: Int? = null,
    val modelType: Int? = null,
    val subjectId: String? = null,
    val channelId: String? = null,
    val columnId: String? = null,
    val title: String? = null,
    val origin: String? = null,
    val displayTimeForString: String? = null,
    val videoUrl: String? = null,
    val coverImg: String? = null,
    val coverImgUrl: String? = null,
    val modelImg: String? = null,
    val radian: Int? = null,
    val topSort: Int? = null,
    val isNiceHuaiNan: Boolean = false,
    val isReview: Boolean = false,
    val componentAttr: String? = null,
    val contentAttr: String? = null,
    val sectionId: String? = null,
    val sectionName: String? = null,
    val sectionIsName: String? = null,
    val isMore: String? = null,
    val sectionStyleType: String? = null,
    val sectionMenuColumns: String? = null,
    val sectionRowsNumber: String? = null,
    val sectionMenuRows: String? = null,
    var sectionFunctionShape: String? = null,
    val sectionFunctionName: String? = null,
    val sectionFunctionMenuShape: String? = null,
    val sectionFunctionMenuType: String? = null,
    val sectionFunctionMenuSize: String? = null,
    val sectionCardSize: String? = null,
    val sectionSideslip: String? = null,
    val cmsPlateRecommendList: List<ArticleItem>? = null,
    val cmsPlateFeaturesList: List<PlateFeaturesItem>? = null
) : Serializable {

    fun outLinkJump(context: Context, url: String?) {
        when {
            url == "LiveType=3" -> ARouter.getInstance()
                .build("/MEDIA_CONVERGENCE/NewspaperActivity")
                .navigation(context)
            url == "zhenggao" -> ARouter.getInstance()
                .build("/MODULE_MAIN/CallForPapersListActivity")
                .navigation(context)
            // Only this route applies withLogin from the client's ext package to the postcard
            // before navigating.
            url == "yishikandeng" -> ARouter.getInstance()
                .build("/MODULE_MAIN/NewLosePublishActivity")
                .withLogin()
                .navigation(context)
            // The url is passed unchanged as linkUrl, with this object's possibly null title as
            // the title extra.
            url?.startsWith("http", true) == true -> ARouter.getInstance()
                .build("/MODULE_MAIN/OutLinkActivity")
                .withString("title", title)
                .withString("linkUrl", url)
                .navigation(context)
        }
    }
}
