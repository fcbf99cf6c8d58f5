/*
 * Builds a bottom navigation bar: side tabs are generated from arrays, and a separate center
 * button from the layout always stands for index 2. setData inflates one tab per title except
 * index 2 and tags each tab with its title index. setSelectedItem uses those tags to highlight one
 * tab and switches the center button between its selected and default looks. Clicks report the
 * title index through onItemSelected.
 */
package com.elletra.mod_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elletra.mod_main.R
import com.lanrotro.basicmodule.utils.DpAndPx

class MainBottomTabView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Inflated into this view in the constructor, so every lateinit view exists before setData
        // or setSelectedItem runs.
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_bottom, this)
        llTab = findViewById(R.id.ll_tab)
        llTab.gravity = Gravity.BOTTOM
        llTabCenter = findViewById(R.id.ll_tab_center)
        ivCenterIcon = findViewById(R.id.iv_center_icon)
        tvCenterName = findViewById(R.id.tv_center_name)
        ivCenterBottomIcon = findViewById(R.id.iv_center_bottom_icon)
        // The center button selects first and then calls back, even when onItemSelected is null.
        llTabCenter.setOnClickListener {
            setSelectedItem(2)
            onItemSelected?.invoke(2)
        }
    }


    /**
     * iconSelect and iconDefault must be at least as long as title, because they are read by the
     * same index.
     */
    fun setData(
        title: Array<String>,
        iconSelect: IntArray,
        iconDefault: IntArray
    ) {
        // Old tabs are removed so that calling setData again rebuilds the bar instead of appending
        // to it.
        llTab.removeAllViews()
        for (index in title.indices) {
            // 中间位置由单独的中心按钮承担
            if (2 == index) {
                continue
            }
            val view = LayoutInflater.from(getContext()).inflate(
                R.layout.view_main_bottom_tab,
                null
            )
            val params =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Index 0 gets a 40 dp right margin and every other tab a 40 dp left margin. With five
            // titles, index 0 has the right margin and indices 1, 3 and 4 have left margins.
            if (index == 0) {
                params.rightMargin = DpAndPx.dip2px(40F)
            } else {
                params.leftMargin = DpAndPx.dip2px(40F)
            }
            // Weight 1 with zero width splits the row's free space equally among the tabs.
            params.weight = 1F
            params.width=0

            view.layoutParams = params
            val iconSelected = view.findViewById<ImageView>(R.id.iv_icon_selected)
            val ivDefault = view.findViewById<ImageView>(R.id.iv_icon_default)
            val tvName = view.findViewById<TextView>(R.id.tv_name)
            iconSelected.setImageResource(iconSelect[index])
            ivDefault.setImageResource(iconDefault[index])
            tvName.text = title[index]

            // The title index, so setSelectedItem can find the tab among llTab's children.
            view.tag = index
            llTab.addView(view)
            // When onItemSelected is null, a side-tab click does nothing, not even the highlight.
            // Otherwise the callback runs before the tab is selected.
            view.setOnClickListener(OnClickListener {
                onItemSelected?.let {
                    it(index)
                    setSelectedItem(index)
                }
            })
        }
        // Starts with the first tab highlighted and the center button in its default state.
        setSelectedItem(0)
    }

    /**
     * Compares index with each llTab child's title index (its tag). The center button shows its
     * selected image, and swaps its name for the bottom icon, only when index is 2.
     */
    fun setSelectedItem(index: Int) {
        val childCount = llTab.childCount
        for (i in 0 until childCount) {
            val childAt = llTab.getChildAt(i)
            val iconSelected = childAt.findViewById<ImageView>(R.id.iv_icon_selected)
            val iconDefault = childAt.findViewById<ImageView>(R.id.iv_icon_default)
            val tvName = childAt.findViewById<TextView>(R.id.tv_name)
            // The tag holds the boxed title index, so == compares by value, and index 2 matches no
            // side tab.
            if (childAt.tag == index) {
                iconSelected.visibility = View.VISIBLE
                iconDefault.visibility = View.GONE
                tvName.setTextColor(resources.getColor(R.color.white))
            } else {
                iconSelected.visibility = View.GONE
                iconDefault.visibility = View.VISIBLE
                tvName.setTextColor(resources.getColor(R.color.gray_6e6e6e))
            }
        }

        //更新底部view
        if (index == 2) {
            Glide.with(context).load(R.drawable.tab_center_selected).into(ivCenterIcon)
            tvCenterName.setTextColor(context.resources.getColor(R.color.white))
            tvCenterName.visibility = View.GONE
            ivCenterBottomIcon.visibility = View.VISIBLE
        } else {
            Glide.with(context).load(R.drawable.tab_center_default).into(ivCenterIcon)
            tvCenterName.setTextColor(context.resources.getColor(R.color.gray_6e6e6e))
            ivCenterBottomIcon.visibility = View.GONE
            tvCenterName.visibility = View.VISIBLE
        }
    }

    private lateinit var llTab: LinearLayout
    private lateinit var llTabCenter: LinearLayout
    private lateinit var ivCenterIcon: ImageView
    private lateinit var tvCenterName: TextView
    private lateinit var ivCenterBottomIcon: ImageView
    /**
     * Receives the title index, so 2 always means the center button.
     */
    var onItemSelected: ((index: Int) -> Unit)? = null
}
