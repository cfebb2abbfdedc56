package com.dalrotia.client.ui.module_learn

import android.app.Activity
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityLearnRealNameBinding
import com.dalrotia.client.ext.textStringTrim
import com.dalrotia.client.util.SettingConfig

/**
 * Makes the user an activity user of the learning activity: the name and phone are sent, and once
 * the server accepts them they are kept for the sign-in records and the screen closes (RESULT_OK).
 */
class LearnRealNameActivity : BaseActivity<LearnRealNamePresenter, ActivityLearnRealNameBinding>(),
    LearnRealNameView {

    override fun initVariable() {
    }

    override fun getPageTitle(): String = "实名信息"

    override fun initView() {
        binding.tvSubmit.setOnClickListener {
            mPresenter?.addActivityUser(binding.etName.textStringTrim(), binding.etPhone.textStringTrim())
        }
    }

    override fun loadData() {
    }

    override fun addRealNameSuccess(data: String) {
        SettingConfig.setLearnUserName(binding.etName.textStringTrim())
        SettingConfig.setLearnPhone(binding.etPhone.textStringTrim())
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun addRealNameError(msg: String) {
        toastMessage(msg)
    }
}
