/*
 * Sends feedback: empty text shows a toast, otherwise the text and a fixed category label go to
 * the presenter, and the feedback callback thanks the user and closes the screen.
 */
package com.dalrotia.client.ui.module_main.my

import com.blankj.utilcode.util.ToastUtils
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySubjectPageBinding

class OneNewsSubjectActivity : BaseActivity<OneNewsSubjectPresenter, ActivitySubjectPageBinding>(),OneNewsSubjectView {
    override fun initVariable() {
    }

    override fun loadData() {
    }
    override fun initView() {
        binding.send.setOnClickListener {
            if(binding.edit.text.toString().isEmpty()) ToastUtils.showShort("内容不能为空")
            else mPresenter?.feedBack(binding.edit.text.toString(),"意见反馈")
        }
    }

    override fun feedback(data: String) {
        ToastUtils.showShort("感谢您的反馈！")
        finish()
    }


}
