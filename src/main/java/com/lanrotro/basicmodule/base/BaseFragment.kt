/*
 * Base for fragments that keeps one root view across view re-creation and runs the same setup
 * hooks as the activity base once the host activity exists. onCreateView inflates getLayout only
 * the first time. onActivityCreated creates the loading dialog, joins the event bus if wanted and
 * runs initSuperData through initData. onVisible then fires lazyLoadData a single time.
 */
package com.lanrotro.basicmodule.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog

/**
 * fragment基类
 */
abstract class BaseFragment : Fragment(), IBaseView, IPrepareView {

    private var mRootView: View? = null
    private var mContext: Context? = null
    private var mDialog: LoadingDialog? = null
    private var isFirst = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is built once and returned again when the view is recreated, for example
        // on return from the back stack. createView is not called a second time.
        if (mRootView == null) {
            mRootView = createView(inflater, container, savedInstanceState)
        }
        // startActivity uses this context, so it works only after the view has been created.
        mContext = mRootView?.context
        return mRootView
    }

    open fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mDialog = LoadingDialog(requireContext())
        initEventBus()
        initSuperData()
        setupPresenterOrViewModel()
        initView(savedInstanceState)
        initListener()
        initResponseListener()
        initData()
        // The lifecycle is still CREATED at this point, so the check in onVisible fails here and
        // the first onResume triggers the load instead.
        onVisible()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    private fun onVisible() {
        // While onResume runs, the fragment lifecycle still reads STARTED. isFirst then limits
        // lazyLoadData to once per fragment instance, and later resumes skip it.
        if (lifecycle.currentState === Lifecycle.State.STARTED && isFirst) {
            lazyLoadData()
            isFirst = false
        }
    }

    /**
     * 懒加载
     */
    open fun lazyLoadData() {}

    open fun setupPresenterOrViewModel() {

    }

    override fun initEventBus() {
        if (useEventBus()) {
            EventBusHelper.register(this)
        }
    }

    override fun onDestroy() {
        if (useEventBus()) {
            EventBusHelper.unregister(this)
        }
        if (mDialog != null) {
            mDialog?.cancel()
            mDialog = null
        }
        super.onDestroy()
    }

    override fun showLoading() {
        // No finishing check is made here. mDialog is null before onActivityCreated and after
        // onDestroy, so calls made then do nothing.
        mDialog?.show()
    }

    override fun showLoading(msg: String) {
        mDialog?.show()
    }

    override fun hideLoading() {
        mDialog?.cancel()
    }

    override fun showToast(msg: String, duration: Int) {
        ToastUtil.showToast(msg, duration)
    }

    override fun showToast(msg: Int, duration: Int) {
        ToastUtil.showToast(resources.getString(msg), duration)
    }

    /**
     * Trims every character up to and including a space, so "\t ab \n" gives "ab".
     */
    override fun <T : TextView> getString(t: T) = t.text.toString().trim { it <= ' ' }

    fun startActivity(mClass: Class<*>) {
        // mContext is null until onCreateView runs, so calling this earlier throws a
        // NullPointerException.
        mContext!!.startActivity(Intent(mContext, mClass))
    }

    fun getActContext(): Activity? {
        return activity
    }

    abstract fun getLayout(): Int
}
