/*
 * Adds the dialog through a fragment transaction tagged with its simple class name; dialogs of one
 * class share that tag, and the isAdded check only stops the same instance from being added twice.
 */
package com.lanrotro.basicmodule.widgets.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * 弹窗显示
 */
object DialogHelper {

    /**
     * 用 commitAllowingStateLoss 显示，页面已保存状态（如在后台）时也不会抛异常。
     * 页面正在关闭或弹窗已添加时不显示。
     */
    fun show(dialog: DialogFragment, activity: FragmentActivity) {
        if (activity.isFinishing || dialog.isAdded) {
            return
        }
        activity.supportFragmentManager.beginTransaction()
            .add(dialog, dialog.javaClass.simpleName)
            .commitAllowingStateLoss()
    }
}
