/*
 * Registration screen where the user enters a mobile number, an SMS code and a password, accepts
 * the agreements, and hands the data to RegisterPresenter. Tapping the get-code button checks the
 * number, locks the button and asks the presenter for a code. Success starts a 60-second countdown
 * on the button label, and failure unlocks the button. Three text-change streams drive whether the
 * submit button is enabled, and the agreement checkbox re-evaluates the same rule. The activity
 * finishes on registration success, on a broadcast LoginSuccessEvent, or on an OK result for
 * request code 1.
 */
package com.dalrotia.client.ui.login

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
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
import com.dalrotia.client.databinding.ActivityRegisterBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegisterActivity : BaseActivity<RegisterPresenter, ActivityRegisterBinding>(), RegisterView {
    /**
     * The message comes from the server response; runOnUiThread runs the toast directly on the
     * main thread and posts it otherwise.
     */
    override fun loginFaild(msg: String) {
        runOnUiThread { Toast.makeText(this@RegisterActivity, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun loginSuccess() {
        finish()
    }

    /**
     * The countdown starts only once the send is confirmed, and the button stays locked from the
     * click until then.
     */
    override fun getCodeSuccess() {
        mCountDownTimer.start()
    }

    /**
     * Undoes the lock set in the get-code click handler so the user can request again.
     */
    override fun getCodeError() {
        canGetCode = true
        binding.tvGetCode.isClickable = true
    }

    private var isShowPwd = false
    /**
     * Set once the timer completes, so onDestroy skips cancelling a timer that has already
     * finished.
     */
    private var mCountDownFinished = false
    private var mDisposable: Disposable? = null
    /**
     * Blocks repeat get-code taps while a request is pending or the countdown is running.
     */
    private var canGetCode = true
    /**
     * Runs for 60000 ms with 1000 ms ticks and drives the get-code button label while it waits.
     */
    private val mCountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {

            // Integer division drops the fraction, so 42700 ms left shows 42.
            binding.tvGetCode.text =
                "获取验证码(" + millisUntilFinished / 1000 + ")"
            binding.tvGetCode.isClickable = false
        }

        // Restores the default label and reopens the button for another request.
        override fun onFinish() {
            mCountDownFinished = true
            binding.tvGetCode.text = getString(R.string.get_sms_code)
            canGetCode = true
            binding.tvGetCode.isClickable = true
        }
    }

    /**
     * Cancels a running countdown so its callbacks stop touching this activity's views after it is
     * destroyed.
     */
    override fun onDestroy() {
        if (!mCountDownFinished) {
            mCountDownTimer.cancel()
        }
        super.onDestroy()
    }


    override fun initVariable() {

    }

    override fun initView() {
        // Submit starts disabled, and the combined text stream below decides when it is enabled.
        binding.tvLogin.isClickable = false

        // Switches between plain and masked password text, then moves the cursor back to the end
        // of the text.
        binding.passwordToggle.setOnClickListener {
            isShowPwd = !isShowPwd
            if (isShowPwd) {
                binding.passwordToggle.setImageResource(R.drawable.login_show_pwd)
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.etPassword.setSelection(binding.etPassword.text.length)
            } else {
                binding.passwordToggle.setImageResource(R.drawable.login_hidden)
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.etPassword.setSelection(binding.etPassword.text.length)
            }
        }


        binding.tvGetCode.setOnClickListener() {
            if (!canGetCode) {
                return@setOnClickListener
            }
            // Uses RegexUtils.isMobileSimple's format check, and shows a toast instead of sending
            // when the check fails.
            if (!RegexUtils.isMobileSimple(binding.etMobile.text)) {
                toastMessage(getString(R.string.invalid_phone_number))
                return@setOnClickListener
            }
            // Locks the button before the request. getCodeError or the countdown's onFinish
            // releases it.
            canGetCode = false
            binding.tvGetCode.isClickable = false
            mPresenter?.getCode(binding.etMobile.text.trim().toString())
        }

        // RxBinding's textChanges emits the current text on subscribe, so combineLatest yields a
        // first result as soon as it subscribes.
        val passwordChanges = RxTextView.textChanges(binding.etPassword)
        val mobileChanges = RxTextView.textChanges(binding.etMobile)
        val codeChanges = RxTextView.textChanges(binding.etCode)
        mDisposable = Observable.combineLatest(passwordChanges, mobileChanges, codeChanges, object :
            Function3<CharSequence?, CharSequence?, CharSequence?, Boolean> {
            @Throws(Exception::class)
            override fun apply(t1: CharSequence, t2: CharSequence, t3: CharSequence): Boolean {
                // True only when the password is non-empty, the mobile passes the format check and
                // the code is non-empty. The checkbox is not part of this rule.
                return !(TextUtils.isEmpty(t1) || !RegexUtils.isMobileSimple(t2) || TextUtils.isEmpty(t3))
            }

        })
            .subscribe {
                // Clickability and background are updated together so the button's look matches
                // whether it can be tapped.
                binding.tvLogin.isClickable = it
                binding.tvLogin.background = ContextCompat.getDrawable(
                    this@RegisterActivity,
                    if (it) R.drawable.bg_login_click else R.drawable.bg_login_disable
                )
            }
        // Applies the same three-field rule plus the checkbox state. Its result holds until the
        // next text edit re-runs the stream above.
        binding.cbAgree.setOnCheckedChangeListener { _, isChecked ->
            var canLogin = !(TextUtils.isEmpty(binding.etPassword.text) || !RegexUtils.isMobileSimple(binding.etMobile.text) || TextUtils.isEmpty(
                binding.etCode.text
            ))
            canLogin = canLogin && isChecked
            binding.tvLogin.isClickable = canLogin
            binding.tvLogin.background = ContextCompat.getDrawable(
                this@RegisterActivity,
                if (canLogin) R.drawable.bg_login_click
                else R.drawable.bg_login_disable
            )
        }
        binding.tvLogin.setOnClickListener() {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                binding.tvLogin.windowToken,
                0
            ) //强制隐藏键盘
            // Agreement is checked again here because the text stream alone can enable the button
            // while the box is unchecked.
            if (!binding.cbAgree.isChecked) {
                toastMessage("请勾选已阅读并同意《用户注册协议》以及《隐私政策》")
                return@setOnClickListener
            }
            // Only the code is trimmed; the mobile number and password are sent exactly as typed.
            val code = binding.etCode.text.trim().toString()
            val mobile = binding.etMobile.text.toString()
            val password = binding.etPassword.text.toString()
            mPresenter?.regAccount(LoginParam(mobile = mobile, key = code,password = password,invite_code = "123",type=1))
        }

        // Opens the in-app web page route with title, URL and a "false" needShare flag, all passed
        // as string extras.
        binding.tvPrivacyPolicy.setOnClickListener() {
            ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                .withString("title", "隐私政策")
                .withString(
                    "linkUrl",
                    "https://portal.example/h5/privacyPolicy/index.html?id=123"
                )
                .withString("needShare", "false")
                .navigation()
        }
        // Uses the same route as the privacy link, with the user-agreement title and URL.
        binding.tvUserRegisterContract.setOnClickListener {
            ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                .withString("title", "用户协议")
                .withString(
                    "linkUrl",
                    "https://portal.example/h5/contShare/?id=123"
                )
                .withString("needShare", "false")
                .navigation()
        }
    }

    override fun loadData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: TencentLoginEvent) {
        if (event.success) {

        }


    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finishes only when request code 1 comes back with RESULT_OK; other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {

            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: LoginSuccessEvent) {
        finish()
    }

    override fun tencentLoginSuccess(bindPhone: Boolean) {
        // Without a phone to bind, posts LoginSuccessEvent, which the handler above receives to
        // finish; otherwise it navigates to the bind-phone route.
        if (!bindPhone) {
            EventBus.getDefault().post(LoginSuccessEvent())
        } else {
            ARouter.getInstance().build("/MODULE_LOGIN/BindPhoneActivity").navigation()
        }
    }
}
