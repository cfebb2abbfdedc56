/*
 * Every user field is read afresh from the one UserEntity stored under USER. saveUserInfo
 * therefore replaces all of them at once, and clearUserInfo drops them together with the password.
 * Consent, launch ad and channels sit under their own keys. The JvmName getters keep the
 * properties from clashing with the same-named get-functions.
 */
package com.dalrotia.client.util

import com.brineno.guanhuaiclient.entity.LaunchAdEntity
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.brineno.guanhuaiclient.entity.UserEntity
import com.orhanobut.hawk.Hawk

/**
 * The logged-in user, the consent and the cached launch ad, kept in Hawk. Members read both as
 * properties and as get-calls have both forms.
 */
object LoginUtils {
    private const val USER = "USER_INFO"
    private const val PWD = "USER_PWD"
    private const val AGREE_CONTRACT = "AGREE_CONTRACT"
    private const val LAUNCH_AD = "LAUNCH_AD"
    private const val CHANNEL_MANAGE_DATA = "CHANNEL_MANAGE_DATA"

    @get:JvmName("userInfoValue")
    val userInfo: UserEntity?
        get() = getUserInfo()

    @get:JvmName("userIdValue")
    val userId: String?
        get() = getUserId()

    @get:JvmName("userSnameValue")
    val userSname: String?
        get() = getUserSname()

    @get:JvmName("tokenValue")
    val token: String?
        get() = getToken()

    /**
     * There is no getMobile function, so this getter needs no JvmName.
     */
    val mobile: String?
        get() = getUserInfo()?.mobile

    @JvmStatic
    fun getUserInfo(): UserEntity? = Hawk.get<UserEntity>(USER)

    @JvmStatic
    fun getUserId(): String? = getUserInfo()?.userId

    @JvmStatic
    fun getUserSname(): String? = getUserInfo()?.sname

    @JvmStatic
    fun getUserAvatar(): String? = getUserInfo()?.uploadFile

    @JvmStatic
    fun getToken(): String? = getUserInfo()?.token

    /**
     * Hawk returns the given default when the key holds nothing.
     */
    @JvmStatic
    fun getPwd(): String? = Hawk.get(PWD, "")

    @JvmStatic
    fun saveUserInfo(user: UserEntity) {
        Hawk.put(USER, user)
    }

    @JvmStatic
    fun clearUserInfo() {
        // After both deletes, isLogin returns false and every user getter returns null.
        Hawk.delete(USER)
        Hawk.delete(PWD)
    }

    /**
     * Only a stored UserEntity counts; its token is not checked here (see isLoginExpired).
     */
    @JvmStatic
    fun isLogin(): Boolean = getUserInfo() != null

    /** A user whose token's expiry time (ms) has passed. */
    @JvmStatic
    fun isLoginExpired(): Boolean {
        // No user, or a null tokenExpired, counts as not expired. With tokenExpired 1000 and the
        // clock at 2000, the result is true.
        val expired = getUserInfo()?.tokenExpired ?: return false
        return expired < System.currentTimeMillis()
    }

    @JvmStatic
    fun isAgreeContract(): Boolean = Hawk.get(AGREE_CONTRACT, false)

    @JvmStatic
    fun updateAgreeContract(agree: Boolean) {
        Hawk.put(AGREE_CONTRACT, agree)
    }

    @JvmStatic
    fun saveLaunchAd(ad: LaunchAdEntity) {
        Hawk.put(LAUNCH_AD, ad)
    }

    @JvmStatic
    fun getLaunchAd(): LaunchAdEntity? = Hawk.get<LaunchAdEntity>(LAUNCH_AD)

    /** The user's channels in their order, as the channel management screen reads them back. */
    @JvmStatic
    fun saveManageChannelData(channels: ArrayList<PlateChannelEntity>) {
        Hawk.put(CHANNEL_MANAGE_DATA, channels)
    }
}
