package com.norsanor.commonmodule.dialog.bottomlist

import com.norsanor.commonmodule.R

/**
 * 底部列表弹窗的一项：title 文字，index 序号（点击回调里区分哪一项），color 文字颜色资源
 */
data class BottomListBean(val title: String, val index: Int, val color: Int = R.color.color_15141b)
