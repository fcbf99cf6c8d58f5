package com.elletra.mod_main.module.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elletra.mod_main.R
import com.elletra.mod_main.databinding.FragmentMineBinding
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment

/**
 * 我的：个人信息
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
    }

    override fun initResponseListener() {
        viewModel.personalInfo.observe(viewLifecycleOwner) {
            mBinding.tvName.text = it.nickname
        }
    }

    override fun initData() {
        viewModel.getUserInfo()
    }
}
