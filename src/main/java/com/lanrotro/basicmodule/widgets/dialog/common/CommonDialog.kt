/*
 * Shows a dialog with a tips title and a content message, plus an optional notify line. It has
 * either a positive/negative button pair or a single acknowledge button. Callers use the chainable
 * setters before showing it; the values sit in fields and are copied into the views only in
 * onCreateView. Setter calls made after the view exists therefore do not change what is on screen.
 * Each button dismisses the dialog first and then calls its listener, if one is set.
 */
package com.lanrotro.basicmodule.widgets.dialog.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.lanrotro.basicmodule.R

/**
 ** description：通用弹窗
 */
class CommonDialog : DialogFragment() {

    /**
     * An empty string means the text from dialog_common stays in place.
     */
    private var tipsText = ""
    private var contentText = ""
    private var notifyText = ""
    private var positiveText = ""
    private var negativeText = ""
    /**
     * This is true by default. Only hideTips clears it, and then the tips view is set to GONE.
     */
    private var isShowTips = true

    private var onPositiveClickListener: OnPositiveClickListener? = null
    private var onNegativeClickListener: OnNegativeClickListener? = null

    private var mTvTips: TextView? = null
    private var mTvContent: TextView? = null
    private var mTvPositive: TextView? = null
    private var mTvNegative: TextView? = null
    private var mTvKnow: TextView? = null
    private var mTvNotify: TextView? = null
    /**
     * When true, onCreateView swaps the two-button row for the single tv_know button.
     */
    private var isShowOnlyButton = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before the dialog is built, for R.style.DialogStyle to take
        // effect.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // dialog!! requires the fragment to be shown as a dialog. The transparent window
        // background lets the layout's own background be the visible frame.
        val dialogWindow = dialog!!.window!!
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_common, container, false)
        mTvTips = view.findViewById(R.id.tv_tips)
        mTvContent = view.findViewById(R.id.tv_content)
        mTvPositive = view.findViewById(R.id.tv_positive)
        mTvNegative = view.findViewById(R.id.tv_negative)
        mTvKnow = view.findViewById(R.id.tv_know)
        mTvNotify = view.findViewById(R.id.tv_notify)
        if (tipsText.isNotEmpty()) {
            mTvTips?.text = tipsText
        }
        if (contentText.isNotEmpty()) {
            mTvContent?.text = contentText
        }
        if (positiveText.isNotEmpty()) {
            mTvPositive?.text = positiveText
        }
        if (negativeText.isNotEmpty()) {
            mTvNegative?.text = negativeText
        }
        // tv_notify becomes visible only when notify text was given. Otherwise it keeps its state
        // from the layout.
        if (notifyText.isNotEmpty()) {
            mTvNotify?.text = notifyText
            mTvNotify?.visibility = View.VISIBLE
        }
        if (!isShowTips) {
            mTvTips?.visibility = View.GONE
        }
        // In single-button mode, tv_know reuses positiveText and the positive listener. There is
        // no negative path in this mode.
        if (isShowOnlyButton) {
            mTvKnow?.visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.ll_common_choose).visibility = View.GONE
            if (positiveText.isNotEmpty()) {
                mTvKnow?.text = positiveText
            }
        }

        // With a null listener, a click only dismisses the dialog.
        mTvKnow?.setOnClickListener {
            dismiss()
            onPositiveClickListener?.onClick()
        }

        mTvPositive?.setOnClickListener {
            dismiss()
            onPositiveClickListener?.onClick()
        }
        mTvNegative?.setOnClickListener {
            dismiss()
            onNegativeClickListener?.onClick()
        }

        return view
    }

    /**
     * This returns Unit, unlike the other setters, so it cannot sit in the middle of a chain.
     */
    fun setOnlyShowKnowButton() {
        isShowOnlyButton = true
    }

    fun hideTips(): CommonDialog {
        isShowTips = false
        return this
    }

    fun setContentText(text: String): CommonDialog {
        contentText = text
        return this
    }

    fun setNotifyText(text: String): CommonDialog {
        notifyText = text
        return this
    }

    fun setPositiveText(text: String): CommonDialog {
        positiveText = text
        return this
    }

    fun setNegativeText(text: String): CommonDialog {
        negativeText = text
        return this
    }

    fun setTipsText(text: String): CommonDialog {
        tipsText = text
        return this
    }

    /**
     * Each listener setter overwrites the previous one, so the last call wins. The lambda
     * overloads wrap the function in the private adapter classes below.
     */
    fun setOnNegativeClickListener(onNegativeClickListener: OnNegativeClickListener) {
        this.onNegativeClickListener = onNegativeClickListener
    }

    fun setOnNegativeClickListener(l: () -> Unit) {
        this.onNegativeClickListener = SetOnNegativeClickListener(l)
    }

    fun setOnPositiveClickListener(onPositiveClickListener: OnPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener
    }

    fun setOnPositiveClickListener(l: () -> Unit) {
        this.onPositiveClickListener = SetOnPositiveClickListener(l)
    }


    private class SetOnNegativeClickListener(private val l: () -> Unit) :
        OnNegativeClickListener {
        override fun onClick() {
            l()
        }
    }


    private class SetOnPositiveClickListener(private val l: () -> Unit) :
        OnPositiveClickListener {
        override fun onClick() {
            l()
        }
    }


    /**
     * Because this is a fun interface, Kotlin callers can also pass a lambda here through SAM
     * conversion.
     */
    fun interface OnPositiveClickListener {
        fun onClick()
    }


    fun interface OnNegativeClickListener {
        fun onClick()
    }
}
