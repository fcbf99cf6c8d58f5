/*
 * Base fragment that builds its view from a ViewBinding supplied by a subclass. It obtains its
 * ViewModel through the second type argument in the class declaration. BaseFragment decides when
 * createView and setupPresenterOrViewModel run. mBinding and viewModel are lateinit and throw if
 * they are read before those calls.
 */
package com.lanrotro.basicmodule.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lanrotro.basicmodule.base.BaseFragment
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * des: Fragment基类 Mvvm架构
 */
abstract class BaseMvvmFragment<T : ViewBinding, M : BaseViewModel> : BaseFragment() {

    private lateinit var _binding: T
    protected val mBinding get() = _binding

    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getViewBinding(inflater, container)
        return mBinding.root
    }

    lateinit var viewModel: M

    override fun setupPresenterOrViewModel() {
        // Reads the direct superclass only, so the fragment must extend BaseMvvmFragment with
        // its type arguments, or this throws.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            type.run {
                createViewModel(actualTypeArguments[1])
            }
        } else {
            throw IllegalArgumentException("Generic error")
        }
    }

    private fun createViewModel(type: Type) {
        // If the argument is not a plain Class, such as a type variable of an intermediate generic
        // base, a BaseViewModel is created and cast to M unchecked. ViewModelProvider(this) scopes
        // the instance to this fragment, and it is kept across configuration changes.
        viewModel =
            ViewModelProvider(this).get(if (type is Class<*>) type as Class<M> else BaseViewModel::class.java as Class<M>)
    }
}
