/*
 * Builds the home screen's top bar from the theme in AppInfoUtils.appTheme. The constructor picks
 * one of four layouts by topStyleType, then sets up the avatar, login text, search box, logo and
 * an optional background image. Theme colors set both the search text color and the tint of the
 * search icon, which setTextViewLeftTagDrawable places at the start or end of the box depending on
 * the style. Only style 1 shows login state by swapping the login text and the avatar, and
 * loginSuccess, userAvatarUpdate and logout keep that swap current afterwards. With no theme at
 * construction nothing is inflated, so every view field stays null and the public methods change
 * nothing.
 */
package com.dalrotia.client.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalrotia.client.R
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Only constructors taking an AttributeSet exist, so this view is created by XML inflation.
 */
class HomeTopLayout : LinearLayout {
    private var ivAvatar: CircleImageView? = null
    private var tvLogin: FontTextView? = null
    /**
     * Public so callers can reach the ctl_top container; it stays null when no theme was available
     * to inflate a layout.
     */
    var root: ConstraintLayout? = null
    private var tvSearch: TextView? = null

    constructor(context: Context, attr: AttributeSet) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet, def: Int) : super(context, attr, def) {

        AppInfoUtils.appTheme?.let { app ->
            //初始化View
            val inflate = when (app.topStyleType) {
                1 -> {
                    inflate(context, R.layout.layout_home_top_1, this)
                }
                2 -> {
                    inflate(context, R.layout.layout_home_top_2, this)
                }

                3 -> {
                    inflate(context, R.layout.layout_home_top_3, this)
                }
                4 -> {
                    inflate(context, R.layout.layout_home_top_4, this)
                }
                else -> inflate(context, R.layout.layout_home_top_3, this)
            }
            ivAvatar = findViewById(R.id.iv_avatar)
            tvLogin = findViewById(R.id.tv_login)
            tvSearch = findViewById(R.id.tv_search)
            root = findViewById(R.id.ctl_top)

            // Only style 1 reflects login state here; other styles keep whatever visibility their
            // layout XML sets.
            if (app.topStyleType == 1) {
                if (LoginUtils.isLogin()) {
                    tvLogin?.visibility = View.GONE
                    ivAvatar?.visibility = View.VISIBLE
                    // A missing avatar becomes an empty URI rather than null before it is handed
                    // to GlideEngine.loadPhoto.
                    GlideEngine.getInstance().loadPhoto(context, Uri.parse(LoginUtils.getUserAvatar() ?: ""), ivAvatar!!)
                } else {
                    tvLogin?.visibility = View.VISIBLE
                    ivAvatar?.visibility = View.GONE
                }
            }

            // The search text color prefers searchBoxFontColor and falls back to
            // topFirstSelectedColor. Both must be strings Color.parseColor accepts, because it
            // throws IllegalArgumentException otherwise. The icon tint in
            // setTextViewLeftTagDrawable follows the same order.
            if (!app.searchBoxFontColor.isNullOrEmpty()) {
                tvSearch?.setTextColor(Color.parseColor(app.searchBoxFontColor))
            } else {
                if (!app.topFirstSelectedColor.isNullOrEmpty()) {
                    tvSearch?.setTextColor(Color.parseColor(app.topFirstSelectedColor))
                }
            }

            // Both a color and an opacity are required; otherwise the search box keeps the
            // background from its layout.
            if (!app.searchBoxColor.isNullOrEmpty() && app.searchBoxOpacity != null) {
                val color = Color.parseColor(app.searchBoxColor)
                // Opacity is a percentage. For 60: 60 / 100f = 0.6, and 255 * 0.6 = 153 alpha. The
                // theme color's red, green and blue stay and only the alpha is replaced.
                val a = (255 * (app.searchBoxOpacity!!.toInt() / 100f)).toInt()
                val r = Color.red(color)
                val g = Color.green(color)
                val b = Color.blue(color)

                tvSearch?.background = GradientDrawable().apply {
                    // The radius is in raw pixels, not dp, so the rounding varies with screen
                    // density.
                    cornerRadius = 45f
                    setColor(Color.argb(a, r, g, b))
                }
            }

            tvLogin?.setOnClickListener {
                ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity")
                    .navigation()
            }

            ivAvatar?.setOnClickListener {
                ARouter.getInstance().build("/MODULE_MAIN/MyActivity").navigation()
            }

            tvSearch?.setOnClickListener {
                ARouter.getInstance().build("/MODULE_MAIN/NewSearchActivity").navigation()
            }

            tvSearch?.let { tv ->
                setTextViewLeftTagDrawable(
                    tv,
                    app.topStyleType
                )

            }

            //设置logo图标
            GlideEngine.getInstance().loadPhoto(context, app.appLog, findViewById(R.id.iv_logo_icon))


            if (!TextUtils.isEmpty(app.topFirstBgImg)) {
                // Loaded as a Bitmap into a CustomTarget so the image can become a view background
                // instead of filling an ImageView.
                Glide.with(this@HomeTopLayout)
                    .asBitmap()
                    .placeholder(R.drawable.img_default_long)
                    .load(app.topFirstBgImg)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // A nonzero isTopFirstSubSection puts the image only behind ctl_top.
                            // Null or 0 puts it behind the whole layout.
                            if (app.isTopFirstSubSection() != null && app.isTopFirstSubSection() != 0) {
                                root!!.setBackground(BitmapDrawable(resource))
                            } else {
                                inflate.setBackground(BitmapDrawable(resource))
                            }
                        }

                        // Nothing happens on clear, so the last bitmap stays as the background.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }

    /**
     * If no theme was available at construction, root is null and this does nothing; hiddenTopView
     * behaves the same way.
     */
    fun showTopView() {
        if (root == null) {
            return
        }
        root!!.visibility = VISIBLE
    }

    fun hiddenTopView() {
        if (root == null) {
            return
        }
        root!!.visibility = GONE
    }

    /**
     * Call this after sign-in. It only affects style 1, swapping the login text for the avatar and
     * loading the current avatar URI.
     */
    fun loginSuccess() {
        AppInfoUtils.appTheme?.let {
            if (it.topStyleType == 1) {
                tvLogin?.visibility = View.GONE
                ivAvatar?.visibility = View.VISIBLE
                ivAvatar?.let { iv ->
                    GlideEngine.getInstance().loadPhoto(context, Uri.parse(LoginUtils.getUserAvatar() ?: ""), iv)
                }
            }
        }
    }

    /**
     * Reloads only the avatar image for style 1 and leaves the visibility of both views unchanged.
     */
    fun userAvatarUpdate() {
        AppInfoUtils.appTheme?.let {
            if (it.topStyleType == 1) {
                ivAvatar?.let { iv ->
                    GlideEngine.getInstance().loadPhoto(context, Uri.parse(LoginUtils.getUserAvatar() ?: ""), iv)
                }
            }
        }
    }

    /**
     * Style 1 only: brings back the login text and hides the avatar, without clearing the loaded
     * image.
     */
    fun logout() {
        AppInfoUtils.appTheme?.let {
            if (it.topStyleType == 1) {
                tvLogin?.visibility = View.VISIBLE
                ivAvatar?.visibility = View.GONE
            }
        }
    }


    /**
     * Unlike loginSuccess and logout, this applies the login state for every topStyleType.
     */
    fun update() {
        if (LoginUtils.isLogin()) {
            tvLogin?.visibility = View.GONE
            ivAvatar?.visibility = View.VISIBLE
            ivAvatar?.let {
                GlideEngine.getInstance().loadPhoto(context, Uri.parse(LoginUtils.getUserAvatar() ?: ""), it)
            }
        } else {
            tvLogin?.visibility = View.VISIBLE
            ivAvatar?.visibility = View.GONE
        }
    }

    /**
     * Puts the scaled search icon at the start of tv, or at the end for styles 2 and 4, with 5 dp
     * of padding. With a theme, the icon is tinted by searchBoxFontColor, else by
     * topFirstSelectedColor. Without a theme it keeps its own colors.
     */
    fun setTextViewLeftTagDrawable(tv: TextView, topStyleType: Int) {
        var drawable = ContextCompat.getDrawable(context, R.drawable.icon_search)!!
        drawable = resize(drawable) ?: return
        if (AppInfoUtils.appTheme != null) {
            if (!AppInfoUtils.appTheme!!.searchBoxFontColor.isNullOrEmpty()) {
                DrawableCompat.setTint(drawable, Color.parseColor(AppInfoUtils.appTheme!!.searchBoxFontColor))
            } else {
                if (!AppInfoUtils.appTheme!!.topFirstSelectedColor.isNullOrEmpty()) {
                    DrawableCompat.setTint(drawable, Color.parseColor(AppInfoUtils.appTheme!!.topFirstSelectedColor))
                }
            }
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(tv, drawable, null, null, null)
            tv.compoundDrawablePadding = SizeUtils.dp2px(5f)
            // Styles 2 and 4 use the end slot and all others use the start slot. The relative
            // slots flip in right-to-left layouts.
            if (topStyleType == 2 || topStyleType == 4) {
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(tv, null, null, drawable, null)
            } else {
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(tv, drawable, null, null, null)
            }
        } else {
            tv.compoundDrawablePadding = SizeUtils.dp2px(5f)
            if (topStyleType == 2 || topStyleType == 4) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            } else {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            }
        }
    }

    /**
     * The cast requires icon_search to be a bitmap resource, or a ClassCastException follows. The
     * icon is scaled to a fixed 50 by 46 pixels without filtering, whatever the screen density.
     */
    private fun resize(image: Drawable): Drawable? {
        val bitmap = (image as BitmapDrawable).bitmap
        val bitmapResized = Bitmap.createScaledBitmap(bitmap, 50, 46, false)
        return BitmapDrawable(resources, bitmapResized)
    }
}
