/*
 * Drives a resend countdown on an SMS-code TextView. The constructor picks one of three
 * CountDownTimer styles by type, start shows the full count and runs the timer, and release
 * cancels it. Every style ticks once a second over Config.RESEND_TIME_MAX and writes the remaining
 * seconds into the view. When it finishes, it restores a "重新发送" label and the enabled state. The
 * timer holds the view, so release should be called when the view's owner goes away.
 */
package com.lanrotro.basicmodule.utils

import android.os.CountDownTimer
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.config.Config

class CountDownTimerHelper(getSmsCodeView: TextView, type: Int? = TYPE_DEFUALT) {
    private var mCountDownTimer: CountDownTimer? = null

    private var resendTime = 0L // 重发计时
    private var resendContent = "已发送(%s)"

    companion object {
        val TYPE_DEFUALT = 0
        val TYPE_ONLY_TEXT = 1
        val TYPE_GREEN = 2
    }

    /**
     * A null or unrecognised type creates no timer, so start and release then do nothing.
     */
    init {
        when (type) {
            TYPE_DEFUALT -> initCountDownTimer(getSmsCodeView)
            TYPE_ONLY_TEXT -> initCountDownTimerText(getSmsCodeView)
            TYPE_GREEN -> initCountDownTimerGreen(getSmsCodeView)
        }
    }

    fun start() {
        // Calling onTick by hand puts the full count and the ticking state on the view at once,
        // before the timer's own first tick arrives.
        mCountDownTimer?.onTick(Config.RESEND_TIME_MAX)
        mCountDownTimer?.start()
    }

    private fun initCountDownTimer(getSmsCodeView: TextView) {
        mCountDownTimer = object : CountDownTimer(Config.RESEND_TIME_MAX, 1000) {
            override fun onTick(l: Long) {
                resendTime = l
                // Seconds are truncated: a tick with l = 59400 shows "已发送(59)".
                getSmsCodeView.text = String.format(resendContent, l / 1000)
                getSmsCodeView.isEnabled = false
                // Compares colours first, so setTextColor runs only on the first tick rather than
                // every second.
                if (getSmsCodeView.currentTextColor != ContextCompat.getColor(getSmsCodeView.context, R.color.gray_c4c4cf)) {
                    getSmsCodeView.setTextColor(ContextCompat.getColor(getSmsCodeView.context, R.color.gray_c4c4cf))
                }
            }

            override fun onFinish() {
                resendTime = 0L
                getSmsCodeView.text = "重新发送"
                getSmsCodeView.isEnabled = true
                getSmsCodeView.setTextColor(ContextCompat.getColor(getSmsCodeView.context, R.color.white))
            }
        }
    }

    private fun initCountDownTimerGreen(getSmsCodeView: TextView) {
        mCountDownTimer = object : CountDownTimer(Config.RESEND_TIME_MAX, 1000) {
            override fun onTick(l: Long) {
                resendTime = l
                getSmsCodeView.text = String.format(resendContent, l / 1000)
                if (getSmsCodeView.currentTextColor != ContextCompat.getColor(getSmsCodeView.context, R.color.gray_c4c4cf)) {
                    getSmsCodeView.setTextColor(ContextCompat.getColor(getSmsCodeView.context, R.color.gray_c4c4cf))
                    // The grey background is set inside the colour check, so it also changes only
                    // once per countdown.
                    getSmsCodeView.setBackgroundResource(R.drawable.shape_rect_stroke_gray_c4c4cf_corners11)
                }
            }

            override fun onFinish() {
                resendTime = 0L
                getSmsCodeView.text = "重新发送"
                getSmsCodeView.isEnabled = true
                getSmsCodeView.setTextColor(ContextCompat.getColor(getSmsCodeView.context, R.color.green_38cce2))
                getSmsCodeView.setBackgroundResource(R.drawable.shape_rect_stroke_green_38cce2_corners_12)
            }
        }
    }

    private fun initCountDownTimerText(getSmsCodeView: TextView) {
        mCountDownTimer = object : CountDownTimer(Config.RESEND_TIME_MAX, 1000) {
            override fun onTick(l: Long) {
                resendTime = l
                // Only the text and the enabled state change here; the view's colours are left as
                // they are.
                getSmsCodeView.text = String.format("重新发送(%s)", l / 1000)
                getSmsCodeView.isEnabled = false
            }

            override fun onFinish() {
                resendTime = 0L
                getSmsCodeView.text = "重新发送"
                getSmsCodeView.isEnabled = true
            }
        }
    }

    /**
     * After release the timer is gone, so a later start does nothing until a new helper is made.
     */
    fun release() {
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
            mCountDownTimer = null
        }
    }
}
