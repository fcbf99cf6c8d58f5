/*
 * Declares the Retrofit interface behind MineRepository. Every method is a suspend POST to one
 * MineAPI path, with the caller's HashMap as the request body and a BaseResult as the decoded
 * reply. The type argument of each BaseResult tells the converter how to parse the payload, for
 * example a List of FriendInfo for getFriendList or an Int for checkNotice. How the map is encoded
 * and how BaseResult is read depend on the converter installed on the Retrofit instance, not on
 * this interface.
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

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime from these annotations. Because the methods are
 * suspend functions, the request runs without blocking the caller's thread, and the coroutine
 * resumes with the parsed body. A method's name need not match its MineAPI constant, as modifyName
 * with MODIFY_NICK_NAME and bindingUMeng with UMENG_BIND show.
 */
interface MineService {
    /**
     * è·å–ä¸ªäººä¿¡æ¯
     */
    @POST(MineAPI.PERSONAL_INFO)
    suspend fun getPersonalInfo(@Body map: HashMap<String, Any>): BaseResult<UserProfileBean>

    /**
     * æ¶ˆæ¯åˆ—è¡¨
     */
    @POST(MineAPI.NOTICE_NOTICE_LIST)
    suspend fun getNoticeList(@Body map: HashMap<String, Any>): BaseResult<NoticeListBean>

    /**
     * æ¶ˆæ¯è¯¦æƒ…
     */
    @POST(MineAPI.NOTICE_NOTICE_DETAIL)
    suspend fun getNoticeDetail(@Body map: HashMap<String, Any>): BaseResult<NoticeBean>

    /**
     * æ¶ˆæ¯åˆ é™¤
     */
    @POST(MineAPI.NOTICE_NOTICE_DELETE)
    suspend fun deleteNotice(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * è·å–QQç¾¤
     */
    @POST(MineAPI.QQ_INDEX)
    suspend fun qqIndex(@Body map: HashMap<String, Any>): BaseResult<QqInfo>

    /**
     * æ³¨é”€è´¦å·
     */
    @POST(MineAPI.CANCEL_ACCOUNT)
    suspend fun cancelAccount(@Body map: HashMap<String, Any>):BaseResult<Any>


    /**
     * é‚€è¯·å¥½å‹
     */
    @POST(MineAPI.INVITE_FRIEND)
    suspend fun inviteFriend(@Body map: HashMap<String, Any>): BaseResult<Boolean>

    /**
     * è·å–å¥½å‹åˆ—è¡¨
     */
    @POST(MineAPI.GET_FRIEND_LIST)
    suspend fun getFriendList(@Body map: HashMap<String, Any>): BaseResult<List<FriendInfo>>

    /**
     * åŒæ„é‚€è¯·
     */
    @POST(MineAPI.AGREE_INVITE)
    suspend fun agreeInvite(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * æ‹’ç»é‚€è¯·
     */
    @POST(MineAPI.REFUSE_INVITE)
    suspend fun refuseInvite(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * æ·»åŠ ä½ç½®
     */
    @POST(MineAPI.ADD_POSITION)
    suspend fun addPosition(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * è·å–ä½ç½®åˆ—è¡¨
     */
    @POST(MineAPI.GET_LOCATION_LIST)
    suspend fun getLocationList(@Body map: HashMap<String, Any>): BaseResult<List<LocationInfo>>

    /**
     * åˆ é™¤ç”¨æˆ·
     */
    @POST(MineAPI.DELETE_USER)
    suspend fun deleteUser(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * ä¿®æ”¹æ˜µç§°
     */
    @POST(MineAPI.MODIFY_NICK_NAME)
    suspend fun modifyName(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * ç»‘å®šUMeng
     */
    @POST(MineAPI.UMENG_BIND)
    suspend fun bindingUMeng(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * è§£ç»‘UMeng
     */
    @POST(MineAPI.UMENG_UBIND)
    suspend fun unBindUMeng(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * ä¼šå‘˜æ ¸é”€
     */
    @POST(MineAPI.VIP_CODE_WRITE_OFF)
    suspend fun vipCodeWriteOff(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * å·²è¯»æ¶ˆæ¯
     */
    @POST(MineAPI.CHECK_NOTICE)
    suspend fun checkNotice(@Body map: HashMap<String, Any>): BaseResult<Int>

    /**
     * æµ‹è¯•ä¼šå‘˜å¼€å…³
     */
    @POST(MineAPI.TEST_VIP_SWITCH)
    suspend fun testVipSwitch(@Body map: HashMap<String, Any>): BaseResult<VipTestSwitchBean>

    /**
     * é¢†å–æµ‹è¯•ä¼šå‘˜
     */
    @POST(MineAPI.GET_TEST_VIP)
    suspend fun getTestVip(@Body map: HashMap<String, Any>): BaseResult<Int>
}
