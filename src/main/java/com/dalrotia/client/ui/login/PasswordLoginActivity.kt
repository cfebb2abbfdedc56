/*
 * Runs phone-and-password login: the login button is enabled only when the password is non-empty,
 * the mobile passes RegexUtils.isMobileSimple and the agreement box is checked. Tapping it builds
 * a LoginParams with RSAUtil-encrypted fields and passes it to the presenter, which calls back
 * loginSuccess or loginFaild. A successful login posts LoginSuccessEvent, and any
 * LoginSuccessEvent delivered to this screen closes it. Screens opened with request code 1 that
 * return RESULT_OK also close it.
 */
package com.dalrotia.client.ui.login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Toast
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.brineno.guanhuaiclient.entity.LoginParams
import com.brineno.guanhuaiclient.entity.LoginSuccessEvent
import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityPwdLoginNewBinding
import com.dalrotia.client.util.RSAUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/MODULE_LOGIN/PasswordLoginActivity")
class PasswordLoginActivity : BaseActivity<PasswordLoginPresenter, ActivityPwdLoginNewBinding>(),
    PasswordLoginView {
    /**
     * False means the password is masked; each tap on the toggle flips this first, then applies
     * the matching icon and transformation.
     */
    private var isShowPwd = false
    private var mDisposable: Disposable? = null

    override fun initVariable() {
    }

    override fun initView() {
        // 密码显示/隐藏（切换图标）
        binding.passwordToggle.setOnClickListener {
            isShowPwd = !isShowPwd
            if (isShowPwd) {
                binding.passwordToggle.setImageResource(R.drawable.login_show_pwd)
                binding.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                // The cursor goes back to the end after swapping the transformation, so new typing
                // is appended rather than inserted.
                binding.etPassword.setSelection(binding.etPassword.text.length)
            } else {
                binding.passwordToggle.setImageResource(R.drawable.login_hidden)
                binding.etPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.etPassword.setSelection(binding.etPassword.text.length)

            }
        }

        // 忘记密码
        binding.tvForgetPwd.setOnClickListener {
            // Request code 1 links to onActivityResult, where a RESULT_OK reply closes this
            // screen.
            ARouter.getInstance().build("/MODULE_LOGIN/OldForgetPasswordActivity")
                .navigation(this, 1)
        }

        // 切换到验证码登录
        binding.tvSmsCodeLogin.setOnClickListener {
            ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity")
                .navigation(this, 1)
            // Finishing right away makes the code-login screen replace this one instead of
            // stacking on it.
            finish()
        }


        // combineLatest emits only after both streams have emitted. textChanges emits the current
        // text on subscribe, so the button state is set at once. The checkbox is read when each
        // value arrives but is not a stream, so ticking it alone never triggers this. For example,
        // "abc" with a valid mobile and the box unchecked gives false.
        mDisposable = Observable.combineLatest<CharSequence, CharSequence, Boolean>(
            RxTextView.textChanges(binding.etPassword),
            RxTextView.textChanges(binding.etMobile),
            BiFunction { t1, t2 ->
                return@BiFunction (!TextUtils.isEmpty(t1) && RegexUtils.isMobileSimple(t2)
                        && binding.cbAgree.isChecked)
            })
            .subscribe { enable ->
                binding.tvLogin.isClickable = enable
                // Clickability and background always change together, so the look matches whether
                // taps register.
                binding.tvLogin.background = ContextCompat.getDrawable(
                    this, if (enable) R.drawable.bg_login_click else R.drawable.bg_login_disable
                )
            }
        // Repeats the same test for checkbox changes, since they do not reach the combineLatest
        // stream. It uses the new isChecked value rather than reading the box.
        binding.cbAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            var enable =
                (!TextUtils.isEmpty(binding.etPassword.text) && RegexUtils.isMobileSimple(binding.etMobile.text) && isChecked)
            binding.tvLogin.isClickable = enable
            binding.tvLogin.background = ContextCompat.getDrawable(
                this, if (enable) R.drawable.bg_login_click else R.drawable.bg_login_disable
            )
        }
        binding.tvLogin.setOnClickListener {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden before the agreement check, so it closes even when the
            // attempt is refused.
            imm.hideSoftInputFromWindow(binding.tvLogin.windowToken, 0) //强制隐藏键盘
            // The agreement is checked again at submit time, apart from the button's enabled look.
            if (!binding.cbAgree.isChecked) {
                toastMessage("请勾选已阅读并同意《用户注册协议》以及《隐私政策》")
                return@setOnClickListener
            }
            // When no presenter is attached, the tap sends nothing.
            val pesenter = mPresenter
            if (pesenter != null) {
                val params = LoginParams()
                params.name = binding.etMobile.text.toString()
                // Password and mobile go through RSAUtil.encrypt, while name carries the mobile as
                // typed.
                params.password = RSAUtil.encrypt(binding.etPassword.text.toString())
                params.mobile = RSAUtil.encrypt(binding.etMobile.text.toString())
                params.appId = "123"
                pesenter.login(params)
            }
        }

        // Opens the in-app link screen with a title and page address, with sharing turned off; the
        // handler at 118 does the same for the user agreement.
        binding.tvPrivacyPolicy.setOnClickListener {
            ARouter.getInstance().build(
                "/MODULE_MAIN/OutLinkActivity"
            ).withString("title", "隐私政策")
                .withString("linkUrl", "https://portal.example/h5/privacyPolicy/index.html?id=123")
                .withString("needShare", "false")
                .navigation()
        }
        binding.tvUserRegisterContract.setOnClickListener {
            ARouter.getInstance().build(
                "/MODULE_MAIN/OutLinkActivity"
            ).withString("title", "用户协议")
                .withString("linkUrl", "https://portal.example/h5/contShare/?id=123")
                .withString("needShare", "false")
                .navigation()
        }
    }

    @Subscribe()
    fun onMessage(messageEvent: TencentLoginEvent) {
        if (messageEvent.success) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK closes this screen; any other result leaves it open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            finish()
            return
        }
    }

    override fun loadData() {
    }

    override fun loginFaild(msg: String) {
        // Posted to the UI thread so the presenter may report failures from any thread.
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun loginSuccess() {
        // Other subscribers to LoginSuccessEvent react as well, and this screen finishes either
        // way.
        EventBus.getDefault().post(LoginSuccessEvent())
        finish()
    }

    /**
     * Delivered on the main thread. It closes this screen when any component posts a login
     * success, for example from loginSuccess or tencentLoginSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(messageEvent: LoginSuccessEvent) {
        finish()
    }

    override fun getCodeSuccess() {

    }

    override fun tencentLoginSuccess(bindPhone: Boolean) {
        // Without a phone to bind, posting the event closes this screen through the main-thread
        // handler. Otherwise the bind-phone screen opens and this one stays.
        if (!bindPhone) {
            EventBus.getDefault().post(LoginSuccessEvent())
        } else {
            ARouter.getInstance().build("/MODULE_LOGIN/BindPhoneActivity").navigation()
        }
    }
}
