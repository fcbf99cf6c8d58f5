package com.lanrotro.umeng

/**
 * @ClassName ThreePlatformUserInfoEntity.kt
 * @Description 三方平台的账号信息
 */
data class ThreePlatformUserInfoEntity(
    var id: String,
    var name: String,
    var iconUrl: String,
    var loginPlatform: LoginPlatform
)
