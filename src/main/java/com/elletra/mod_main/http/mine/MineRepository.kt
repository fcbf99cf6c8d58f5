/*
 * Exposes the server calls of MineService as suspend functions that pass the caller's parameter
 * map on unchanged and return the server's BaseResult as is. One shared instance is reached
 * through getInstance. The Retrofit service behind it is built lazily on the first call, so
 * creating the repository does no network setup. The methods keep no state between calls. Callers
 * must run them from a coroutine and build the request map themselves, since nothing here adds or
 * checks keys.
 */
package com.elletra.mod_main.http.mine

import com.norsanor.commonmodule.bean.UserProfileBean
import com.elletra.mod_main.bean.FriendInfo
import com.elletra.mod_main.bean.LocationInfo
import com.elletra.mod_main.bean.NoticeBean
import com.elletra.mod_main.bean.NoticeListBean
import com.elletra.mod_main.bean.QqInfo
import com.elletra.mod_main.bean.VipTestSwitchBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.RetrofitUtils

import java.util.HashMap

class MineRepository {
    /**
     * Built on first access by RetrofitUtils. Kotlin's default lazy is synchronized, so concurrent
     * first calls from different threads share one service instance.
     */
    private val mService by lazy {
        RetrofitUtils.getServiceCoroutine(MineService::class.java)
    }

    companion object {
        @Volatile
        private var netWorkRepository: MineRepository? = null

        /**
         * Double-checked locking. The fast path returns the existing instance without locking.
         * Only when the field is null does a thread take the lock and check again, so two threads
         * racing on the first call still get the same object.
         */
        fun getInstance() = netWorkRepository ?: synchronized(this) {
            netWorkRepository ?: MineRepository().also { netWorkRepository = it }
        }
    }

    /**
     * è·å–ä¸ªäººä¿¡æ¯
     */
    suspend fun getPersonalInfo(map: HashMap<String, Any>): BaseResult<UserProfileBean> {
        return mService.getPersonalInfo(map)
    }

    /**
     * æ¶ˆæ¯åˆ—è¡¨
     */
    suspend fun getNoticeList(map: HashMap<String, Any>): BaseResult<NoticeListBean> {
        return mService.getNoticeList(map)
    }

    /**
     * æ¶ˆæ¯è¯¦æƒ…
     */
    suspend fun getNoticeDetail(map: HashMap<String, Any>): BaseResult<NoticeBean> {
        return mService.getNoticeDetail(map)
    }

    /**
     * æ¶ˆæ¯åˆ é™¤
     */
    suspend fun deleteNotice(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.deleteNotice(map)
    }

    /**
     * è·å–QQç¾¤
     */
    suspend fun qqIndex(map: HashMap<String, Any>): BaseResult<QqInfo> {
        return mService.qqIndex(map)
    }

    /**
     * æ³¨é”€è´¦å·
     */
    suspend fun cancelAccount(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.cancelAccount(map)
    }

    /**
     * é‚€è¯·å¥½å‹
     */
    suspend fun inviteFriend(map: HashMap<String, Any>): BaseResult<Boolean> {
        return mService.inviteFriend(map)
    }

    /**
     * è·å–å¥½å‹åˆ—è¡¨
     */
    suspend fun getFriendList(map: HashMap<String, Any>): BaseResult<List<FriendInfo>> {
        return mService.getFriendList(map)
    }

    /**
     * åŒæ„é‚€è¯·
     */
    suspend fun agreeInvite(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.agreeInvite(map)
    }

    /**
     * æ‹’ç»é‚€è¯·
     */
    suspend fun refuseInvite(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.refuseInvite(map)
    }

    /**
     * æ·»åŠ ä½ç½®
     */
    suspend fun addPosition(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.addPosition(map)
    }

    /**
     * è·å–ä½ç½®åˆ—è¡¨
     */
    suspend fun getLocationList(map: HashMap<String, Any>): BaseResult<List<LocationInfo>> {
        return mService.getLocationList(map)
    }

    /**
     * åˆ é™¤å¥½å‹
     */
    suspend fun deleteFriend(map: HashMap<String, Any>): BaseResult<Any> {
        // The repository and service names differ here: deleteFriend calls deleteUser, which posts
        // to MineAPI.DELETE_USER.
        return mService.deleteUser(map)
    }

    /**
     * ä¿®æ”¹åç§°
     */
    suspend fun modifyNickName(map: HashMap<String, Any>): BaseResult<Any> {
        // modifyNickName forwards to MineService.modifyName, which posts to
        // MineAPI.MODIFY_NICK_NAME.
        return mService.modifyName(map)
    }

    /**
     * ç»‘å®šUMeng
     */
    suspend fun bindUMeng(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.bindingUMeng(map)
    }

    /**
     * è§£ç»‘UMeng
     */
    suspend fun unBindUMeng(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.unBindUMeng(map)
    }

    /**
     * å·²è¯»æ¶ˆæ¯
     */
    suspend fun checkNotice(map: HashMap<String, Any>): BaseResult<Int> {
        return mService.checkNotice(map)
    }

    /**
     * æµ‹è¯•ä¼šå‘˜å¼€å…³
     */
    suspend fun testVipSwitch(map: HashMap<String, Any>): BaseResult<VipTestSwitchBean> {
        return mService.testVipSwitch(map)
    }

    /**
     * é¢†å–æµ‹è¯•ä¼šå‘˜
     */
    suspend fun getTestVip(map: HashMap<String, Any>): BaseResult<Int> {
        return mService.getTestVip(map)
    }
}
