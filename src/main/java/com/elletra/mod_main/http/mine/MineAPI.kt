/*
 * Collects the relative paths of the server methods called by MineService. Every path is the root
 * "/" with an s query parameter naming the server method, so all requests go to one URL and differ
 * only in that parameter. Retrofit resolves each path against the base URL of the instance that
 * builds the service.
 */
package com.elletra.mod_main.http.mine

object MineAPI {
    /**
     * è·å–ä¸ªäººä¿¡æ¯
     */
    const val PERSONAL_INFO = "/?s=V1.User.Profile"

    /**
     * æ¶ˆæ¯åˆ—è¡¨
     */
    const val NOTICE_NOTICE_LIST = "/?s=V1.Notice.NoticeList"

    /**
     * å·²è¯»æ¶ˆæ¯
     */
    const val CHECK_NOTICE = "/?s=V1.Notice.CheckNotice"

    /**
     * æ¶ˆæ¯è¯¦æƒ…
     */
    const val NOTICE_NOTICE_DETAIL = "/?s=V1.Notice.Detail"

    /**
     * æ¶ˆæ¯åˆ é™¤
     */
    const val NOTICE_NOTICE_DELETE = "/?s=V1.Notice.Delete"

    /**
     * è·å–qqç¾¤
     */
    const val QQ_INDEX = "/?s=V1.Qq.Index"

    /**
     * æ³¨é”€è´¦å·
     */
    const val CANCEL_ACCOUNT = "/?s=V1.User.Cancellation"


    /**
     * é‚€è¯·å¥½å‹
     */
    const val INVITE_FRIEND = "/?s=V1.Guard.Invitation"

    /**
     * è·å–å¥½å‹åˆ—è¡¨
     */
    const val GET_FRIEND_LIST = "/?s=V1.Guard.GuardList"

    /**
     * åŒæ„é‚€è¯·
     */
    const val AGREE_INVITE = "/?s=V1.Notice.AgreeInvitation"

    /**
     * æ‹’ç»é‚€è¯·
     */
    const val REFUSE_INVITE = "/?s=V1.Notice.RefuseInvitation"

    /**
     * è·å–ä½ç½®åˆ—è¡¨
     */
    const val GET_LOCATION_LIST = "/?s=V1.Trajectory.TrajectoryList"

    /**
     * æ·»åŠ ä½ç½®
     */
    const val ADD_POSITION = "/?s=V1.Trajectory.AddTrajectory"

    /**
     * åˆ é™¤ç”¨æˆ·
     */
    const val DELETE_USER = "/?s=V1.Guard.DeleteGuard"

    /**
     * ä¿®æ”¹æ˜µç§°
     */
    const val MODIFY_NICK_NAME = "/?s=V1.Guard.GuardNickname"

    /**
     * ç»‘å®šUMeng
     */
    const val UMENG_BIND = "/?s=V1.User.UmengBind"

    /**
     * è§£ç»‘UMeng
     */
    const val UMENG_UBIND = "/?s=V1.User.UmengUnbound"

    /**
     * ä¼šå‘˜æ ¸é”€
     */
    const val VIP_CODE_WRITE_OFF = "/?s=V1.Vipcode.WriteOff"

    /**
     * æµ‹è¯•ä¼šå‘˜å¼€å…³
     */
    const val TEST_VIP_SWITCH = "/?s=V1.PublicApi.VipSwitch"

    /**
     * é¢†å–æµ‹è¯•ä¼šå‘˜
     */
    const val GET_TEST_VIP = "/?s=V1.User.ReceiveTrailVip"
}
