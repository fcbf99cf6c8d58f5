/*
 * Shows a bottom-anchored dialog for choosing Alipay or WeChat Pay for one VIP price plan.
 * onCreate applies the bottom style, and onCreateView inflates the data binding into the lateinit
 * binding. onViewCreated passes the plan and nickname into that binding and wires the clicks, and
 * onStart pins the window to the bottom at full width. The pay button passes the Alipay box's
 * state and the plan to onPayWayListener, then dismisses.
 */
package com.elletra.mod_vip.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.VipPriceBean
import com.elletra.mod_vip.databinding.DialogPayWayBinding
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog

/** The defaults give the no-argument constructor that the system uses to recreate it. */
class PayWayDialog(var vipPriceBean: VipPriceBean? = null, var nickName: String = "") : DialogFragment() {
    var onPayWayListener: OnPayWayListener? = null
    var loadingDialog: LoadingDialog? = null
    private var goodsId: String = ""
    /**
     * Assigned in onCreateView, so using it before that throws.
     */
    private lateinit var binding: DialogPayWayBinding

    interface OnPayWayListener {
        /**
         * isAlipay is just the Alipay checkbox state, so it is false whenever that box is
         * unchecked, even if the WeChat box was never chosen.
         */
        fun onPayWay(isAlipay: Boolean, vipPriceBean: VipPriceBean)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setVipPriceBean(vipPriceBean)
        binding.setNickName(nickName)
        initListener()
    }

    private fun initListener() {
        // Each box and its row checks its own method and clears the other, so at most one method
        // is checked after any click.
        binding.cbAlipay.setOnClickListener {
            binding.cbAlipay.isChecked = true
            binding.cbWechatPay.isChecked = false
        }

        binding.cbWechatPay.setOnClickListener {
            binding.cbWechatPay.isChecked = true
            binding.cbAlipay.isChecked = false
        }

        binding.llAlipay.setOnClickListener {
            binding.cbAlipay.isChecked = true
            binding.cbWechatPay.isChecked = false
        }

        binding.llWechatPay.setOnClickListener {
            binding.cbWechatPay.isChecked = true
            binding.cbAlipay.isChecked = false
        }

        binding.setOnCloseListener {
            dismiss()
        }

        binding.setOnPayClick {
            // If no plan is bound, the click does nothing and the dialog stays open.
            binding.vipPriceBean?.let {
                onPayWayListener?.onPayWay(binding.cbAlipay.isChecked, it)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        // ADJUST_NOTHING stops the window from resizing or panning when a soft keyboard appears.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pay_way, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog!!.window
        //设置对话框底部显示
        dialogWindow?.setGravity(Gravity.BOTTOM)
        //设置动画
        dialogWindow?.setWindowAnimations(R.style.DialogBottomAnim)
        // Done in onStart because the dialog's window only exists after onCreateDialog has run.
        dialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
