/*
 * Starts ARouter and wraps its navigation and injection calls; init must run before build, inject
 * or startWithGreenChannel, and ApplicationHelper calls it first during start-up.
 */
package com.lanrotro.basicmodule.router

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 封装
 */
object RouterHelper {

    /**
     * 路由表类名（模块名 app），与 ARouter 自己缓存的格式相同
     */
    private val ROUTER_MAP = setOf(
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
        "com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$basic_module",
        "com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$my",
        "com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$vip",
        "com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$login",
        "com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$home",
        "com.alibaba.android.arouter.routes.ARouter\$\$Interceptors\$\$app",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi"
    )

    /**
     * 先把路由表类名写进 ARouter 的缓存（SP_AROUTER_CACHE），版本号与安装包一致，ARouter 就不去扫描
     * dex，直接从缓存加载；然后初始化 ARouter。
     */
    @Suppress("DEPRECATION")
    fun init(app: Application) {
        // Written before ARouter.init on every start so the cache always carries the installed
        // version; because routes then come only from this set, a new route group class has to be
        // listed in ROUTER_MAP.
        val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", ROUTER_MAP)
            .putString("LAST_VERSION_NAME", packageInfo.versionName)
            .putInt("LAST_VERSION_CODE", packageInfo.versionCode)
            .apply()
        ARouter.init(app)
    }

    fun build(path: String): Postcard {
        // Only creates the Postcard; nothing happens until navigation() is called on it.
        return ARouter.getInstance().build(path)
    }

    /**
     * 注入 @Autowired 字段
     */
    fun inject(target: Any) {
        // Fills the @Autowired fields of target from its intent extras or arguments, so call it
        // before reading those fields.
        ARouter.getInstance().inject(target)
    }

    /**
     * 走绿色通道（跳过拦截器）跳转
     */
    fun startWithGreenChannel(path: String) {
        build(path).greenChannel().navigation()
    }
}
