/*
 * Shows the "mine" page: nickname, a member badge, and entries to messages, member center and
 * customer service. When logged in, it asks MineViewModel for user info and fills the name and
 * badge from personalInfo. When logged out, it sets the placeholder name directly, because no
 * response will come. A LoginStatusEvent repeats the same check, so the page follows login and
 * logout.
 */
package com.elletra.mod_main.module.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elletra.mod_main.R
import com.elletra.mod_main.databinding.FragmentMineBinding
import com.elletra.mod_main.module.customerservice.CustomerServiceActivity
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.norsanor.commonmodule.sp.user.SpUser
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的：个人信息、会员状态，消息、客服、会员中心的入口
 */
class MineFragment : BaseMvvmFragment<FragmentMineBinding, MineViewModel>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_mine
    }

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        // 消息和会员中心需要登录，由 LoginIntercptor 拦截
        mBinding.llMsg.setOnClickListener {
            // These router paths are strings, so they must match the paths the target activities
            // register, or navigation finds no target.
            RouterHelper.build("/my/MyNoticeActivity").navigation()
        }
        mBinding.ivVipOpen.setOnClickListener {
            RouterHelper.build("/vip/VipCenterActivity").navigation()
        }
        mBinding.llCustomerService.setOnClickListener {
            CustomerServiceActivity.start(requireContext())
        }
    }

    override fun initResponseListener() {
        viewModel.personalInfo.observe(viewLifecycleOwner) {
            mBinding.tvName.text = it.nickname
            // Any non-zero user_type shows the member badge. For example, user_type 0 hides it and
            // 1 shows it.
            mBinding.ivVipLogo.visibility = if (it.user_type != 0) View.VISIBLE else View.GONE
        }
        viewModel.showMsg.observe(viewLifecycleOwner) {
            showToast(it)
        }
    }

    override fun initData() {
        refresh()
    }

    /**
     * Both branches set tvName and the badge. This keeps a screen that was logged in and is now
     * logged out from still showing the old user.
     */
    private fun refresh() {
        if (SpUser.checkLogin()) {
            viewModel.getUserInfo()
        } else {
            mBinding.tvName.text = "未登录"
            mBinding.ivVipLogo.visibility = View.GONE
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 登录或登录失效后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(event: LoginStatusEvent) {
        refresh()
    }
}
