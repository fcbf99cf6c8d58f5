/*
 * Shows the user's notices as a paged list. initData requests page 1, the load-more listener asks
 * for the page after the last one received, and each response either replaces or appends to the
 * adapter. Accept, refuse and delete go through MyNoticeViewModel and, on success, reload page 1,
 * so the list and page counter start over. A NoticeEvent marks one row read in place without a
 * reload.
 */
package com.elletra.mod_main.module.notice

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.elletra.mod_main.databinding.ActivityMyNoticeBinding
import com.elletra.mod_main.eventbus.NoticeEvent
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.MessageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的消息：分页列表，点击进入详情，好友邀请的同意/拒绝，右滑删除
 */
class MyNoticeActivity : BaseViewMvvmActivity<ActivityMyNoticeBinding, MyNoticeViewModel>() {

    private val adapter = MyNoticeAdapter()

    /** 已加载的页码，从 1 开始 */
    private var page = 1

    override fun getViewBinding() = ActivityMyNoticeBinding.inflate(layoutInflater)

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("我的消息")
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        adapter.loadMoreModule.setOnLoadMoreListener {
            // page is updated only when a response arrives, so a failed load-more leaves it
            // unchanged and the next scroll asks for the same page again.
            viewModel.getNoticeList(page + 1)
        }
        adapter.onLeftClick = {
            viewModel.refuseInvite(it.id)
        }
        adapter.onRightClick = {
            // 右侧标签只有待处理（4）时是“同意”按钮，其余状态只是文字
            if (it.status == 4) {
                viewModel.agreeInvite(it.id)
            }
        }
        adapter.setOnNoticeSelectListener {
            viewModel.deleteNotice(it.id)
        }
    }

    override fun initResponseListener() {
        viewModel.noticeListResult.observe(this) {
            // A page-1 response replaces the list and resets page. This is how the reloads after
            // accept, refuse and delete drop the older pages.
            page = it.page
            if (it.page == 1) {
                adapter.setList(it.list)
            } else {
                adapter.addData(it.list)
            }
            // Compares the rows held so far with the server's total. For example, with total 23
            // and 10 per page, the counts go 10, 20, 23, and only the third response ends loading.
            if (adapter.data.size >= it.total) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        // 同意、拒绝、删除后从第一页重新加载
        viewModel.agreeInviteResult.observe(this) {
            viewModel.getNoticeList(1)
        }
        viewModel.refuseInviteResult.observe(this) {
            viewModel.getNoticeList(1)
        }
        viewModel.deleteNoticeResult.observe(this) {
            viewModel.getNoticeList(1)
            // 删除的可能是未读消息：首页刷新未读数
            EventBusHelper.post(MessageEvent())
        }
        viewModel.showMsg.observe(this) {
            showToast(it)
        }
    }

    override fun initData() {
        viewModel.getNoticeList(1)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 详情页加载后发出，把该行标为已读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeEvent(event: NoticeEvent) {
        // The bounds check skips a position that no longer exists after a reload. Other event
        // types are ignored.
        if (event.type == NoticeEvent.TYPE_LIST_REFRESH && event.position in adapter.data.indices) {
            // The data class copy keeps every field except is_read. setData swaps that one item in
            // and refreshes only its row.
            adapter.setData(event.position, adapter.data[event.position].copy(is_read = 1))
        }
    }
}
