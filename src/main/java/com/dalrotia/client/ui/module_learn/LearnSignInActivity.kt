/*
 * Shows the logged-in user's sign-in calendar for the current month and runs the daily sign-in.
 * loadData fetches the month's records, and selectMonthRecordSuccess turns them into
 * SignInDayEntity cells for SignInDayAdapter. A sign-in tap first checks activity registration:
 * success opens an image-upload popup whose onConfirm uploads the file, then obsUploadFile saves
 * the record with the returned URL; failure starts LearnRealNameActivity.
 */
package com.dalrotia.client.ui.module_learn

import android.content.Intent
import android.view.View
import com.brineno.guanhuaiclient.entity.ActivityUserEntity
import com.brineno.guanhuaiclient.entity.SignInDayEntity
import com.brineno.guanhuaiclient.entity.SignInEntity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityLearnSignInBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.loadImage
import com.dalrotia.client.ui.module_learn.question.LearnUploadImgPopup
import com.dalrotia.client.ui.popup.share.SignInPopupListener
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.SettingConfig
import org.json.JSONObject
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class LearnSignInActivity : BaseActivity<LearnSignInPresenter, ActivityLearnSignInBinding>(),
    LearnSignInView, SignInPopupListener {

    private var columnId: Int? = null
    /**
     * Set on a sign-in tap and cleared by both findActivityUserByUserId callbacks, so only one
     * check runs at a time.
     */
    private var isClickSignInButton = false
    private lateinit var uploadImgPopup: BasePopupView

    private var selectImage = ""

    val IMAGE_PICKER = 4097

    override fun initVariable() {
        // Falls back to 0 when the starting intent carries no columnId.
        columnId = intent.getIntExtra("columnId", 0)
    }

    override fun initView() {
        with(binding) {
            tvTitle.text = "个人中心"
            userName.text = LoginUtils.getUserSname()
            if (!LoginUtils.getUserAvatar().isNullOrEmpty())
                userIcon.loadImage(LoginUtils.getUserAvatar())
            root.setBackgroundResource(R.color.daily_bg_color)
            rvList.adapter = mDayAdapter
            dailyQuestion.clickNoRepeat {
            }
            competitionQuestion.clickNoRepeat {
            }
            myWorks.clickNoRepeat {
            }
            signIn.clickNoRepeat {
                if (!isClickSignInButton) {
                    isClickSignInButton = true
                    mPresenter?.findActivityUserByUserId()
                }
            }
        }
    }

    override fun loadData() {
        // The month is requested only for a logged-in user with a non-empty id.
        if (LoginUtils.isLogin() && !LoginUtils.getUserId().isNullOrEmpty()) {
            mPresenter?.selectMonthRecord(LoginUtils.getUserId()!!)
        }
    }

    private val mDayAdapter = SignInDayAdapter()

    /**
     * Compares day against each entry parsed as an integer, so "05" matches day 5; a null list
     * means no day is signed.
     */
    fun checkSignIn(day: Int, list: List<String>?): Boolean {
        return if (list != null) {
            for (i in list) {
                if (day == i.toInt())
                    return true
            }
            false
        } else
            false
    }

    override fun selectMonthRecordSuccess(data: SignInEntity) {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val formatterNew = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // curDate is rewritten in place from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd, so splitting on -
        // yields year, month and day.
        val parseTime = LocalDateTime.parse(data.curDate, formatter)
        data.curDate = parseTime.format(formatterNew)
        val fromStr = data.curDate?.split("-")
        binding.questionTitle.text = "${fromStr?.get(0) ?: ""} / ${fromStr?.get(1) ?: ""}"
        if (data.star)
            binding.star.visibility = View.VISIBLE
        val signList = arrayListOf<String>()
        // Each record's createTime is shortened the same way, and only its day-of-month string is
        // kept in signList.
        data.rows?.forEach {
            val time = LocalDateTime.parse(it.createTime, formatter)
            it.createTime = time.format(formatterNew)
            // A record dated today disables the button with the same label that
            // addMonthRecordSuccess sets.
            if (data.curDate == it.createTime) {
                binding.signIn.text = "已签到"
                binding.signIn.isClickable = false
            }
            signList.add(it.createTime?.split("-")?.get(2) ?: "")
        }
        if (fromStr == null)
            return
        val currentDay = fromStr[2].toInt()
        val currentMonth =
            YearMonth.of(fromStr[0].toInt(), fromStr[1].toInt())
        val daysInMonth = currentMonth.lengthOfMonth()

        val firstDayOfMonth: LocalDate = currentMonth.atDay(1)
        val dayOfWeek: Int = firstDayOfMonth.dayOfWeek.ordinal
        val dayList = arrayListOf<SignInDayEntity>()
        //前置占位
        if (dayOfWeek < 6)
            for (a in 0..dayOfWeek) {
                dayList.add(SignInDayEntity())
            }
        // Past days get 0, today 2 and later days 3; a signed day becomes 1, or 4 if it is today.
        // With today the 15th and days 10 and 15 signed, day 10 is 1, day 15 is 4, day 14 is 0 and
        // day 20 is 3.
        for (i in 0 until daysInMonth) {
            val day = SignInDayEntity()
            day.date = i + 1
            if ((i + 1) < currentDay)
                day.signInType = 0
            if ((i + 1) == currentDay)
                day.signInType = 2
            if ((i + 1) > currentDay)
                day.signInType = 3
            if (checkSignIn(i + 1, signList)) {
                day.signInType = if (day.signInType == 2) {
                    4
                } else
                    1
            }
            dayList.add(day)
        }
        mDayAdapter.setList(dayList)
    }

    override fun addMonthRecordSuccess() {
        binding.signIn.text = "已签到"
        binding.signIn.isClickable = false
        toastMessage("签到成功")
    }

    override fun addMonthRecordError(msg: String) {
        toastMessage(msg)
    }

    override fun obsUploadFile(data: String) {
        // The upload answer is parsed as JSON, and its msg field becomes signImg.
        val imgUrl = JSONObject(data).getString("msg")
        mPresenter?.addMonthRecord(
            LoginUtils.getUserId() ?: "",
            SettingConfig.getLearnUserName() ?: "",
            SettingConfig.getLearnPhone() ?: "",
            imgUrl
        )
    }

    override fun findActivityUserByUserIdSuccess(data: ActivityUserEntity) {
        isClickSignInButton = false

        selectImage = ""
        // Outside touches and back presses do not dismiss the popup; the activity, as
        // SignInPopupListener, receives the chosen path in onConfirm.
        uploadImgPopup =
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(LearnUploadImgPopup(this, this))
        uploadImgPopup.show()
    }

    override fun findActivityUserByUserIdError() {
        isClickSignInButton = false
        // Any lookup failure is treated as unregistered, so the real-name screen opens.
        startActivity(Intent(this, LearnRealNameActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfirm(filePath: String) {
        if (filePath.isEmpty()) {
            toastMessage("未选择图片")
        } else {
            mPresenter?.obsUploadFile(File(filePath))
        }
    }
}
