/*
 * Fills the autowired url and title fields of an H5Activity from its intent extras. A field keeps
 * its current value when the intent has no extras bundle or the key is missing. A target of any
 * other type fails the cast with ClassCastException.
 */
package com.lanrotro.basicmodule.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `H5Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetObj = target as H5Activity

        // 变量赋值
        targetObj.mUrl = if (targetObj.intent.extras == null) targetObj.mUrl
        else targetObj.intent.extras!!.getString(
            "url",
            targetObj.mUrl
        )
        targetObj.mTitle = if (targetObj.intent.extras == null) targetObj.mTitle
        else targetObj.intent.extras!!.getString(
            "title",
            targetObj.mTitle
        )
    }
}
