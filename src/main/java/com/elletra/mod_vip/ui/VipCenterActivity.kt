/*
 * Member center. initData loads user info and the price list. The user taps a price row to select
 * it, and "open" shows PayWayDialog for that row. The dialog calls onPayWay, which records the
 * chosen method in isAlipay and asks the view model to create an order. When orderResult arrives,
 * isAlipay decides whether pay_info goes to Alipay or WeChat. After an Alipay success, user info
 * is fetched again so the member state and expiry refresh.
 */
package com.elletra.mod_vip.ui

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.VipPriceBean
import com.elletra.mod_vip.databinding.ActivityVipCenterBinding
import com.elletra.mod_vip.ui.adapter.VipPriceAdapter
import com.elletra.mod_vip.ui.dialog.PayWayDialog
import com.elletra.mod_vip.wechat.PayConfig
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.basicmodule.web.H5Const
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 会员中心：用户信息、价格列表、选择支付方式并支付
 */
class VipCenterActivity : BaseViewMvvmActivity<ActivityVipCenterBinding, VipViewModel>(),
    PayWayDialog.OnPayWayListener {

    private val adapter by lazy { VipPriceAdapter() }

    private var nickName: String = ""

    /** 当前订单的支付方式 */
    private var isAlipay = false

    override fun getViewBinding(): ActivityVipCenterBinding {
        return ActivityVipCenterBinding.inflate(layoutInflater)
    }

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("会员中心")
        mBinding.rvVip.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectPosition = position
            // The whole list is redrawn so the previously selected row loses its highlight as well
            // as the new one gaining it.
            adapter.notifyDataSetChanged()
        }
        // 新人礼倒计时结束，重新获取价格
        adapter.onRefreshData = {
            viewModel.getPriceList()
        }
        mBinding.tvVipOpen.setOnClickListener {
            // getOrNull covers an empty price list, or a selectPosition past its end after a
            // shorter list was loaded. In either case the tap does nothing.
            val bean = adapter.data.getOrNull(adapter.selectPosition) ?: return@setOnClickListener
            val dialog = PayWayDialog(bean, nickName)
            dialog.onPayWayListener = this
            dialog.show(supportFragmentManager, "PayWayDialog")
        }
        mBinding.llAgreement.setOnClickListener {
            RouterHelper.build("/basic_module/H5Activity")
                .withString("url", H5Const.URL_VIP_AGREEMENT)
                .navigation()
        }
    }

    override fun initResponseListener() {
        viewModel.personalInfo.observe(this) {
            nickName = it.nickname
            mBinding.tvUserName.text = it.nickname
            ImageLoaderUtils.loadRoundImage(mBinding.ivAvatar, it.avatar, placeholder = R.drawable.avatar_default, error = R.drawable.avatar_default)
            if (it.user_type == 0) {
                mBinding.tvVipState.text = "未开通会员"
                mBinding.tvUserVipNotify.text = ""
            } else {
                mBinding.tvVipState.text = "已开通会员"
                // 1000L makes the multiplication Long. If vip_expires_time were an Int near
                // 2000000000, multiplying by a plain Int 1000 would overflow past 2147483647.
                mBinding.tvUserVipNotify.text = "到期时间：" + TimeUtils.getStrTime(it.vip_expires_time * 1000L, "yyyy-MM-dd")
            }
        }
        viewModel.priceList.observe(this) {
            adapter.setList(it)
        }
        viewModel.orderResult.observe(this) {
            if (isAlipay) {
                aliPay(it.pay_info)
            } else {
                weChatPay(it.pay_info)
            }
        }
        viewModel.showMsg.observe(this) {
            showToast(it)
        }
    }

    override fun initData() {
        viewModel.getUserInfo()
        viewModel.getPriceList()
    }

    override fun onPayWay(isAlipay: Boolean, vipPriceBean: VipPriceBean) {
        this.isAlipay = isAlipay
        // The method is stored before the request goes out, so the orderResult observer picks the
        // matching payment path.
        viewModel.createOrder(vipPriceBean.id, if (isAlipay) 1 else 2)
    }

    /**
     * 支付宝：payV2 须在子线程调用，resultStatus 9000 为支付成功
     */
    private fun aliPay(orderInfo: String) {
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // payV2 blocks until the Alipay screen returns. withContext then resumes on
                // lifecycleScope's main dispatcher, so the toast and getUserInfo run on the main
                // thread. The job is cancelled if the activity is destroyed.
                PayTask(this@VipCenterActivity).payV2(orderInfo, true)
            }
            // The result is a string map. A missing resultStatus gives null, which is handled like
            // any other non-success code.
            if (result["resultStatus"] == "9000") {
                showToast("支付成功")
                viewModel.getUserInfo()
            } else {
                showToast("支付未完成")
            }
        }
    }

    /**
     * 微信：pay_info 为 key=value&... 形式的微信支付参数
     */
    private fun weChatPay(payInfo: String) {
        val api = WXAPIFactory.createWXAPI(this, PayConfig.WECHAT_PAY_APP_ID)
        api.registerApp(PayConfig.WECHAT_PAY_APP_ID)
        // Returns before any request is built, so no order is paid when the WeChat app is missing.
        if (!api.isWXAppInstalled) {
            showToast("未安装微信，支付未完成")
            return
        }
        // Prefixing "?" turns pay_info into a query string, so getQueryParameter can split and
        // decode it. For example, "prepayid=p1&noncestr=n1" gives prepayid "p1". A key that is
        // absent leaves its field null.
        val params = Uri.parse("?$payInfo")
        val req = PayReq()
        req.appId = PayConfig.WECHAT_PAY_APP_ID
        req.partnerId = params.getQueryParameter("partnerid")
        req.prepayId = params.getQueryParameter("prepayid")
        req.packageValue = params.getQueryParameter("package")
        req.nonceStr = params.getQueryParameter("noncestr")
        req.timeStamp = params.getQueryParameter("timestamp")
        req.sign = params.getQueryParameter("sign")
        api.sendReq(req)
    }

    override fun onDestroy() {
        // 关闭页面时停止新人礼倒计时
        adapter.timer?.cancel()
        super.onDestroy()
    }
}
