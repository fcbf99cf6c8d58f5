/*
 * Fills each item_location_list row from a LocationInfo, showing its address and its add_time as a
 * date line above a time line.
 */
package com.elletra.mod_main.module.map.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.mod_main.R
import com.elletra.mod_main.bean.LocationInfo
import com.lanrotro.basicmodule.utils.TimeUtils

class LocationListAdapter : BaseQuickAdapter<LocationInfo, BaseViewHolder>(R.layout.item_location_list) {
    override fun convert(holder: BaseViewHolder, item: LocationInfo) {
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvAddress = holder.getView<TextView>(R.id.tv_address)
        // add_time is scaled by 1000L, so 1700 becomes 1700000, and the Long literal keeps the
        // product from overflowing Int.
        tvTime.text =
            TimeUtils.getStrTime(item.add_time * 1000L, "yyyy-MM-dd") + "\n" + TimeUtils.getStrTime(
                item.add_time * 1000L,
                "HH:mm:ss"
            )
        tvAddress.text = item.address

    }
}
