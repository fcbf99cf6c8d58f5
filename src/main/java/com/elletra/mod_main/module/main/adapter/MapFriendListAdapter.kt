/*
 * Binds each FriendInfo into an item_map_location row showing avatar, nickname, address and
 * last-located time, plus a look-location link. Each bind attaches a new
 * MapFriendLookClickListener, which passes the whole FriendInfo to onLookLocationClick and ignores
 * repeat taps for 600 ms.
 */
package com.elletra.mod_main.module.main.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.mod_main.R
import com.elletra.mod_main.bean.FriendInfo
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils

class MapFriendListAdapter :
    BaseQuickAdapter<FriendInfo, BaseViewHolder>(R.layout.item_map_location) {

    /**
     * Receives the full item rather than a phone number; it is read on each tap, and if it is null
     * the link does nothing.
     */
    var onLookLocationClick: ((FriendInfo) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: FriendInfo) {
        // 绑定控件
        val avatarImageView = holder.getView<ImageView>(R.id.iv_avatar)
        val lookLocationTextView = holder.getView<TextView>(R.id.tv_look_location)
        val locationTimeTextView = holder.getView<TextView>(R.id.tv_location_time)
        val addressTextView = holder.getView<TextView>(R.id.tv_address)
        val nameTextView = holder.getView<TextView>(R.id.tv_name)

        // 设置name
        nameTextView.text = item.nickname

        // 加载头像
        ImageLoaderUtils.loadRoundImage(
            avatarImageView,
            item.avatar,
            placeholder = R.drawable.avatar_default,
            error = R.drawable.avatar_default
        )

        // 查看定位
        lookLocationTextView.setOnClickListener(MapFriendLookClickListener(lookLocationTextView, isSingleClick = false, 600L, this,item))

        // 设置地址
        if (TextUtils.isEmpty(item.address)) {
            addressTextView.text = "暂无定位位置信息"
        } else {
            addressTextView.text = item.address
        }

        // A zero add_time blanks the time; otherwise it is multiplied by 1000 and formatted as
        // yyyy-MM-dd HH:mm:ss.
        if (item.add_time == 0L) {
            locationTimeTextView.text = ""
        } else {
            locationTimeTextView.text =
                "最后定位时间:${TimeUtils.getStrTime(item.add_time * 1000, "yyyy-MM-dd HH:mm:ss")}"
        }


    }
}
