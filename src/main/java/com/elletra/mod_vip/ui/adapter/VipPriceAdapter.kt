/*
 * Binds VIP price plans into list rows and runs a once-per-second countdown for a plan whose title
 * contains 永久 and still has time left. The countdown lives in the adapter's single timer field, so
 * only the first such row bound starts one, and later binds just apply the countdown layout. Each
 * tick moves to the main thread, updates the label and lowers the item's remain_time in place. At
 * zero it cancels the timer, shows the marker text and calls onRefreshData.
 */
package com.elletra.mod_vip.ui.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.VipPriceBean
import com.lanrotro.basicmodule.utils.TimeUtils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipPriceAdapter : BaseQuickAdapter<VipPriceBean, BaseViewHolder>(R.layout.item_vip_price) {
    /**
     * Called on the main thread once a countdown reaches zero, after the timer has been cancelled.
     */
    var onRefreshData: (() -> Unit)? = null
    var timer: Timer? = null
    /**
     * Defaults to 0, so the first row shows as selected until this changes, and a change only
     * shows when a row is bound again.
     */
    var selectPosition = 0
    override fun convert(holder: BaseViewHolder, item: VipPriceBean) {
        val constraintLayout = holder.getView<ConstraintLayout>(R.id.cl_item)
        val tvYouHui = holder.getView<TextView>(R.id.tv_youhui)
        val tvMoney = holder.getView<TextView>(R.id.tv_origin_money)
        val tvRealMoney = holder.getView<TextView>(R.id.tv_real_money)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val ivYouHuiLogo = holder.getView<ImageView>(R.id.iv_youhui_logo)
        val tvRemark = holder.getView<TextView>(R.id.tv_remark)
        tvMoney.text = item.cost
        tvRealMoney.text = item.money
        tvTime.text = item.title
        tvRemark.text = item.remark
        if (item.title.contains("永久") && item.remain_time > 0L) {
            //永久会员新人礼倒计时
            if (item.remain_time == 0L || timer != null) {
                // The countdown already runs: a rebind keeps the countdown layout.
                tvRemark.visibility = View.GONE
                tvMoney.visibility = View.VISIBLE
                ivYouHuiLogo.visibility = View.VISIBLE
            } else {
                timer = Timer()
                // With delay 0 and period 1000 ms and remain_time 3, the ticks at 0, 1 and 2 s
                // format 3, 2 and 1, and the tick at 3 s ends the countdown. The task runs on the
                // timer's background thread, so view changes go through the main dispatcher.
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        MainScope().launch {
                            withContext(Dispatchers.Main) {
                                if (item.remain_time == 0L) {
                                    timer?.cancel()
                                    tvYouHui.text = item.marker
                                    ivYouHuiLogo.visibility = View.GONE
                                    onRefreshData?.invoke()
                                } else {
                                    tvYouHui.text = "新人礼： " + TimeUtils.getCountDown(item.remain_time)
                                    // Because the bean itself is changed, the remaining time stays
                                    // on the item, and a later bind sees the reduced value.
                                    item.remain_time -= 1L
                                }
                            }
                        }
                    }
                }, 0, 1000)
                ivYouHuiLogo.visibility = View.VISIBLE
                tvMoney.visibility = View.VISIBLE
                tvRemark.visibility = View.GONE
            }

            // OR keeps the view's existing flags and adds strike-through to the original price.
            tvMoney?.paintFlags = tvMoney.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            ivYouHuiLogo.visibility = View.VISIBLE
        } else {
            tvRemark.visibility = View.VISIBLE
            tvMoney.visibility = View.GONE
            tvYouHui.text = item.marker
            ivYouHuiLogo.visibility = View.GONE
            // Assigning instead of OR-ing clears any strike-through left on a recycled view.
            tvMoney.paintFlags = Paint.FAKE_BOLD_TEXT_FLAG
        }
        if (selectPosition == holder.layoutPosition) {
            tvYouHui.isSelected = true
            constraintLayout.isSelected = true
        } else {
            tvYouHui.isSelected = false
            constraintLayout.isSelected = false
        }
    }
}
