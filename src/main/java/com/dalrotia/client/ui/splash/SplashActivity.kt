/*
 * Runs the launch screen. It checks the privacy agreement, may send a deep-link intent to another
 * screen, clears an expired login, then asks the presenter for the theme color, the app theme and
 * a launch ad before going to the home screen. Control passes from initVariable into the
 * selectAppColor callbacks, then to getAppTheme and loadDataAfterConfirm, then to loadAd and
 * initCountDown, whose timer ends in jump2Home. The click handlers, the timer and onResume share
 * the flags isClickAd, hasAgreeContract, isCountDownFinish and mLoadAdSuccess to decide whether
 * and when to leave. Notification taps reach onSysNoticeOpened through a PopupNotifyClick helper
 * that onCreate builds and onNewIntent feeds.
 */
package com.dalrotia.client.ui.splash

import android.content.Context
import android.content.Intent
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.MediaController
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.PushControlService
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.popup.OnPushParseFailedListener
import com.alibaba.sdk.android.push.popup.PopupNotifyClick
import com.alibaba.sdk.android.push.popup.PopupNotifyClickListener
import com.alibaba.sdk.android.push.register.MiPushRegister
import com.alibaba.sdk.android.push.register.OppoRegister
import com.alibaba.sdk.android.push.register.VivoRegister
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.brineno.guanhuaiclient.entity.AppColorEntity
import com.brineno.guanhuaiclient.entity.LaunchAdEntity
import com.brineno.guanhuaiclient.entity.PushEntity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySplashBinding
import com.dalrotia.client.ui.login.PrivacyContractPopup
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.AppSDKInit
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.NewsDetailsPageUtil
import com.dalrotia.client.util.SplashIntentUtils

/**
 * The activity is its own OnPushParseFailedListener, and both of those callbacks at the end of the
 * class are empty, so a forwarded non-push or unparsable intent causes no action.
 */
