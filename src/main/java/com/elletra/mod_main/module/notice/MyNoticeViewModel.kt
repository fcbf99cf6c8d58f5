/*
 * Sends the notice requests: list paging, detail, delete, and invite accept or refuse. Each call
 * clears one shared parameter map, fills it, passes it through ParamTokenUtil.signToken, and gives
 * launchOnlyResult a request block, a success block and an error block. Success posts the data, or
 * true, to a LiveData that the screen watches. Every failure goes to ErrorHandler.errorClearUser
 * together with showMsg.
 */
package com.elletra.mod_main.module.notice

import androidx.lifecycle.MutableLiveData
import com.elletra.mod_main.bean.NoticeBean
import com.elletra.mod_main.bean.NoticeListBean
import com.elletra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil

/**
 * 消息列表与消息详情
 */
class MyNoticeViewModel : BaseViewModel() {

    private val repository by lazy { MineRepository.getInstance() }

    /**
     * Shared by all calls. Each request block clears it first, so keys such as page and limit from
     * a list request are not sent along with a later id-only request.
     */
    private val map = hashMapOf<String, Any>()

    val noticeListResult = MutableLiveData<NoticeListBean>()
    val noticeDetailResult = MutableLiveData<NoticeBean>()
    /**
     * These three always post true. LiveData notifies its observers on every post, even when the
     * value is equal, so every success still triggers the screen's page-1 reload.
     */
    val deleteNoticeResult = MutableLiveData<Boolean>()
    val agreeInviteResult = MutableLiveData<Boolean>()
    val refuseInviteResult = MutableLiveData<Boolean>()

    /**
     * 消息列表，page 从 1 开始，每页 10 条
     */
    fun getNoticeList(page: Int) {
        launchOnlyResult(
            {
                map.clear()
                map["page"] = page
                map["limit"] = 10
                // Both keys are set before signing, so the signature covers page and limit
                // together.
                repository.getNoticeList(ParamTokenUtil.signToken(map))
            },
            {
                noticeListResult.postValue(it)
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }

    /**
     * 消息详情（服务端同时标记为已读）
     */
    fun getNoticeDetail(id: Int) {
        launchOnlyResult(
            {
                map.clear()
                map["id"] = id
                repository.getNoticeDetail(ParamTokenUtil.signToken(map))
            },
            {
                noticeDetailResult.postValue(it)
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }

    /**
     * 删除消息
     */
    fun deleteNotice(id: Int) {
        launchOnlyResult(
            {
                map.clear()
                map["id"] = id
                repository.deleteNotice(ParamTokenUtil.signToken(map))
            },
            {
                deleteNoticeResult.postValue(true)
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }

    /**
     * 同意邀请
     */
    fun agreeInvite(id: Int) {
        launchOnlyResult(
            {
                map.clear()
                map["id"] = id
                repository.agreeInvite(ParamTokenUtil.signToken(map))
            },
            {
                agreeInviteResult.postValue(true)
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }

    /**
     * 拒绝邀请
     */
    fun refuseInvite(id: Int) {
        launchOnlyResult(
            {
                map.clear()
                map["id"] = id
                repository.refuseInvite(ParamTokenUtil.signToken(map))
            },
            {
                refuseInviteResult.postValue(true)
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }
}
