/*
 * Shows one notice's title, content and send time. RouterHelper.inject fills the id and list
 * position from the intent. initData asks the view model for the detail, and the
 * noticeDetailResult observer posts refresh events and fills the views.
 */
package com.elletra.mod_main.module.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.elletra.mod_main.databinding.ActivityMyNoticeDetailBinding
import com.elletra.mod_main.eventbus.NoticeEvent
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.MessageEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper
import com.norsanor.commonmodule.KEY_NOTICE_ID
import com.norsanor.commonmodule.KEY_NOTICE_POSITION

/*邮件详情页面*/
class MyNoticeDetailActivity :
    BaseViewMvvmActivity<ActivityMyNoticeDetailBinding, MyNoticeViewModel>() {

    companion object {

        /**
         * Passes the notice's id and its list position under the @Autowired names.
         */
        @JvmStatic
        fun start(context: Context, noticeId: Int, noticePosition: Int) {
            val intent = Intent(context, MyNoticeDetailActivity::class.java)
            intent.putExtra(KEY_NOTICE_ID, noticeId)
            intent.putExtra(KEY_NOTICE_POSITION, noticePosition)
            context.startActivity(intent)
        }
    }

    /**
     * Stays -1 when the intent has no such extra, and initData then requests id -1.
     */
    @Autowired(name = "KEY_NOTICE_ID")
    @JvmField
    var noticeId: Int = -1

    /**
     * Row index in the list that opened this screen, sent back in NoticeEvent.
     */
    @Autowired(name = "KEY_NOTICE_POSITION")
    @JvmField
    var noticePosition: Int = -1

    /**
     * noticeId has to be injected here before initData reads it.
     */
    override fun initSuperData() {
        RouterHelper.inject(this)
        StatusBarHelper.initGradientStatusBar(this, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super<BaseViewMvvmActivity>.onBackPressed()
    }

    override fun initData() {
        viewModel.getNoticeDetail(noticeId)
    }

    override fun initResponseListener() {
        viewModel.noticeDetailResult.observe(this) {
            // 更新消息列表的已读标识和首页的未读数（服务端已在返回详情时标记已读）
            EventBusHelper.post(NoticeEvent(NoticeEvent.TYPE_LIST_REFRESH, noticePosition))
            EventBusHelper.post(MessageEvent())
            mBinding.tvNoticeTitle.text = it.title
            mBinding.tvContent.text = it.content
            // sendTime is in seconds, hence the multiplication by 1000; this format adds hour and
            // minute.
            mBinding.tvTime.text = TimeUtils.getStrTime(
                it.sendTime * 1000L,
                "yyyy/MM/dd HH:mm"
            )
        }
    }

    override fun getViewBinding()= ActivityMyNoticeDetailBinding.inflate(layoutInflater)
    override fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("消息详情")
    }

    /**
     * The class posts events but declares no subscriber methods.
     */
    override fun useEventBus(): Boolean {
        return false
    }
}
