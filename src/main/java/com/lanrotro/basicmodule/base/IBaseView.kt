package com.lanrotro.basicmodule.base

import android.widget.TextView
import com.lanrotro.basicmodule.utils.ToastUtil

/**
 * 页面通用能力：加载框、吐司、取文本。默认参数只能声明在这里，实现类的 override 不能再带默认值。
 */
interface IBaseView {

    /** 显示加载框 */
    fun showLoading()

    /** 显示加载框，带提示文字 */
    fun showLoading(msg: String)

    /** 隐藏加载框 */
    fun hideLoading()

    /** 显示吐司 */
    fun showToast(msg: String, duration: Int = ToastUtil.LENGTH_SHORT)

    /** 显示吐司，msg 为字符串资源 id */
    fun showToast(msg: Int, duration: Int = ToastUtil.LENGTH_SHORT)

    /** 获取去除首尾空白的文本 */
    fun <T : TextView> getString(t: T): String
}
