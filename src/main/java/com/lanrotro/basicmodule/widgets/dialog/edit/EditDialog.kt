/*
 * Shows a dialog with an editable text field, a title and two buttons, set up through chainable
 * setters before it is shown. The text setters only store strings in fields. onCreateView then
 * copies the non-empty ones into the inflated views, so a text setter called after the view exists
 * does not change what is on screen. Listeners are read when a button is clicked, so they can be
 * replaced at any time. The positive button only notifies its listener, while the negative button
 * closes the dialog first and then notifies.
 */
package com.lanrotro.basicmodule.widgets.dialog.edit

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.R

class EditDialog : DialogFragment() {

    /**
     * View references are null until onCreateView has inflated the layout and are only touched
     * from there and from click handlers.
     */
    private var mTvPositive: TextView? = null
    private var mTvNegative: TextView? = null
    private var mEtContent: EditText? = null

    private var tvTitle: TextView? = null

    private var onPositiveClickListener: OnPositiveClickListener? = null
    private var onNegativeClickListener: OnNegativeClickListener? = null

    /**
     * An empty string means "keep the layout's own text", because onCreateView skips empty values.
     */
    private var positiveText: String = ""
    private var negativeText: String = ""
    private var titleText: String = ""
    private var editText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the DialogFragment builds its dialog, or it
        // would not apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ColorDrawable(0) is a fully transparent colour, so only the layout's own background is
        // visible around the content.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        val view: View = inflater.inflate(R.layout.dialog_edit, container, false)
        mTvPositive = view.findViewById(R.id.tv_positive)
        mTvNegative = view.findViewById(R.id.tv_negative)
        mEtContent = view.findViewById(R.id.et_content)
        tvTitle = view.findViewById(R.id.tv_title)

        // For example, if setPositiveText was never called, positiveText stays "" and the button
        // keeps the label from dialog_edit.
        if (!TextUtils.isEmpty(positiveText) && mTvPositive != null) mTvPositive!!.text = positiveText
        if (!TextUtils.isEmpty(negativeText) && mTvNegative != null) mTvNegative!!.text = negativeText
        if (!TextUtils.isEmpty(titleText) && tvTitle != null) tvTitle!!.text = titleText
        if (!TextUtils.isEmpty(editText) && mEtContent != null) mEtContent!!.setText(editText)

        // The positive button does not dismiss the dialog. The listener decides whether to close
        // it, for example after checking the input.
        mTvPositive?.setOnClickListener {
            if (onPositiveClickListener != null) onPositiveClickListener!!.onClick()
        }

        mTvNegative?.setOnClickListener {
            // The dialog is dismissed before the listener runs, so the callback sees it already
            // closing.
            dismiss()
            if (onNegativeClickListener != null) onNegativeClickListener!!.onClick()
        }
        return view
    }


    /**
     * 设置确定文字
     *
     * @param text String
     * @return EditDialog
     */
    fun setPositiveText(text: String): EditDialog {
        positiveText = text
        return this
    }

    /**
     * 设置取消文字
     *
     * @param text String
     * @return EditDialog
     */
    fun setNegativeText(text: String): EditDialog {
        negativeText = text
        return this
    }

    /**
     * 设置标题内容
     *
     * @param text String
     * @return EditDialog
     */
    fun setTitle(text: String): EditDialog {
        titleText = text
        return this
    }

    /**
     * 设置文本，可以预设值
     *
     * @param text String
     * @return EditDialog
     */
    fun setEditText(text: String): EditDialog {
        editText = text
        return this
    }

    /**
     * 设置取消时点击监听器
     *
     * @param onNegativeClickListener OnNegativeClickListener
     */
    fun setOnNegativeClickListener(onNegativeClickListener: OnNegativeClickListener) {
        this.onNegativeClickListener = onNegativeClickListener
    }

    /**
     * Wraps the lambda in the interface. Only one negative listener is held, so this replaces any
     * listener set through the other overload.
     */
    fun setOnNegativeClickListener(l: () -> Unit) {
        onNegativeClickListener = object : OnNegativeClickListener {
            override fun onClick() {
                l.invoke()
            }
        }
    }

    /**
     * 设置确定时点监听器
     *
     * @param onPositiveClickListener OnPositiveClickListener
     */
    fun setOnPositiveClickListener(onPositiveClickListener: OnPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener
    }

    fun setOnPositiveClickListener(l: (String) -> Unit) {
        onPositiveClickListener = object : OnPositiveClickListener {
            override fun onClick() {
                // The field is read at click time, so the lambda receives what the user typed, not
                // the preset editText.
                l.invoke(mEtContent?.text.toString())
            }

        }
    }


    interface OnPositiveClickListener {
        fun onClick()
    }

    interface OnNegativeClickListener {
        fun onClick()
    }
}
