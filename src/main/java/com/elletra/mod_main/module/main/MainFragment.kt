package com.elletra.mod_main.module.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.elletra.mod_main.R
import com.elletra.mod_main.databinding.FragmentMainBinding
import com.elletra.mod_main.module.main.adapter.FriendListAdapter
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment

/**
 * 首页：好友列表
 */
class MainFragment : BaseMvvmFragment<FragmentMainBinding, MainFViewModel>() {

    private val adapter = FriendListAdapter()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainBinding {
        return FragmentMainBinding.inflate(inflater, container, false)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_main
    }

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
    }

    override fun initListener() {
    }

    override fun initResponseListener() {
        viewModel.friendListResult.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
    }

    override fun initData() {
        viewModel.getFriendList()
    }
}
