/*
 * Callback for third-party authorisation: success with user info, error, or cancel.
 */
package com.lanrotro.umeng

/**
 * 三方平台授权结果
 */
interface ThreePlatformAuthListener {

    /**
     * 授权成功，entity 为三方账号信息；删除授权时为 null
     */
    fun onAuthComplete(entity: ThreePlatformUserInfoEntity?)

    fun onAuthError()

    fun onAuthCancel()
}
