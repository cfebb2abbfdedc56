/*
 * Drives a registration screen that takes a mobile number, password and SMS code, asks the
 * presenter for a code, and sends a registration request once the agreement box is checked. The
 * register button is enabled by two separate sources, a combined text-change stream and the
 * agreement checkbox listener, and the later of the two to fire sets its state. The get-code
 * button is locked on tap and unlocked by getCodeError, by an invalid number, or when the
 * 60-second countdown started in getCodeSuccess finishes. A successful registration routes to
 * password login and closes the screen, and a LoginSuccessEvent also closes it.
 */
package com.dalrotia.client.ui.login

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.brineno.guanhuaiclient.entity.LoginParam
import com.brineno.guanhuaiclient.entity.LoginSuccessEvent
import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsRegisterBinding
import com.dalrotia.client.util.RSAUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OneNewsRegisterActivity : BaseActivity<RegisterPresenter,ActivityOneNewsRegisterBinding>(),RegisterView {

    private var isShowPwd = false

    /**
     * Set to false when the countdown starts and to true in onFinish, so onDestroy knows whether
     * the timer still needs cancelling.
     */
    private var mCountDownFinished: Boolean = false
    private var mDisposable: Disposable? = null
    /**
     * Guards against repeated taps while a code request or countdown is running.
     */
    private var canGetCode = true

    override fun loadData() {
    }

    override fun initView() {
        binding.root.setBackgroundResource(R.drawable.login_bg);
        binding.tvGetCode.setOnClickListener{
            if (canGetCode) {
                canGetCode = false
                // No request is sent for a number that fails the check, so the guard is reopened
                // at once.
                if (!RegexUtils.isMobileSimple(binding.etMobile.text)) {
                    toastMessage(getString(R.string.invalid_phone_number))
                    canGetCode = true
                } else {
                    // The button stays unclickable until getCodeError or the countdown's
                    // onFinish makes it clickable again.
                    binding.tvGetCode.isClickable = false
                    // The result comes back through getCodeSuccess or getCodeError.
                    mPresenter?.getCode(binding.etMobile.text.trim().toString())
                }
            }

        }
        // 按钮的生效条件
        // 密码 手机号 验证码都填写
        // 勾选同意协议
        // 注册

        // 密码 手机号 验证码都填写
        val ePassword: Observable<CharSequence> = RxTextView.textChanges(binding.etPassword)
        val eMobile: Observable<CharSequence> =
            RxTextView.textChanges(binding.etMobile)
        val eCode: Observable<CharSequence> = RxTextView.textChanges(binding.etCode)

        // combineLatest emits only after all three fields have emitted, and textChanges emits each
        // field's current text on subscribe, so the button state is set right away. This stream
        // ignores the checkbox, so the click handler checks the box again before registering.
        mDisposable = Observable.combineLatest(
            ePassword,
            eMobile,
            eCode,
            (Function3<CharSequence, CharSequence, CharSequence, Boolean> { password, mobile, code ->
                (!TextUtils.isEmpty(password)
                        && RegexUtils.isMobileSimple(mobile)
                        && !TextUtils.isEmpty(code))

            })
        )
            .subscribe { enable ->
                binding.tvLogin.isClickable = enable!!
                // The background follows the clickable state: bg_login_click when enabled,
                // bg_login_disable otherwise.
                binding.tvLogin .setBackground(
                    ContextCompat.getDrawable(
                        this,
                        if (enable) R.drawable.bg_login_click else R.drawable.bg_login_disable
                    )
                )
            }


        // 勾选同意协议
        binding.cbAgree
            .setOnCheckedChangeListener { buttonView, isChecked ->
                // 密码 手机号 验证码都填写
                val enable: Boolean = (!TextUtils.isEmpty(binding.etPassword.text)
                        && RegexUtils.isMobileSimple(binding.etMobile.text)
                        && !TextUtils.isEmpty(binding.etCode.text)
                        && isChecked)
                // Same three field conditions as the stream above, plus the new checked state.
                binding.tvLogin.isClickable = enable
                binding.tvLogin.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        if (enable) R.drawable.bg_login_click else R.drawable.bg_login_disable
                    )
                )
            }

        // 注册
        binding.tvLogin
            .setOnClickListener {
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(binding.tvLogin.windowToken, 0)

                // 勾选同意协议
                if (!binding.cbAgree
                        .isChecked
                ) {
                    // Without the agreement box checked, this toast and the return skip
                    // registration. Otherwise mobile and password are encrypted with RSAUtil, and
                    // the code is only trimmed.
                    toastMessage("请勾选已阅读并同意《用户注册协议》以及《隐私政策》")
                    return@setOnClickListener
                }

                // 注册接口
                mPresenter?.regAccount(LoginParam(code =   binding.etCode.text.toString().trim(),
                    devId = "123",deviceType =1,mobile = RSAUtil.encrypt(binding.etMobile.text.toString()),password = RSAUtil.encrypt(binding.etPassword.text.toString()))
                )
            }


        binding.tvPrivacyPolicy
            .setOnClickListener {
                // Opens the privacy page through the router, passing title, linkUrl and needShare
                // as string extras. No agreement check is made here.
                ARouter.getInstance()
                    .build("/MODULE_MAIN/OutLinkActivity")
                    .withString(
                        "title",
                        "隐私政策")
                    .withString(
                        "linkUrl",
                        "https://news.example/" +
                                "h5/privacyPolicy/index.html?id="
                            +"123"
                    )
                    .withString(
                        "needShare",
                        "false"
                    )
                    .navigation()
            }

        binding.tvUserRegisterContract
            .setOnClickListener {
                // Unlike the privacy link, the user agreement page opens only after the box is
                // checked.
                if (!binding.cbAgree.isChecked) {
                    toastMessage("请勾选已阅读并同意《用户注册协议》以及《隐私政策》")
                    return@setOnClickListener
                }
                ARouter.getInstance()
                    .build("/MODULE_MAIN/OutLinkActivity")
                    .withString(
                        "title",
                        "用户协议"
                    )
                    .withString(
                        "linkUrl",
                        "https://news.example/h5/contShare/?id="
                            +"123"
                    )
                    .withString(
                        "needShare",
                        "false"
                    )
                    .navigation()
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: TencentLoginEvent) {
        // The value from getSuccess is not used.
        event.getSuccess()
    }

    override fun initVariable() {

    }



    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK reply to request code 1 closes this screen.
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish()
        }
    }

    override fun loginFaild(msg: String) {
        // Posted with runOnUiThread, so the toast shows even if the presenter calls back off the
        // main thread.
        runOnUiThread(Runnable { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() })
    }

    override fun loginSuccess() {
        // Calling finish after navigating removes this screen from the back stack.
        toastMessage("注册成功")
        ARouter.getInstance()
            .build("/MODULE_LOGIN/PasswordLoginActivity")
            .navigation()
        finish()
    }

    override fun getCodeSuccess() {
        mCountDownFinished = false
        // Resets the finished flag first, so onDestroy will cancel the timer while it runs.
        mCountDownTimer!!.start()
    }

    override fun getCodeError() {
        // Reopens both the tap guard and the view's clickability after a failed request.
        canGetCode = true
        binding.tvGetCode.isClickable = true
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms. For example, 59500 ms left shows 59 through
     * integer division.
     */
    private val mCountDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvGetCode.setText(
                "获取验证码(" +
                        millisUntilFinished / 1000 + ")"
            )
            // Keeps the button locked on every tick.
            binding.tvGetCode.setClickable(false)
            binding.tvGetCode
                .setTextColor(Color.parseColor("#c1c2c2"))
        }

        override fun onFinish() {
            mCountDownFinished = true
            binding.tvGetCode.setText(getString(R.string.get_sms_code))
            binding.tvGetCode
                .setTextColor(Color.parseColor("#333333"))
            binding.tvGetCode.setClickable(true)
            // Reopens the tap guard only when the countdown ends, so a new code can be requested
            // after 60 seconds.
            canGetCode = true
        }
    }

    override fun tencentLoginSuccess(bindPhone: Boolean) {
        if (!bindPhone) {
            // If this activity is registered with EventBus, the LoginSuccessEvent handler below
            // answers this post by finishing it. If bindPhone is true, the phone-binding screen
            // opens instead.
            EventBus.getDefault().post(LoginSuccessEvent())
        } else {
            ARouter.getInstance().build("/MODULE_LOGIN/BindPhoneActivity").navigation()
        }
    }

    override fun onDestroy() {
        // A finished timer is left alone. A running one is cancelled so its callbacks stop
        // touching the views.
        if (!mCountDownFinished) {
            mCountDownTimer.cancel()
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: LoginSuccessEvent) {
        // Any LoginSuccessEvent delivered on the main thread closes this screen.
        finish()
    }

}
