/*
 * Configures a plain Dialog entirely in its initializer, so it is ready to show once constructed.
 */
package com.lanrotro.basicmodule.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * 加载框：透明背景上的一个转圈 ProgressBar，点外部不关闭
 */
class LoadingDialog(context: Context) : Dialog(context) {

    init {
        // Must come before setContentView, since Android throws if a feature is requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
    }
}