class SplashActivity : BaseActivity<SplashPresenter,
        ActivitySplashBinding>(), SplashView, OnPushParseFailedListener {

    /**
     * Set when a tap on an ad or a push opens another screen. jump2Home returns early while it is
     * true, and onResume clears it before calling jump2Home, so the home screen opens when the
     * user comes back.
     */
    private var isClickAd: Boolean = false
    private var isVideoPlay: Boolean = false
    /**
     * Set only in the timer's onFinish. jump2Home cancels the timer only while this is still
     * false.
     */
    private var isCountDownFinish: Boolean = false
    /**
     * The consent state in memory. jump2Home and the timer's onFinish do nothing until it is true,
     * which keeps the user here while the privacy popup is open.
     */
    private var hasAgreeContract: Boolean = false
    private var mAdEntity: LaunchAdEntity? = null
    /**
     * Stays 0 until initVariable sees the first intent that carries data, then holds that moment
     * in milliseconds.
     */
    private var lastIntentTime: Long = 0L
    private lateinit var mPopupNotifyClick: PopupNotifyClick

    /**
     * The ad countdown in seconds, parsed from the ad. onTick uses it as the remaining-seconds
     * label and decrements it after each display. It stays 0 when there is no ad or the value does
     * not parse.
     */
    private var mAdShowDuration: Int = 0
    /**
     * Becomes true once loadAd runs, whatever the ad type. The skip button and afterGetAppTheme
     * read it to tell whether an ad is on screen.
     */
    private var mLoadAdSuccess: Boolean = false
    private lateinit var privacyPopup: BasePopupView
    private var mCountDownTimer: CountDownTimer? = null
    private lateinit var mMediaController: MediaController

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 处理第三方推送通道的通知点击
        val popupNotifyClickListener = object : PopupNotifyClickListener, OnPushParseFailedListener {
            override fun onSysNoticeOpened(title: String?, summary: String?, extraMap: Map<String, String>?) {
                this@SplashActivity.onSysNoticeOpened(title, summary, extraMap)
            }

            override fun onNotPushData(intent: Intent?) {
                this@SplashActivity.onNotPushData(this@SplashActivity.intent)
            }

            override fun onParseFailed(intent: Intent?) {
                this@SplashActivity.onParseFailed(this@SplashActivity.intent)
            }

        }
        mPopupNotifyClick = PopupNotifyClick(popupNotifyClickListener)
        // Handing the launch intent to the helper here handles a notification tap that started the
        // activity; later taps arrive through onNewIntent.
        mPopupNotifyClick.onCreate(this, intent)


    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Relies on the lateinit helper set in onCreate, which always runs before any new intent
        // is delivered.
        mPopupNotifyClick.onNewIntent(intent)
    }

    override fun initVariable() {
        // When a launcher tap (MAIN action with LAUNCHER category) starts the splash on top of an
        // existing task, it finishes at once, so the running task shows instead of a second
        // startup.
        if (!isTaskRoot) {
            val action: String? = intent!!.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
        mMediaController = MediaController(this)
        hasAgreeContract = LoginUtils.isAgreeContract()

        if (intent.data != null) {
            //第一次验证
            if (lastIntentTime == 0L) {
                lastIntentTime = System.currentTimeMillis()
            } else {
                if (lastIntentTime < System.currentTimeMillis() + 1000) {
                    //返回直接退出
                    return
                }
            }
            // If SplashIntentUtils opens a screen for the URI, initVariable returns before the
            // theme, ad and timer setup. Any exception falls through to the normal startup.
            try {
                val uri = intent.data
                uri?.let {
                    //跳转链接
                    if (SplashIntentUtils().gotoActivity(this, uri)) return
                }
            } catch (e: Exception) {
                //异常直接进首页
            }
        }
        LogUtils.d(LoginUtils.isLogin().toString() + "  " + LoginUtils.isLoginExpired())
        // User info is cleared only when someone is logged in and that login has expired.
        if (LoginUtils.isLogin() && LoginUtils.isLoginExpired()) {
            //登陆过期，清除状态
            LoginUtils.clearUserInfo()
        }

        // 是否同意隐私政策
        if (LoginUtils.isAgreeContract()) {
            // Saves the first color entity, or clears the saved color when the list is empty.
            // Either way it then fetches the theme and the launch ad.
            val selectAppColorSuccessCallback: (ArrayList<AppColorEntity>) -> Unit = { list: ArrayList<AppColorEntity> ->
                if (list.size > 0) {
                    AppInfoUtils.saveAppColor(list[0])
                } else {
                    AppInfoUtils.clearAppColor()
                }
                //获取APP主题颜色
                getAppTheme(false)
                loadDataAfterConfirm()
            }
            // On a failed color request the saved color is cleared, and startup continues exactly
            // as after a success.
            val selectAppColorErrorCallback: () -> Unit = {
                AppInfoUtils.clearAppColor()
                //获取APP主题颜色
                getAppTheme(false)
                loadDataAfterConfirm()
            }

            // The presenter is nullable. If it is null, neither callback runs and no timer is ever
            // built, so the screen stays put.
            mPresenter?.selectAppColor(selectAppColorSuccessCallback, selectAppColorErrorCallback)
        } else {
            // The popup ignores outside touches and the back key, so only its agree callback moves
            // startup forward.
            privacyPopup = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(PrivacyContractPopup(this) {
                        //同意
                        LoginUtils.updateAgreeContract(true)
                        // Setting the flag before the ad flow starts lets the timer and jump2Home
                        // act once the countdown ends.
                        hasAgreeContract = true
                        privacyPopup.dismiss()
                        //初始化第三方SDK
                        AppSDKInit().startInit(application)
                        //云推送频道
                        initCloudChannel()

                        val selectAppColorSuccessCallback: (ArrayList<AppColorEntity>) -> Unit =
                                { list: ArrayList<AppColorEntity> ->
                                    if (list.size > 0) {
                                        AppInfoUtils.saveAppColor(list[0])
                                    } else {
                                        AppInfoUtils.clearAppColor()
                                    }
                                    //获取APP主题颜色
                                    getAppTheme(false)
                                    loadDataAfterConfirm()
                                }
                        val selectAppColorErrorCallback: () -> Unit = {
                            AppInfoUtils.clearAppColor()
                            //获取APP主题颜色
                            getAppTheme(false)
                            loadDataAfterConfirm()
                        }

                        mPresenter?.selectAppColor(selectAppColorSuccessCallback, selectAppColorErrorCallback)

                    })
            privacyPopup.show()
        }
    }

    /**
     * Saves the theme on success, and runs afterGetAppTheme with the same flag on either outcome.
     * getUploadFile is fired alongside with an empty callback, so its result is not used here.
     * Every caller in this file passes false.
     */
    fun getAppTheme(isStartTimer: Boolean) {
        mPresenter?.getAppThemeConfigByAppId(
                { appTheme ->
                    AppInfoUtils.saveAppTheme(appTheme)
                    afterGetAppTheme(isStartTimer)
                },
                { afterGetAppTheme(isStartTimer) }
        )

        mPresenter?.getUploadFile { }


    }

    /**
     * The theme and ad requests run independently. Hiding the ad views only when no ad has loaded
     * yet keeps an ad that arrived first on screen; an ad that arrives later sets its own
     * visibility in loadAd.
     */
    private fun afterGetAppTheme(isStartTimer: Boolean) {
        if (!mLoadAdSuccess) {
            binding.flVideo.visibility = View.GONE
            binding.gifView.visibility = View.GONE
        }
        // With true, a fresh timer is started right away, and initCountDown also posts another
        // start for one second later.
        if (isStartTimer) {
            initCountDown()
            mCountDownTimer?.start()
        }
    }

    override fun initView() {
        // Ad tap: type "1" opens the in-app details page for the ad content, "2" opens the ad link
        // in the out-link screen with the content fields, and "3" does nothing. Setting isClickAd
        // first makes onResume go home when the user returns.
        binding.gifView.setOnClickListener {
            if (mAdEntity != null) {
                when (mAdEntity!!.cmsBossAdvStartJumpUrlType) {
                    "1" -> {
                        isClickAd = true
                        //点击广告 启动页
                        NewsDetailsPageUtil.getInstance()
                                .jumpToDetailsPage(
                                        mAdEntity?.contentType?.toInt()
                                        , mAdEntity?.contentId
                                )
                    }
                    "2" -> {
                        //外跳链接
                        try {
                            isClickAd = true
                            ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                                    .withString("linkUrl", mAdEntity!!.cmsBossAdvStartJumpUrl)
                                    .withString("contId", mAdEntity!!.contentId.toString())
                                    .withString("dataObjId", mAdEntity!!.contentType.toString())
                                    .withString("title", mAdEntity!!.contentTitle)
                                    .navigation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    "3" -> {
                        if (mAdEntity?.cmsBossAdvStartJumpUrlType.equals("3")) {
                            //不可跳转
                        }

                    }

                }

            }
        }

        // With an ad shown, skip works only when cmsBossAdvStartCanJump is 1. Without an ad, it
        // cancels the timer and goes home at once.
        binding.tvSkip.setOnClickListener {

            if (mLoadAdSuccess) {
                if (mAdEntity != null) {
                    if (mAdEntity?.cmsBossAdvStartCanJump != null &&
                            mAdEntity?.cmsBossAdvStartCanJump == 1) {
                        //点击跳过
                        jump2Home()
                    }
                }

            } else {
                //没有广告 直接停止定时器 跳转
                mCountDownTimer?.cancel()
                jump2Home()
            }
        }


        // The image view shows by default. loadAd later picks the view that matches the ad type.
        binding.flVideo.visibility = View.GONE
        binding.gifView.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // This runs on return from an ad or push target that set isClickAd. The flag is cleared
        // first so that jump2Home's first guard passes.
        if (isClickAd) {
            isClickAd = false
            jump2Home()
        }
    }

    /**
     * Does nothing while another screen was opened from here or before consent. Otherwise it stops
     * a video ad, cancels an unfinished timer, and closes the splash only in onArrival, so the
     * splash stays if navigation does not arrive.
     */
    private fun jump2Home() {
        if (isClickAd) {
            return
        }
        if (!hasAgreeContract) {
            return
        }
        if (mAdEntity?.cmsBossAdvStartType == "2") {
            //视频广告 停止播放 释放资源
            binding.videoView.stopPlayback()
        }
        if (!isCountDownFinish) {
            mCountDownTimer?.cancel()
        }
        ARouter.getInstance().build("/MODULE_MAIN/HomeActivity")
                .navigation(this, object : NavigationCallback {
                    override fun onFound(postcard: Postcard?) {}

                    override fun onLost(postcard: Postcard?) {}

                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }

                    override fun onInterrupt(postcard: Postcard?) {}
                })

    }

    /**
     * A fetched ad is cached through LoginUtils before it is shown, so a later failed request can
     * fall back to it.
     */
    fun loadDataAfterConfirm() {

        mPresenter?.getLaunchAd(
                {
                    LoginUtils.saveLaunchAd(it)
                    loadAd(it)
                }
                , {
            //加载缓存中广告数据
            val ad = LoginUtils.getLaunchAd()
            // With no cached ad, mAdShowDuration is still 0 if loadAd never ran. initCountDown's
            // delayed start then runs a zero-length timer whose onFinish goes home about one
            // second later.
            if (ad == null) {
                mLoadAdSuccess = false
                mCountDownTimer?.start()
                binding.flVideo.visibility = View.GONE
                binding.gifView.visibility = View.GONE
                initCountDown()
            } else {
                loadAd(ad)
            }

        }
        )
    }


    /**
     * Parses the display duration, for example "5" gives 5, while null or "abc" gives 0. It marks
     * the ad as loaded before checking the type, so an unknown type still counts as loaded and
     * keeps the image view.
     */
    private fun loadAd(ad: LaunchAdEntity) {
        try {
            mAdShowDuration = (ad.cmsBossAdvStartDisplayDuration ?: "0").toInt()
        } catch (e: Exception) {
            mAdShowDuration = 0
        }
        mLoadAdSuccess = true
        mAdEntity = ad
        //加载广告
        when (ad.cmsBossAdvStartType) {
            "1" -> {
                //图片
                binding.flVideo.visibility = View.GONE
                binding.gifView.visibility = View.VISIBLE
                // With no placeholder and Target.SIZE_ORIGINAL, Glide loads the image at its
                // source size into gifView.
                val options = RequestOptions()
                        .placeholder(null)
                Glide.with(this)
                        .load(ad.cmsBossAdvStartUrl)
                        .apply(options)
                        .override(Target.SIZE_ORIGINAL)
                        .into(binding.gifView)
            }
            "2" -> {
                //视频
                binding.flVideo.visibility = View.VISIBLE
                binding.gifView.visibility = View.GONE
                // The controller is attached and then hidden. Playback starts only in onPrepared,
                // which sets isVideoPlay, so onDestroy stops playback only if the video ever
                // started.
                binding.videoView.setMediaController(mMediaController)
                mMediaController.hide()
                binding.videoView.setOnPreparedListener {
                    binding.videoView.start()
                    isVideoPlay = true
                }
                binding.videoView.setVideoURI(Uri.parse(ad.cmsBossAdvStartUrl))
            }
            else -> {
                binding.gifView.visibility = View.VISIBLE
                binding.flVideo.visibility = View.GONE
            }
        }
        // Each call builds the timer from the duration just parsed, so the countdown matches this
        // ad.
        initCountDown()

    }

    private fun initCountDown() {
        // The total runs mAdShowDuration seconds with one-second ticks; for example, 5 gives 5000
        // ms.
        mCountDownTimer = object : CountDownTimer(mAdShowDuration * 1000L, 1000) {
            override fun onFinish() {
                binding.tvSkip.visibility = View.GONE
                isCountDownFinish = true
                if (hasAgreeContract) {
                    jump2Home()
                }
            }

            //每间隔countDownInterval毫秒会回调一次onTick()
            override fun onTick(millisUntilFinished: Long) {
                // The skip label only appears once ticks begin, and onFinish hides it again.
                if (binding.tvSkip.visibility != View.VISIBLE) {
                    binding.tvSkip.visibility = View.VISIBLE
                }
                // The label shows the value before the decrement, so a duration of 3 reads 跳过3秒 on
                // the first tick and then counts down. A negative parsed duration hides the button
                // instead.
                if (mAdShowDuration >= 0) {
                    binding.tvSkip.text = String.format("跳过%s秒", mAdShowDuration.toString())
                } else {
                    binding.tvSkip.visibility = View.GONE
                }
                mAdShowDuration--

            }
        }

        // The post runs one second later and starts whatever timer the field holds at that moment.
        Handler().postDelayed({ mCountDownTimer?.start() }, 1000)

    }

    override fun onDestroy() {
        // Cancelling removes pending ticks, so onFinish cannot call jump2Home after the activity
        // is gone.
        mCountDownTimer?.cancel()
        // A start still posted by initCountDown then finds no timer.
        mCountDownTimer = null
        if (isVideoPlay) {
            binding.videoView.stopPlayback()
        }
        super.onDestroy()


    }

    /**
     * With null extras nothing happens. Numeric fields are parsed with toInt, so a non-numeric
     * value throws, is caught below, and stops the routing. If SplashIntentUtils does not handle
     * the entity, the normal splash flow continues.
     */
    fun onSysNoticeOpened(title: String?, summary: String?, extraMap: Map<String, String>?) {
        try {
            val pushEntity = PushEntity()
            // 自行处理扩展参数
            if(extraMap != null){
                Log.d("pushService", "title --- $title")
                Log.d("pushService", "messageId --- $summary")
                for ((key, value) in extraMap.entries) {
                    Log.d("pushService", "$key --- $value")
                }
                pushEntity.id = extraMap.get("id")?.toInt()
                pushEntity.type = extraMap.get("type")?.toInt()
                pushEntity.activityType = extraMap.get("activityType")?.toInt()
                pushEntity.modelType = extraMap.get("modelType")?.toInt()
                pushEntity.contId = extraMap.get("contId")?.toInt()
                pushEntity.dataObjId = extraMap.get("dataObjId")?.toInt()
                pushEntity.appId = extraMap.get("appId")
                pushEntity.host = extraMap.get("host")
                pushEntity.extLink = extraMap.get("extLink")
                // A non-empty extLink wins over every other field and opens the out-link screen
                // with origin "h5". isClickAd makes the return to this screen go home.
                if (!pushEntity.extLink.isNullOrEmpty()) {
                    ARouter.getInstance()
                            .build("/MODULE_MAIN/OutLinkActivity")
                            .withString("origin", "h5")
                            .withString("linkUrl", pushEntity.extLink)
                            .navigation()
                    isClickAd = true
                    return
                }
                val intentUtils = SplashIntentUtils()
                if (intentUtils.gotoActivityFromPush(this, pushEntity)) {
                    //不跳转首页
                    isClickAd = true
                    return
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化云推送，Android O 及以上创建推送通知渠道
     */
    private fun initCloudChannel() {
        if ("xxx" == "xxx") {
            return
        }
        // From Android O on, notifications need a channel, so a high-importance channel with id
        // "1" is created after the push service is initialised.
        PushServiceFactory.init(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel1 = NotificationChannel(
                    "1",
                    "消息推送",
                    NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel1.description = "推送热点消息"
            notificationChannel1.enableLights(true)
            notificationChannel1.lightColor = Color.RED
            notificationChannel1.enableVibration(true)
            notificationChannel1.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(notificationChannel1)

        }
        // The vendor channels are registered only after the push service reports a connection. A
        // disconnect is ignored.
        PushServiceFactory.getPushControlService().apply {
            setConnectionChangeListener(object : PushControlService.ConnectionChangeListener {
                override fun onConnect() {
                    initThirdPush()
                }

                override fun onDisconnect(errorCode: String?, errorMessage: String?) {
                }
            })

        }
    }

    /**
     * 注册华为、OPPO、VIVO、小米厂商推送通道
     */
    private fun initThirdPush() {
        HuaWeiRegister.register(application)
        OppoRegister.registerAsync(application, "xxx", "xxx")
        VivoRegister.registerAsync(application)
        MiPushRegister.register(application, "xxx", "xxx")
    }


    /**
     * Left empty, so a forwarded intent without push data leads to no navigation.
     */
    override fun onNotPushData(intent: Intent?) {

    }

    /**
     * Left empty, so an intent whose push payload fails to parse leads to no navigation.
     */
    override fun onParseFailed(intent: Intent?) {

    }
}
