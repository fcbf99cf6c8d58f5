/*
 * Hosts three tab fragments in one container and switches between them from the bottom tab bar.
 * Each fragment is created on first use and added on first selection. After that it is hidden and
 * shown rather than replaced, so its views and state stay alive between tabs. currentFragment
 * records the fragment on screen, and the next switch hides it.
 */
package com.elletra.mod_main.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elletra.mod_main.R
import com.elletra.mod_main.databinding.ActivityMainBinding
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity

/**
 * 主页：底部 MainBottomTabView 切换 首页(0)、我的(1) 和中间按钮 地图(2)。
 * Fragments are added on first selection, then shown and hidden.
 */
class MainActivity : BaseViewMvvmActivity<ActivityMainBinding, BaseViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity.
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    private val mainFragment by lazy { MainFragment() }
    private val mineFragment by lazy { MineFragment() }
    private val mapFragment by lazy { MapFragment() }
    private var currentFragment: Fragment? = null

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 下标 2 为中间按钮，它的文字和图标在 view_main_bottom 中
        mBinding.mainBottomTabView.setData(
            arrayOf("首页", "我的", "地图"),
            intArrayOf(R.drawable.tab_main_selected, R.drawable.tab_mine_selected, R.drawable.tab_center_selected),
            intArrayOf(R.drawable.tab_main_default, R.drawable.tab_mine_default, R.drawable.tab_center_default)
        )
        // Opens index 0 at start. currentFragment is still null, so nothing is hidden.
        showFragment(0)
    }

    override fun initListener() {
        mBinding.mainBottomTabView.onItemSelected = { index ->
            showFragment(index)
        }
    }

    override fun initResponseListener() {
    }

    override fun initData() {
    }

    private fun showFragment(index: Int) {
        // Any index other than 0 and 1 selects the map fragment, including out-of-range values.
        val fragment = when (index) {
            0 -> mainFragment
            1 -> mineFragment
            else -> mapFragment
        }
        // Tapping the tab that is already shown does nothing.
        if (fragment == currentFragment) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment?.let { transaction.hide(it) }
        // Example: the first tap on index 1 hides the home fragment and adds the mine fragment.
        // Tapping 0 afterwards hides mine and shows home, which is already added.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.fl_main_container, fragment)
        }
        // Run at once, so a quick second tap sees the fragment as added.
        transaction.commitNow()
        currentFragment = fragment
    }
}
