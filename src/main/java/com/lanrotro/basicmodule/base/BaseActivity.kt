/*
 * Base for activities that find a shared title bar by resource name, own a loading dialog and may
 * join the event bus. onCreate fixes the order: setViewBinding, the title views, the event bus,
 * then the IPrepareView hooks from initSuperData through initData. onDestroy unregisters from the
 * event bus and cancels the dialog.
 */
package com.lanrotro.basicmodule.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog

/**
 * Activity基类
 */
abstract class BaseActivity : AppCompatActivity(), IBaseView, IPrepareView {

    private var mTvToolbarTitle: TextView? = null

    /** 标题栏view*/
    var flCommonTitle: FrameLayout? = null

    /** 返回按钮*/
    private var flBack: FrameLayout? = null

    private var mDialog: LoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initTitleView, because the findViewById lookups there only find views after
        // the subclass has set its content.
        setViewBinding()
        mDialog = LoadingDialog(this)
        initTitleView()
        initEventBus()
        initSuperData()
        setupPresenterOrViewModel()
        initView(savedInstanceState)
        initListener()
        initResponseListener()
        initData()
    }

    private fun initTitleView() {
        // IDs are resolved by name at run time. If a layout lacks fl_back, tv_title or
        // fl_common_title, that field stays null and the calls that use it do nothing.
        flBack = findViewById(getIdentifier("fl_back"))
        mTvToolbarTitle = findViewById(getIdentifier("tv_title"))
        flCommonTitle = findViewById(getIdentifier("fl_common_title"))
        flBack?.apply {
            // 防止重复点击，600ms 内只响应一次
            var clicked = false
            setOnClickListener {
                if (!clicked) {
                    clicked = true
                    onBackPressed()
                    postDelayed({ clicked = false }, 600L)
                }
            }
        }
    }

    open fun setTitleBg(resource:Int){
        // Takes a colour resource ID, not a colour value, and resolves it through resources first.
        flCommonTitle?.setBackgroundColor(resources.getColor(resource))
    }

    override fun initEventBus() {
        if (useEventBus()) {
            EventBusHelper.register(this)
        }
    }

    abstract fun setViewBinding()
    open fun setupPresenterOrViewModel() {
    }

    fun getIdentifier(id: String):Int{
        return resources.getIdentifier(id, "id", packageName)
    }

    override fun onDestroy() {
        // useEventBus is asked again here, so it must return what it returned at registration or
        // the register and unregister calls will not pair up.
        if (useEventBus()) {
            EventBusHelper.unregister(this)
        }
        if (mDialog != null) {
            // Cancelled while finishing too, so its window does not outlive the activity.
            mDialog?.cancel()
            mDialog = null
        }
        super.onDestroy()
    }

    override fun showLoading() {
        // Skipped while finishing, so the dialog is not shown over an activity about to be
        // destroyed.
        if (this.isFinishing) {
            return
        }
        mDialog?.show()
    }

    /**
     * msg is not used; the same dialog appears as with showLoading().
     */
    override fun showLoading(msg: String) {
        if (this.isFinishing) {
            return
        }
        mDialog?.show()
    }

    override fun hideLoading() {
        if (!this.isFinishing) {
            mDialog?.cancel()
        }
    }

    override fun showToast(msg: String, duration: Int) {
        ToastUtil.showToast(msg, duration)
    }

    override fun showToast(msg: Int, duration: Int) {
        ToastUtil.showToast(resources.getString(msg), duration)
    }

    /**
     * 获取去除首尾空白的文本
     * @param t TextView子类
     */
    override fun <T : TextView> getString(t: T) = t.text.toString().trim { it <= ' ' }

    fun startActivity(mClass: Class<*>) {
        startActivity(Intent(this, mClass))
    }

    fun setTitle(title: String) {
        // An empty title leaves the current text unchanged.
        if (!TextUtils.isEmpty(title)) {
            mTvToolbarTitle?.text = title
        }
    }

    val tvTitle:TextView?
        get() = mTvToolbarTitle
}
