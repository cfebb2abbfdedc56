/*
 * Real-name verification form: the confirm button is made clickable and given the active
 * background only when name and ID are both non-empty and the agreement box is checked. Two paths
 * keep that state up to date: a checkbox listener and an Rx stream over both text fields. Confirm
 * sends the trimmed values and closes on success.
 */
package com.dalrotia.client.ui.module_main.my

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.RegexUtils
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityRealNameAuthenticationBinding
import com.dalrotia.client.ext.textStringTrim
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class RealNameAuthenticationActivity :
    BaseActivity<RealNameAuthenticationPresenter, ActivityRealNameAuthenticationBinding>(),
    RealNameAuthenticationView {
    override fun initVariable() {
    }

    override fun getPageTitle(): String = "实名认证"

    override fun initView() {
        // The checkbox listener is needed because the combined stream below fires only on text
        // changes. Here isChecked is the new state, so ticking the box with both fields filled
        // enables the button at once.
        binding.cbAgree.setOnCheckedChangeListener { buttonView, isChecked ->

            val enable = !TextUtils.isEmpty(binding.etName.text) && !TextUtils.isEmpty(binding.etId.text) && isChecked
            binding.tvConfirm.apply {
                // The button is gated through isClickable and its background, not isEnabled.
                isClickable = enable
                background = ContextCompat.getDrawable(
                    this@RealNameAuthenticationActivity,
                    if (enable) R.drawable.bg_button_fill_red_radius2 else R.drawable.bg_button_fill_red_radius2_disable
                )
            }
        }
        binding.tvConfirm.setOnClickListener {
            // Both values are trimmed before sending, and the screen closes only in the
            // presenter's success callback.
            mPresenter?.realNameAuthentication(binding.etName.textStringTrim(),binding.etId.textStringTrim()) {
                finish()
            }

        }

        // combineLatest emits once both fields have emitted, and textChanges emits the current
        // text on subscription, so the button state is set as soon as this runs. After that it is
        // recomputed on every edit, reading the checkbox's current state.
        val idObservable = Observable.combineLatest(RxTextView.textChanges(binding.etName), RxTextView.textChanges(binding.etId),
            BiFunction<CharSequence, CharSequence, Boolean> { t1, t2 ->
                return@BiFunction (!TextUtils.isEmpty(t1)) && (!TextUtils.isEmpty(t2)) &&binding.cbAgree.isChecked
            })
           // The subscription is kept so that onDestroy can dispose it and stop updates to the
           // views.
           mDisposable = idObservable.subscribe({ t ->
                binding.tvConfirm.apply {
                    isClickable = t
                    background = ContextCompat.getDrawable(
                        this@RealNameAuthenticationActivity,
                        if (t) R.drawable.bg_button_fill_red_radius2 else R.drawable.bg_button_fill_red_radius2_disable
                    )
                }
            })
    }

    override fun loadData() {
    }

    private var mDisposable: Disposable? = null

    override fun onDestroy() {
        // It is disposed before super.onDestroy, and only if it is still active.
        mDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        super.onDestroy()
    }
}
