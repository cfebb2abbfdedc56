package com.dalrotia.client.ui.module_learn

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brineno.guanhuaiclient.entity.SignInDayEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrotia.client.R

/**
 * The days of the sign-in calendar. A day without a date is a blank cell before the 1st.
 * signInType: 0 a past day, 1 a signed day, 2 today, 3 a future day, 4 today signed.
 */
class SignInDayAdapter : BaseQuickAdapter<SignInDayEntity, BaseViewHolder>(R.layout.item_sign_in_day) {

    override fun convert(holder: BaseViewHolder, item: SignInDayEntity) {
        val day = holder.getView<TextView>(R.id.tv_day)
        day.text = item.date?.toString() ?: ""
        day.setBackgroundResource(
            when (item.signInType) {
                1, 4 -> R.drawable.bg_sign_in_day_signed
                2 -> R.drawable.bg_sign_in_day_today
                else -> 0
            }
        )
        day.setTextColor(
            ContextCompat.getColor(
                context, when (item.signInType) {
                    1, 4 -> android.R.color.white
                    3 -> R.color.sign_in_day_future
                    else -> R.color.color_normal_text
                }
            )
        )
    }
}
