/*
 * Runs a phone-and-password login screen, keeping the login button enabled only while the password
 * is non-empty, the mobile matches RegexUtils.isMobileSimple and the agreement box is ticked.
 * Tapping login checks the box again, passes the password and mobile through RSAUtil.encrypt, and
 * hands LoginParams to the presenter. The presenter reports back through the PasswordLoginView
 * callbacks. A successful login broadcasts LoginSuccessEvent and closes the screen, and other
 * login screens opened with request code 1 close it too when they return RESULT_OK.
 */
package com.dalrotia.client.ui.login

import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View.OnClickListener
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.brineno.guanhuaiclient.entity.LoginParams
import com.brineno.guanhuaiclient.entity.LoginSuccessEvent
import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsPwdLoginNewBinding
import com.dalrotia.client.util.RSAUtil

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OneNewsPasswordLoginActivity : BaseActivity<PasswordLoginPresenter, ActivityOneNewsPwdLoginNewBinding>(),
    PasswordLoginView {
    private var mDisposable: Disposable? = null
    /**
     * Starts false, so the first toggle tap reveals the password.
     */
    private var isShowPwd = false
    override fun initVariable() {}
    override fun initView() {
        binding.root.setBackgroundResource(R.drawable.login_bg)
        binding.passwordToggle.setOnClickListener(OnClickListener {
            isShowPwd = !isShowPwd
            if (isShowPwd) {
                binding.passwordToggle.setImageResource(R.drawable.login_show_pwd)
                binding.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                // Changing transformationMethod moves the cursor, so it is put back at the end of
                // the text.
                binding.etPassword.setSelection(binding.etPassword.text.length)
            } else {
                binding.passwordToggle.setImageResource(R.drawable.login_hidden)
                binding.etPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.etPassword.setSelection(binding.etPassword.text.length)
            }
        })

        // Request code 1 matches the check in onActivityResult, so a RESULT_OK from the
        // forgot-password screen also closes this one.
        binding.tvForgetPwd.setOnClickListener(OnClickListener {
            ARouter.getInstance()
                .build("/MODULE_LOGIN/ForgetPasswordActivity")
                .navigation(this@OneNewsPasswordLoginActivity, 1)
        })

        binding.tvSmsCodeLogin.setOnClickListener(OnClickListener {
            ARouter.getInstance()
                .build("/MODULE_LOGIN/CodeLoginActivity")
                .navigation(this@OneNewsPasswordLoginActivity, 1)

            // This screen closes straight away, so the request code 1 result never reaches it.
            finish()
        })
        val passwordObservable = RxTextView.textChanges(binding.etPassword)
        val phoneObservable = RxTextView.textChanges(binding.etMobile)
        // combineLatest needs a value from both fields, and textChanges emits the current text on
        // subscribe, so the button state is set at once. The checkbox is only read inside the
        // combiner, so ticking it fires no update here. For example, password "a", a matching
        // mobile and an unticked box give false.
        mDisposable = Observable.combineLatest(
            passwordObservable, phoneObservable
        ) { t1: CharSequence, t2: CharSequence ->
            !TextUtils.isEmpty(t1)
                    && RegexUtils.isMobileSimple(t2)
                    && binding.cbAgree.isChecked
        }.subscribe { clickable: Boolean ->
            binding.tvLogin.isClickable = clickable
            binding.tvLogin.background = ContextCompat.getDrawable(
                this@OneNewsPasswordLoginActivity,
                if (clickable) R.drawable.bg_login_click else R.drawable.bg_login_disable
            )
        }
        // Repeats the combiner's test with the new checked value, because the stream above does
        // not observe the checkbox.
        binding.cbAgree.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            val clickable = (!TextUtils.isEmpty(binding.etPassword.text)
                    && RegexUtils.isMobileSimple(binding.etMobile.text)
                    && isChecked)
            binding.tvLogin.isClickable = clickable
            binding.tvLogin.background = ContextCompat.getDrawable(
                this@OneNewsPasswordLoginActivity,
                if (clickable) R.drawable.bg_login_click else R.drawable.bg_login_disable
            )
        }
        binding.tvLogin.setOnClickListener(OnClickListener {
            val inputManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(binding.tvLogin.windowToken, 0)
            // The box is checked again at tap time, so the toast shows whenever it is unticked,
            // whatever the button looks like.
            if (!binding.cbAgree.isChecked) {
                toastMessage("请勾选已阅读并同意《用户注册协议》以及《隐私政策》")
                return@OnClickListener
            }
            if (mPresenter != null) {
                val params = LoginParams()
                // name is sent as the plain mobile text, while mobile and password go through
                // RSAUtil.encrypt.
                params.name = binding.etMobile.text.toString()
                params.password = RSAUtil.encrypt(binding.etPassword.text.toString())
                params.mobile = RSAUtil.encrypt(binding.etMobile.text.toString())
                params.appId = "123"
                mPresenter!!.login(params)
            }
        })

        binding.tvPrivacyPolicy.setOnClickListener(OnClickListener {
            ARouter.getInstance()
                .build("/MODULE_MAIN/OutLinkActivity")
                .withString("title", "隐私政策")
                .withString(
                    "linkUrl",
                    "https://news.example/h5/privacyPolicy/index.html?id=123"
                )
                .withString("needShare", "false")
                .navigation()
        })

        binding.tvUserRegisterContract.setOnClickListener(OnClickListener {
            ARouter.getInstance()
                .build("/MODULE_MAIN/OutLinkActivity")
                .withString("title", "用户协议")
                .withString("linkUrl", "https://news.example/h5/contShare/?id=123")
                .withString("needShare", "false")
                .navigation()
        })
    }

    override fun loadData() {}
    override fun getCodeSuccess() {}
    @Subscribe
    fun onMessage(event: TencentLoginEvent) {
        event.success
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both routed screens use request code 1; any other result leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish()
        }
    }

    override fun loginFaild(msg: String) {
        // The toast is posted through runOnUiThread, so the presenter may call this from any
        // thread.
        runOnUiThread { Toast.makeText(this@OneNewsPasswordLoginActivity, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun loginSuccess() {
        // Posting the event lets other subscribers react; this screen closes itself directly
        // without waiting for its own handler.
        EventBus.getDefault().post(LoginSuccessEvent())
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: LoginSuccessEvent) {
        finish()
    }

    override fun tencentLoginSuccess(bindPhone: Boolean) {
        // If no phone binding is needed, success is broadcast, which reaches the handler above.
        // Otherwise the bind-phone screen opens and this one stays.
        if (!bindPhone) {
            EventBus.getDefault().post(LoginSuccessEvent())
        } else {
            ARouter.getInstance().build("/MODULE_LOGIN/BindPhoneActivity").navigation()
        }
    }
}
