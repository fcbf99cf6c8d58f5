/*
 * Shared intent-extra key names and the option list for a bottom sheet, whose third option is
 * drawn in a highlight color.
 */
package com.norsanor.commonmodule

import com.norsanor.commonmodule.dialog.bottomlist.BottomListBean

const val KEY_NOTICE_ID = "KEY_NOTICE_ID"
const val KEY_NOTICE_POSITION = "KEY_NOTICE_POSITION"



val LOCATION_EDIT =
    arrayListOf(
        BottomListBean("查看位置", 0),
        BottomListBean("修改昵称", 1),
        BottomListBean(
            "删除好友",
            2,
            color = R.color.color_FA6400
        ),
    )
