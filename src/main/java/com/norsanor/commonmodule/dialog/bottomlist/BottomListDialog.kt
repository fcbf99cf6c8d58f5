/*
 * Builds its rows in code from the items given to setData: each item becomes an inflated TextView
 * in ll_content with its own click handler, and onStart pins the window to the bottom at full
 * width with a slide animation style.
 */
package com.norsanor.commonmodule.dialog.bottomlist

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R

/**
 * 底部列表弹窗：每项一行（文字颜色取 BottomListBean.color），最下面是取消。
 * 点击某项先关闭弹窗，再回调 onItemClick。列表在显示前用 setData 设置。
 */
class BottomListDialog : DialogFragment() {

    /**
     * Read only in onCreateView, so setData has to be called before the view is created; later
     * changes do not update the rows.
     */
    private val list = arrayListOf<BottomListBean>()

    var onItemClick: ((BottomListBean) -> Unit)? = null

    fun setData(data: List<BottomListBean>): BottomListDialog {
        list.clear()
        list.addAll(data)
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, hence in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_bottom_list, container, false)
        val llContent = view.findViewById<LinearLayout>(R.id.ll_content)
        for (bean in list) {
            val item = inflater.inflate(R.layout.item_bottom_list, llContent, false) as TextView
            item.text = bean.title
            item.setTextColor(ContextCompat.getColor(requireContext(), bean.color))
            item.setOnClickListener {
                // Dismissing first means onItemClick runs with this dialog already closing, so the
                // callback can open another dialog or screen without this one still on top.
                dismiss()
                onItemClick?.invoke(bean)
            }
            llContent.addView(item)
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        return view
    }

    override fun onStart() {
        super.onStart()
        // 贴底、铺满宽度
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.DialogBottomAnim)
        }
    }
}
