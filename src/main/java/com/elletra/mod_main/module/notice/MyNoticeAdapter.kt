/*
 * Binds each NoticeBean to a notice list row: the title greyed once read, the content, the send
 * date, and a status area whose label or buttons depend on status. Tapping the row body opens the
 * detail screen by route, passing the notice id and row position. Tapping cl_right hands the item
 * to the listener from setOnNoticeSelectListener, and the left and right buttons call onLeftClick
 * and onRightClick.
 */
package com.elletra.mod_main.module.notice

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.mod_main.R
import com.elletra.mod_main.bean.NoticeBean
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.TimeUtils

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 邮件列表适配器
 */
class MyNoticeAdapter : BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_my_notice),
    LoadMoreModule {
    val TAG: String = javaClass.simpleName

    /**
     * Called with the bound item when tv_left is tapped; only status 4 shows that button, labelled
     * 拒绝.
     */
    var onLeftClick: ((item: NoticeBean) -> Unit)? = null
    /**
     * Called with the bound item when tv_right is tapped; the listener is set whatever the status,
     * so a tap on a plain label such as 已发送 also lands here and the callback has to check
     * item.status itself.
     */
    var onRightClick: ((item: NoticeBean) -> Unit)? = null
    /**
     * Set only through setOnNoticeSelectListener; while null, cl_right taps do nothing.
     */
    private var onNoticeSelectListener: OnNoticeSelectListener? = null

    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        holder.setText(R.id.tv_title, item.title)
        // 已读的消息标题置灰
        holder.setTextColorRes(R.id.tv_title, if (item.is_read == 1) R.color.gray_ababab else R.color.color_15141b)
        holder.setText(R.id.tv_content, item.content)
        // sendTime is multiplied by 1000 to turn seconds into milliseconds, e.g. 1700000000
        // becomes 1700000000000; the L suffix makes the product a Long.
        holder.setText(
            R.id.tv_time,
            TimeUtils.getStrTime(item.sendTime * 1000L, "yyyy-MM-dd")
        )

        holder.getView<LinearLayout>(R.id.cl_content).setOnClickListener {
            // The detail screen sends this layoutPosition back in a NoticeEvent so the list can
            // update that row; the keys match the detail activity's @Autowired names.
            RouterHelper.build("/my/MyNoticeDetailActivity")
                .withInt("KEY_NOTICE_ID", item.id)
                .withInt("KEY_NOTICE_POSITION", holder.layoutPosition)
                .navigation()
        }

        val cl_right = holder.getView<ConstraintLayout>(R.id.cl_right)
        if (cl_right != null) {
            cl_right.setOnClickListener {
                onNoticeSelectListener?.onDelete(item)
            }
        }


        val viewLine = holder.getView<View>(R.id.view_line)
        val mTvLeft = holder.getView<TextView>(R.id.tv_left)
        val mTvRight = holder.getView<TextView>(R.id.tv_right)
        // Status 0 hides the divider and both buttons; 1, 2, 3, 5 and 6 each show one outlined
        // label in tv_right; 4 shows both action buttons. Each of these branches sets all three
        // views' visibility because holders are reused across items.
        when (item.status) {
            0 -> {
                viewLine.visibility = View.GONE
                mTvLeft.visibility = View.GONE
                mTvRight.visibility = View.GONE
            }

            1 -> {
                viewLine.visibility = View.VISIBLE
                mTvLeft.visibility = View.GONE
                mTvRight.visibility = View.VISIBLE
                mTvRight.text = "已发送"
                mTvRight.setTextColor(context.resources.getColor(R.color.gray_ababab))
                mTvRight.setBackgroundResource(R.drawable.shape_msg_stroke_gray)
            }

            2 -> {
                viewLine.visibility = View.VISIBLE
                mTvLeft.visibility = View.GONE
                mTvRight.visibility = View.VISIBLE
                mTvRight.text = "对方已拒绝"
                mTvRight.setTextColor(context.resources.getColor(R.color.red_FA544C))
                mTvRight.setBackgroundResource(R.drawable.shape_msg_stroke_red)
            }

            3 -> {
                viewLine.visibility = View.VISIBLE
                mTvLeft.visibility = View.GONE
                mTvRight.visibility = View.VISIBLE
                mTvRight.text = "对方已同意"
                mTvRight.setTextColor(context.resources.getColor(R.color.color_84e9f0))
                mTvRight.setBackgroundResource(R.drawable.shape_msg_stroke_green)
            }

            4 -> {
                // 待处理：显示拒绝/同意两个按钮
                viewLine.visibility = View.VISIBLE
                mTvLeft.visibility = View.VISIBLE
                mTvRight.visibility = View.VISIBLE
                mTvLeft.text = "拒绝"
                mTvRight.text = "同意"

                mTvLeft.setTextColor(context.resources.getColor(R.color.color_15141b))
                mTvLeft.setBackgroundResource(R.drawable.shape_msg_solid_gray)

                mTvRight.setTextColor(context.resources.getColor(R.color.color_15141b))
                mTvRight.setBackgroundResource(R.drawable.shape_msg_solid_green)
            }

            5 -> {
                viewLine.visibility = View.VISIBLE
                mTvLeft.visibility = View.GONE
                mTvRight.visibility = View.VISIBLE
                mTvRight.text = "已同意"
                mTvRight.setTextColor(context.resources.getColor(R.color.color_84e9f0))
                mTvRight.setBackgroundResource(R.drawable.shape_msg_stroke_green)
            }

            6 -> {
                viewLine.visibility = View.VISIBLE
                mTvLeft.visibility = View.GONE
                mTvRight.visibility = View.VISIBLE
                mTvRight.text = "已拒绝"
                mTvRight.setTextColor(context.resources.getColor(R.color.red_FA544C))
                mTvRight.setBackgroundResource(R.drawable.shape_msg_stroke_red)
            }
        }

        // 600ms 内的重复点击被忽略
        var isSingleLeftClick = false
        // The flag is a local captured by this listener, so each bind gets a fresh one starting at
        // false.
        mTvLeft.setOnClickListener {
            // MainScope runs on the main thread, so taps are handled one after another; a second
            // tap within 600 ms finds the flag true and returns before invoking the callback.
            MainScope().launch {
                if (isSingleLeftClick) {
                    return@launch
                }
                onLeftClick?.invoke(item)
                isSingleLeftClick = true
                delay(600)
                isSingleLeftClick = false
            }
        }
        var isSingleRightClick = false
        // Same 600 ms guard as the left button, with its own flag.
        mTvRight.setOnClickListener {
            MainScope().launch {
                if (isSingleRightClick) {
                    return@launch
                }
                onRightClick?.invoke(item)
                isSingleRightClick = true
                delay(600)
                isSingleRightClick = false
            }
        }

    }

    interface OnNoticeSelectListener {
        fun onDelete(item: NoticeBean)
    }

    /**
     * Wraps the lambda in the interface; each call replaces the previous listener.
     */
    fun setOnNoticeSelectListener(block: (NoticeBean) -> Unit) {
        onNoticeSelectListener = object : OnNoticeSelectListener {
            override fun onDelete(item: NoticeBean) {
                block.invoke(item)
            }
        }
    }

}
