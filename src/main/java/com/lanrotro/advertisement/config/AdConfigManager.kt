/*
 * Holds one AdConfig created at load time; every getInstance returns it.
 */
package com.lanrotro.advertisement.config

/**
 * 广告配置管理，提供唯一的 AdConfig
 */
object AdConfigManager {

    private val adConfig = AdConfig()

    fun getInstance(): AdConfig {
        return adConfig
    }
}
