/*
 * Holds theme settings as mostly nullable fields, with contentDetailStyle and topStyleType given
 * non-null defaults; the class and its nested style class are both Serializable.
 */
package com.brineno.guanhuaiclient.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppThemeEntity(
    val themeColor: String? = null,
    val contentDetailStyle: ContentDetailStyle = ContentDetailStyle(),
    val topStyleType: Int = 0,
    val searchBoxFontColor: String? = null,
    val topFirstSelectedColor: String? = null,
    val searchBoxColor: String? = null,
    val searchBoxOpacity: Int? = null,
    val appLog: String? = null,
    val topFirstBgImg: String? = null,
    @SerializedName(value = "isTopFirstSubSection", alternate = ["topFirstSubSection"])
    val topFirstSubSection: Int? = null
) : Serializable {
    /**
     * Returns the Int field as is, not a Boolean; Gson fills it from key isTopFirstSubSection or
     * topFirstSubSection.
     */
    fun isTopFirstSubSection(): Int? = topFirstSubSection

    data class ContentDetailStyle(
        val showReadCount: Int? = null,
        val showTime: Int? = null,
        val showSource: Int? = null,
        val showAuthor: Int? = null
    ) : Serializable
}
