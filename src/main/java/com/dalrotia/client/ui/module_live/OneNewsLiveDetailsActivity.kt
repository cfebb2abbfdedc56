/*
 * Shows the detail screen for one live broadcast. It asks the presenter for the live details and,
 * in that callback, sets the title, booking button, share popup, tab fragments, an optional ad,
 * and either a video player or background audio, chosen by the live status. The loaded entity, the
 * audio flags (isPlaying, isAudioClose, isFirstEnter) and the fragment list are shared between the
 * load callback, the audio button, EventBus handlers and onDestroy. EventBus registration in
 * initVariable must come before any CloseAudio or PauseOrStartAudio is posted here, and onDestroy
 * undoes it along with the timer, chat fragment and player.
 */
package com.dalrotia.client.ui.module_live

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.android.iplayer.model.PlayerState
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brineno.guanhuaiclient.entity.CloseAudio
import com.brineno.guanhuaiclient.entity.LiveDetailEntity
import com.brineno.guanhuaiclient.entity.PauseOrStartAudio
import com.lxj.xpopup.XPopup
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener
import com.dalrotia.client.PhoneApplication
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsLiveDetailsBinding
import com.dalrotia.client.ext.addCalendarReminder
import com.dalrotia.client.ext.compressBitmap
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.player.IPlayerConfig
import com.dalrotia.client.service.AudioPlayerService
import com.dalrotia.client.service.FloatingWindowService
import com.dalrotia.client.ui.listener.LivePageChangeListener
import com.dalrotia.client.ui.module_live.fragment.OneNewsLiveImFragment
import com.dalrotia.client.ui.module_live.fragment.OneNewsLiveImageTextFragment
import com.dalrotia.client.ui.module_live.fragment.OneNewsLiveIntroductionFragment
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import com.dalrotia.client.ui.module_main.popup.PopConfirmListener
import com.dalrotia.client.ui.popup.page.PlayerListener
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.dalrotia.client.ui.widgets.DataObjectId
import com.dalrotia.client.ui.widgets.LiveTabViewPagerWidget
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.NewsDetailsPageUtil
import com.dalrotia.client.util.UserToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import java.util.TimerTask

/**
 * Opened through the ARouter path below. It also acts as the presenter's view, the tab widget's
 * page listener and the player's state listener; its page-change and video-size callbacks do
 * nothing.
 */
