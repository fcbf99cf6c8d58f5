/*
 * Base activity that makes the status bar transparent and inflates its layout through a
 * ViewBinding supplied by a subclass. It creates its ViewModel from the second type argument in
 * its declaration. BaseActivity decides when setViewBinding and setupPresenterOrViewModel run.
 * mBinding and viewModel are lateinit and throw if they are read before those calls.
 */
package com.lanrotro.basicmodule.base.mvvm

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.utils.statusbar.StatusNavigationBar
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * des: Activity基类 View+ViewModel架构
 */
abstract class BaseViewMvvmActivity<T : ViewBinding, VM : BaseViewModel> : BaseActivity() {

    private lateinit var _binding: T
    val mBinding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //默认沉浸式 状态栏透明
        StatusNavigationBar.setStatusBarTransparency(window)
    }

    protected abstract fun getViewBinding(): T

    override fun setViewBinding() {
        _binding = getViewBinding()
        // The content view is the binding's root, so the screen shows whatever layout
        // getViewBinding inflated.
        setContentView(mBinding.root)
    }

    lateinit var viewModel: VM

    override fun setupPresenterOrViewModel() {
        // Reads the direct superclass only, so the activity must extend BaseViewMvvmActivity with
        // its type arguments, or this throws.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // Index 1 is VM, while index 0 is the binding type T.
            createViewModel(type.actualTypeArguments[1])
        } else {
            throw IllegalArgumentException("Generic error")
        }
    }

    private fun createViewModel(type: Type) {
        viewModel =
            ViewModelProvider(this).get(if (type is Class<*>) type as Class<VM> else BaseViewModel::class.java as Class<VM>)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
