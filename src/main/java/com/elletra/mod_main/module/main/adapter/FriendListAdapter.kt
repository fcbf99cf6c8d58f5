/*
 * Binds each FriendInfo into an item_main_location row showing a round avatar, a name, an address,
 * a last-located time and a call button. Each bind attaches a new FriendListCallClickListener,
 * which passes the friend's mobile to onPhoneCallClick and drops repeat taps for 600 ms. Each
 * shown field is set in both branches of its check, so a reused holder keeps nothing from the
 * previous item.
 */
package com.elletra.mod_main.module.main.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.mod_main.R
import com.elletra.mod_main.bean.FriendInfo
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils

class FriendListAdapter :
    BaseQuickAdapter<FriendInfo, BaseViewHolder>(R.layout.item_main_location) {

    /**
     * This is read when the button is tapped, not when the row is bound, so the host may set it
     * after binding; if it is null, taps do nothing.
     */
    var onPhoneCallClick: ((String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: FriendInfo) {
        // 绑定控件
        val avatarImageView = holder.getView<ImageView>(R.id.iv_avatar)
        val callPhoneImageView = holder.getView<ImageView>(R.id.iv_phone_call)
        val locationTimeTextView = holder.getView<TextView>(R.id.tv_location_time)
        val addressTextView = holder.getView<TextView>(R.id.tv_address)
        val nameTextView = holder.getView<TextView>(R.id.tv_name)

        // 加载头像
        ImageLoaderUtils.loadRoundImage(
            avatarImageView,
            item.avatar,
            placeholder = R.drawable.avatar_default,
            error = R.drawable.avatar_default
        )

        // 设置name
        if (TextUtils.isEmpty(item.nickname)) {
            // Falls back to the mobile number when the nickname is null or empty.
            nameTextView.text = item.mobile
        } else {
            nameTextView.text = item.nickname
        }

        // 拨打电话
        callPhoneImageView.setOnClickListener(FriendListCallClickListener(callPhoneImageView, isSingleClick = false, 600L, this,item))

        // 设置地址
        if (TextUtils.isEmpty(item.address)) {
            addressTextView.text = "暂无定位位置信息"
        } else {
            addressTextView.text = item.address
        }

        // Zero means there is no time, so the text is blanked; otherwise add_time is multiplied by
        // 1000 before formatting, so a stored 5 becomes 5000.
        if (item.add_time == 0L) {
            locationTimeTextView.text = ""
        } else {
            locationTimeTextView.text = "最后定位时间:${ TimeUtils.getStrTime(item.add_time * 1000, "yyyy-MM-dd HH:mm:ss")}"
        }

        // Rows with id 0 get no call button; VISIBLE is set explicitly so that a reused holder
        // does not stay hidden.
        if (item.id == 0){
            callPhoneImageView.visibility = View.GONE
        } else {
            callPhoneImageView.visibility = View.VISIBLE
        }

    }
}
