/*
 * Binds VIP rights into list rows, writing each right's name into the content text view.
 */
package com.elletra.mod_vip.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.VipRightBean

class VipTestRightAdapter : BaseQuickAdapter<VipRightBean, BaseViewHolder>(R.layout.item_vip_test_right) {
    override fun convert(holder: BaseViewHolder, item: VipRightBean) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        holder.setText(R.id.tv_content, item.name)
    }
}
