/*
 * Shows a customer-service feedback screen where the user picks a feedback type, enters content
 * and an optional phone number, and submits it through the view model. It also offers a QQ chat
 * button and a notice whose highlighted contact can be tapped. initData asks the view model for
 * contact info, and the LiveData result feeds update, which rebuilds the notice. A successful
 * feedback result closes the screen.
 */
package com.elletra.mod_main.module.customerservice

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import com.norsanor.commonmodule.utils.ClipboardManagerUtil
import com.elletra.mod_main.R
import com.elletra.mod_main.bean.QqInfo
import com.elletra.mod_main.databinding.ActivityCustomerServiceBinding
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.ktx.toast
import com.lanrotro.basicmodule.utils.TencentHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  description  客服反馈
 */
class CustomerServiceActivity : BaseViewMvvmActivity<ActivityCustomerServiceBinding, CustomerServiceViewModel>() {

    /**
     * Drives both the notice wording and its tap action. It stays false until update receives
     * server data, so the first notice offers the WeChat contact.
     */
    private var isQq: Boolean = false
    private var weixin: String = "wxid_service_example"
    /**
     * Replaced by update and read whenever a QQ chat is opened from the button or the notice.
     */
    var qq: String = "123456789"

    /***
     * 反馈类型，对应 rb_1 / rb_2 / rb_3
     */
    private var type: Int = 1

    override fun initSuperData() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CustomerServiceActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("客服反馈")
        initService()
        // rb1 is checked before the listener is attached, so this check does not fire it; type
        // already starts at 1 to match. Any other id leaves type unchanged.
        mBinding.rb1.isChecked = true
        mBinding.rgGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.rb_1 -> type = 1
                R.id.rb_2 -> type = 2
                R.id.rb_3 -> type = 3
            }
        }
    }


    override fun initListener() {
        // Empty content is rejected with a toast, while phone may be empty and is passed as is.
        mBinding.tvSave.setOnClickListener {
            val content = mBinding.etContent.text.toString()
            val phone = mBinding.etPhone.text.toString()
            if (TextUtils.isEmpty(content)) {
                showToast("请输入反馈内容")
                return@setOnClickListener

            }
            viewModel.doFeedBack(type, content, phone)
        }

        // 防止 600ms 内重复点击
        var isSingleClick = false
        // isSingleClick is a local captured by this lambda, so it lives as long as the listener.
        // MainScope runs on the main thread, so clicks are checked one at a time. The first click
        // opens the chat and sets the flag, and clicks in the next 600 ms are ignored until the
        // delay clears it.
        mBinding.tvEmail.setOnClickListener {
            MainScope().launch {
                if (!isSingleClick) {
                    TencentHelper.startQqChat(qq, this@CustomerServiceActivity)
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false

                }
            }
        }
    }

    fun update(qqBean: QqInfo) {
        // isQq becomes true only when the server field equals 0, and initService then rebuilds the
        // notice with the new contact. The button shows the QQ number whatever isQq is.
        isQq = qqBean.isQq == 0
        qq = qqBean.qq
        weixin = qqBean.weiXin
        initService()
        mBinding.tvEmail.text = "QQ:" + qqBean.qq
    }


    private fun initService() {
        val noteStr = if (isQq) {
            "联系在线客服"

        } else {
            "添加微信客服：$weixin "

        }
        // secondStr is always a substring of noteStr, so indexOf finds it, and both spans run from
        // its start up to the fixed phrase that follows. For example, with WeChat the span covers
        // "wxid_service_example " with its trailing space and ends right before "提交意见反馈".
        val secondStr = if (isQq) {
            "在线客服"
        } else {
            "$weixin "
        }


        val text = "为及时解决您的问题，建议您通过$noteStr" + "提交意见反馈，我们会尽快在24小时内受理您的问题"
        val sp = SpannableString(text)
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (isQq) {
                    TencentHelper.startQqChat(qq, this@CustomerServiceActivity)
                } else {
                    clip()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                //去掉超链接下划线
                ds.isUnderlineText = false
            }
        }, text.indexOf(secondStr, 0, false), text.lastIndexOf("提交意见反馈"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Same range as the clickable span, coloured orange.
        sp.setSpan(ForegroundColorSpan(Color.parseColor("#FFAA00")), text.indexOf(secondStr, 0, false), text.indexOf("提交意见反馈", 0, false), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvServiceNotice.text = sp
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mBinding.tvServiceNotice.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun initData() {
        viewModel.qqIndex()
    }

    fun clip() {
        ClipboardManagerUtil.setPrimaryClip(weixin)
        showToast("复制成功")


    }

    override fun initResponseListener() {

        // A null contact result from a failed request is skipped, which keeps the defaults.
        viewModel.qqIndexResult.observe(this, Observer {
            it?.run {
                update(it)

            }
        })

        viewModel.feedback.observe(this, Observer {
            // Loading is hidden for any feedback result, but only ret 200 shows a toast and closes
            // the screen.
            hideLoading()
            if (it?.ret == 200) {
                toast("反馈成功")
                finish()
            }
        })
    }

    override fun getViewBinding(): ActivityCustomerServiceBinding {
        return ActivityCustomerServiceBinding.inflate(layoutInflater)
    }
}
