/*
 * Reads the app label, version code and package name from the Application; packageInfo is fetched
 * from PackageManager again on each access.
 */
package com.lanrotro.basicmodule.utils

import android.content.pm.PackageInfo
import com.lanrotro.basicmodule.base.app.BaseApplication

/**
 * 应用版本信息
 */
object VersionUtils {

    private val packageInfo: PackageInfo
        get() = BaseApplication.instance.packageManager.getPackageInfo(getPackName(), 0)

    /**
     * 应用名（manifest 的 label）
     */
    fun getAppName(): String {
        val app = BaseApplication.instance
        return app.applicationInfo.loadLabel(app.packageManager).toString()
    }

    @Suppress("DEPRECATION")
    fun getVersionCode(): Int {
        // The deprecated int field, which leaves out the upper bits of longVersionCode.
        return packageInfo.versionCode
    }

    fun getPackName(): String {
        return BaseApplication.instance.packageName
    }
}