@Route(path = "/MODULE_LIVE/OneNewsLiveDetailsActivity")
class OneNewsLiveDetailsActivity : BaseActivity<OneNewsLiveDetailsPresenter, ActivityOneNewsLiveDetailsBinding>(),
    OneNewsLiveDetailsView,
    LivePageChangeListener,
    PlayerListener {
    /**
     * Read from the "liveId" extra, or from "id" when that is absent. It is passed unchanged to
     * the presenter and into the share URL.
     */
    private var liveId: String? = null
    private var sharePopup: CommonSharePop? = null   //分享弹窗
    /**
     * Holds at most one countdown at a time. A new load cancels the previous Timer before it
     * creates another, and onDestroy cancels the last one.
     */
    var countdownTimer: Timer? = null
    /**
     * Filled only inside the detail callback, in this order: introduction at index 0, chat at
     * index 1, and image-text at index 2 when the live is graphic. onDestroy depends on chat being
     * at index 1.
     */
    private val mFragmentList = ArrayList<Fragment>()
    var useTime: Int = 0

    override fun initVariable() {
        liveId = intent.getStringExtra("liveId") ?: intent.getStringExtra("id")
        // Compared with "h5" in onDestroy to decide whether to open the home screen on exit.
        origin = intent.getStringExtra("origin")
        userId = LoginUtils.getUserId()
        // Because registration happens here, this activity receives its own CloseAudio and
        // PauseOrStartAudio posts, which its @Subscribe handlers below react to.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        //分享按钮，添加点击事件
        binding.ivShare.setOnClickListener {
            // The safe call makes taps before the detail callback do nothing, because sharePopup
            // is built only once the details arrive.
            sharePopup?.show()
        }

        binding.videoPlayer.prepareAsync()
    }

    override fun loadData() {
        // Every UI step that depends on the server data runs inside this callback. If it never
        // fires, the tabs, player and share popup are never set up.
        mPresenter?.getLiveDetail(liveId) { liveDetailEntity ->
            mLiveDetailEntity = liveDetailEntity
            binding.title.text = liveDetailEntity.title
            // A TextView uses the selected state to run its marquee scrolling, so long titles can
            // scroll.
            binding.title.isSelected = true
            // bookStatus 1 means already booked. Any other value, including 0, shows the booking
            // label.
            binding.previewBtn.text = if (liveDetailEntity.bookStatus != 1) "预约" else "已预约"
            //去掉分享地址开头的"/"
            liveDetailEntity.shareUrl?.let {
                // Only one leading slash is removed. For example, "/live/7" becomes "live/7", so
                // it joins the base address without a double slash.
                if (it.startsWith("/")) {
                    liveDetailEntity.shareUrl = it.substring(1)
                }
            }
            binding.previewBtn.setOnClickListener {
                // Calendar read and write access are both needed before a reminder is written. The
                // reminder and booking steps run only when both are granted.
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
                    object : CheckRequestPermissionsListener {
                        override fun onAllPermissionOk(allPermissions: Array<Permission>) {
                            // Describes the reminder for addCalendarReminder: the object id and
                            // type, scheduleFlag 1, and pastTime as the scheduled time.
                            val map = hashMapOf<String, Any?>()
                            map["objId"] = liveDetailEntity.id
                            map["objType"] = liveDetailEntity.dataObjId
                            map["scheduleFlag"] = 1
                            map["scheduleTime"] = liveDetailEntity.pastTime
                            binding.previewBtn.addCalendarReminder(map) {
                                val hashMap = hashMapOf<String, Any?>()
                                hashMap["userId"] = LoginUtils.getUserId()
                                hashMap["objId"] = liveDetailEntity.id
                                hashMap["objType"] = liveDetailEntity.dataObjId
                                hashMap[UserToken.TOKEN_KEY] = UserToken.getToken()
                                // The label changes to 已预约 only in bookLive's success callback,
                                // after addCalendarReminder has run its own callback.
                                mPresenter?.bookLive(hashMap) {
                                    binding.previewBtn.text = "已预约"
                                }
                            }
                        }

                        override fun onPermissionDenied(refusedPermissions: Array<Permission>) {

                        }
                    })
            }

            //创建分享弹窗
            val shareUrlFormat = "https://share.example/" + liveDetailEntity.shareUrl + PhoneApplication.liveUrl
            // The joined string is used as a format pattern. Its %s slots are filled in order with
            // liveId, the literal "123", liveId again and dataObjId. String.format ignores
            // arguments that have no matching slot.
            val otherUrl = String.format(shareUrlFormat, liveId, "123", liveId, liveDetailEntity.dataObjId)
            // The cast is required because asCustom returns the base popup type. The popup is only
            // built here; it is shown from the share button.
            sharePopup = XPopup.Builder(this).asCustom(
                CommonSharePop(
                    this,
                    otherUrl,
                    liveDetailEntity.title ?: "",
                    liveDetailEntity.wxShareUrl ?: "",
                    "")
            ) as CommonSharePop

            // The introduction tab receives only the summary text, through its arguments.
            mFragmentList.add(OneNewsLiveIntroductionFragment().apply {
                arguments = Bundle().apply {
                    putString("summary", liveDetailEntity.summary)
                }
            })
            // A null speaks gives an empty list. A non-null value is split on commas, so "a,b"
            // gives [a, b] and an empty string gives one empty element. The !! below can never
            // fail.
            val list = if (liveDetailEntity.speaks?.split(",") != null) {
                liveDetailEntity.speaks?.split(",")
            } else {
                ArrayList<String>()
            }

            // Chat settings are passed as ints taken directly from the entity: chat, gift and like
            // status.
            mFragmentList.add(OneNewsLiveImFragment(list!!).apply {
                arguments = Bundle().apply {
                    putString("liveId", liveDetailEntity.id)
                    putString("title", liveDetailEntity.title)
                    putInt("chatStatus", liveDetailEntity.chatStatus)
                    //禁送礼状态
                    putInt("giftStatus", liveDetailEntity.giftStatus)
                    //禁点赞状态
                    putInt("likeStatus", liveDetailEntity.likeStatus)
                }
            })

            //是否是图文直播
            val tabs = if (liveDetailEntity.isGraphic == 1) {
                // The fragment is appended here so that the fragment list and the tab titles below
                // keep the same length and order, three entries for graphic lives and two
                // otherwise.
                mFragmentList.add(OneNewsLiveImageTextFragment().apply {
                    arguments = Bundle().apply {
                        putString("liveId", liveDetailEntity.id)
                    }
                })
                arrayListOf("简介", "聊天", "图文直播")
            } else {
                arrayListOf("简介", "聊天")
            }
            // A status that matches none of these four values leaves the player and cover
            // untouched, while tabs and the ad are still set up below.
            when (liveDetailEntity.status) {
                OneNewsLiveDetailsPresenter.LiveState.LIVE_PREVIEW.value -> {//状态为直播预览
                    // countdown is in seconds. A value of zero or less shows a fixed zero time,
                    // and no timer is started.
                    if (liveDetailEntity.countdown > 0) {
                        countdownTimer?.cancel()
                        countdownTimer = Timer()
                        //每秒刷新一次开播倒计时
                        val countdownTask = object : TimerTask() {
                            // Each task has its own copy, so a later reload starts from fresh
                            // server data.
                            private var remaining = liveDetailEntity.countdown

                            override fun run() {
                                // The value is decremented before it is shown. For example,
                                // countdown 3725 first shows 3724, which is 1 h, 124 % 3600 / 60 =
                                // 2 min and 4 s, so "01:02:04". After "00:00:00" the next tick
                                // cancels only this task; the Timer thread stays until
                                // countdownTimer.cancel().
                                if (remaining <= 0) {
                                    cancel()
                                    return
                                }
                                remaining--
                                val seconds = remaining
                                // TimerTask runs on the Timer's background thread, so the view
                                // update must be posted to the UI thread.
                                runOnUiThread {
                                    binding.liveTimer.text = String.format(
                                        "%02d:%02d:%02d",
                                        seconds / 3600,
                                        seconds % 3600 / 60,
                                        seconds % 60
                                    )
                                }
                            }
                        }
                        // The first tick has no delay, and later ticks are one second apart.
                        countdownTimer?.scheduleAtFixedRate(countdownTask, 0, 1000)
                    } else {
                        binding.liveTimer.text = "00:00:00"
                    }
                    // With neither stream URL present, only the cover image is shown in
                    // videoPlayerH, and the player layout is hidden.
                    if (liveDetailEntity.pullStreamUrl.isNullOrEmpty() && liveDetailEntity.pushStreamUrl.isNullOrEmpty()) {
                        binding.clLivePreview.visibility = View.VISIBLE
                        binding.videoPlayerLayout.visibility = View.GONE
                        GlideEngine.getInstance().loadPhoto(this, liveDetailEntity.coverImgUrl, binding.videoPlayerH)
                    } else {
                        binding.clLivePreview.visibility = View.VISIBLE
                        binding.videoPlayerH.visibility = View.GONE
                        // This stops audio that other screens play before local video starts.
                        // Because this activity is also subscribed, the first CloseAudio it
                        // receives only clears isFirstEnter.
                        EventBus.getDefault().post(CloseAudio())

                        // The preview, end and replay states use the default video configuration;
                        // only the live-start video branch uses initOneNewsLiveConfig.
                        IPlayerConfig.initDefaultConfigVideo(
                            binding.videoPlayer,
                            liveDetailEntity.coverImgUrl ?: "", this
                        )
                        // When both URLs are present, the pull URL plays; the push URL only without it.
                        liveDetailEntity.pullStreamUrl?.let { binding.videoPlayer.setDataSource(it) }
                        if (liveDetailEntity.pullStreamUrl.isNullOrEmpty()) liveDetailEntity.pushStreamUrl?.let { binding.videoPlayer.setDataSource(it) }
                        // Playback starts right after the data source is set. If both URLs are
                        // null, no source is set before startPlay.
                        binding.videoPlayer.startPlay()
                    }
                }
                OneNewsLiveDetailsPresenter.LiveState.LIVE_START.value -> {//状态为直播开始
                    // A broadcast-type live is played as background audio with the cover image in
                    // place of the video player.
                    if (liveDetailEntity.dataObjId == DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY.value) {
                        //广播直播以后台音频方式播放
                        EventBus.getDefault().post(CloseAudio())
                        // Any running audio and floating-window services are stopped first, so the
                        // restart below carries this live's URL and title.
                        stopService(
                            Intent(
                                this,
                                AudioPlayerService::class.java
                            )
                        )
                        stopService(Intent(this, FloatingWindowService::class.java))
                        binding.videoPlayerH.visibility = View.VISIBLE
                        binding.videoPlayerLayout.visibility = View.GONE
                        GlideEngine.getInstance().loadPhoto(this, liveDetailEntity.coverImgUrl, binding.videoPlayerH)
                        // The audio service is given only the pull stream URL. The push URL is
                        // never passed to it.
                        startAudioService()
                        // With overlay access, the floating controller starts at once, followed by
                        // the notification prompt. Without it, the user is asked first, and the
                        // result arrives in onActivityResult.
                        if (hasOverlayPermission()) {
                            startFloatService()
                        } else {
                            showFloatPopup()
                        }
                        // The button is shown by the EventBus handlers when audio is paused or
                        // closed. A tap hides it again.
                        binding.audioPlay.setOnClickListener {
                            binding.audioPlay.visibility = View.GONE
                            // After a CloseAudio, the service has to be started again, so the
                            // floating window is restarted without repeating the notification
                            // prompt. Otherwise only a pause or resume toggle is broadcast.
                            if (isAudioClose) {
                                isPlaying = true
                                isAudioClose = false
                                startAudioService()
                                if (hasOverlayPermission()) {
                                    startFloatService(false)
                                }
                            } else {
                                // This activity also receives this event.
                                // onMessage(PauseOrStartAudio) then flips isPlaying and the
                                // button's visibility.
                                EventBus.getDefault().post(PauseOrStartAudio())
                            }
                        }
                    } else {
                        //直播开始
                        binding.videoPlayerH.visibility = View.GONE
                        EventBus.getDefault().post(CloseAudio())

                        // The pull URL is preferred over the push URL, in the same way as in the
                        // preview branch above.
                        IPlayerConfig.initOneNewsLiveConfig(
                            binding.videoPlayer,
                            liveDetailEntity.coverImgUrl ?: "", this
                        )
                        liveDetailEntity.pullStreamUrl?.let { binding.videoPlayer.setDataSource(it) }
                        if (liveDetailEntity.pullStreamUrl.isNullOrEmpty()) liveDetailEntity.pushStreamUrl?.let { binding.videoPlayer.setDataSource(it) }
                        binding.videoPlayer.startPlay()
                    }
                }
                // The end and replay states take identical steps: close outside audio, apply the
                // default configuration, set the stream and start playback.
                OneNewsLiveDetailsPresenter.LiveState.LIVE_END.value -> {//状态为直播结束
                    binding.videoPlayerH.visibility = View.GONE
                    EventBus.getDefault().post(CloseAudio())

                    IPlayerConfig.initDefaultConfigVideo(
                        binding.videoPlayer,
                        liveDetailEntity.coverImgUrl ?: "", this
                    )
                    liveDetailEntity.pullStreamUrl?.let { binding.videoPlayer.setDataSource(it) }
                    if (liveDetailEntity.pullStreamUrl.isNullOrEmpty()) liveDetailEntity.pushStreamUrl?.let { binding.videoPlayer.setDataSource(it) }
                    binding.videoPlayer.startPlay()
                }
                OneNewsLiveDetailsPresenter.LiveState.LIVE_REPLAY.value -> {//状态为直播回看
                    binding.videoPlayerH.visibility = View.GONE
                    EventBus.getDefault().post(CloseAudio())

                    IPlayerConfig.initDefaultConfigVideo(
                        binding.videoPlayer,
                        liveDetailEntity.coverImgUrl ?: "", this
                    )
                    liveDetailEntity.pullStreamUrl?.let { binding.videoPlayer.setDataSource(it) }
                    if (liveDetailEntity.pullStreamUrl.isNullOrEmpty()) liveDetailEntity.pushStreamUrl?.let { binding.videoPlayer.setDataSource(it) }
                    binding.videoPlayer.startPlay()
                }
            }

            // The tab widget receives the fragment list and titles built above, with index i of
            // one matching index i of the other.
            binding.llSubject.addView(
                LiveTabViewPagerWidget(
                    this@OneNewsLiveDetailsActivity,
                    supportFragmentManager,
                    mFragmentList,
                    tabs,
                    this
                )
            )

            // The ad is shown only when advStatus is 1. Any other value leaves liveAd with its
            // layout visibility.
            if (liveDetailEntity.advStatus == 1) {
                binding.liveAd.visibility = View.VISIBLE
                Glide.with(this)
                    .asBitmap()
                    .placeholder(R.drawable.img_default_long)
                    .load(liveDetailEntity.advUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The target width is the screen width minus 30 dp of margin. The
                            // ratio height keeps the aspect ratio: for a 1200×400 image and a
                            // width of 1050, it is 400 * 1050 / 1200 = 350. Multiplying before
                            // dividing keeps integer precision.
                            val screenWidth = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(30F)
                            //求出对应的比率高度
                            val screenHeight: Int = resource.height * screenWidth / resource.width
                            //适配完的图片
                            val compressBitmap = compressBitmap(resource, screenWidth, 100)
                            //做完相关适配以后进行图片资源的设置
                            binding.liveAd.setImageBitmap(compressBitmap)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                    })
                binding.liveAd.setOnClickListener {
                    // 1 opens the in-app detail page for objType and objId, and 2 opens extUrl in
                    // the in-app link screen. Any other value makes a tap do nothing.
                    when (liveDetailEntity.extLink) {
                        1 -> {
                            NewsDetailsPageUtil.getInstance().jumpToDetailsPage(
                                liveDetailEntity.objType, liveDetailEntity.objId
                            )
                        }
                        2 -> {
                            ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                                .withString("linkUrl", liveDetailEntity.extUrl)
                                .navigation()
                        }
                    }
                }
            }
        }

    }
    /**
     * The player pauses with the activity lifecycle. Exceptions from either call are swallowed.
     */
    override fun onPause() {
        try {
            binding.videoPlayer.onPause()
            super.onPause()
        } catch (e: Exception) {

        }
    }

    override fun onResume() {
        try {
            binding.videoPlayer.onResume()
            super.onResume()
        } catch (e: Exception) {
        }
    }

    /**
     * Teardown order: stop events, stop the countdown, release the chat fragment, then release the
     * player, and possibly route home. Each risky step has its own try, so one failure does not
     * skip the later ones.
     */
    override fun onDestroy() {

        EventBus.getDefault().unregister(this)
        countdownTimer?.cancel()
        // If the detail callback never ran, index 1 is missing, and the resulting exception is
        // swallowed.
        try {
            (mFragmentList[1] as OneNewsLiveImFragment).startDestroy()
        } catch (e: Throwable) {

        }
        try {
            // The player is paused, then reset, then destroyed, in that order.
            binding.videoPlayer.apply {
                onPause()
                onReset()
                onDestroy()
            }

        } catch (e: Throwable) {

        }

        try {
            // Only screens opened with origin "h5" open the home screen on exit. The activity is
            // finished again once navigation arrives.
            if (!TextUtils.isEmpty(origin) && origin == "h5") {


                ARouter.getInstance().build("/MODULE_MAIN/HomeActivity").navigation(this, object : NavigationCallback {
                    override fun onFound(postcard: Postcard?) {
                    }

                    override fun onLost(postcard: Postcard?) {
                    }

                    override fun onArrival(postcard: Postcard?) {
                        this@OneNewsLiveDetailsActivity.finish()
                    }

                    override fun onInterrupt(postcard: Postcard?) {
                    }

                })

            }
        } catch (e: Exception) {
        }

        // super.onDestroy is called last, after all of this screen's own resources are released.
        super.onDestroy()
    }

    /** 视频播放状态 */
    override fun onPlayerState(state: PlayerState, message: String) {
        // When a stream reaches its end, playback restarts, so replays and ended lives loop.
        if (state == PlayerState.STATE_COMPLETION) {
            binding.videoPlayer.rePlay()
        }
    }

    /**
     * Set to true when a CloseAudio is received after the first one. It tells the audio button to
     * restart the service instead of toggling pause.
     */
    private var isAudioClose = false
    /**
     * Tracks whether background audio is believed to be playing. It is flipped by
     * PauseOrStartAudio, cleared by CloseAudio, and set again by the audio button.
     */
    private var isPlaying = true
    private var mLiveDetailEntity: LiveDetailEntity? = null
    /**
     * Lets the first CloseAudio pass without changing audio state. In most load branches, that
     * first event is the one this activity posts itself.
     */
    private var isFirstEnter: Boolean = true

    companion object {
        /**
         * Used to match the overlay-settings result in onActivityResult.
         */
        private const val OVERLAY_PERMISSION_REQUEST_CODE = 101
    }

    private var origin: String? = null
    private var userId: String? = null

    private fun startAudioService() {
        // Starts the audio service with the "ACTION_PLAY" action. The url and name extras are
        // added only when the entity and the field are non-null.
        val intent = Intent(this, AudioPlayerService::class.java)
        intent.action = "ACTION_PLAY"
        mLiveDetailEntity?.pullStreamUrl?.let { intent.putExtra("url", it) }
        mLiveDetailEntity?.title?.let { intent.putExtra("name", it) }
        startService(intent)
    }

    /**
     * Passes the title to the floating controller. The default true also runs the
     * notification-permission prompt afterwards.
     */
    private fun startFloatService(isShowNotificationPopup: Boolean = true) {
        val intent = Intent(this, FloatingWindowService::class.java)
        mLiveDetailEntity?.title?.let { intent.putExtra("name", it) }
        startService(intent)
        if (isShowNotificationPopup) {
            showNotificationPopup()
        }
    }

    /**
     * Confirming opens the overlay settings. Cancelling skips the floating window and goes
     * straight to the notification prompt.
     */
    private fun showFloatPopup() {
        XPopup.Builder(this).asCustom(
            NormalConfirmPopup(this, "提示",
                "后台播放音频需要悬浮框权限才能使用控制器，是否去开启？",
                "取消", "去开启", object : PopConfirmListener {
                    override fun onConfirm() {
                        requestOverlayPermission()
                    }

                    override fun onCancel() {
                        showNotificationPopup()
                    }
                })
        ).show()
    }

    /**
     * The settings screen is opened only when access is still missing. Its return is handled in
     * onActivityResult.
     */
    private fun requestOverlayPermission() {
        if (!hasOverlayPermission()) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST_CODE)
        }
    }

    private fun hasOverlayPermission(): Boolean {
        return Settings.canDrawOverlays(this)
    }

    /**
     * Access is checked again by querying the system, not by reading resultCode. The floating
     * controller starts only if access is now granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {
            if (hasOverlayPermission()) {
                startFloatService()
            }
        }
    }

    @Subscribe
    fun onMessage(event: PauseOrStartAudio) {
        isAudioClose = false
        if (mLiveDetailEntity?.dataObjId == DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY.value) {
            if (isPlaying) {
                isPlaying = false
                binding.audioPlay.visibility = View.VISIBLE
            } else {
                isPlaying = true
                binding.audioPlay.visibility = View.GONE
            }
        }
    }

    @Subscribe
    fun onMessage(event: CloseAudio) {
        if (isFirstEnter) {
            isFirstEnter = false
        } else {
            isPlaying = false
            isAudioClose = true
            if (mLiveDetailEntity?.dataObjId == DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY.value) {
                binding.audioPlay.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Reports whether the app may post notifications, as seen by NotificationManager.
     */
    fun isNotificationPermissionEnabled(context: Context): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * From Android O, this opens the app's notification page. Older versions open the general
     * app-details page.
     */
    fun openNotificationSettings(context: Context) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    /**
     * The prompt appears only when notifications are disabled. Cancelling it does nothing more.
     */
    private fun showNotificationPopup() {
        val notificationPermission = isNotificationPermissionEnabled(this)
        if (!notificationPermission) {
            XPopup.Builder(this).asCustom(
                NormalConfirmPopup(this, "提示",
                    "后台播放音频需通知权限才能在通知栏使用控制器，是否去开启？",
                    "取消", "去开启", object : PopConfirmListener {
                        override fun onConfirm() {
                            openNotificationSettings(this@OneNewsLiveDetailsActivity)
                        }

                        override fun onCancel() {
                        }
                    })
            ).show()
        }
    }

    /**
     * Tab changes need no handling on this screen.
     */
    override fun onPageSelected(position: Int) {
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
    }
}
